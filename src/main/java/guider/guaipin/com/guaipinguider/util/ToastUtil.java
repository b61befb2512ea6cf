/*
 * Shows a toast with the given text, either for the short duration or for a duration the caller
 * passes.
 */
package guider.guaipin.com.guaipinguider.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
