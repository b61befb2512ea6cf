/*
 * Static helpers for opening the phone dialer and reading the device API level.
 */
package guider.guaipin.com.guaipinguider.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class AppUtil {
    /** Opens the dialer on the number. */
    public static void dialPhoneNumber(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed when context is not an Activity, since starting an activity from other contexts
        // requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }
}
