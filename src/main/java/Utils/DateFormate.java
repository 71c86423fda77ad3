/*
 * Converts between server date strings and display forms, always with Locale.US so digits and
 * month names ignore the device locale. The private parse tries the full server pattern first and
 * then the date-only one. The private display wraps parse and gives back the input when neither
 * pattern fits. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads.
 */
package Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Server dates are "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd" alone); the display forms below read
 * either. Text that parses as neither is returned as it came ("" for null).
 */
public class DateFormate {

    private static final String SERVER = "yyyy-MM-dd HH:mm:ss";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * With "2024-03-17" the full pattern fails for want of a time, and the date-only pattern then
     * gives midnight of that day.
     */
    private static Date parse(String s) throws ParseException {
        try {
            return new SimpleDateFormat(SERVER, Locale.US).parse(s);
        } catch (ParseException e) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(s);
        }
    }

    private static String display(String s, String pattern) {
        if (s == null) return "";
        try {
            return format(pattern, parse(s));
        } catch (ParseException e) {
            return s;
        }
    }

    /**
     * Uses the device's default time zone and steps back one calendar day, so a month or year
     * boundary rolls over correctly.
     */
    private static Date yesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    public static String currentTime() {
        return format("HH:mm:ss", new Date());
    }

    public static String Now() {
        return format(SERVER, new Date());
    }

    public static String getCurrentTime() {
        return Now();
    }

    /** a minus b in milliseconds; 0 when either is not a server date. */
    public static long getTime(String a, String b) {
        // Date-only inputs count as midnight, so "2024-03-17" minus "2024-03-16 23:00:00" gives
        // 3600000.
        try {
            return parse(a).getTime() - parse(b).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 3900 gives "1 hr 5 min", 300 gives "5 min", 20 gives "0 min". */
    public static String formatMSeconds2(int seconds) {
        // Leftover seconds are dropped, not rounded, so 119 gives "1 min". A negative count keeps
        // only its minute part, so -3900 gives "-5 min".
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        return hours > 0 ? hours + " hr " + minutes + " min" : minutes + " min";
    }

    public static String getYesterdayDateString() {
        return format("yyyy-MM-dd", yesterday());
    }

    public static String getYesterdayDateStringForDisplay() {
        // Day and month have no leading zeros, so on 2024-03-02 this gives "1-3-2024".
        return format("d-M-yyyy", yesterday());
    }

    /** "2024-03-17" gives "17 Mar". */
    public static String getonlyDateDD(String s) {
        return display(s, "dd MMM");
    }

    /** "2024-03-17 10:20:00" gives "17 Mar 2024". */
    public static String getonlyDateDDMMMYYYY(String s) {
        return display(s, "dd MMM yyyy");
    }

    /** "2024-03-17 14:05:00" gives "14:05". */
    public static String getonlyTimeHHMM(String s) {
        return display(s, "HH:mm");
    }

    /** "2024-03-17 14:05:00" gives "17 Mar, 02:05 PM". */
    public static String formatSimpleServerDate(String s) {
        // "hh" with "a" is the 12-hour clock, so hour 0 shows as 12 AM.
        return display(s, "dd MMM, hh:mm a");
    }

    /** "2024-03-17 14:05:00" gives "02:05 PM". */
    public static String formatSimpleServerDate2(String s) {
        return display(s, "hh:mm a");
    }
}
