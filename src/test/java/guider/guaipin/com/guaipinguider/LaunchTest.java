/*
 * Robolectric checks of where SplashAty sends the user on launch. Each call to route builds and
 * starts a fresh SplashAty and returns the class name of the first activity it starts. The three
 * launches run in one test and depend on state left by the earlier ones, so their order matters.
 * The first launch goes to GuideAty and the second to LoginAty. Only after a token is stored does
 * the third reach MainAty.
 */
package guider.guaipin.com.guaipinguider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import guider.guaipin.com.guaipinguider.ui.activity.GuideAty;
import guider.guaipin.com.guaipinguider.ui.activity.LoginAty;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;
import guider.guaipin.com.guaipinguider.ui.activity.SplashAty;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private String route() {
        final Activity splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable; the intent is read once the condition holds.
        TestSupport.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheGuideThenLoginThenMain() {
        assertEquals(GuideAty.class.getName(), route());
        assertEquals(LoginAty.class.getName(), route());
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", "t");
        assertEquals(MainAty.class.getName(), route());
    }
}
