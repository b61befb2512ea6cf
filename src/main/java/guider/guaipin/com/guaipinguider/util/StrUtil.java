/*
 * String checks and a month formatter; isEmptyUseToast lets callers reject an empty field and tell
 * the user in one step.
 */
package guider.guaipin.com.guaipinguider.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Date;

public class StrUtil {
    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /** Shows the toast when s is empty; returns whether it was. */
    public static boolean isEmptyUseToast(Context context, CharSequence s, String toast) {
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showShort(context, toast);
            return true;
        }
        return false;
    }

    /** 11-digit mainland mobile number. */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string: 1, then 3 to 9, then nine digits. So 13900000301 passes,
        // while 12900000301 or a 12-digit number fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static String getTime(Date date) {
        return DateUtil.getStringByFormat(date, "yyyy年MM月");
    }
}
