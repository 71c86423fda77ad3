/*
 * Drives MainActivity under Robolectric after the splash flow has stored the stub server's
 * vehicles. It checks the home fragment's pie and counts, the dashboard's counts, distance card
 * and bar charts, and asset picking through SearchVehicleActivity. It also covers screens torn
 * down before replies or shown after failed ones, and the menu's navigation. main replays the
 * intent SplashActivity starts, home finds whichever fragment fills homeContainer, and v, t, xs
 * and ys read views and chart data from it. Network replies arrive on the main looper, so every
 * wait goes through idleUntil with a condition on what the screen shows.
 */
package com.melvitix.vts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Utils.SessionPraference;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.melvitix.vts.MyAccountPack.OfferSerivcesActivity;
import com.melvitix.vts.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;
import fragments.AddAlerts.AlertsFragment;
import fragments.HomeVehicle.VehicleDatabase;
import fragments.SearchVehicle.SearchVehicleActivity;
import fragments.StatusFragment;
import fragments.StatusFragmentOld;
import fragments.assetinfo.validtill.AllAssetsActivity;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The dashboard, the home status and the menu as MainActivity hosts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    /**
     * Pie labels once group counts load: each status with its count, in the order the chart lists
     * them; PLAIN holds the labels shown without counts.
     */
    static final List<String> COUNTED = Arrays.asList("Non-Working 1", "Moving 1", "Non-Moving 1", "Parked 1", "Working 3");
    static final List<String> PLAIN = Arrays.asList("Non-Working", "Moving Assets", "Non-Moving", "Parked", "Working Assets");

    static MainActivity main() {
        // Building MainActivity from splash's started intent mirrors a launch, with vehicles
        // already saved.
        return Robolectric.buildActivity(MainActivity.class, splashToMain()).setup().get();
    }

    static Fragment home(MainActivity a) {
        // Home and dashboard both occupy homeContainer, so this returns whichever is showing now.
        return a.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T v(Fragment f, int id) {
        // The caller's target type picks T; a wrong one fails with ClassCastException at the
        // caller's assignment.
        return (T) f.requireView().findViewById(id);
    }

    static String t(Fragment f, int id) {
        return ((TextView) v(f, id)).getText().toString();
    }

    static List<String> xs(Fragment f, int id) {
        Chart<?> c = v(f, id);
        // Null until the chart has data, which the waits treat as not loaded yet.
        return c.getData() == null ? null : c.getData().getXVals();
    }

    static List<Float> ys(Fragment f, int id) {
        List<Float> out = new ArrayList<>();
        Chart<?> c = v(f, id);
        for (Entry e : c.getData().getDataSet().getEntries()) out.add(e.getVal());
        return out;
    }

    static void click(Fragment f, int id) {
        v(f, id).performClick();
        // Idling runs work the click posted, such as the fragment swap behind goDashboard.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String day(int ago) {
        // Same form as the dashboard's dates: two-digit day and English month abbreviation,
        // counted back from today.
        return LocalDate.now().minusDays(ago).format(DateTimeFormatter.ofPattern("dd MMM", Locale.US));
    }

    /** Opens the dashboard from home's button and waits for its three requests. */
    static StatusFragment dashboard(MainActivity a) {
        click(home(a), R.id.goDashboard);
        StatusFragment f = (StatusFragment) home(a);
        // Done when the pie has labels and either no-data is showing or the parked chart and
        // header km are filled, so the requests have settled either way.
        idleUntil(() -> xs(f, R.id.piechart) != null && (v(f, R.id.tvNoData).getVisibility() == View.VISIBLE
                || xs(f, R.id.chartParked) != null && t(f, R.id.tvkm1).length() > 0));
        return f;
    }

    /** The distance card: header date, header km, total, and the grid's cards. */
    static String distance(Fragment f) {
        RecyclerView rv = v(f, R.id.rvDistanceTravelled);
        // Robolectric gives the list no size until measured and laid out, and without layout it
        // has no child rows for texts to read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Yields "date | header km | total | card texts", the shape the expected strings use.
        return t(f, R.id.tvDate1) + " | " + t(f, R.id.tvkm1) + " | " + t(f, R.id.tvTotalKm) + " | "
                + texts(rv).replace('\n', ' ').trim();
    }

    @Test
    public void homeShowsCountsOfStoredGroupsAndOpensDashboardAndLiveMap() {
        MainActivity a = main();
        Fragment f = home(a);
        // Home starts as StatusFragmentOld; the dashboard replaces it with a StatusFragment.
        assertTrue(f instanceof StatusFragmentOld);
        idleUntil(() -> xs(f, R.id.piechart) != null);
        System.out.println("Home shows:\n" + texts(f.requireView()) + "pie " + xs(f, R.id.piechart));
        // both groups G101,G102 counted: 4 assets, 2 with AC, 1 unplugged, 1 over the limit
        assertEquals(COUNTED, xs(f, R.id.piechart));
        assertEquals(Arrays.asList("4", "2", "1", "1"), Arrays.asList(t(f, R.id.txtTotalAsset), t(f, R.id.txtCamera),
                t(f, R.id.txtPowerUnplugged), t(f, R.id.txtOverSpeed)));
        assertEquals("Camera/AC|Power Unplugged|Overspeed|Dashboard|Live Map", t(f, R.id.cameraAc) + "|"
                + t(f, R.id.powerUnpluged) + "|" + t(f, R.id.overSpeed) + "|" + t(f, R.id.goDashboard) + "|" + t(f, R.id.goLive));
        // The spinner is hidden once the counts have loaded.
        assertEquals(View.GONE, v(f, R.id.progress).getVisibility());

        click(f, R.id.goLive);
        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(VehicleLiveTrackingActivity.class.getName(), live.getComponent().getClassName());
        // The live-map button passes the asset id V501 from the stub data, whose name MH12AB1234
        // the map screen must show.
        assertEquals("V501", live.getStringExtra("assetid"));
        Activity map = Robolectric.buildActivity(VehicleLiveTrackingActivity.class, live).setup().get();
        System.out.println("Live map shows:\n" + texts(map.findViewById(android.R.id.content)));
        assertTrue(texts(map.findViewById(android.R.id.content)).contains("MH12AB1234"));

        click(f, R.id.goDashboard);
        // The click goes to f, the home fragment still held, and swaps the dashboard in.
        assertTrue(home(a) instanceof StatusFragment);
    }

    @Test
    public void dashboardShowsLiveCountsDistanceOfFirstVehicleAndYesterdaysCharts() {
        StatusFragment f = dashboard(main());
        System.out.println("Dashboard shows:\n" + texts(f.requireView()) + "pie " + xs(f, R.id.piechart)
                + "\ndistance " + distance(f));
        assertEquals(COUNTED, xs(f, R.id.piechart));
        assertEquals("LIVE", t(f, R.id.tvLive));
        assertEquals(View.VISIBLE, v(f, R.id.tvLive).getVisibility());
        // The pie's centre shows the total of 4 assets.
        assertEquals("4", ((com.github.mikephil.charting.charts.PieChart) v(f, R.id.piechart)).getCenterText());
        int[] bars = {R.id.progressBar1, R.id.progressBar2, R.id.progressBar3};
        // Each bar's progress over its max matches the counts 2, 1 and 1 out of the 4 assets
        // checked below.
        String[] want = {"2/4", "1/4", "1/4"};
        for (int i = 0; i < 3; i++) {
            ProgressBar p = v(f, bars[i]);
            assertEquals(want[i], p.getProgress() + "/" + p.getMax());
        }
        assertEquals("4 2 1 1", t(f, R.id.txtTotalAsset) + " " + t(f, R.id.txtCamera) + " "
                + t(f, R.id.txtPowerUnplugged) + " " + t(f, R.id.txtOverSpeed));
        // V501's last 7 dates, newest first: header = yesterday, total = 42+65+38+80+55+12+47
        assertEquals("MH12AB1234", t(f, R.id.tvAssetSelection));
        // Exact decimals add to 341.1, yet the total reads 339 because the expected sum takes each
        // day's whole km; the cards then run from two to seven days ago.
        assertEquals(day(1) + " | 47.9 km | 339 km | " + day(2) + " 12.0 km " + day(3) + " 55.1 km " + day(4)
                + " 80.4 km " + day(5) + " 38.2 km " + day(6) + " 65.0 km " + day(7) + " 42.5 km", distance(f));
        assertEquals(View.GONE, v(f, R.id.tvNoData).getVisibility());
        // one bar per vehicle with yesterday's report (V504 has none)
        List<String> names = Arrays.asList("MH12AB1234", "MH14CD5678", "MH01EF9012");
        assertEquals(names, xs(f, R.id.chart1));
        assertEquals(names, xs(f, R.id.chartIdle));
        assertEquals(names, xs(f, R.id.chartParked));
        // y values follow the bar order of names above.
        assertEquals(Arrays.asList(78f, 64f, 48f), ys(f, R.id.chart1));
        assertEquals(Arrays.asList(4f, 2f, 1f), ys(f, R.id.chartIdle));
        assertEquals(Arrays.asList(2f, 3f, 1f), ys(f, R.id.chartParked));
        assertEquals("A day before", t(f, R.id.tvLastDay));
        for (int id : new int[]{R.id.cardOverspeed, R.id.cardIdle, R.id.cardParked}) assertEquals(View.VISIBLE, v(f, id).getVisibility());
        assertEquals(View.GONE, v(f, R.id.progressOverspeed).getVisibility());
    }

    /** Picks the named vehicle in SearchVehicleActivity, started for result by the asset selector, and hands the result back; waits for header km (null: no data). */
    static void pick(MainActivity a, StatusFragment f, String name, String km) {
        // The selector starts SearchVehicleActivity for result; isFinishing below holds only if
        // that request carried forResult, since a tap is ignored otherwise.
        click(f, R.id.tvAssetSelection);
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SearchVehicleActivity.class.getName(), req.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(SearchVehicleActivity.class, req).setup().get();
        RecyclerView rv = s.findViewById(R.id.rvVehicles);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row's visible text is just the asset name, so an exact match finds the one row to
            // tap.
            if (texts(rv.getChildAt(i)).trim().equals(name)) rv.getChildAt(i).performClick();
        }
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Delivers the search screen's result intent to MainActivity as the framework would after
        // finish.
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        // With km null the wait ends on the no-data view instead of header km.
        idleUntil(() -> km == null ? v(f, R.id.tvNoData).getVisibility() == View.VISIBLE : t(f, R.id.tvkm1).equals(km));
    }

    @Test
    public void dashboardShowsDistanceOfVehiclePickedThroughSearchAndNoDataForAssetWithoutRecords() {
        MainActivity a = main();
        StatusFragment f = dashboard(a);
        pick(a, f, "MH14CD5678", "76.3 km");
        System.out.println("After picking MH14CD5678: " + distance(f));
        // V502: 110+95+0+130+88+101+76 over its 7 dates, header = yesterday's 76.3
        assertEquals("MH14CD5678", t(f, R.id.tvAssetSelection));
        // The decimals would add to 602.2, so 600 again reflects whole-km summing; the zero day's
        // card reads "0 km".
        assertEquals(day(1) + " | 76.3 km | 600 km | " + day(2) + " 101.4 km " + day(3) + " 88.8 km " + day(4)
                + " 130.2 km " + day(5) + " 0 km " + day(6) + " 95.5 km " + day(7) + " 110.0 km", distance(f));

        pick(a, f, "MH01EF9012", null);
        System.out.println("After picking MH01EF9012:\n" + texts(v(f, R.id.tvNoData)));
        assertEquals("No data found", t(f, R.id.tvNoData));
        assertEquals(View.VISIBLE, v(f, R.id.tvNoData).getVisibility());
        // With no records the header row, the grid, the total and the tvHTotal and tvH1 views are
        // all hidden.
        for (int id : new int[]{R.id.rl1, R.id.rvDistanceTravelled, R.id.tvTotalKm, R.id.tvHTotal, R.id.tvH1})
            assertEquals(View.GONE, v(f, id).getVisibility());

        // V504 has one date only: no grid cards are left from the vehicle before
        pick(a, f, "MH14CD5678", "76.3 km");
        pick(a, f, "MH04GH3456", "20.0 km");
        // One date only: the header is that date, seven days ago, with 20.0 km, the total shows 20
        // km, and the card part after the last separator stays empty.
        assertEquals(day(7) + " | 20.0 km | 20 km | ", distance(f));
    }

    @Test
    public void leavingHomeOrDashboardBeforeTheRepliesArriveDoesNotCrash() throws Exception {
        Intent start = splashToMain();
        // A bound but never-read socket lets connections open while no reply ever comes, so each
        // screen's requests stay pending while it is destroyed.
        try (ServerSocket held = new ServerSocket(0)) { // takes the requests and answers none
            new SessionPraference(RuntimeEnvironment.getApplication()).set("hostname", "http://127.0.0.1:" + held.getLocalPort());
            // Home is set up and torn down with its request still outstanding.
            Robolectric.buildActivity(MainActivity.class, start).setup().pause().stop().destroy();
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, start).setup();
            // The dashboard's requests go out too before this screen is destroyed.
            click(home(c.get()), R.id.goDashboard);
            c.pause().stop().destroy();
        }
        // closed now that both screens are gone, so every request fails only now
        long end = System.currentTimeMillis() + 500;
        // Half a second of idling lets the failure callbacks reach the destroyed screens; the test
        // passes if none throws.
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void homeAndDashboardShowPlainLabelsWhenRequestFailsOrNoGroupIsStored() throws Exception {
        Intent start = splashToMain();
        int port;
        // Opening and closing a socket yields a free port with no listener, so requests there are
        // refused.
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        new SessionPraference(RuntimeEnvironment.getApplication()).set("hostname", "http://127.0.0.1:" + port);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        Fragment f = home(a);
        idleUntil(() -> xs(f, R.id.piechart) != null);
        System.out.println("Home, server down:\n" + texts(f.requireView()) + "pie " + xs(f, R.id.piechart));
        assertEquals(PLAIN, xs(f, R.id.piechart));
        // All four count texts stay empty when the request fails.
        assertEquals("", t(f, R.id.txtTotalAsset) + t(f, R.id.txtCamera) + t(f, R.id.txtPowerUnplugged) + t(f, R.id.txtOverSpeed));
        assertEquals(View.GONE, v(f, R.id.progress).getVisibility());

        StatusFragment d = dashboard(a);
        System.out.println("Dashboard, server down:\n" + texts(d.requireView()) + "pie " + xs(d, R.id.piechart));
        assertEquals(PLAIN, xs(d, R.id.piechart));
        assertEquals(View.GONE, v(d, R.id.tvLive).getVisibility());
        assertEquals(View.VISIBLE, v(d, R.id.tvNoData).getVisibility());
        // The failure's message reaches both the no-data view and a toast.
        assertTrue(t(d, R.id.tvNoData).contains("Connection refused"));
        assertEquals(View.GONE, v(d, R.id.rl1).getVisibility());
        assertNull(xs(d, R.id.chart1));
        // Waits separately, since the overspeed spinner may hide after the other failures arrive.
        idleUntil(() -> v(d, R.id.progressOverspeed).getVisibility() == View.GONE);
        assertEquals(View.GONE, v(d, R.id.progressOverspeed).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));

        // no stored group: the stand-in answers 1002 for "" and home falls back too
        new SessionPraference(RuntimeEnvironment.getApplication()).set("hostname", server.url());
        VehicleDatabase db = VehicleDatabase.getInstance(a);
        // Resaving the same vehicles with an empty group list empties only the group table.
        db.saveVehicles(db.getVehiclesList(), new ArrayList<>());
        Fragment g = home(Robolectric.buildActivity(MainActivity.class, start).setup().get());
        idleUntil(() -> xs(g, R.id.piechart) != null);
        assertEquals(PLAIN, xs(g, R.id.piechart));
    }

    @Test
    public void menuShowsSessionLabelsAndOpensAssetsOrdersAlertsAndShare() {
        MainActivity a = main();
        // The menu fragment fills menuContainer, apart from homeContainer.
        Fragment m = a.getSupportFragmentManager().findFragmentById(R.id.menuContainer);
        System.out.println("Menu shows:\n" + texts(m.requireView()));
        assertEquals("My Assets|My Orders|Set Alerts|Share with Friends", t(m, R.id.txtAllassets) + "|"
                + t(m, R.id.txtMyOrder) + "|" + t(m, R.id.txtSetAlert) + "|" + t(m, R.id.txtShare));
        int[] rows = {R.id.allAssets, R.id.MyOrder, R.id.SetAlert};
        // Rows and target classes pair by index; AlertsFragment is an activity, so startActivity
        // reaches it.
        Class<?>[] opens = {AllAssetsActivity.class, OfferSerivcesActivity.class, AlertsFragment.class};
        for (int i = 0; i < 3; i++) {
            click(m, rows[i]);
            assertEquals(opens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        click(m, R.id.myOfferForU);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Share wraps an ACTION_SEND text/plain intent in a chooser, read back through
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("Share: " + chooser.getStringExtra(Intent.EXTRA_TITLE) + " / " + send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.example.vehicletrack"));
    }
}
