/*
 * Builds a status dashboard for fleet assets from three separate REST requests that start when the
 * view is created, and writes each reply into views bound by ButterKnife. One request sends the
 * comma-joined group IDs from the local VehicleDatabase and fills the progress bars, counters and
 * pie chart. A second sends yesterday's date with the session's account and user IDs and fills
 * three bar charts from one list of assets. A third fetches the distance report for one asset:
 * first the database's first vehicle, then whichever vehicle SearchVehicleActivity returns.
 * Replies can arrive in any order, a reply counts as a success only when its code equals 1001, and
 * each callback returns early once the view is gone, because onDestroyView releases the fields
 * they write.
 */
package fragments;

import MYView.TView;

import AldeRia.AllVehiclesReportD;
import AldeRia.AllVehiclesReportH;
import AldeRia.MileageReportHeader;
import AldeRia.MileageReportResponse;
import AldeRia.PdgetAssetStatus;
import AldeRia.PhgetAssetStatus;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.melvitix.vts.GlobalApp;
import com.melvitix.vts.R;
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;
import fragments.SearchVehicle.SearchVehicleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StatusFragment extends Fragment {

    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;
    @BindView(R.id.txtCamera)
    TView txtCamera;
    @BindView(R.id.txtPowerUnplugged)
    TView txtPowerUnplugged;
    @BindView(R.id.txtOverSpeed)
    TView txtOverSpeed;
    @BindView(R.id.txtTotalAsset)
    TView txtTotalAsset;
    @BindView(R.id.chart1)
    BarChart chart;
    @BindView(R.id.piechart)
    PieChart piechart;
    @BindView(R.id.chartIdle)
    BarChart chartIdle;
    @BindView(R.id.chartParked)
    BarChart chartParked;
    @BindView(R.id.tvDate1)
    TView tvDate1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tvkm1)
    TView tvkm1;
    @BindView(R.id.tvTotalKm)
    TView tvTotalKm;
    @BindView(R.id.rvDistanceTravelled)
    RecyclerView rvDistanceTravelled;
    @BindView(R.id.tvH1)
    TView tvH1;
    @BindView(R.id.tvHeading)
    TView tvHeading;
    @BindView(R.id.tvIdleHeading)
    TView tvIdleHeading;
    @BindView(R.id.tvParkedHeading)
    TView tvParkedHeading;
    @BindView(R.id.tvAssetSelection)
    TView tvAssetSelection;
    @BindView(R.id.cardOverspeed)
    CardView cardOverspeed;
    @BindView(R.id.cardIdle)
    CardView cardIdle;
    @BindView(R.id.cardParked)
    CardView cardParked;
    @BindView(R.id.tvHTotal)
    TView tvHTotal;
    @BindView(R.id.tvNoData)
    TView tvNoData;
    @BindView(R.id.cameraAc)
    TView cameraAc;
    @BindView(R.id.overSpeed)
    TView overSpeed;
    @BindView(R.id.powerUnpluged)
    TView powerUnpluged;
    @BindView(R.id.tvLive)
    TView tvLive;
    @BindView(R.id.tvLastDay)
    TView tvLastDay;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.progressOverspeed)
    ProgressBar progressOverspeed;
    /**
     * Supplies the "accountID" and "xssecure_userid" values that getAllVehiclesInfo sends; it is
     * created from the host activity in onCreateView.
     */
    private SessionPraference session;
    /**
     * Host activity captured in onCreateView and reused as the context for intents, toasts,
     * adapters and layout managers in later callbacks.
     */
    private Activity activity;
    /**
     * Pie slice labels, replaced by a new list on every setValue call, so labels from an earlier
     * reply never carry over.
     */
    private ArrayList<String> xVals;
    private static final String[] DAYS = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    /**
     * Local store that getStatus reads for vehicle groups and onCreateView reads for the default
     * vehicle; its vehicle list must hold at least one entry, because index 0 is read twice.
     */
    private VehicleDatabase database;
    /**
     * Handle returned by ButterKnife.bind and kept so that onDestroyView can release the bound
     * views.
     */
    private Unbinder unbinder;

    /**
     * Binding comes first because every later step writes bound views, and activity, session and
     * database are set before the requests that read them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_status, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        activity = getActivity();
        session = new SessionPraference(activity);
        database = VehicleDatabase.getInstance(activity);
        // Runs after database is assigned, because it reads the vehicle groups from it.
        getStatus();
        tvAssetSelection.setSelected(true);
        tvAssetSelection.setText(database.getVehiclesList().get(0).assetName);
        // The chosen vehicle comes back through onActivityResult, which relabels this view and
        // reloads only the distance report.
        tvAssetSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchVehicleActivity.class);
                intent.putExtra("forResult", true);
                startActivityForResult(intent, 0);
            }
        });


        cameraAc.setText(P.Lng("TXT_CAMERA") + "/" + P.Lng("TXT_AC"));

        powerUnpluged.setText(P.Lng("TXT_POWER") + " " + P.Lng("TXT_UNPLUGGED"));
        overSpeed.setText(P.Lng("TXT_OVERSPEED"));

        getAllVehiclesInfo();
        // The first vehicle in the local list is the default asset, the same one whose name was
        // just put in tvAssetSelection.
        getDistanceReports(database.getVehiclesList().get(0).assetID,"");
        setLang();
        return rootView;
    }

    /**
     * Writes the fixed heading texts, each built from keys passed to P.ttf; the overspeed heading,
     * for example, joins four keys in the shape TXT_OVERSPEED (IN KMPH).
     */
    private void setLang(){
        tvHTotal.setText(P.ttf("TXT_TOTAL"));
        tvNoData.setText(P.ttf("NO_DATA_FOUND"));
        tvH1.setText(P.ttf("DISTANCE_TRAVELLED_ON_LAST_7_DATES"));
        tvHeading.setText(P.ttf("TXT_OVERSPEED") + " ("+P.ttf("IN")+" "+P.ttf("KMPH")+")");
        tvIdleHeading.setText(P.ttf("IDLE_COUNT")+" (" + P.ttf("NO_OF_TIMES_VEHICLE_IS_IDLE") + ")");
        tvParkedHeading.setText(P.ttf("PARK_COUNT")+" (" + P.ttf("NO_OF_TIMES_VEHICLE_IS_PARKED") + ")");
    }

    /**
     * Every RESULT_OK reply is handled the same way whatever its request code, and it must carry a
     * VehicleTable under the "data" extra. The status counts and bar charts are left as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            final VehicleTable vehicleTable = (VehicleTable) data.getSerializableExtra("data");
            tvAssetSelection.setText(vehicleTable.assetName);
            getDistanceReports(vehicleTable.assetID,"");
        }
    }
       /**
        * The date argument is not sent; the request always carries "".
        */
       private void getDistanceReports(String assetID,String date) {
        GlobalApp.getRestService().mileageReport(assetID,"", new Callback<MileageReportHeader>() {
            @Override
            public void success(MileageReportHeader mileageReportHeader, Response response) {
                // A reply that comes after the view is gone has nothing to fill.
                if (getView() == null) return;
                // Any code other than 1001 hides the report views and shows the no-data text.
                if (mileageReportHeader.getSuccess() == 1001) {
                    // All the report views are made visible again because an earlier failure or
                    // empty reply, for this asset or another, may have hidden them.
                    tvHTotal.setVisibility(View.VISIBLE);
                    tvTotalKm.setVisibility(View.VISIBLE);
                    tvH1.setVisibility(View.VISIBLE);
                    rl1.setVisibility(View.VISIBLE);
                    rvDistanceTravelled.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    // Reverses the response list in place, so the entry the server sent last fills
                    // the card and the grid follows in reversed order. A 1001 reply needs at least
                    // one entry, because the first one is read straight away.
                    Collections.reverse(mileageReportHeader.getMileagelist());
                    tvDate1.setText(DateFormate.getonlyDateDD(mileageReportHeader.getMileagelist().get(0).getDate()));
                    // The card shows getKm as received, while the total adds up getKmInt values.
                    tvkm1.setText("" + mileageReportHeader.getMileagelist().get(0).getKm() + " "+P.ttf("TXT_KM"));
                    // cal starts as the first entry's whole kilometres and grows into the total
                    // over the card and grid entries.
                    int cal = mileageReportHeader.getMileagelist().get(0).getKmInt();
                    // With one entry only the total is written, and the grid is emptied.
                    if (mileageReportHeader.getMileagelist().size() == 1) {
                        tvTotalKm.setText(cal + " "+P.ttf("TXT_KM"));
                        rvDistanceTravelled.setAdapter(null);
                    } else {
                        // With eight entries, indexes 1 to 6 go to the grid and index 7 is left
                        // out. With three entries of 10, 20 and 30 km, the total reads 60 km.
                        List<MileageReportResponse> mileages = new ArrayList<>();
                        // at most the six days after the first one
                        for (int i = 1; i < 7 && i < mileageReportHeader.getMileagelist().size(); i++) {
                            mileages.add(mileageReportHeader.getMileagelist().get(i));
                            int calc = mileageReportHeader.getMileagelist().get(i).getKmInt();
                            cal = cal + calc;
                        }
                        tvTotalKm.setText(cal + " "+P.ttf("TXT_KM"));
                        // Three columns, so at most six grid entries fill two rows.
                        rvDistanceTravelled.setLayoutManager(new GridLayoutManager(activity, 3));
                        getResources().getDimensionPixelSize(R.dimen._3sdp);
                        rvDistanceTravelled.setNestedScrollingEnabled(false);
                        rvDistanceTravelled.setAdapter(new StatusDistanceCardAdapter(activity, mileages));
                    }
                } else {
                    // A non-success reply hides the total, the heading, the first-day card and the
                    // grid, and shows NO_DATA_FOUND in their place.
                    tvHTotal.setVisibility(View.GONE);
                    tvTotalKm.setVisibility(View.GONE);
                    tvH1.setVisibility(View.GONE);
                    rl1.setVisibility(View.GONE);
                    rvDistanceTravelled.setVisibility(View.GONE);
                    tvNoData.setText(P.ttf("NO_DATA_FOUND"));
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getView() == null) return;
                // Hides the same views as a non-success reply, so the screen looks the same apart
                // from the message text.
                tvHTotal.setVisibility(View.GONE);
                tvTotalKm.setVisibility(View.GONE);
                tvH1.setVisibility(View.GONE);
                rl1.setVisibility(View.GONE);
                rvDistanceTravelled.setVisibility(View.GONE);
                // This overwrites the NO_DATA_FOUND text, which a later non-success response
                // sets again.
                tvNoData.setText(error.getMessage());
                tvNoData.setVisibility(View.VISIBLE);
            }
        });

    }
    /**
     * Requests yesterday's report for the account and user stored in the session. One list feeds
     * all three bar charts, so bar i is the same asset in each chart. On failure the spinner hides,
     * the error's message shows and the cards keep their previous visibility.
     */
    private void getAllVehiclesInfo() {
        // Stays visible until a reply arrives; both callbacks hide it again.
        progressOverspeed.setVisibility(View.VISIBLE);
        // The fourth argument is always sent as an empty string.
        GlobalApp.getRestService().getAllAssetsDailyReport(
                DateFormate.getYesterdayDateString(),
                session.get("accountID"),
                session.get("xssecure_userid"),
                "",
                new Callback<AllVehiclesReportH>() {
                    @Override
                    public void success(AllVehiclesReportH report, Response response) {
                        if (getView() == null) return;
                        progressOverspeed.setVisibility(View.GONE);
                        // The success code arrives here as a string and is parsed, so it must be
                        // numeric text. Any other code hides only the progress bar and leaves the
                        // cards as they were.
                        if (Integer.parseInt(report.getSuccess()) == 1001) {
                            List<AllVehiclesReportD> d=report.getData();
                            setGraph(d);
                            setIdleGraph(d);
                            setParkredGraph(d);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (getView() == null) return;
                        progressOverspeed.setVisibility(View.GONE);
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Joins each group's assetGroupID with commas and no trailing separator, so IDs 4, 9 and 12
     * become "4,9,12", one group gives just its ID, and no groups give an empty string.
     */
    private void getStatus() {
        progress.setVisibility(View.VISIBLE);
        StringBuilder assetGroupIDs = new StringBuilder();
        List<GroupTable> groups = database.getVehicleGroups();
        int count = groups.size();
        for (int i = 0; i < count; i++) {
            assetGroupIDs.append(groups.get(i).assetGroupID);
            if (i != count - 1) {
                assetGroupIDs.append(",");
            }
        }
        // Each outcome ends in setValue, with null when the code is not 1001 or the call fails, so
        // the pie chart is drawn whenever the view still exists.
        GlobalApp.getRestService().getStatusAssets(assetGroupIDs.toString(), new Callback<PhgetAssetStatus>() {
            @Override
            public void success(PhgetAssetStatus assetStatus, Response response) {
                if (getView() == null) return;
                progress.setVisibility(View.GONE);
                if (assetStatus.getSuccess() == 1001) {
                    PdgetAssetStatus pd = assetStatus.getData();
                    setValue(pd);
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
     * Fills the counters and redraws the pie chart. A null argument switches to fixed English
     * labels, hides the LIVE label and clears any animation on it.
     */
    private void setValue(PdgetAssetStatus pd) {
        xVals = new ArrayList<String>();
        if (pd != null) {
            tvLive.setText(P.ttf("LIVE"));
            tvLive.setVisibility(View.VISIBLE);
            P.blink2(activity, tvLive);
            // Each bar's maximum is the total asset count, so its fill is the share of assets in
            // that state: with 20 assets and getAcAssets returning 5, the first bar is a quarter
            // full.
            progressBar1.setMax(pd.getTotalAssets());
            progressBar2.setMax(pd.getTotalAssets());
            progressBar3.setMax(pd.getTotalAssets());
            progressBar1.setProgress(pd.getAcAssets());
            progressBar2.setProgress(pd.getUnPluggedPowerAssets());
            progressBar3.setProgress(pd.getOverSpeedAssets());
            txtTotalAsset.setText(String.valueOf(pd.getTotalAssets()));
            txtCamera.setText(String.valueOf(pd.getAcAssets()));
            txtPowerUnplugged.setText(String.valueOf(pd.getUnPluggedPowerAssets()));
            txtOverSpeed.setText(String.valueOf(pd.getOverSpeedAssets()));
            // The labels carry the counts. Their order must match the five entries and five
            // colours below, since slice i takes label i and colour i.
            xVals.add(P.Lng("TXT_NON_WORKING")+" " + pd.getNotWorkingAssets());
            xVals.add(P.Lng("TXT_MOVING")+" " + pd.getMovingAssets());
            xVals.add(P.Lng("TXT_NON_MOVING")+" " + pd.getStopedAssets());
            xVals.add(P.Lng("TXT_PARKED")+" " + pd.getParkAssets());
            xVals.add(P.Lng("TXT_WORKING")+" " + pd.getWorkingAssets());
            piechart.setCenterText(String.valueOf(pd.getTotalAssets()));
        } else {
            tvLive.setVisibility(View.GONE);
            tvLive.clearAnimation();
            xVals.add("Non-Working");
            xVals.add("Moving Assets");
            xVals.add("Non-Moving");
            xVals.add("Parked");
            xVals.add("Working Assets");
        }
        // Every slice gets the same value of 60, so the five slices always split the circle
        // equally at 72 degrees each, whatever the counts; only the labels differ.
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(60, 0));
        yVals1.add(new Entry(60, 1));
        yVals1.add(new Entry(60, 2));
        yVals1.add(new Entry(60, 3));
        yVals1.add(new Entry(60, 4));

        // Colours are applied in list order, so the first colour goes to the first label.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.purples_light));
        colors.add(getResources().getColor(R.color.a1));
        colors.add(getResources().getColor(R.color.textsecondry));
        colors.add(getResources().getColor(R.color.a3));
        colors.add(getResources().getColor(R.color.blue_b));

        // The data set's label never appears, because the legend is disabled further down.
        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setColors(colors);
        PieData data = new PieData(xVals, dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.white));
        dataSet.setSliceSpace(3f);
        // Values are hidden, so the equal 60s are never drawn on the slices.
        dataSet.setDrawValues(false);
        piechart.setCenterTextSize(17f);
        piechart.setCenterTextColor(Color.WHITE);
        piechart.setHoleColor(getResources().getColor(R.color.textprimary));
        piechart.animateXY(1400, 1400);
        piechart.setDrawHoleEnabled(true);
        piechart.setTransparentCircleRadius(24f);
        piechart.setHoleRadius(20f);
        piechart.setDrawSliceText(true);
        // Data is set after the styling calls, and the legend and description are then turned off
        // so neither is drawn.
        piechart.setData(data);
        piechart.getLegend().setEnabled(false);
        piechart.setDescription("");
        piechart.setDescriptionTextSize(0);
    }

    /**
     * After unbind the bound fields no longer refer to live views, which is why every pending
     * callback checks getView before writing to them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Draws one bar per asset, with getSpeedKPH as the height and the asset name as the label;
     * index i ties the bar to its label. The list comes from a 1001 reply in getAllVehiclesInfo.
     */
    private void setGraph(final List<AllVehiclesReportD> d) {
        List<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        // The overspeed card appears only here, after a 1001 reply, and the progress bar is hidden
        // again in case this method is reached some other way.
        progressOverspeed.setVisibility(View.GONE);
        cardOverspeed.setVisibility(View.VISIBLE);
        tvLastDay.setText(P.ttf("A_DAY_BEFORE"));
        P.blink2(activity,tvLastDay);
        // An empty list still shows the card, but with no bars.
        for (int i = 0; i < d.size(); i++) {
            xVals.add(d.get(i).getAssetName());
            entries.add(new BarEntry(d.get(i).getSpeedKPH(), i));
        }
        chart.animateY(1500);
        BarDataSet dataSet = new BarDataSet(entries, "Overspeed");
        BarData data = new BarData(xVals, dataSet);
        dataSet.setColors(ColorTemplate.PASTEL_COLORS);
        chart.setData(data);
        chart.invalidate();
        chart.getLegend().setEnabled(false);
        chart.setDescription("");
        chart.setDescriptionTextSize(0);
        chart.setDrawGridBackground(false);
        // Tapping a bar logs its index and keeps that bar highlighted, unlike the idle and parked
        // charts, which only log.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                Log.e(" ()=========> " + i, " >========> " + entry.getData());
                chart.highlightValue(highlight);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // At most four bars fit across at once; with more assets, the rest are reached by
        // scrolling sideways.
        chart.setVisibleXRangeMaximum(4f);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        chart.animateY(1500);
        Legend l = chart.getLegend();
        l.setEnabled(false);

    }

    /**
     * Uses the same layout as setGraph, with bar heights parsed from the idle count strings. Each
     * string must be numeric text, so "3" gives a bar of height 3 and any other text throws before
     * the chart is set.
     */
    private void setIdleGraph(final List<AllVehiclesReportD> d) {
        List<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> entries = new ArrayList<>();

        // The card is shown whatever the list holds; an empty list leaves it with no bars.
        cardIdle.setVisibility(View.VISIBLE);
        for (int i = 0; i < d.size(); i++) {
            xVals.add(d.get(i).getAssetName());

            entries.add(new BarEntry(Float.parseFloat(d.get(i).getIdleCount()), i));
        }
        chartIdle.animateY(1500);
        BarDataSet dataSet = new BarDataSet(entries, "Idle Count");
        BarData data = new BarData(xVals, dataSet);
        dataSet.setColors(ColorTemplate.PASTEL_COLORS);
        chartIdle.setData(data);
        chartIdle.invalidate();
        chartIdle.getLegend().setEnabled(false);
        chartIdle.setDescription("");
        chartIdle.setDescriptionTextSize(0);
        chartIdle.setDrawGridBackground(false);
        chartIdle.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                Log.e(" ()=========> " + i, " >========> " + entry.getData());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Four bars are visible at once, matching the overspeed and parked charts.
        chartIdle.setVisibleXRangeMaximum(4f);
        chartIdle.setPinchZoom(false);
        chartIdle.setDrawBarShadow(false);
        chartIdle.setDrawGridBackground(false);

        XAxis xAxis = chartIdle.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = chartIdle.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        chartIdle.animateY(1500);
        Legend l = chartIdle.getLegend();
        l.setEnabled(false);

    }

    /**
     * Uses the same layout as setIdleGraph, with bar heights parsed from the park count strings,
     * which must likewise be numeric text, so "7" draws a bar of height 7.
     */
    private void setParkredGraph(final List<AllVehiclesReportD> d) {
        List<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> entries = new ArrayList<>();

        // Shown even for an empty list, in which case the chart has no bars.
        cardParked.setVisibility(View.VISIBLE);
        for (int i = 0; i < d.size(); i++) {
            xVals.add(d.get(i).getAssetName());

            entries.add(new BarEntry(Float.parseFloat(d.get(i).getParkCount()), i));
        }
        chartParked.animateY(1500);
        BarDataSet dataSet = new BarDataSet(entries, "Parked Count");
        BarData data = new BarData(xVals, dataSet);
        dataSet.setColors(ColorTemplate.PASTEL_COLORS);
        chartParked.setData(data);
        chartParked.invalidate();
        chartParked.getLegend().setEnabled(false);
        chartParked.setDescription("");
        chartParked.setDescriptionTextSize(0);
        chartParked.setDrawGridBackground(false);
        chartParked.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                Log.e(" ()=========> " + i, " >========> " + entry.getData());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Four bars are visible at once, matching the other two charts so their bars line up asset
        // for asset.
        chartParked.setVisibleXRangeMaximum(4f);
        chartParked.setPinchZoom(false);
        chartParked.setDrawBarShadow(false);
        chartParked.setDrawGridBackground(false);

        XAxis xAxis = chartParked.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = chartParked.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        chartParked.animateY(1500);
        Legend l = chartParked.getLegend();
        l.setEnabled(false);

    }


    /**
     * Draws eight fixed bars under eight fixed labels on the overspeed chart; the heights and
     * labels drawn do not come from the list passed in.
     */
    private void setDemoGraph(List<AllVehiclesReportD> d) {
        progressOverspeed.setVisibility(View.GONE);
        cardOverspeed.setVisibility(View.VISIBLE);
        List<String> names = new ArrayList<String>();
        ArrayList<BarEntry> entry = new ArrayList<>();


        for (int i = 0; i < d.size(); i++) {
            names.add(d.get(i).getAssetName());

            entry.add(new BarEntry(d.get(i).getSpeedKPH(), i));
        }


        // Each fixed entry also carries a short string as its data, which the selection listener
        // logs through entry.getData.
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(945f, 0, "tt"));
        entries.add(new BarEntry(1040f, 1, "tt"));
        entries.add(new BarEntry(1133f, 2, "tt,"));
        entries.add(new BarEntry(1240f, 3, "tt"));
        entries.add(new BarEntry(945f, 4, "hh"));
        entries.add(new BarEntry(1040f, 5, "gg"));
        entries.add(new BarEntry(945f, 6, "er"));
        entries.add(new BarEntry(1040f, 7, "gg"));

        List<String> names1 = new ArrayList<String>();
        names1.add("chvdvddv1");
        names1.add("kvdvdvdl1");
        names1.add("hjdvdvdvdv1");
        names1.add("dvddvdvpb1");
        names1.add("dvdvdvddgs1");
        names1.add("gdvdvdvd1");
        names1.add("dssdvdvdvd");
        names1.add("gdvdvdvdsa");
        chart.setVisibleXRangeMaximum(8f);
        chart.animateY(1500);
        BarDataSet dataSet = new BarDataSet(entries, "Overspeed");
        BarData data = new BarData(names1, dataSet);
        dataSet.setColors(ColorTemplate.PASTEL_COLORS);
        chart.setData(data);
        chart.invalidate();
        chart.getLegend().setEnabled(false);
        chart.setDescription("");
        chart.setDescriptionTextSize(0);
        chart.setDrawGridBackground(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                Log.e(" ()=========> " + i, " >========> " + entry.getData());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The later range of five replaces the earlier one of eight, so five bars show at once,
        // and value labels are drawn only while fewer than three values are in view.
        chart.setMaxVisibleValueCount(3);
        chart.setVisibleXRangeMaximum(5f);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        chart.animateY(1500);

        Legend l = chart.getLegend();
        l.setEnabled(false);
    }


}
