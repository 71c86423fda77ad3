/*
 * Runs the app's start-up path in one test and prints what it produced instead of asserting: how
 * many vehicles were stored after splash and which activity splash started. If splash produced a
 * main intent, the test starts MainActivity with it, lets pending work run, and then prints every
 * text on the content view and the pie chart's x labels.
 */
package com.melvitix.vts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.github.mikephil.charting.charts.PieChart;
import fragments.HomeVehicle.VehicleDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: SplashActivity loads the vehicles from the backend stand-in, MainActivity shows home and menu. */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {
    @Test
    public void start() {
        System.out.println("Backend stand-in: " + server.url());
        Intent main = splashToMain();
        System.out.println("SplashActivity stored " + VehicleDatabase.getInstance(Robolectric.buildActivity(Activity.class).get()).getVehicleCount()
                + " vehicles and started " + (main == null ? "nothing" : main.getComponent().getClassName()));
        // Splash can start nothing, and without an intent there is no MainActivity to build, so
        // the test stops here.
        if (main == null) return;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idleUntil(() -> false);
        System.out.println("---- MainActivity shows ----");
        System.out.print(texts(activity.findViewById(android.R.id.content)));
        PieChart pie = activity.findViewById(R.id.piechart);
        System.out.println("Pie: " + pie.getData().getXVals());
    }
}
