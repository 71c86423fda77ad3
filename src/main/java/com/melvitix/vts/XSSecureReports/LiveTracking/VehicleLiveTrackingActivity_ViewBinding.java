/*
 * Connects the views of a VehicleLiveTrackingActivity layout to the activity's fields and sends
 * clicks on 35 of those views to the activity's onViewClicked method, then undoes both on unbind.
 * The two-argument constructor looks up each view by id under a root view, casts it to the field's
 * type and assigns it. For clickable views it also keeps the found View in a private field of this
 * binding. The one-argument constructor passes the activity window's decor view as that root.
 * unbind releases everything: it nulls the target, every assigned activity field and every stored
 * listener, and it may run only once.
 */
package com.melvitix.vts.XSSecureReports.LiveTracking;

import MYView.TView;

import android.view.View;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvitix.vts.R;

/**
 * One instance serves one activity. It holds the activity until unbind, and it holds the clickable
 * views until their listeners are detached. An instance that is never unbound therefore keeps both
 * reachable.
 */
public class VehicleLiveTrackingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind. A null value is how unbind detects
     * that the bindings were already cleared.
     */
    private VehicleLiveTrackingActivity target;

    /**
     * Holds the txtDeviceTime view after binding. Like every view7f... field here, it exists so
     * that unbind can remove the click listener set on that view and then drop the reference.
     */
    private View view7f0908ec;

    private View view7f0908b1;

    private View view7f0902da;

    private View view7f0902ce;

    private View view7f0902d1;

    private View view7f090133;

    private View view7f090676;

    private View view7f090047;

    private View view7f090048;

    private View view7f09004b;

    private View view7f0905a1;

    private View view7f09059f;

    private View view7f09004a;

    private View view7f090049;

    private View view7f09083b;

    private View view7f090852;

    /**
     * Holds imgBack, which the constructor binds for clicks alone without writing any activity
     * field. This field is the binding's only reference to it, and the same holds for each field
     * from here to the end of the list.
     */
    private View view7f0903d8;

    private View view7f0902cd;

    private View view7f0903bf;

    private View view7f0905f1;

    private View view7f0905ed;

    private View view7f0905ea;

    private View view7f0905eb;

    private View view7f0905f2;

    private View view7f0905ec;

    private View view7f0905ef;

    private View view7f0905f0;

    private View view7f0905ee;

    private View view7f0905a3;

    private View view7f0905a4;

    private View view7f0905a2;

    private View view7f09059e;

    private View view7f0905a0;

    private View view7f0901c4;

    private View view7f0903c2;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups find nothing and the constructor throws.
     */
    public VehicleLiveTrackingActivity_ViewBinding(VehicleLiveTrackingActivity target) {
        // Delegates so that both entry points share one lookup and listener path.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in source order. Each required lookup throws IllegalStateException when the id is
     * missing under source or the view has the wrong type. Views assigned and listeners set before
     * that point stay in place, because nothing is rolled back. The target parameter is final so
     * that each anonymous listener below can capture it.
     */
    public VehicleLiveTrackingActivity_ViewBinding(final VehicleLiveTrackingActivity target, View source) {
        this.target = target;

        // Reused for every clickable view. It carries the found View from the lookup to the field
        // cast, the stored reference and setOnClickListener, before the next lookup overwrites it.
        View view;
        // Looks up and casts in one call. The quoted description appears only in the exception
        // message when the id is absent or the type doesn't match; here it names field 'layRoot',
        // although the id is layroot.
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.layroot, "field 'layRoot'", CoordinatorLayout.class);
        target.txtAssetSubName = Utils.findRequiredViewAsType(source, R.id.txtAssetSubName, "field 'txtAssetSubName'", TView.class);
        target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
        // Clickable views take two steps instead of one. The untyped View is found first, so the
        // same object can be cast into the activity field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.txtDeviceTime, "field 'txtDeviceTime' and method 'onViewClicked'");
        target.txtDeviceTime = Utils.castView(view, R.id.txtDeviceTime, "field 'txtDeviceTime'", TView.class);
        // Without this reference, unbind could not reach the view to remove its listener once the
        // activity field has been nulled.
        view7f0908ec = view;
        // DebouncingOnClickListener calls doClick for a click and ignores further clicks until a
        // reset it posts to the view's message queue has run. A quick double tap here therefore
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this binding forwards to this one method with the clicked
                // view. The activity has to tell the sources apart from v itself, for example by
                // its id.
                target.onViewClicked(v);
            }
        });
        // Plain views like this one get no listener and no view7f... field; unbind only nulls
        // their activity fields.
        target.txtSpeedValue = Utils.findRequiredViewAsType(source, R.id.txtSpeedValue, "field 'txtSpeedValue'", TView.class);
        target.txtDistanceValue = Utils.findRequiredViewAsType(source, R.id.txtDistanceValue, "field 'txtDistanceValue'", TView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.txtAssetLocationAddress, "field 'txtAssetLocationAddress' and method 'onViewClicked'");
        target.txtAssetLocationAddress = Utils.castView(view, R.id.txtAssetLocationAddress, "field 'txtAssetLocationAddress'", TView.class);
        view7f0908b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardBottomBar = Utils.findRequiredViewAsType(source, R.id.cardBottomBar, "field 'cardBottomBar'", CardView.class);
        target.txtAssetDate = Utils.findRequiredViewAsType(source, R.id.txtAssetDate, "field 'txtAssetDate'", TView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TView.class);
        target.cardProgressBar = Utils.findRequiredViewAsType(source, R.id.cardProgressBar, "field 'cardProgressBar'", CardView.class);
        target.progressBarLocationAddress = Utils.findRequiredViewAsType(source, R.id.progressBarLocationAddress, "field 'progressBarLocationAddress'", ProgressBar.class);
        target.locationAddressIcon = Utils.findRequiredViewAsType(source, R.id.locationAddressIcon, "field 'locationAddressIcon'", AppCompatImageView.class);
        // The three floating action buttons each get a listener. castView is given
        // FloatingActionButton, so a layout that holds another view type under one of these ids
        // fails at bind time, not at first use.
        view = Utils.findRequiredView(source, R.id.fabVideoStream, "field 'fabVideoStream' and method 'onViewClicked'");
        target.fabVideoStream = Utils.castView(view, R.id.fabVideoStream, "field 'fabVideoStream'", FloatingActionButton.class);
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabELockSetting, "field 'fabELockSetting' and method 'onViewClicked'");
        target.fabELockSetting = Utils.castView(view, R.id.fabELockSetting, "field 'fabELockSetting'", FloatingActionButton.class);
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabImmobilizer, "field 'fabImmobilizer' and method 'onViewClicked'");
        target.fabImmobilizer = Utils.castView(view, R.id.fabImmobilizer, "field 'fabImmobilizer'", FloatingActionButton.class);
        view7f0902d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // topInformationView, bottomInformationView and the hint and loading texts around them are
        // fields only. Their visibility and content are left entirely to the activity.
        target.topInformationView = Utils.findRequiredViewAsType(source, R.id.topInformationView, "field 'topInformationView'", RelativeLayout.class);
        target.txtDeviceTimeBottom = Utils.findRequiredViewAsType(source, R.id.txtDeviceTimeBottom, "field 'txtDeviceTimeBottom'", TView.class);
        target.bottomInformationView = Utils.findRequiredViewAsType(source, R.id.bottomInformationView, "field 'bottomInformationView'", LinearLayout.class);
        target.hintSpeed = Utils.findRequiredViewAsType(source, R.id.hintSpeed, "field 'hintSpeed'", TView.class);
        target.hintDistance = Utils.findRequiredViewAsType(source, R.id.hintDistance, "field 'hintDistance'", TView.class);
        target.txtProgressLoading = Utils.findRequiredViewAsType(source, R.id.txtProgressLoading, "field 'txtProgressLoading'", TView.class);
        // Field names need not match ids: txtunreachable is filled from R.id.unreachable and
        // txtsos from R.id.tvsos. Renaming an id means editing the id argument, not the field.
        target.txtunreachable = Utils.findRequiredViewAsType(source, R.id.unreachable, "field 'txtunreachable'", TView.class);
        target.txtsos = Utils.findRequiredViewAsType(source, R.id.tvsos, "field 'txtsos'", TView.class);
        target.txtAreas = Utils.findRequiredViewAsType(source, R.id.txtAreas, "field 'txtAreas'", TView.class);
        target.txtDashboard = Utils.findRequiredViewAsType(source, R.id.txtDashboard, "field 'txtDashboard'", TView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txtShare, "field 'txtShare'", TView.class);
        target.txtRoutes = Utils.findRequiredViewAsType(source, R.id.txtRoutes, "field 'txtRoutes'", TView.class);
        target.txtReports = Utils.findRequiredViewAsType(source, R.id.txtReports, "field 'txtReports'", TView.class);
        target.moreMenu = Utils.findRequiredViewAsType(source, R.id.moreMenu, "field 'moreMenu'", RelativeLayout.class);
        target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TView.class);
        target.moreImage = Utils.findRequiredViewAsType(source, R.id.moreImage, "field 'moreImage'", AppCompatImageView.class);
        target.inter = Utils.findRequiredViewAsType(source, R.id.inter, "field 'inter'", CardView.class);
        // These nine nrTxt... views are bound without listeners. The clickable nrRestaurant
        // through nrMyAssets views further down are looked up by their own ids and get no activity
        // field.
        target.nrTxtRestaurant = Utils.findRequiredViewAsType(source, R.id.nrTxtRestaurant, "field 'nrTxtRestaurant'", TView.class);
        target.nrTxtHotel = Utils.findRequiredViewAsType(source, R.id.nrTxtHotel, "field 'nrTxtHotel'", TView.class);
        target.nrTxtATM = Utils.findRequiredViewAsType(source, R.id.nrTxtATM, "field 'nrTxtATM'", TView.class);
        target.nrTxtFuel = Utils.findRequiredViewAsType(source, R.id.nrTxtFuel, "field 'nrTxtFuel'", TView.class);
        target.nrTxtServiceStation = Utils.findRequiredViewAsType(source, R.id.nrTxtServiceStation, "field 'nrTxtServiceStation'", TView.class);
        target.nrTxtHospital = Utils.findRequiredViewAsType(source, R.id.nrTxtHospital, "field 'nrTxtHospital'", TView.class);
        target.nrTxtParking = Utils.findRequiredViewAsType(source, R.id.nrTxtParking, "field 'nrTxtParking'", TView.class);
        target.nrTxtPoliceStation = Utils.findRequiredViewAsType(source, R.id.nrTxtPoliceStation, "field 'nrTxtPoliceStation'", TView.class);
        target.nrTxtMyAssets = Utils.findRequiredViewAsType(source, R.id.nrTxtMyAssets, "field 'nrTxtMyAssets'", TView.class);
        target.nearInterView = Utils.findRequiredViewAsType(source, R.id.nearInterView, "field 'nearInterView'", CardView.class);
        // The mor group splits the same way. The morTxt... views get fields only, while
        // morStartTrip, morTraffic, morSpeak, morAddAlert and morNearMe are bound later for clicks
        // only. morRoutes and morAreaFence get both a field and a listener.
        target.morTxtStartTrip = Utils.findRequiredViewAsType(source, R.id.morTxtStartTrip, "field 'morTxtStartTrip'", TView.class);
        target.morTxtTraffic = Utils.findRequiredViewAsType(source, R.id.morTxtTraffic, "field 'morTxtTraffic'", TView.class);
        target.morTxtSpeak = Utils.findRequiredViewAsType(source, R.id.morTxtSpeak, "field 'morTxtSpeak'", TView.class);
        target.morTxtAddAlert = Utils.findRequiredViewAsType(source, R.id.morTxtAddAlert, "field 'morTxtAddAlert'", TView.class);
        target.morTxtNearMe = Utils.findRequiredViewAsType(source, R.id.morTxtNearMe, "field 'morTxtNearMe'", TView.class);
        target.titleBottomSheet = Utils.findRequiredViewAsType(source, R.id.titleBottomSheet, "field 'titleBottomSheet'", TView.class);
        target.morTxtAreaFence = Utils.findRequiredViewAsType(source, R.id.morTxtAreaFence, "field 'morTxtAreaFence'", TView.class);
        target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", RelativeLayout.class);
        target.imageTraffic = Utils.findRequiredViewAsType(source, R.id.imageTraffic, "field 'imageTraffic'", AppCompatImageView.class);
        // The id txtRadiusSeekbar is cast to AppCompatSeekBar, not TView. The activity field's
        // declared type has to accept that class, or the cast fails during binding.
        target.txtRadiusSeekbar = Utils.findRequiredViewAsType(source, R.id.txtRadiusSeekbar, "field 'txtRadiusSeekbar'", AppCompatSeekBar.class);
        target.txtRadiusValue = Utils.findRequiredViewAsType(source, R.id.txtRadiusValue, "field 'txtRadiusValue'", TView.class);
        target.errorNoNearestAsset = Utils.findRequiredViewAsType(source, R.id.errorNoNearestAsset, "field 'errorNoNearestAsset'", TView.class);
        // Field and id differ in several places here: recycleView comes from recycleViewNearest,
        // recordingMain0 from recordinglayout, and relativeLayout from rldropview. Only the id
        // argument decides which view is found.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleViewNearest, "field 'recycleView'", RecyclerView.class);
        target.nearListProgress = Utils.findRequiredViewAsType(source, R.id.nearListProgress, "field 'nearListProgress'", ProgressBar.class);
        target.llNearAssetLayout = Utils.findRequiredViewAsType(source, R.id.llNearAssetLayout, "field 'llNearAssetLayout'", LinearLayout.class);
        target.recTripInfo = Utils.findRequiredViewAsType(source, R.id.recTripInfo, "field 'recTripInfo'", RelativeLayout.class);
        target.recordingMain1 = Utils.findRequiredViewAsType(source, R.id.recordingMain1, "field 'recordingMain1'", CardView.class);
        target.recordingMain0 = Utils.findRequiredViewAsType(source, R.id.recordinglayout, "field 'recordingMain0'", RelativeLayout.class);
        // In the trip recording group only btnTripRecodingLive and recFinish get listeners. The
        // name, timer and distance texts bound next to them are fields only.
        view = Utils.findRequiredView(source, R.id.btnTripRecodingLive, "field 'btnTripRecodingLive' and method 'onViewClicked'");
        target.btnTripRecodingLive = Utils.castView(view, R.id.btnTripRecodingLive, "field 'btnTripRecodingLive'", ImageView.class);
        view7f090133 = view;
        // The listener captures the constructor's final target, not this binding's target field.
        // It keeps calling the activity after unbind has nulled the field, until the listener
        // itself is removed further down in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recTripName = Utils.findRequiredViewAsType(source, R.id.recTripName, "field 'recTripName'", TView.class);
        view = Utils.findRequiredView(source, R.id.recFinish, "field 'recFinish' and method 'onViewClicked'");
        target.recFinish = Utils.castView(view, R.id.recFinish, "field 'recFinish'", TView.class);
        view7f090676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recTripTimer = Utils.findRequiredViewAsType(source, R.id.recTripTimer, "field 'recTripTimer'", TView.class);
        target.recTripDistance = Utils.findRequiredViewAsType(source, R.id.recTripDistance, "field 'recTripDistance'", TView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
        // The four heading and value text pairs are plain fields. unbind nulls them along with the
        // rest.
        target.headingPower = Utils.findRequiredViewAsType(source, R.id.headingPower, "field 'headingPower'", TView.class);
        target.headingIgnition = Utils.findRequiredViewAsType(source, R.id.headingIgnition, "field 'headingIgnition'", TView.class);
        target.headingAC = Utils.findRequiredViewAsType(source, R.id.headingAC, "field 'headingAC'", TView.class);
        target.headingBattery = Utils.findRequiredViewAsType(source, R.id.headingBattery, "field 'headingBattery'", TView.class);
        target.powerValue = Utils.findRequiredViewAsType(source, R.id.powerValue, "field 'powerValue'", TView.class);
        target.ignitionValue = Utils.findRequiredViewAsType(source, R.id.ignitionValue, "field 'ignitionValue'", TView.class);
        target.acValue = Utils.findRequiredViewAsType(source, R.id.acValue, "field 'acValue'", TView.class);
        target.batteryValue = Utils.findRequiredViewAsType(source, R.id.batteryValue, "field 'batteryValue'", TView.class);
        target.imgstreetview = Utils.findRequiredViewAsType(source, R.id.imgstreetview, "field 'imgstreetview'", ImageView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rldropview, "field 'relativeLayout'", RelativeLayout.class);
        // aAreas, aDashboard, aShare, aReports and aMore are LinearLayouts given click listeners.
        // The txtAreas through txtMore labels bound earlier have no listener of their own.
        view = Utils.findRequiredView(source, R.id.aAreas, "field 'aAreas' and method 'onViewClicked'");
        target.aAreas = Utils.castView(view, R.id.aAreas, "field 'aAreas'", LinearLayout.class);
        view7f090047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aDashboard, "field 'aDashboard' and method 'onViewClicked'");
        target.aDashboard = Utils.castView(view, R.id.aDashboard, "field 'aDashboard'", LinearLayout.class);
        view7f090048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aShare, "field 'aShare' and method 'onViewClicked'");
        target.aShare = Utils.castView(view, R.id.aShare, "field 'aShare'", LinearLayout.class);
        view7f09004b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.morRoutes, "field 'morRoutes' and method 'onViewClicked'");
        target.morRoutes = Utils.castView(view, R.id.morRoutes, "field 'morRoutes'", LinearLayout.class);
        view7f0905a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.morAreaFence, "field 'morAreaFence' and method 'onViewClicked'");
        target.morAreaFence = Utils.castView(view, R.id.morAreaFence, "field 'morAreaFence'", LinearLayout.class);
        view7f09059f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aReports, "field 'aReports' and method 'onViewClicked'");
        target.aReports = Utils.castView(view, R.id.aReports, "field 'aReports'", LinearLayout.class);
        view7f09004a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aMore, "field 'aMore' and method 'onViewClicked'");
        target.aMore = Utils.castView(view, R.id.aMore, "field 'aMore'", LinearLayout.class);
        view7f090049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.weatherlayout = Utils.findRequiredViewAsType(source, R.id.weatherlayout, "field 'weatherlayout'", RelativeLayout.class);
        target.tvtemp = Utils.findRequiredViewAsType(source, R.id.tvtemp, "field 'tvtemp'", TView.class);
        target.tvweather = Utils.findRequiredViewAsType(source, R.id.tvweather, "field 'tvweather'", TView.class);
        target.weathericon = Utils.findRequiredViewAsType(source, R.id.weathericon, "field 'weathericon'", ImageView.class);
        // bottomSheet_validtill, tvMessage, tvDays and the status texts that follow are fields
        // only. Among this set, only tvClose and tvPay get listeners.
        target.bottomSheet_validtill = Utils.findRequiredViewAsType(source, R.id.bottomSheet_validtill, "field 'bottomSheet_validtill'", RelativeLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TView.class);
        view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TView.class);
        view7f09083b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvPay follows the same pattern as tvClose: it is assigned, stored for unbind and routed
        // to the shared handler.
        view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TView.class);
        view7f090852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSubsAlert = Utils.findRequiredViewAsType(source, R.id.tvSubsAlert, "field 'tvSubsAlert'", TView.class);
        target.tripStatus = Utils.findRequiredViewAsType(source, R.id.tripStatus, "field 'tripStatus'", TView.class);
        target.tripStatuses = Utils.findRequiredViewAsType(source, R.id.tripStatuses, "field 'tripStatuses'", TView.class);
        target.tvDaysLeft = Utils.findRequiredViewAsType(source, R.id.tvDaysLeft, "field 'tvDaysLeft'", TView.class);
        // From here on, views are bound for clicks alone. The description names only the method,
        // no activity field is written, and the view7f... field is the binding's only reference to
        // each view.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
        view7f0903d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabCurrentLocation, "method 'onViewClicked'");
        view7f0902cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageMapType, "method 'onViewClicked'");
        view7f0903bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The nine nr... views each get the same forwarding listener. Which category was tapped is
        // known only from the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.nrRestaurant, "method 'onViewClicked'");
        view7f0905f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nrHotel, "method 'onViewClicked'");
        view7f0905ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nrATM, "method 'onViewClicked'");
        view7f0905ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nrFuel, "method 'onViewClicked'");
        view7f0905eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nrServiceStation, "method 'onViewClicked'");
        view7f0905f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nrHospital, "method 'onViewClicked'");
        view7f0905ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nrParking, "method 'onViewClicked'");
        view7f0905ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nrPoliceStation, "method 'onViewClicked'");
        view7f0905f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nrMyAssets, "method 'onViewClicked'");
        view7f0905ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The five mor... entries work the same way. Each lookup and listener is independent, so
        // their order here does not change what a click does.
        view = Utils.findRequiredView(source, R.id.morStartTrip, "method 'onViewClicked'");
        view7f0905a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.morTraffic, "method 'onViewClicked'");
        view7f0905a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.morSpeak, "method 'onViewClicked'");
        view7f0905a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.morAddAlert, "method 'onViewClicked'");
        view7f09059e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.morNearMe, "method 'onViewClicked'");
        view7f0905a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // closeBottomSheet and imageValidtill come last. A missing id here still throws, after all
        // earlier fields and listeners have already been set.
        view = Utils.findRequiredView(source, R.id.closeBottomSheet, "method 'onViewClicked'");
        view7f0901c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageValidtill, "method 'onViewClicked'");
        view7f0903c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases what the constructor set up. Calling it a second time throws IllegalStateException
     * instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so that target can be cleared before the work starts, while
        // the activity stays reachable for nulling its fields.
        VehicleLiveTrackingActivity target = this.target;
        // Makes unbind one-shot. A repeat call fails here before touching any stored view field;
        // otherwise it would reach the first setOnClickListener on an already-nulled field and
        // throw NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first means that if a later step throws, the binding still counts as
        // cleared and a retry stops at the check above.
        this.target = null;

        // Nulling each field lets the views be collected even if the activity lives on. Activity
        // code that reads one of these fields after unbind gets null.
        target.layRoot = null;
        target.txtAssetSubName = null;
        target.txtAssetName = null;
        target.txtDeviceTime = null;
        target.txtSpeedValue = null;
        target.txtDistanceValue = null;
        target.toolBar = null;
        target.txtAssetLocationAddress = null;
        target.cardBottomBar = null;
        target.txtAssetDate = null;
        target.txtStatus = null;
        target.cardProgressBar = null;
        target.progressBarLocationAddress = null;
        target.locationAddressIcon = null;
        target.fabVideoStream = null;
        target.fabELockSetting = null;
        target.fabImmobilizer = null;
        target.topInformationView = null;
        target.txtDeviceTimeBottom = null;
        target.bottomInformationView = null;
        target.hintSpeed = null;
        target.hintDistance = null;
        target.txtProgressLoading = null;
        target.txtunreachable = null;
        target.txtsos = null;
        target.txtAreas = null;
        target.txtDashboard = null;
        target.txtShare = null;
        target.txtRoutes = null;
        target.txtReports = null;
        target.moreMenu = null;
        target.txtMore = null;
        target.moreImage = null;
        target.inter = null;
        target.nrTxtRestaurant = null;
        target.nrTxtHotel = null;
        target.nrTxtATM = null;
        target.nrTxtFuel = null;
        target.nrTxtServiceStation = null;
        target.nrTxtHospital = null;
        target.nrTxtParking = null;
        target.nrTxtPoliceStation = null;
        target.nrTxtMyAssets = null;
        target.nearInterView = null;
        target.morTxtStartTrip = null;
        target.morTxtTraffic = null;
        target.morTxtSpeak = null;
        target.morTxtAddAlert = null;
        target.morTxtNearMe = null;
        target.titleBottomSheet = null;
        target.morTxtAreaFence = null;
        target.bottomSheetLayout = null;
        target.imageTraffic = null;
        target.txtRadiusSeekbar = null;
        target.txtRadiusValue = null;
        target.errorNoNearestAsset = null;
        target.recycleView = null;
        target.nearListProgress = null;
        target.llNearAssetLayout = null;
        target.recTripInfo = null;
        target.recordingMain1 = null;
        target.recordingMain0 = null;
        target.btnTripRecodingLive = null;
        target.recTripName = null;
        target.recFinish = null;
        target.recTripTimer = null;
        target.recTripDistance = null;
        target.llInfo = null;
        target.headingPower = null;
        target.headingIgnition = null;
        target.headingAC = null;
        target.headingBattery = null;
        target.powerValue = null;
        target.ignitionValue = null;
        target.acValue = null;
        target.batteryValue = null;
        target.imgstreetview = null;
        target.relativeLayout = null;
        target.aAreas = null;
        target.aDashboard = null;
        target.aShare = null;
        target.morRoutes = null;
        target.morAreaFence = null;
        target.aReports = null;
        target.aMore = null;
        target.weatherlayout = null;
        target.tvtemp = null;
        target.tvweather = null;
        target.weathericon = null;
        target.bottomSheet_validtill = null;
        target.tvMessage = null;
        target.tvDays = null;
        target.tvClose = null;
        target.tvPay = null;
        target.tvSubsAlert = null;
        target.tripStatus = null;
        target.tripStatuses = null;
        // This is the last activity field. The clickable views among these fields still carry
        // their listeners at this point, and the steps below remove them through the binding's own
        // references.
        target.tvDaysLeft = null;

        // Listeners are removed, not just dropped, because each anonymous listener captured the
        // target activity. Leaving one on its view would keep the activity reachable from that
        // view.
        view7f0908ec.setOnClickListener(null);
        // Dropping the stored view afterwards releases the binding's own hold on it. The same pair
        // of steps repeats for every stored view.
        view7f0908ec = null;
        view7f0908b1.setOnClickListener(null);
        view7f0908b1 = null;
        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;
        view7f0902d1.setOnClickListener(null);
        view7f0902d1 = null;
        view7f090133.setOnClickListener(null);
        view7f090133 = null;
        view7f090676.setOnClickListener(null);
        view7f090676 = null;
        view7f090047.setOnClickListener(null);
        view7f090047 = null;
        view7f090048.setOnClickListener(null);
        view7f090048 = null;
        view7f09004b.setOnClickListener(null);
        view7f09004b = null;
        view7f0905a1.setOnClickListener(null);
        view7f0905a1 = null;
        view7f09059f.setOnClickListener(null);
        view7f09059f = null;
        view7f09004a.setOnClickListener(null);
        view7f09004a = null;
        view7f090049.setOnClickListener(null);
        view7f090049 = null;
        view7f09083b.setOnClickListener(null);
        view7f09083b = null;
        view7f090852.setOnClickListener(null);
        view7f090852 = null;
        // These remaining views never had an activity field, so clearing the listener and this
        // field is all the cleanup they get.
        view7f0903d8.setOnClickListener(null);
        view7f0903d8 = null;
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f0903bf.setOnClickListener(null);
        view7f0903bf = null;
        view7f0905f1.setOnClickListener(null);
        view7f0905f1 = null;
        view7f0905ed.setOnClickListener(null);
        view7f0905ed = null;
        view7f0905ea.setOnClickListener(null);
        view7f0905ea = null;
        view7f0905eb.setOnClickListener(null);
        view7f0905eb = null;
        view7f0905f2.setOnClickListener(null);
        view7f0905f2 = null;
        view7f0905ec.setOnClickListener(null);
        view7f0905ec = null;
        view7f0905ef.setOnClickListener(null);
        view7f0905ef = null;
        view7f0905f0.setOnClickListener(null);
        view7f0905f0 = null;
        view7f0905ee.setOnClickListener(null);
        view7f0905ee = null;
        view7f0905a3.setOnClickListener(null);
        view7f0905a3 = null;
        view7f0905a4.setOnClickListener(null);
        view7f0905a4 = null;
        view7f0905a2.setOnClickListener(null);
        view7f0905a2 = null;
        view7f09059e.setOnClickListener(null);
        view7f09059e = null;
        view7f0905a0.setOnClickListener(null);
        view7f0905a0 = null;
        view7f0901c4.setOnClickListener(null);
        view7f0901c4 = null;
        // This is the last pair. After it the binding holds no views and no target, and a new bind
        // needs a new instance.
        view7f0903c2.setOnClickListener(null);
        view7f0903c2 = null;
    }
}
