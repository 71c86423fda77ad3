/*
 * Robolectric tests that walk the renewal flow the way a user would: MainActivity's menu opens the
 * asset list, tapping an expired asset opens asset selection, "select package" opens the package
 * list, and "pay" opens the order's payment page and then returns. Each screen is launched from
 * the intent the previous one started, so the helpers chain in that order: allAssets,
 * selectAssets, packages, pay, back. Layout at a fixed 1080x2200, synthetic taps and settle, which
 * waits on Retrofit threads, progress views and dialogs, let the assertions read what a user would
 * see. Changing the session's accountID or hostname between steps switches which answer the
 * screens get.
 */
package fragments.assetinfo.validtill;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import AldeRia.DAllAssetsValidTill;
import Utils.SessionPraference;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melvitix.vts.AppTestBase;
import com.melvitix.vts.MainActivity;
import com.melvitix.vts.MyAccountPack.WebBill;
import com.melvitix.vts.R;
import fragments.HomeVehicle.VehicleDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My assets (ALL/EXPIRED, error card), choosing assets to renew, packages and the order's payment. */
@RunWith(RobolectricTestRunner.class)
public class AssetsRenewalTest extends AppTestBase {
    /**
     * Counts taps for the life of the class so that each tap's event time lies a further second
     * ahead and successive taps never share a down time; the third tap, for example, uses uptime +
     * 3000 ms.
     */
    private static long taps;

    /** Lays the window out as a frame would and runs what that posted. */
    private static void lay(Activity a) {
        View root = a.getWindow().getDecorView();
        // EXACTLY specs give the RecyclerViews a fixed height, so they create rows; without a
        // measure and layout pass findViewByPosition finds no row to tap or read.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2200, MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs action and returns the intent it started (null if none). */
    private static Intent started(Activity a, Runnable action) {
        // Empties the queue of started intents first, so what is returned afterwards can only come
        // from action.
        while (shadowOf(a).getNextStartedActivity() != null) { }
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first intent started by action is returned; any later ones stay queued until
        // the next call empties them.
        return shadowOf(a).getNextStartedActivity();
    }

    private static View row(Activity a, int rvId, int pos) {
        lay(a);
        // pos is an adapter position; the result is null when that row is not laid out, and tap
        // would then fail on it.
        return ((RecyclerView) a.findViewById(rvId)).getLayoutManager().findViewByPosition(pos);
    }

    /** A finger's tap (DOWN+UP) over row pos, sent to the list. */
    private static void tap(Activity a, int rvId, int pos) {
        View r = row(a, rvId, pos);
        // getX and getY are relative to the list, which is where the event goes; a row at y 300
        // with height 200 is tapped at y 400.
        float x = r.getX() + r.getWidth() / 2f, y = r.getY() + r.getHeight() / 2f;
        long t = SystemClock.uptimeMillis() + 1000 * ++taps;
        // DOWN and UP at the same point 40 ms apart read as a tap, not a scroll or a long press.
        a.findViewById(rvId).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.findViewById(rvId).dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        // Lays out again so what the tap changed, such as a checkbox image or a price colour, is
        // in place before it is checked.
        lay(a);
    }

    private static String shown(Activity a) {
        lay(a);
        return texts(a.findViewById(android.R.id.content));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(Activity a, int id) {
        // An id missing from the current layout counts as not shown; settle checks both mprogress
        // and mProgress, and a screen may have only one of them.
        return a.findViewById(id) != null && a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits until the app's calls have answered: no Retrofit thread busy, no progress shown. */
    private static void settle(Activity a) {
        idleUntil(() -> {
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t.getName().startsWith("Retrofit-") && !t.getName().equals("Retrofit-Idle")) return false;
            Dialog d = ShadowDialog.getLatestDialog();
            // A finished worker thread is not enough, because the answer is shown on the main
            // thread; the wait also lasts until the progress views and the latest dialog are gone.
            return !shows(a, R.id.mprogress) && !shows(a, R.id.mProgress) && (d == null || !d.isShowing());
        });
        // Lays out afterwards so rows added by the answer exist.
        lay(a);
    }

    private static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent i) {
        // Fails here if the previous screen started a different class, instead of building cls
        // from an intent meant for another screen.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        // Waits for the calls a screen makes while it starts, so each test begins on loaded data.
        settle(c.get());
        return c;
    }

    private static int vehicles() {
        // The local vehicle store; the paid-order test expects its count to go from 4 to 0.
        return VehicleDatabase.getInstance(RuntimeEnvironment.getApplication()).getVehicleCount();
    }

    /** MainActivity's menu "my assets" opens AllAssetsActivity. */
    private ActivityController<AllAssetsActivity> allAssets() {
        Activity main = Robolectric.buildActivity(MainActivity.class, splashToMain()).setup().get();
        // Runs MainActivity's start-up work before the menu item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return launch(AllAssetsActivity.class, started(main, () -> click(main, R.id.allAssets)));
    }

    /** Tapping expired MH14CD5678 (V502) in the list opens SelectAssetsActivity. */
    private SelectAssetsActivity selectAssets() {
        AllAssetsActivity a = allAssets().get();
        // Position 1 is MH14CD5678, the first expired row in the ALL list.
        return launch(SelectAssetsActivity.class, started(a, () -> tap(a, R.id.rvAllAssets, 1))).get();
    }

    private static Bundle selectPackage(SelectAssetsActivity s) {
        assertEquals(View.VISIBLE, s.findViewById(R.id.tvSelectPkg).getVisibility());
        // Returns the "data" bundle handed to the next screen; if nothing starts, the call on null
        // fails the test.
        return started(s, () -> click(s, R.id.tvSelectPkg)).getBundleExtra("data");
    }

    private static boolean ticked(Activity a, int pos) {
        ImageView box = row(a, R.id.rvSelectAssets, pos).findViewById(R.id.imgCheckbox);
        // Reads which drawable resource the checkbox image was made from; only ic_checked counts
        // as ticked.
        return shadowOf(box.getDrawable()).getCreatedFromResId() == R.drawable.ic_checked;
    }

    /** "select package" (all ticked or none) opens PackagesActivity. */
    private ActivityController<PackagesActivity> packages(boolean all) {
        SelectAssetsActivity s = selectAssets();
        // With all set, select-all is clicked first, so the order covers both expired assets
        // (count 2); otherwise it covers only the tapped one.
        if (all) click(s, R.id.checkboxSelectAll);
        return launch(PackagesActivity.class, started(s, () -> click(s, R.id.tvSelectPkg)));
    }

    private static boolean picked(Activity a, int pos) {
        // A picked package is recognised only by its price text turning white.
        return ((TextView) row(a, R.id.rvPkgs, pos).findViewById(R.id.pkgPrice)).getCurrentTextColor() == Color.WHITE;
    }

    /** Taps "pay"; returns the intent it started once the order call has answered. */
    private static Intent pay(Activity p) {
        // settle runs inside the action, so the intent that appears once the order call answers is
        // the one captured; a click alone returns before the network does.
        return started(p, () -> { click(p, R.id.tvPay); settle(p); });
    }

    /** Back from the payment page: PackagesActivity resumes and asks for the order's status. */
    private static Intent back(ActivityController<PackagesActivity> c) {
        // restart().resume() replays coming back from the payment page, whose onResume asks for
        // the order status; that may start MainActivity or nothing.
        return started(c.get(), () -> { c.restart().resume(); settle(c.get()); });
    }

    @Test
    public void allAssetsFromMenu() {
        AllAssetsActivity a = allAssets().get();
        String all = shown(a);
        System.out.println("My assets, ALL:\n" + all);
        // All four assets in list order, with the spinner's "ALL" between the title and the rows.
        assertEquals("My Assets\nALL\nMH12AB1234\nCar\nMH14CD5678\nTruck\nMH01EF9012\nVan\nMH04GH3456\nCar\n", all);
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(1);
        lay(a);
        // The spinner reports a new selection during layout, so lay must run before settle waits
        // for the reload it triggers.
        settle(a);
        String exp = texts(a.findViewById(R.id.rvAllAssets));
        System.out.println("My assets, EXPIRED:\n" + exp);
        assertEquals("MH14CD5678\nTruck\nMH04GH3456\nCar\n", exp);
        assertEquals("fragments.assetinfo.driver.manage.DriverListActivity", started(a, () -> click(a, R.id.fab_managedriver)).getComponent().getClassName());
        assertEquals("fragments.assetinfo.driver.associate.AssociatedDriverListActivity", started(a, () -> click(a, R.id.fab_assodriver)).getComponent().getClassName());
        assertEquals("com.melvitix.vts.AddDevice.ScanBarCodeActivity", started(a, () -> click(a, R.id.fab_adddevice)).getComponent().getClassName());
    }

    @Test
    public void tapOnExpiredAssetOpensRenewalOnValidOpensIconChange() {
        AllAssetsActivity a = allAssets().get();
        // Row 0, MH12AB1234 (V501), is still valid, so it goes to the icon screen rather than
        // renewal.
        Intent valid = started(a, () -> tap(a, R.id.rvAllAssets, 0));
        assertEquals("fragments.assetinfo.ChangeAssetIconActivity", valid.getComponent().getClassName());
        assertEquals("V501", ((DAllAssetsValidTill) valid.getBundleExtra("data").getSerializable("data")).getAssetID());
        // Rows 1 and 3 are the expired ones, V502 and V504.
        for (int pos : new int[]{1, 3}) {
            Intent exp = started(a, () -> tap(a, R.id.rvAllAssets, pos));
            assertEquals(SelectAssetsActivity.class.getName(), exp.getComponent().getClassName());
            assertEquals(pos == 1 ? "V502" : "V504", ((DAllAssetsValidTill) exp.getBundleExtra("data").getSerializable("data")).getAssetID());
            assertEquals("ALLASSETSACTIVITY", exp.getBundleExtra("data").getString("from"));
        }
    }

    @Test
    public void allAssetsErrorCardAndTryAgain() {
        AllAssetsActivity a = allAssets().get();
        SessionPraference s = new SessionPraference(a);
        // Switched before the reload so the server answers with its account error.
        s.set("accountID", "ACC1002");
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(1);
        lay(a);
        settle(a);
        String msg = shown(a);
        System.out.println("My assets, server message:\n" + msg);
        assertEquals(View.VISIBLE, a.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rvAllAssets).getVisibility());
        assertEquals("Account not found or deactivated", text(a, R.id.errorMessage));
        s.set("accountID", "ACC1001");
        // Nothing listens on port 1, so the request fails and the screen takes its failure path.
        s.set("hostname", "http://127.0.0.1:1");
        click(a, R.id.errorTryAgain);
        settle(a);
        System.out.println("My assets, failure:\n" + shown(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("No Internet Connection", text(a, R.id.errorMessage));
        // Back on the test server the spinner is still on EXPIRED, so the retry lists the two
        // expired assets.
        s.set("hostname", server.url());
        click(a, R.id.errorTryAgain);
        settle(a);
        System.out.println("My assets, after try again:\n" + shown(a));
        assertEquals(View.GONE, a.findViewById(R.id.errorLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rvAllAssets).getVisibility());
        assertEquals("MH14CD5678\nTruck\nMH04GH3456\nCar\n", texts(a.findViewById(R.id.rvAllAssets)));
    }

    @Test
    public void selectAssetsToRenew() {
        SelectAssetsActivity s = selectAssets();
        String t = shown(s);
        System.out.println("Select assets:\n" + t);
        // The tapped asset is shown in the header above the dashes; the list holds only the other
        // expired assets.
        assertTrue(t, t.startsWith("Select Asset\nMH14CD5678\nTruck\n------\nSelect All\nMH04GH3456\nCar\nValid till - "));
        assertFalse(t, texts(s.findViewById(R.id.rvSelectAssets)).contains("MH14CD5678"));
        tap(s, R.id.rvSelectAssets, 0);
        assertTrue(ticked(s, 0));
        Bundle b = selectPackage(s);
        // Count 2 is the header asset plus the ticked row; the ids are joined with ", " in that
        // order.
        assertEquals("2", b.getString("count"));
        assertEquals("V502, V504", b.getString("assetIDs"));
    }

    @Test
    public void tapAndSelectAllToggleAndSetCountAndIds() {
        SelectAssetsActivity s = selectAssets();
        assertFalse(ticked(s, 0));
        tap(s, R.id.rvSelectAssets, 0);
        // A second tap on the same row unticks it.
        tap(s, R.id.rvSelectAssets, 0);
        assertFalse(ticked(s, 0));
        Bundle none = selectPackage(s);
        // With nothing ticked the order still holds the header asset alone.
        assertEquals("1", none.getString("count"));
        assertEquals("V502", none.getString("assetIDs"));
        click(s, R.id.checkboxSelectAll);
        assertTrue(ticked(s, 0));
        assertEquals("V502, V504", selectPackage(s).getString("assetIDs"));
        // Select-all toggles: the second click unticks every row.
        click(s, R.id.checkboxSelectAll);
        assertFalse(ticked(s, 0));
        assertEquals("1", selectPackage(s).getString("count"));
    }

    @Test
    public void packagesPayAndUnpaidReturn() {
        ActivityController<PackagesActivity> c = packages(true);
        PackagesActivity p = c.get();
        String t = shown(p);
        System.out.println("Packages and order:\n" + t);
        assertTrue(t, t.startsWith("Select Package\n2 Assets\nQuarterly\n₹ 500\n3 months\n"));
        assertTrue(t, t.contains("Annual\n₹ 1500\n1 Years\n") && t.contains("Two Years\n₹ 2700\n2 Years\n") && !t.contains("New Device"));
        tap(p, R.id.rvPkgs, 1);
        // The total is count × price: 2 × 1500 = 3,000, shown with a grouping comma and a trailing
        // space.
        assertEquals("(2 x 1500) = Pay ₹3,000 ", text(p, R.id.tvPay));
        Intent bill = pay(p);
        assertEquals(WebBill.class.getName(), bill.getComponent().getClassName());
        assertTrue(bill.getStringExtra("url"), bill.getStringExtra("url").startsWith(server.url() + "/pay?key=ORD"));
        // The payment page covers this screen, so it is paused and stopped; back() then runs its
        // restart.
        c.pause().stop();
        // started only records the intent, so the payment page is built from it here.
        WebBill w = Robolectric.buildActivity(WebBill.class, bill).setup().get();
        System.out.println("WebBill: " + texts(w.findViewById(R.id.Ttitle)) + shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Order Payment", text(w, R.id.Ttitle));
        assertEquals(bill.getStringExtra("url"), shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        w.finish();
        // While the order is unpaid, returning starts nothing, the screen stays and the vehicle
        // store is left alone.
        assertNull(back(c));
        assertFalse(p.isFinishing());
        assertEquals(4, vehicles());
    }

    @Test
    public void pickOneMarksItAloneShowsTotalPayNeedsPackage() {
        PackagesActivity p = packages(false).get();
        assertEquals("1 Asset", text(p, R.id.TRightText));
        // Paying before any package is picked starts nothing and shows a toast.
        assertNull(pay(p));
        assertEquals("Select Package", ShadowToast.getTextOfLatestToast());
        tap(p, R.id.rvPkgs, 0);
        assertEquals("(1 x 500) = Pay ₹500 ", text(p, R.id.tvPay));
        tap(p, R.id.rvPkgs, 2);
        // 1 × 2700 shows as 2,700.
        assertEquals("(1 x 2700) = Pay ₹2,700 ", text(p, R.id.tvPay));
        assertTrue(picked(p, 2));
        // Picking a package unmarks the one picked before.
        assertFalse(picked(p, 0) || picked(p, 1));
    }

    @Test
    public void paidOrderClearsVehicleStoreAndOpensMain() {
        ActivityController<PackagesActivity> c = packages(false);
        tap(c.get(), R.id.rvPkgs, 0);
        String url = pay(c.get()).getStringExtra("url");
        c.pause().stop();
        // indexOf("key=") + 4 skips the four characters of "key=", so a URL ending in ?key=ORD12
        // gives ORD12.
        server.markPaid(url.substring(url.indexOf("key=") + 4));
        // Marking the order paid does not touch the store by itself; it is cleared on the status
        // check made when the screen returns.
        assertEquals(4, vehicles());
        Intent main = back(c);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(c.get().isFinishing());
        assertEquals(0, vehicles());
    }
}
