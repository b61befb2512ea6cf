/*
 * One eagerly created instance keeps the activity list. BaseActivity pushes on create and pops on
 * destroy, and pushing the same activity twice stores it once.
 */
package guider.guaipin.com.guaipinguider.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Holds the open activities so that they can all be finished at once. */
public class ScreenManagerUtil {
    private static final ScreenManagerUtil instance = new ScreenManagerUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ScreenManagerUtil getScreenManager() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public void killAllActivity() {
        // Looping over a copy keeps the iteration intact if the list changes during the loop; the
        // list is emptied afterwards.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
