/*
 * Shows a status screen for the user's vehicle groups. On view creation it reads the stored groups
 * from VehicleDatabase, joins their ids into one comma-separated query and asks the REST service
 * for asset counts. The async callback hides the spinner and passes the result to setValue, or
 * passes null on failure or a non-1001 code; setValue fills four count labels and rebuilds a
 * five-slice pie chart. ButterKnife binds the view fields in onCreateView and clears them in
 * onDestroyView, so any callback that arrives later must check getView first. Two header links
 * forward to the hosting MainActivity.
 */
package fragments;

import MYView.TView;

import AldeRia.PdgetAssetStatus;
import AldeRia.PhgetAssetStatus;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.melvitix.vts.GlobalApp;
import com.melvitix.vts.MainActivity;
import com.melvitix.vts.R;
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.VehicleDatabase;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StatusFragmentOld extends Fragment {


    @BindView(R.id.piechart)
    PieChart piechart;

    @BindView(R.id.txtCamera)
    TView txtCamera;
    @BindView(R.id.txtPowerUnplugged)
    TView txtPowerUnplugged;
    @BindView(R.id.txtOverSpeed)
    TView txtOverSpeed;
    @BindView(R.id.txtTotalAsset)
    TView txtTotalAsset;

    @BindView(R.id.goDashboard)
    TView goDashboard;
    @BindView(R.id.goLive)
    TView goLive;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.cameraAc)
    TView cameraAc;
    @BindView(R.id.powerUnpluged)
    TView powerUnpluged;
    @BindView(R.id.overSpeed)
    TView overSpeed;
    /**
     * Legend labels for the pie chart, rebuilt on every setValue call; their order must match the
     * slice entries and colors built there.
     */
    private ArrayList<String> xVals;
    /**
     * Host activity captured in onCreateView; onViewClicked casts it to MainActivity, so this
     * fragment may only be hosted by that activity.
     */
    private Activity activity;
    private VehicleDatabase database;
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView; unbinding twice
     * throws, so each bind needs exactly one unbind.
     */
    private Unbinder unbinder;

    public StatusFragmentOld() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_status_old, container, false);
        // Binding must happen before getStatus and the setText calls below, since all of them
        // touch the bound views.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        database = VehicleDatabase.getInstance(activity);
        getStatus();
        goLive.setText(P.Lng("PAGE_LIVE"));
        goDashboard.setText(P.Lng("PAGE_DASHBOARD"));
        cameraAc.setText(P.Lng("TXT_CAMERA")+"/"+ P.Lng("TXT_AC"));
        powerUnpluged.setText(P.Lng("TXT_POWER")+" "+ P.Lng("TXT_UNPLUGGED"));
        overSpeed.setText(P.Lng("TXT_OVERSPEED"));
        return view;
    }

    /**
     * Builds the group-id list, shows the spinner and fires one asynchronous asset-status request
     * whose result arrives through the anonymous Callback.
     */
    private void getStatus() {

        progress.setVisibility(View.VISIBLE);
        StringBuilder vehicleIds = new StringBuilder();
        // Ids are joined with commas and no trailing separator, so groups 12, 7 and 30 give
        // "12,7,30"; an empty group list sends an empty string.
        List<GroupTable> vehicleGroups = database.getVehicleGroups();
        for (int i = 0; i < vehicleGroups.size(); i++) {
            vehicleIds.append(vehicleGroups.get(i).assetGroupID);
            if (i != vehicleGroups.size() - 1) vehicleIds.append(",");
        }
        // Retrofit delivers success and failure on the main thread, so both branches may touch
        // views directly, unless the view is gone by then. The spinner is hidden on either path.
        GlobalApp.getRestService().getStatusAssets(vehicleIds.toString(), new Callback<PhgetAssetStatus>() {
            @Override
            public void success(PhgetAssetStatus phgetAssetStatus, Response response) {
                // getView is null once the view has been destroyed and the bound fields set to
                // null, so a late response is dropped here instead of touching cleared views.
                if (getView() == null) return;
                progress.setVisibility(View.GONE);
                // Only a success code of 1001 counts as data; any other code is handled like a
                // network failure and shows the placeholder labels.
                if (phgetAssetStatus.getSuccess() == 1001) {
                    PdgetAssetStatus data = phgetAssetStatus.getData();
                    setValue(data);
                } else {
                    setValue(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getView() == null) return;
                progress.setVisibility(View.GONE);
                setValue(null);
            }
        });
    }

    /**
     * With null data the four count labels keep whatever they showed before and the legend gets
     * fixed English labels. The pie always gets five slices of equal value 60, so slice sizes
     * never reflect the counts. The numbers appear only in the legend text; for example, a moving
     * count of 4 yields the TXT_MOVING text followed by " 4".
     */
    private void setValue(PdgetAssetStatus data) {
        xVals = new ArrayList<>();
        if (data != null) {

            txtTotalAsset.setText(String.valueOf(data.getTotalAssets()));
            txtCamera.setText(String.valueOf(data.getAcAssets()));
            txtPowerUnplugged.setText(String.valueOf(data.getUnPluggedPowerAssets()));
            txtOverSpeed.setText(String.valueOf(data.getOverSpeedAssets()));


            xVals.add(P.Lng("TXT_NON_WORKING")+" "+data.getNotWorkingAssets());
            xVals.add(P.Lng("TXT_MOVING")+" "+data.getMovingAssets());
            xVals.add(P.Lng("TXT_NON_MOVING")+" "+data.getStopedAssets());
            xVals.add(P.Lng("TXT_PARKED")+" "+data.getParkAssets());
            xVals.add(P.Lng("TXT_WORKING")+" "+data.getWorkingAssets());
        } else {
            xVals.add("Non-Working");
            xVals.add("Moving Assets");
            xVals.add("Non-Moving");
            xVals.add("Parked");
            xVals.add("Working Assets");
        }


        // The second Entry argument is the slice index into xVals, so index 0 pairs with the first
        // label and the first color.
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(60, 0));
        yVals1.add(new Entry(60, 1));
        yVals1.add(new Entry(60, 2));
        yVals1.add(new Entry(60, 3));
        yVals1.add(new Entry(60, 4));


        // Colors are applied by position, so this list must stay in the same order as xVals: red
        // for non-working, then moving, non-moving, parked and working.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.status_red));//Non-Working
        colors.add(getResources().getColor(R.color.greenp));//Moving
        colors.add(getResources().getColor(R.color.textsecondry));//Non-Moving
        colors.add(getResources().getColor(R.color.yellowp));//Parked
        colors.add(getResources().getColor(R.color.bb));//Working


        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setColors(colors);
        PieData pieData = new PieData(xVals, dataSet);
        pieData.setValueTextSize(16f);
        pieData.setValueTextColor(getResources().getColor(R.color.white));


        dataSet.setSliceSpace(3f);


        // Hides the per-slice numbers, which would all read 60; the slice labels from xVals still
        // draw because setDrawSliceText is true below.
        dataSet.setDrawValues(false);


        piechart.animateXY(1400, 1400);
        piechart.setDrawHoleEnabled(true);
        piechart.setTransparentCircleRadius(30f);
        piechart.setHoleRadius(40f);
        piechart.setDrawSliceText(true);
// Set value
        piechart.setData(pieData);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields; once this returns, getView gives null, which is what both
        // callbacks in getStatus test for.
        unbinder.unbind();
    }


    /**
     * Both links go through one handler keyed by view id; a host activity other than MainActivity
     * would throw ClassCastException here.
     */
    @OnClick({R.id.goDashboard, R.id.goLive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goDashboard:
                ((MainActivity) activity).openDashboardFragment();
                break;
            case R.id.goLive:
                ((MainActivity) activity).openLiveMapFragment();
                break;
        }
    }
}
