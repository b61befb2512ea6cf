/*
 * Starts at SplashAty and follows up to five screens that each one opens by itself, printing every
 * screen's visible texts. For each screen it polls up to 150 times, running the main looper once
 * and pausing 20 ms each time, until that activity has started another. It then builds the next
 * activity from the started intent, and it stops early when nothing is started in that time or the
 * intent has no component.
 */
package guider.guaipin.com.guaipinguider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import guider.guaipin.com.guaipinguider.ui.activity.SplashAty;

/**
 * The README's start command: launches the app's launcher activity under Robolectric, follows the
 * screens it opens by itself and prints each one with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        // Exit code 0 when the test passed and 1 otherwise, so a script can check the run.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashAty.class).setup().get();
        for (int hops = 0; hops < 5; hops++) {
            print(activity);
            final Activity current = activity;
            Intent next = null;
            for (int i = 0; i < 150 && next == null; i++) {
                // A condition that is already true makes await run the looper just once.
                TestSupport.await(() -> true);
                next = Shadows.shadowOf(current).getNextStartedActivity();
                if (next == null) Thread.sleep(20);
            }
            // An intent without a component cannot be built into an activity here, so the walk
            // ends.
            if (next == null || next.getComponent() == null) return;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Covers every TextView subclass, such as buttons and edit fields, and leaves out empty
        // texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
