/*
 * Robolectric tests for InfoTabsMain, a screen that shows one day's per-vehicle report in seven
 * tabs; its date defaults to yesterday and can be changed with a date picker. Each tab is a
 * FragmentValues page holding a list of three vehicles and a map in a bottom sheet that a row with
 * a location opens. launch and pick wait until the progress view is gone, tab waits until the
 * chosen page is current and shows its three rows, and current, map and sheet read from that page.
 * Every helper works on the activity held in a, so launch, or the recreate test's own setup, must
 * run first.
 */
package fragments.infoTabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Utils.SessionPraference;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melvitix.vts.AppTestBase;
import com.melvitix.vts.R;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoTabsTest extends AppTestBase {
    /**
     * The screen under test; launch sets it, and the recreate test replaces it with the new
     * instance.
     */
    private InfoTabsMain a;

    /**
     * The progress view goes away whether the report call succeeded or failed, so this only means
     * "answered".
     */
    private boolean loaded() { return a.findViewById(R.id.mprogress).getVisibility() == View.GONE; }

    private void launch() {
        a = Robolectric.buildActivity(InfoTabsMain.class).setup().get();
        idleUntil(this::loaded);
    }

    private String txt(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    private boolean shown(int id) { return a.findViewById(id).getVisibility() == View.VISIBLE; }

    /**
     * Locale.US keeps month names such as those in "dd MMM" the same whatever the machine's
     * default locale is.
     */
    private static String fmt(LocalDate d, String p) { return d.format(DateTimeFormatter.ofPattern(p, Locale.US)); }

    /** Opens the screen's date picker, sets the day (null: leave the picker's own), presses OK. */
    private void pick(LocalDate d) {
        a.findViewById(R.id.Tdate).performClick();
        DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months count from 0, hence the - 1.
        if (d != null) dlg.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog posts its button click
        assertFalse(dlg.isShowing());
        // OK on a new day starts a reload.
        idleUntil(this::loaded);
    }

    private FragmentValues current() {
        // Returns the first FragmentValues that is resumed and has a view, and null if none is.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentValues && f.isResumed() && f.getView() != null) return (FragmentValues) f;
        return null;
    }

    private RecyclerView list(FragmentValues f) { return f.getView().findViewById(R.id.infoRecycleview); }

    /** Selects tab i and returns its page once its rows are laid out. */
    private FragmentValues tab(int i) {
        a.tabLayout.getTabAt(i).select();
        // The wait assumes every report lists three vehicles; a page with any other row count
        // never passes it.
        idleUntil(() -> a.viewPager.getCurrentItem() == i && current() != null && list(current()).getChildCount() == 3);
        assertEquals(i, a.viewPager.getCurrentItem());
        return current();
    }

    private String rows(int i) { return texts(list(tab(i))); }

    private void tap(FragmentValues f, int row) {
        RecyclerView rv = list(f);
        // getChildAt counts laid-out children, not adapter positions; getLeft and getTop are
        // relative to the list the events go to.
        View c = rv.getChildAt(row);
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GoogleMap map(FragmentValues f) {
        GoogleMap[] m = {null};
        ((SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(g -> m[0] = g);
        return m[0];
    }

    private static BottomSheetBehavior<View> sheet(FragmentValues f) {
        return BottomSheetBehavior.from(f.getView().findViewById(R.id.viewBottomSheet));
    }

    @Test
    public void job_yesterdaysTabs_datePicker_rowOnMap() {
        launch();
        assertEquals("Extra Info", txt(a.getWindow().getDecorView(), R.id.Ttitle));
        // "d-M-yyyy" has no zero padding, the same form the header is built in by hand below.
        assertEquals(fmt(LocalDate.now().minusDays(1), "d-M-yyyy"), txt(a.getWindow().getDecorView(), R.id.Tdate));
        assertEquals(7, a.tabLayout.getTabCount());
        System.out.println("Extra info, yesterday, tab 0:\n" + rows(0));
        LocalDate d = LocalDate.now().minusDays(3);
        pick(d);
        assertEquals(d.getDayOfMonth() + "-" + d.getMonthValue() + "-" + d.getYear(), txt(a.getWindow().getDecorView(), R.id.Tdate));
        String speed = rows(2);
        System.out.println("Extra info, " + txt(a.getWindow().getDecorView(), R.id.Tdate) + ", tab 2:\n" + speed);
        // Speed rows name the chosen day in "dd MMM" form, so the new date reached the report.
        assertTrue(speed, speed.contains("at " + fmt(d, "dd MMM") + ", 02:22 PM"));
        FragmentValues f = current();
        tap(f, 0);
        // The sheet's time text is filled only after the row's location is looked up.
        idleUntil(() -> txt(f.getView(), R.id.txtBTime).length() > 0);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(f).getState());
        assertEquals(18.5590, map(f).getCameraTarget().latitude, 1e-9);
        assertEquals(1, map(f).getMarkers().size());
        assertEquals("Address not available", txt(f.getView(), R.id.txtBTime));
        f.getView().findViewById(R.id.bottomClose).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the sheet settles
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(f).getState());
        // Closing collapses the sheet with peek height 0, which hides it completely.
        assertEquals(0, sheet(f).getPeekHeight());
    }

    @Test
    public void eachTabShowsItsValueAsItsTypeSays() {
        launch();
        String[] titles = {"Start Time", "Distance Travelled", "Max Speed", "Idle Time", "Parked Time", "Moved Time", "Stopped Time"};
        String day = fmt(LocalDate.now().minusDays(1), "dd MMM");
        // Durations are read as seconds, judging by these values: 2700 is 45 min, and 7200 is 2 hr
        // 0 min, with the hour part only from one hour up.
        String[] want = {
            "MH12AB1234\n06:42 AM\nOdometer reading- 45231\nMH14CD5678\n05:10 AM\nOdometer reading- 120877\nMH01EF9012\n08:15 AM\nOdometer reading- 30410\n",
            "MH12AB1234\n84.6 km\nMH14CD5678\n76.3 km\nMH01EF9012\n23.9 km\n",
            "MH12AB1234\n78.0 km/h\nat " + day + ", 02:22 PM, Overspeed count- 3 \nMH14CD5678\n64.0 km/h\nat " + day
                + ", 09:05 AM, Overspeed count- 1 \nMH01EF9012\n48.0 km/h\nat " + day + ", 11:47 AM, Overspeed count- 0 \n",
            "MH12AB1234\n45 min\n4 times\nMH14CD5678\n25 min\n2 times\nMH01EF9012\n15 min\n1 times\n",
            "MH12AB1234\n12 hr 0 min\n2 times\nMH14CD5678\n14 hr 0 min\n3 times\nMH01EF9012\n17 hr 0 min\n1 times\n",
            "MH12AB1234\n3 hr 0 min\nMH14CD5678\n2 hr 0 min\nMH01EF9012\n1 hr 0 min\n",
            "MH12AB1234\n1 hr 0 min\nMH14CD5678\n30 min\nMH01EF9012\n20 min\n"};
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], a.tabLayout.getTabAt(i).getText().toString());
            String r = rows(i);
            System.out.println("tab " + titles[i] + ":\n" + r);
            assertEquals(titles[i], want[i], r);
            View drop = list(current()).getChildAt(0).findViewById(R.id.imgDropdwn);
            // Only Start Time (0) and Max Speed (2) rows show the dropdown image.
            assertEquals(titles[i], i == 0 || i == 2, drop.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void onlyRowsWithALocationOpenTheMapSheet_oneMarkerAtATime() {
        launch();
        FragmentValues dist = tab(1);
        tap(dist, 0);
        // Distance rows carry no location, so a tap leaves the sheet unexpanded, the map without
        // markers and the camera without a target.
        assertNotEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(dist).getState());
        assertTrue(map(dist).getMarkers().isEmpty());
        assertNull(map(dist).getCameraTarget());
        FragmentValues sp = tab(2);
        tap(sp, 0);
        // Tapping row 0 and then row 2 leaves only row 2's marker, MH01EF9012.
        tap(sp, 2);
        idleUntil(() -> txt(sp.getView(), R.id.txtBTime).length() > 0);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(sp).getState());
        GoogleMap m = map(sp);
        assertEquals(1, m.getMarkers().size());
        Marker mk = m.getMarkers().get(0);
        assertEquals(19.0330, m.getCameraTarget().latitude, 1e-9);
        assertEquals(72.8500, m.getCameraTarget().longitude, 1e-9);
        assertEquals(15f, m.getCameraZoom(), 0f);
        assertEquals(19.0330, mk.getPosition().latitude, 1e-9);
        // The marker's title is the row's time as HH:mm, its snippet the asset name, and its tag
        // the row's VehicleInfo.
        assertEquals("11:47", mk.getTitle());
        assertEquals("MH01EF9012", mk.getSnippet());
        assertTrue(mk.isInfoWindowShown());
        assertEquals("MH01EF9012", ((VehicleInfo) mk.getTag()).getAssetName());
    }

    @Test
    public void noReportOrFailureShowsNoData_pickerStopsAtYesterday() {
        launch();
        LocalDate old = LocalDate.now().minusDays(40);
        // A day 40 back has no report: "no data" shows and the tabs and pager are hidden.
        pick(old);
        assertEquals(old.getDayOfMonth() + "-" + old.getMonthValue() + "-" + old.getYear(), txt(a.getWindow().getDecorView(), R.id.Tdate));
        assertTrue(shown(R.id.tvnodata));
        assertFalse(shown(R.id.tabLayout) || shown(R.id.viewPager));
        System.out.println("No report: " + texts(a.findViewById(android.R.id.content)));
        // OK without setting a day must give yesterday, which the next assertion checks.
        pick(null);
        assertEquals(fmt(LocalDate.now().minusDays(1), "d-M-yyyy"), txt(a.getWindow().getDecorView(), R.id.Tdate));
        assertTrue(shown(R.id.tabLayout) && shown(R.id.viewPager));
        assertFalse(shown(R.id.tvnodata));
        // Nothing listens on port 1, so the next reload fails, and a failure also shows "no data".
        new SessionPraference(RuntimeEnvironment.getApplication()).set("hostname", "http://127.0.0.1:1");
        pick(LocalDate.now().minusDays(2));
        assertTrue(shown(R.id.tvnodata));
        assertFalse(shown(R.id.tabLayout) || shown(R.id.viewPager));
    }

    @Test
    public void pagesKeepTheirRowsWhenTheScreenIsRecreated() {
        ActivityController<InfoTabsMain> c = Robolectric.buildActivity(InfoTabsMain.class).setup();
        a = c.get();
        idleUntil(this::loaded);
        String idle = rows(3);
        a = c.recreate().get();
        idleUntil(this::loaded);
        // Tab 3's rows must match after recreate, so the pages come back with their data.
        assertEquals(idle, rows(3));
    }

    @Test
    public void aReusedRowWithoutTimesHidesTheTimesOfTheRowBefore() {
        launch();
        // The first row has a count ("4") and the second an empty one, so both binds go through
        // the same holder as a recycled row would.
        AdapterItemsExtraInfo ad = new AdapterItemsExtraInfo(Arrays.asList(
                new VehicleInfo("MH12AB1234", VehicleInfo.TYPE_SECOND, "2700", "4", "", "", ""),
                new VehicleInfo("MH14CD5678", VehicleInfo.TYPE_SECOND, "7200", "", "", "", "")));
        AdapterItemsExtraInfo.Holder h = ad.onCreateViewHolder(new FrameLayout(a), 0);
        ad.onBindViewHolder(h, 0);
        ad.onBindViewHolder(h, 1);
        // Only the name and duration remain, so the "4 times" of the first bind is hidden, not
        // left showing.
        assertEquals("MH14CD5678\n2 hr 0 min\n", texts(h.itemView));
    }
}
