/*
 * Date formatting with a fresh SimpleDateFormat per call in the China locale, so no formatter
 * instance is shared between threads.
 */
package guider.guaipin.com.guaipinguider.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** Last day of the month (1-12) as yyyy-MM-dd. */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months start at 0, hence month - 1. Calling clear first drops the current time
        // so the date is exact, and February of a leap year yields day 29.
        c.set(year, month - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getStringByFormat(c.getTime(), "yyyy-MM-dd");
    }
}
