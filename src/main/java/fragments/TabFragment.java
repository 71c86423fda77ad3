/*
 * Shows a menu of four account shortcuts whose captions come from SessionPraference string data
 * looked up by key. Taps on the four containers go through onViewClicked: three pass a screen
 * class to P.open, and the fourth sends a plain-text share intent through a system chooser.
 * ButterKnife binds the caption fields in onCreateView and releases them in onDestroyView.
 */
package fragments;

import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvitix.vts.MyAccountPack.OfferSerivcesActivity;
import com.melvitix.vts.R;
import com.melvitix.vts.xssecure_mobile_tracker_pro.utils.P;

import fragments.AddAlerts.AlertsFragment;
import fragments.assetinfo.validtill.AllAssetsActivity;

public class TabFragment extends Fragment {

    @BindView(R.id.txtShare)
    AppCompatTextView txtShare;
    @BindView(R.id.txtMyOrder)
    AppCompatTextView txtMyOrder;
    @BindView(R.id.txtSetAlert)
    AppCompatTextView txtSetAlert;
    @BindView(R.id.txtAllassets)
    AppCompatTextView txtAllassets;
    /**
     * Captured in onCreateView and passed to P.open on each shortcut tap.
     */
    private Activity activity;
    private SessionPraference sessionPraference;
    private Unbinder unbinder;




    public TabFragment() {

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.tab_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        activity = getActivity();

        // Captions are read once per view creation, so a changed stored string shows only after
        // the view is rebuilt.
        sessionPraference =new SessionPraference(activity);
        txtAllassets.setText(sessionPraference.getStringData("TXT_MY_ASSETS"));
        txtShare.setText(sessionPraference.getStringData("TXT_SHARE_WITH_FRIENDS"));
        txtSetAlert.setText(sessionPraference.getStringData("PAGE_SET_ALERTS"));
        txtMyOrder.setText(sessionPraference.getStringData("TXT_ORDERS"));

        return rootView;
    }


    /**
     * Wraps the share intent in Intent.createChooser, so the user picks the receiving app each
     * time instead of a remembered default.
     */
    private void shareLink() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "\n VehicleTrack Tracking Application Download here \n" + "https://play.google.com/store/apps/details?id=com.example.vehicletrack&hl=en";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Choose one"));
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here rather than in onDestroy follows the view lifecycle, because the fragment
        // can outlive its view; a second unbind would throw.
        unbinder.unbind();
    }


    /**
     * The clickable ids are containers, separate from the bound caption fields. myOfferForU starts
     * sharing, and each of the other three opens one screen with false as the last argument.
     */
    @OnClick({R.id.allAssets, R.id.MyOrder, R.id.SetAlert, R.id.myOfferForU})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allAssets:
                P.open(activity, AllAssetsActivity.class, false);
                break;
            case R.id.MyOrder:
                P.open(activity, OfferSerivcesActivity.class, false);
                break;
            case R.id.SetAlert:
                P.open(activity, AlertsFragment.class, false);
                break;
            case R.id.myOfferForU:
                shareLink();
                break;
        }
    }
}
