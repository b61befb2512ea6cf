/*
 * Keeps a static reference to the running Application, set in onCreate, so getInstance returns
 * null before that point; it also fetches the system NotificationManager.
 */
package guider.guaipin.com.guaipinguider.ui.base;

import android.app.Application;
import android.app.NotificationManager;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }
}
