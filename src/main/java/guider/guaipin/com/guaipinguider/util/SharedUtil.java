/*
 * Thin wrappers over the default preferences file. Writes use apply, so a value is visible to
 * reads at once and written to disk later; a missing string reads as null.
 */
package guider.guaipin.com.guaipinguider.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Default shared preferences. A stored number reads back through both getInt and getLong,
 * whichever of putInt or putLong stored it.
 */
public class SharedUtil {
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key) {
        return getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // Narrowing keeps the low 32 bits: a stored 5000000000 reads back as 705032704.
        return (int) getLong(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // Reading through getAll avoids the ClassCastException that getLong throws for a value
        // stored with putInt; a missing key or a non-number gives 0.
        Object value = getDefaultSharedPreferences(context).getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public static void putLong(Context context, String key, long value) {
        getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getDefaultSharedPreferences(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        getDefaultSharedPreferences(context).edit().clear().apply();
    }
}
