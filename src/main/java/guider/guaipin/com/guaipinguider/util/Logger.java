/*
 * Logs only when AppConfig.DEBUG is set; prefixing an empty string turns a null message into the
 * text null.
 */
package guider.guaipin.com.guaipinguider.util;

import android.util.Log;

import guider.guaipin.com.guaipinguider.gloabl.AppConfig;

public class Logger {
    public static void e(String tag, String msg) {
        if (AppConfig.DEBUG) {
            Log.e(tag, "" + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (AppConfig.DEBUG) {
            Log.i(tag, "" + msg);
        }
    }
}
