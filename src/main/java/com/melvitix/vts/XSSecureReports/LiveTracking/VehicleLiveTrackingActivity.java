/*
 * Declares the live tracking screen's view fields and names its layout. AssetScreenActivity
 * inflates that layout, binds these fields through ButterKnife, sets the asset name and finishes
 * on back. The fields are package-private because ButterKnife's generated binding assigns them
 * directly and cannot reach private fields. They are null before the bind in onCreate and after
 * the unbind in onDestroy, so code that runs outside that span must not touch them.
 */
package com.melvitix.vts.XSSecureReports.LiveTracking;

import MYView.TView;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvitix.vts.AssetScreenActivity;
import com.melvitix.vts.R;

/** Live tracking of one asset (extras "assetname", "assetid", "data"); its views are bound by the _ViewBinding. */
public class VehicleLiveTrackingActivity extends AssetScreenActivity {

    CoordinatorLayout layRoot;
    Toolbar toolBar;
    /**
     * The generated binding looks these fields up by name, so renaming or removing one here means
     * changing the binding as well.
     */
    TView txtAssetSubName, txtAssetName, txtDeviceTime, txtSpeedValue, txtDistanceValue,
            txtAssetLocationAddress, txtAssetDate, txtStatus, txtDeviceTimeBottom, hintSpeed, hintDistance,
            txtProgressLoading, txtunreachable, txtsos, txtAreas, txtDashboard, txtShare, txtRoutes, txtReports,
            txtMore, nrTxtRestaurant, nrTxtHotel, nrTxtATM, nrTxtFuel, nrTxtServiceStation, nrTxtHospital,
            nrTxtParking, nrTxtPoliceStation, nrTxtMyAssets, morTxtStartTrip, morTxtTraffic, morTxtSpeak,
            morTxtAddAlert, morTxtNearMe, titleBottomSheet, morTxtAreaFence, txtRadiusValue, errorNoNearestAsset,
            recTripName, recFinish, recTripTimer, recTripDistance, headingPower, headingIgnition, headingAC,
            headingBattery, powerValue, ignitionValue, acValue, batteryValue, tvtemp, tvweather, tvMessage,
            tvDays, tvClose, tvPay, tvSubsAlert, tripStatus, tripStatuses, tvDaysLeft;
    LinearLayout bottomInformationView, llNearAssetLayout, llInfo, aAreas, aDashboard, aShare, morRoutes,
            morAreaFence, aReports, aMore;
    RelativeLayout topInformationView, moreMenu, bottomSheetLayout, recTripInfo, recordingMain0,
            relativeLayout, weatherlayout, bottomSheet_validtill;
    ProgressBar progressBarLocationAddress, nearListProgress;
    CardView cardBottomBar, cardProgressBar, inter, nearInterView, recordingMain1;
    RecyclerView recycleView;
    FloatingActionButton fabVideoStream, fabELockSetting, fabImmobilizer;
    AppCompatImageView locationAddressIcon, moreImage, imageTraffic;
    ImageView btnTripRecodingLive, imgstreetview, weathericon;
    AppCompatSeekBar txtRadiusSeekbar;

    /**
     * AssetScreenActivity.onCreate calls this before binding. The layout must therefore contain
     * every view the binding requires, plus txtAssetName, which is cast to TextView there.
     */
    @Override
    protected int layout() {
        return R.layout.activity_vehicle_live_tracking;
    }
}
