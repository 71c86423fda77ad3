/*
 * Robolectric tests for three screens: the city search, which returns a tapped city as its result;
 * the live-tracking and route-playback screens reached by a spoken command, whose bound views must
 * be set after setup and cleared on destroy; and the waypoint list adapter, whose rows drop out
 * when their cross is tapped. Helpers act as a user would, by typing into the search field,
 * sending touch events or clicking views, and then run the main looper until the queued work
 * settles. The city field holds the activity that type and search act on, so each city test must
 * assign it first.
 */
package com.melvitix.vts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import com.google.android.gms.maps.model.LatLng;
import com.melvitix.vts.XSSecureReports.LiveTracking.Trip.SearchCityCallbackActivity;
import com.melvitix.vts.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;
import com.melvitix.vts.XSSecureReports.RoutePlayback.CreateRouteWork.AdapterWaypoints;
import com.melvitix.vts.XSSecureReports.RoutePlayback.RoutePlaybackActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

    /**
     * Drains the tasks already queued on the main looper, so posted work such as a finish after a
     * click has run before the next assertion.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Taps child pos by sending a down and then an up event at its centre through the
     * RecyclerView, so the item touch handling sees a real gesture. pos is a child index, not an
     * adapter position, so the two agree only while the first row is laid out at the top. For a
     * 400 by 80 row at x 0, y 160, the touch lands at 200, 200.
     */
    static void tap(RecyclerView rv, int pos) {
        View row = rv.getChildAt(pos);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down, so the pair reads as a short tap and not a
        // long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Screen that the search helpers read from and type into.
     */
    Activity city;

    void type(String s) { ((EditText) city.findViewById(R.id.etCity)).setText(s); }

    /**
     * Types s, checks that the progress bar shows at once and waits until it is gone. It then
     * returns the listed city names as newline-terminated lines, or the message text prefixed with
     * msg:, so one string compare tells a list apart from a message.
     */
    String search(String s) {
        View bar = city.findViewById(R.id.mprogress);
        type(s);
        // The bar must become visible as a direct result of the text change, before any looper
        // work runs.
        assertEquals(View.VISIBLE, bar.getVisibility());
        idleUntil(() -> bar.getVisibility() == View.GONE);
        View rv = city.findViewById(R.id.rvCities);
        TextView msg = city.findViewById(R.id.tvMessage);
        return rv.getVisibility() == View.VISIBLE ? texts(rv) : "msg:" + msg.getText();
    }

    @Test
    public void citySearchListsCitiesAndReturnsTheTappedOne() {
        city = Robolectric.buildActivity(SearchCityCallbackActivity.class).setup().get();
        type("Mu");
        // Two letters do not start a search, so the bar stays hidden; the three letters in
        // search("mum") do start one.
        assertEquals(View.GONE, city.findViewById(R.id.mprogress).getVisibility());
        assertEquals("Mumbai\nNavi Mumbai\n", search("mum"));
        assertEquals("Nagpur\n", search("nag"));
        // The second search lists one row, so child 0 is that city; tapping it must finish the
        // screen with the city's name and id as result extras.
        tap(city.findViewById(R.id.rvCities), 0);
        assertTrue(city.isFinishing());
        Intent r = shadowOf(city).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        assertEquals("Nagpur", r.getStringExtra("DESTINATION"));
        assertEquals("C10", r.getStringExtra("DESTINATIONID"));
    }

    @Test
    public void citySearchShowsServerMessageThenListAgainThenNoInternet() {
        city = Robolectric.buildActivity(SearchCityCallbackActivity.class).setup().get();
        // An unknown query shows the message and hides the list; the next match must bring the
        // list back and hide the message again.
        assertEquals("msg:No city found", search("xyz"));
        assertEquals("Pune\n", search("pun"));
        assertEquals(View.GONE, city.findViewById(R.id.tvMessage).getVisibility());
        // Points the session hostname at an endpoint that cannot be reached, so the next request
        // fails and the screen shows the connection message instead of a list.
        GlobalApp.session.set("hostname", "http://127.0.0.1:1");
        assertEquals("msg:No Internet Connection", search("pune"));
    }

    /** Opens cls through VoiceCommand.match, checks the binding binds, routes clicks and unbinds once. */
    <T extends Activity> ActivityController<T> bound(String words, Class<T> cls) throws Exception {
        // The microphone permission is granted first, because VoiceCommand refuses to run without
        // it; splashToMain then loads the session and vehicles that match resolves the spoken
        // plate against.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        splashToMain();
        VoiceCommand vc = Robolectric.buildActivity(VoiceCommand.class).setup().get();
        // match is called directly, without the recogniser; the intent it starts must carry the
        // asset id of the named vehicle.
        vc.match(words);
        Intent i = shadowOf(vc).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals("V501", i.getStringExtra("assetid"));
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        // Every View field the target screen declares must be bound once setup has run, which is
        // checked by reflection.
        for (Field f : viewFields(cls)) assertNotNull(f.getName(), f.get(c.get()));
        assertEquals("MH12AB1234", ((TextView) c.get().findViewById(R.id.txtAssetName)).getText().toString());
        return c;
    }

    /**
     * Collects the View-typed fields that the class itself declares and makes them accessible.
     * getDeclaredFields skips inherited fields. The more-than-20 check keeps the null and non-null
     * loops from passing on an empty or near-empty list.
     */
    static List<Field> viewFields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Field f : cls.getDeclaredFields())
            if (View.class.isAssignableFrom(f.getType())) { f.setAccessible(true); out.add(f); }
        assertTrue(out.size() > 20);
        return out;
    }

    /**
     * Clicks back, drains the looper and expects the screen to be finishing, then takes it through
     * pause, stop and destroy. After destroy, every bound view field must be null and the back
     * view must have no click listener. Because the stored unbinder has already been used, a
     * second unbind throws IllegalStateException, which shows that destroy ran it.
     */
    static void backFinishesAndDestroyUnbinds(ActivityController<? extends Activity> c) throws Exception {
        Activity a = c.get();
        View back = a.findViewById(R.id.imgBack);
        back.performClick();
        idle();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        for (Field f : viewFields(a.getClass())) assertNull(f.getName(), f.get(a));
        assertFalse(back.hasOnClickListeners());
        // The field is looked up on AssetScreenActivity and not on a.getClass(), because
        // getDeclaredField does not search superclasses.
        Field u = AssetScreenActivity.class.getDeclaredField("unbinder");
        u.setAccessible(true);
        assertThrows(IllegalStateException.class, ((Unbinder) u.get(a))::unbind);
    }

    @Test
    public void liveTrackingFromVoiceBindsRoutesClicksAndUnbinds() throws Exception {
        backFinishesAndDestroyUnbinds(bound("live tracking MH12AB1234", VehicleLiveTrackingActivity.class));
    }

    @Test
    public void routePlaybackFromVoiceBindsRoutesClicksAndUnbinds() throws Exception {
        backFinishesAndDestroyUnbinds(bound("route playback MH12AB1234", RoutePlaybackActivity.class));
    }

    /**
     * Looks the row up by adapter position, so that position must have a bound view holder; if it
     * does not, findViewHolderForAdapterPosition returns null and this call throws.
     */
    static View row(RecyclerView rv, int pos) { return rv.findViewHolderForAdapterPosition(pos).itemView; }

    /**
     * Encodes each row's two dotted views as | when visible and . otherwise, with rows separated
     * by spaces. For three rows, ".| || |." means the first row hides dottedView1, the last row
     * hides dottedView2 and the middle row shows both.
     */
    static String connectors(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            sb.append(r.findViewById(R.id.dottedView1).getVisibility() == View.VISIBLE ? '|' : '.')
                    .append(r.findViewById(R.id.dottedView2).getVisibility() == View.VISIBLE ? '|' : '.').append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void waypointsShowAddressesConnectorsAndCrossRemovesRow() {
        // A bare activity hosts the RecyclerView, so the adapter is tested without any app screen
        // around it.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        a.setContentView(rv);
        LatLng p1 = new LatLng(19.07, 72.87), p2 = new LatLng(18.52, 73.85), p3 = new LatLng(28.70, 77.10);
        List<LatLng> list = new ArrayList<>(Arrays.asList(p1, p2, p3));
        rv.setAdapter(new AdapterWaypoints(a, list));
        String na = "Address not available\n";
        // Rows fill in their address text after later looper work, so the test waits until all
        // three show the fallback text.
        idleUntil(() -> texts(rv).equals(na + na + na));
        assertEquals(na + na + na, texts(rv));
        assertEquals(".| || |.", connectors(rv));
        // Removing the first row must also drop its point from the list passed in, so the adapter
        // edits the caller's list itself.
        row(rv, 0).findViewById(R.id.cross).performClick();
        idleUntil(() -> rv.getChildCount() == 2 && texts(rv).equals(na + na));
        assertEquals(Arrays.asList(p2, p3), list);
        assertEquals(".| |.", connectors(rv));
        // Removing the second of the two rows leaves a single row that is both first and last, so
        // both of its dotted views are hidden.
        row(rv, 1).findViewById(R.id.cross).performClick();
        idleUntil(() -> rv.getChildCount() == 1);
        assertEquals(Arrays.asList(p2), list);
        assertEquals("..", connectors(rv));
    }
}
