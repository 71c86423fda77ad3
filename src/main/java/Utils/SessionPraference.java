package Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session and the app's labels, kept in the "session" preferences file. Unset keys
 * read as "" (and false for getB).
 */
public class SessionPraference {

    private final SharedPreferences sp;

    public SessionPraference(Context context) {
        sp = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static SessionPraference getIns(Context context) {
        return new SessionPraference(context);
    }

    public String get(String key) {
        Object value = sp.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public String getStringData(String key) {
        return get(key);
    }

    public boolean getB(String key) {
        return Boolean.parseBoolean(get(key));
    }

    public void set(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void setB(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
