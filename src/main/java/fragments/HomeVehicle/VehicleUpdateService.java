/*
 * Polls the server for the account's vehicles and groups while the service lives. onCreate posts a
 * runnable on the main looper that calls refresh and then reposts itself every 30 seconds, and
 * onDestroy removes it. A 1001 answer replaces the stored rows through
 * VehicleDatabase.saveVehicles; failures and other codes leave them as they are.
 */
package fragments.HomeVehicle;

import AldeRia.HVehicles;

import Utils.SessionPraference;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.melvitix.vts.GlobalApp;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * While it runs, fetches the account's vehicles and groups now and every 30 seconds and replaces
 * the stored ones with each successful (1001) answer.
 */
public class VehicleUpdateService extends Service {

    private static final long PERIOD = 30000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            refresh();
            // Reposts even after an early return, so polling resumes once a hostname is set; the
            // period counts from sending, not from the reply.
            handler.postDelayed(this, PERIOD);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs once per instance, so repeated startService calls add no second loop.
        handler.post(refresh);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Ends the loop, but a request already sent can still answer and save.
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void refresh() {
        SessionPraference session = SessionPraference.getIns(this);
        // Signed out: there is no server to ask.
        if (session.getStringData("hostname").isEmpty()) return;
        GlobalApp.getRestService().getVehicles(session.getStringData("accountID"), session.getStringData("UserID"),
                new Callback<HVehicles>() {
                    @Override
                    public void success(HVehicles answer, Response response) {
                        if (answer != null && answer.getSuccess() == 1001) {
                            VehicleDatabase.getInstance(VehicleUpdateService.this)
                                    .saveVehicles(answer.getData(), answer.getGroups());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }
}
