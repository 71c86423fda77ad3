package com.melvitix.vts.xssecure_mobile_tracker_pro.utils;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.melvitix.vts.GlobalApp;
import com.melvitix.vts.SplashActivity;
import com.melvitix.vts.ViewAnimationKt;

import fragments.HomeVehicle.VehicleDatabase;
import fragments.HomeVehicle.VehicleUpdateService;

import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens: labels, logging, navigation, logout and address lookup.
 */
public class P {

    /** The label stored in the session under key. */
    public static String Lng(String key) {
        return GlobalApp.session.getStringData(key);
    }

    public static String ttf(String key) {
        return GlobalApp.session.getStringData(key);
    }

    public static void rint(String msg) {
        Log.d("P", String.valueOf(msg));
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Text coordinates to a LatLng; text that is not a number reads as 0. */
    public static LatLng convert(String lat, String lng) {
        return new LatLng(toDouble(lat), toDouble(lng));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return DateFormate.Now();
    }

    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) return true;
        }
        return false;
    }

    /** Forgets the session and the stored vehicles, then starts over at the splash screen. */
    public static void logout(Activity activity) {
        SessionPraference.getIns(activity).clear();
        VehicleDatabase.getInstance(activity).deleteVehicleDatabase();
        activity.stopService(new Intent(activity, VehicleUpdateService.class));
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void blink2(Context context, View view) {
        ViewAnimationKt.blink(view, context);
    }

    public static void open(Activity activity, Class<?> cls, boolean finishThis) {
        activity.startActivity(new Intent(activity, cls));
        if (finishThis) activity.finish();
    }

    /** Opens cls with bundle as the extra "data". */
    public static void open(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data", bundle);
        activity.startActivity(intent);
    }

    /**
     * Looks the address up off the main thread and sends handler a message whose data holds
     * "address" ("Address not available" when there is none).
     */
    public static void getAddressFromLocation(final LatLng latLng, final Context context, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                String result = null;
                try {
                    List<Address> list = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (list != null && !list.isEmpty()) result = list.get(0).getAddressLine(0);
                } catch (Exception e) {
                    rint("Geocoder: " + e.getMessage());
                }
                Bundle data = new Bundle();
                data.putString("address", result == null ? "Address not available" : result);
                Message message = Message.obtain(handler);
                message.setData(data);
                message.sendToTarget();
            }
        }.start();
    }

    /** Shows the looked-up address in textView, on the main thread. */
    public static class GeocoderHandler extends Handler {

        private final TextView textView;

        public GeocoderHandler(TextView textView) {
            super(Looper.getMainLooper());
            this.textView = textView;
        }

        @Override
        public void handleMessage(Message message) {
            textView.setText(message.getData().getString("address"));
        }
    }
}
