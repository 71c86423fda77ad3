/*
 * Creates the app-wide session when the process starts. A new RestAdapter is built for each
 * service request, so a changed hostname applies to the next call.
 */
package com.melvitix.vts;

import Utils.SessionPraference;

import android.app.Application;

import retrofit.RestAdapter;

public class GlobalApp extends Application {

    public static SessionPraference session;

    @Override
    public void onCreate() {
        super.onCreate();
        session = new SessionPraference(this);
    }

    /** The signed-in server address; signed out, an unreachable local one so calls fail, not crash. */
    private static RestAdapter adapter() {
        // Before onCreate runs the session is null, and an empty host falls to the local fallback
        // below.
        String host = session == null ? "" : session.getStringData("hostname");
        if (host == null || host.trim().isEmpty()) host = "http://127.0.0.1:1";
        return new RestAdapter.Builder().setEndpoint(host).build();
    }

    public static RestService getRestService() {
        return adapter().create(RestService.class);
    }

    public static TestService getTestService() {
        return adapter().create(TestService.class);
    }
}
