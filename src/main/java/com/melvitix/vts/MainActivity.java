/*
 * Works as the home screen. It first checks the local vehicle store, then fills two containers
 * with a status fragment and a tab fragment. openDashboardFragment puts StatusFragment in place of
 * the status area on the back stack, so Back restores the earlier one. openLiveMapFragment builds
 * the date and setting extras for live tracking of the first stored vehicle.
 */
package com.melvitix.vts;

import Utils.DateFormate;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvitix.vts.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;
import fragments.StatusFragment;
import fragments.StatusFragmentOld;
import fragments.TabFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home: the status summary above the menu. With an empty vehicle store it opens SplashActivity,
 * which loads the store, instead.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so an empty store never inflates home. finish drops this
        // screen from the back stack, and return skips the rest of onCreate.
        if (VehicleDatabase.getInstance(this).getVehicleCount() <= 0) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragments
        // itself, and replacing them again would discard their state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.homeContainer, new StatusFragmentOld())
                    .replace(R.id.menuContainer, new TabFragment())
                    .commit();
        }
    }

    public void openDashboardFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeContainer, new StatusFragment())
                .addToBackStack(null)
                .commit();
    }

    /** Opens live tracking of the first stored vehicle, with the extras VoiceCommand sends. */
    public void openLiveMapFragment() {
        List<VehicleTable> vehicles = VehicleDatabase.getInstance(this).getVehiclesList();
        // With no stored vehicles nothing opens.
        if (vehicles.isEmpty()) return;
        VehicleTable asset = vehicles.get(0);
        // Uses the device's default time zone, the same as DateFormate.currentTime, so the date
        // and time halves of the window agree.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", asset);
        // The window runs from just after midnight today until now, for example 2024-03-17
        // 00:00:01 to 2024-03-17 14:05:00.
        bundle.putString("sDate", today + " 00:00:01");
        bundle.putString("eDate", today + " " + DateFormate.currentTime());
        bundle.putString("days", "1");
        bundle.putString("onlyStartDate", today);
        bundle.putString("onlyEndDate", today);
        bundle.putString("timeSlot", "30");
        bundle.putString("timeSlotSec", "300");
        bundle.putString("overSpeed", "60");
        Intent intent = new Intent(this, VehicleLiveTrackingActivity.class);
        intent.putExtra("data", bundle);
        intent.putExtra("assetid", asset.assetID);
        intent.putExtra("assetname", asset.assetName);
        // If a tracking screen is already in this task, the activities above it are closed instead
        // of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
