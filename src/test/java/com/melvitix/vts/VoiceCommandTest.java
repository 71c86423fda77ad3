/*
 * Drives the voice command screen end to end by feeding recognised phrases straight to the latest
 * speech recogniser, then reading what was spoken, toasted, shown in the bottom sheet and started.
 * launch builds the screen and reports a successful text-to-speech init; say delivers one phrase
 * and returns the next started intent, so say works only after launch has set vc. The tests cover
 * location replies, report screens whose date ranges follow the spoken day, travel-time estimates
 * and near-miss plate matching. They also cover refusals without vehicles, permission or network,
 * a deactivated account, and the floating chat head shown when the screen is left.
 */
package com.melvitix.vts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import AldeRia.DataClassesKt;
import AldeRia.VoiceCommandModel;
import Utils.SessionPraference;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melvitix.vts.XSSecureReports.DailyReports.DailyReportsActivity;
import com.melvitix.vts.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;
import com.melvitix.vts.XSSecureReports.RoutePlayback.RoutePlaybackActivity;
import com.melvitix.vts.XSSecureReports.TripReports.TripReportActivity;
import com.melvitix.vts.XSSecureReports.checkinout.CheckInOutActivity;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** VoiceCommand fed through the speech recogniser's results, speaking through TextToSpeech. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandTest extends AppTestBase {
    /**
     * Toast text expected whenever a phrase cannot be resolved to a vehicle, a city or a result.
     */
    static final String NONE = "No result found";
    /**
     * Screen under test; each launch replaces it, and say and the view helpers read it.
     */
    VoiceCommand vc;

    @Before
    public void grant() {
        // Runs before every test so that launch finds the microphone permission granted; the
        // refusal test denies it and then calls this again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Launches VoiceCommand; the speech engine reports it is ready. */
    VoiceCommand launch() {
        // Toasts are cleared so that a later toast() sees only messages from this launch.
        ShadowToast.reset();
        vc = Robolectric.buildActivity(VoiceCommand.class).setup().get();
        // Success is reported through the listener the engine was built with, so the screen can
        // speak; this is skipped when no engine exists.
        if (vc.getTTS() != null) shadowOf(vc.getTTS()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idleUntil(() -> true);
        return vc;
    }

    /** The recogniser hears words; returns the screen started (null if none). */
    Intent say(String words) {
        ShadowToast.reset();
        Bundle b = new Bundle();
        // The phrase is put into the results bundle as the only candidate, the way a recogniser
        // reports what it heard.
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        // Results go to the most recently created recogniser, so only the screen from the latest
        // launch hears them.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(b);
        Intent i = shadowOf(vc).getNextStartedActivity();
        // Each exchange is printed, so a failing run shows what the screen did for every phrase.
        System.out.println("[" + words + "] -> " + (i == null ? "-" : i.getComponent().getShortClassName() + " " + i.getBundleExtra("data"))
                + " | spoken: " + spoken() + " | toast: " + toast());
        return i;
    }

    String spoken() { return shadowOf(vc.getTTS()).getLastSpokenText(); }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    String text(int id) { return ((TextView) vc.findViewById(id)).getText().toString(); }

    String sheet() { return texts(vc.findViewById(R.id.botttomSheetVoice)); }

    int sheetState() { return BottomSheetBehavior.from(vc.findViewById(R.id.botttomSheetVoice)).getState(); }

    /**
     * ISO date n days before today; day(1) is yesterday. Report start and end strings begin with
     * this form.
     */
    static String day(int daysAgo) { return LocalDate.now().minusDays(daysAgo).toString(); }

    /**
     * Lower-case English weekday name of that date, used to speak a day by name.
     */
    static String weekday(int daysAgo) { return LocalDate.now().minusDays(daysAgo).getDayOfWeek().name().toLowerCase(Locale.US); }

    /** A report screen for MH12AB1234 with sDate/eDate/days. */
    static void report(Intent i, Class<?> screen, String sDate, String eDate, String days) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals("V501", i.getStringExtra("assetid"));
        assertEquals("MH12AB1234", i.getStringExtra("assetname"));
        Bundle b = i.getBundleExtra("data");
        // The vehicle row serialized in the data bundle must be the same vehicle as the assetid
        // extra.
        assertEquals("V501", ((VehicleTable) b.getSerializable("data")).assetID);
        // The start must be exactly 00:00:01 on sDate; the end only has to fall on eDate, and its
        // time part is checked for shape only.
        assertEquals(sDate + " 00:00:01", b.getString("sDate"));
        assertTrue(b.getString("eDate"), b.getString("eDate").matches(eDate + " \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(days, b.getString("days"));
    }

    @Test
    public void voiceCommandsSpeakAndOpenScreens() {
        splashToMain();
        launch();
        // The hint list opens with the where-is example, and the sheet stays hidden until a reply
        // fills it.
        assertTrue(texts(vc.findViewById(R.id.hintrv)).startsWith("Where is 'vehicle number'\nExample:  Where is 1234\n"));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState());

        // A where-is query starts no screen; the reply is spoken, shown in the bottom sheet, and
        // the sheet expands.
        assertNull(say("where is MH12AB1234"));
        // The sheet's address is filled in by later work, so the test waits for it before reading
        // the speech and the sheet.
        idleUntil(() -> !text(R.id.tvAddress_bottomsheet).isEmpty());
        assertEquals("MH12AB1234 is currently MOVING with speed 72 kilometer per hour from 1 hr 5 min and its current address is Address not available", spoken());
        assertEquals("MH12AB1234\nwith speed 72 km/h\nmoving from 1 hr 5 min\nAddress not available\n", sheet());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState());

        // Yesterday maps to a one-day range on the previous date.
        report(say("trip report of MH12AB1234 yesterday"), TripReportActivity.class, day(1), day(1), "1");

        assertNull(say("duration of Mumbai from MH12AB1234"));
        // The city appears lower-cased in the sheet line, so the wait matches from mumbai.
        idleUntil(() -> text(R.id.tvAddress_bottomsheet).equals("MH12AB1234 from mumbai"));
        System.out.println("estimate: spoken " + spoken() + " | sheet " + sheet());
        assertEquals("2 hours 24 mins", spoken());
        assertEquals("2 hours 24 mins\nMH12AB1234 from mumbai\n", sheet());

        Intent home = say("dashboard");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        assertNull(say("exit"));
        // The goodbye uses the signed-in user's name and the app name from resources, and the
        // screen then finishes.
        assertEquals("Goodbye Ravi Sharma. Thank you for using " + vc.getString(R.string.app_name) + ". have a nice day", spoken());
        idleUntil(vc::isFinishing);
        assertTrue(vc.isFinishing());
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void hintListShowsEveryCommand() {
        splashToMain();
        launch();
        List<VoiceCommandModel> cmds = DataClassesKt.getCommands();
        StringBuilder want = new StringBuilder("Where is 'vehicle number'\nExample:  Where is 1234\n\n");
        // The first command's row is compared with fixed example text; every later hint must
        // appear with its first letter in upper case.
        for (VoiceCommandModel m : cmds.subList(1, cmds.size())) want.append(Character.toUpperCase(m.getHint().charAt(0))).append(m.getHint().substring(1)).append('\n');
        assertEquals(cmds.size(), vc.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.hintrv).getAdapter().getItemCount());
        assertEquals(want.toString(), texts(vc.findViewById(R.id.hintrv)));
    }

    @Test
    public void reportDatesFollowTheSpokenDay() {
        splashToMain();
        launch();
        // Naming a weekday picks the most recent past one: weekday(3) gives three days ago, and
        // today's own weekday name gives a full week back, so weekday(0) maps to day(7).
        report(say("trip report of MH12AB1234 on " + weekday(3)), TripReportActivity.class, day(3), day(3), "1");
        report(say("trip report of MH12AB1234 on " + weekday(0)), TripReportActivity.class, day(7), day(7), "1");
        report(say("trip report of MH12AB1234 today"), TripReportActivity.class, day(0), day(0), "1");
        // A daily report with no day named covers yesterday.
        report(say("daily report of MH12AB1234"), DailyReportsActivity.class, day(1), day(1), "1");
        int dom = LocalDate.now().getDayOfMonth();
        // This report runs from the first of the month to today, with days equal to the day of the
        // month minus one. With day of month 15 that is day(14) to day(0) with days 14; on day 1
        // it is day(0) to day(0) with days 0.
        report(say("area fans report of MH12AB1234"), CheckInOutActivity.class, day(dom - 1), day(0), String.valueOf(dom - 1));
        // Route playback with no day named covers today only.
        report(say("route playback of MH12AB1234"), RoutePlaybackActivity.class, day(0), day(0), "1");
    }

    @Test
    public void vehicleMatchesFromScore80AndNoCommandOpensLiveTracking() {
        splashToMain();
        launch();
        // Two of the ten characters differ from a stored plate, and it still resolves to that
        // vehicle, whose no-signal state is reported instead of a speed.
        assertNull(say("where is MH04GH34XX"));
        idleUntil(() -> !text(R.id.tvAddress_bottomsheet).isEmpty());
        assertEquals("MH04GH3456 is currently no signal from 24 hr 0 min and its current address is Address not available", spoken());
        assertEquals("MH04GH3456\nno signal from 24 hr 0 min\nAddress not available\n", sheet());

        // Clearing the last spoken text lets the next check show that nothing was spoken for the
        // failed match.
        shadowOf(vc.getTTS()).clearLastSpokenText();
        // Here three of the ten characters differ, and no vehicle matches, so only the none toast
        // appears.
        assertNull(say("where is MH12AB1XXX"));
        assertEquals(NONE, toast());
        assertNull(spoken());

        // A bare plate with no command word opens live tracking for that vehicle.
        Intent live = say("MH12AB1234");
        assertEquals(VehicleLiveTrackingActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("MH12AB1234", live.getStringExtra("assetname"));
    }

    @Test
    public void estimateTakesVehicleAndCityInEitherOrder() {
        splashToMain();
        launch();
        // Vehicle before city also works; the sheet line lower-cases the city.
        assertNull(say("estimate time MH01EF9012 Pune"));
        idleUntil(() -> text(R.id.tvAddress_bottomsheet).equals("MH01EF9012 from pune"));
        assertEquals("2 hours 24 mins", spoken());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState());

        // An unknown city, a missing city and an unknown plate each end in the none toast; only
        // the first needs a wait before the toast appears.
        say("time MH12AB1234 Atlantis");
        idleUntil(() -> toast() != null);
        assertEquals(NONE, toast());
        say("duration MH12AB1234");
        assertEquals(NONE, toast());
        say("time XY99ZZ0000 Mumbai");
        assertEquals(NONE, toast());
    }

    /** A geocoder with no network: every lookup fails. */
    @Implements(Geocoder.class)
    public static class OfflineGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            throw new IOException("no network");
        }
    }

    @Test
    @Config(shadows = OfflineGeocoder.class)
    public void lookupsThatFailSayNoAddressOrNoResult() {
        splashToMain();
        launch();
        assertNull(say("where is MH12AB1234"));
        idleUntil(() -> !text(R.id.tvAddress_bottomsheet).isEmpty());
        // A failed reverse lookup still gives the not-available address line in the sheet.
        assertEquals("MH12AB1234\nwith speed 72 km/h\nmoving from 1 hr 5 min\nAddress not available\n", sheet());

        // The maps host is pointed at an endpoint that cannot be reached, so the estimate fails
        // and ends in the none toast.
        SessionPraference.getIns(vc).set("mapsHost", "http://127.0.0.1:1");
        say("estimate time MH01EF9012 Pune");
        idleUntil(() -> toast() != null);
        assertEquals(NONE, toast());
    }

    @Test
    public void refusesWithoutVehiclesNetworkOrMicrophone() {
        // Launched before splash has stored any vehicles, the screen sends the user to splash and
        // finishes.
        launch();
        assertEquals(SplashActivity.class.getName(), shadowOf(vc).getNextStartedActivity().getComponent().getClassName());
        assertTrue(vc.isFinishing());

        splashToMain();
        Context app = RuntimeEnvironment.getApplication();
        // With the microphone permission denied, the screen shows the rejection toast and
        // finishes.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        launch();
        assertEquals("If you reject permission,you can not use this service", toast());
        assertTrue(vc.isFinishing());

        grant();
        // With no active network, the screen toasts and finishes without starting anything else.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertEquals("No Internet Connection", toast());
        assertTrue(vc.isFinishing());
        assertNull(shadowOf(vc).getNextStartedActivity());
    }

    @Test
    public void deactivatedAccountLogsOut() {
        splashToMain();
        // Switching to a deactivated account makes launch log out: the hostname and the stored
        // vehicles are cleared and the screen returns to splash.
        SessionPraference.getIns(RuntimeEnvironment.getApplication()).set("accountID", "ACC1002");
        launch();
        idleUntil(vc::isFinishing);
        assertTrue(vc.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(vc).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SessionPraference.getIns(vc).getStringData("hostname"));
        assertEquals(0, VehicleDatabase.getInstance(vc).getVehicleCount());
    }

    @Test
    public void leavingShowsChatHeadThatReopensVoice() {
        splashToMain();
        Application app = RuntimeEnvironment.getApplication();
        // Overlay permission and the chat-head flag are set so that stopping the screen starts the
        // chat head service.
        ShadowSettings.setCanDrawOverlays(true);
        SessionPraference.getIns(app).setB("ischathead", true);
        ActivityController<VoiceCommand> c = Robolectric.buildActivity(VoiceCommand.class).setup();
        // Earlier service starts are cleared, so the next check sees only the one that stop
        // caused.
        shadowOf(app).clearStartedServices();
        c.pause().stop();
        Intent svc = shadowOf(app).getNextStartedService();
        assertEquals(ChatHeadService.class.getName(), svc.getComponent().getClassName());

        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The window's views are copied beforehand so the chat head can be found as the one view
        // the service adds on create.
        List<View> before = new ArrayList<>(wm.getViews());
        ServiceController<ChatHeadService> s = Robolectric.buildService(ChatHeadService.class, svc).create();
        List<View> added = new ArrayList<>(wm.getViews());
        added.removeAll(before);
        assertEquals(1, added.size());
        View chatHead = added.get(0);
        assertEquals("64x64", chatHead.getWidth() + "x" + chatHead.getHeight());
        assertEquals("Voice", ((TextView) chatHead).getText().toString());
        // Clicking it reopens the voice screen from a service context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        chatHead.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceCommand.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Destroying the service must remove its view from the window manager.
        s.destroy();
        assertFalse(wm.getViews().contains(chatHead));

        // Coming back to the screen stops the service; once the flag is off, leaving again starts
        // nothing.
        c.restart().resume();
        assertEquals(ChatHeadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        SessionPraference.getIns(app).setB("ischathead", false);
        c.pause().stop();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
