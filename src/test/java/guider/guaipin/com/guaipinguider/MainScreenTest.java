/*
 * Robolectric tests of MainAty for a signed-in account, and of signing out from
 * EditPersonDetailAty. signedInMain stores the shared token from SignInTest, builds MainAty and
 * waits until the tab group becomes visible. Only after that do the tests read the profile values
 * MainAty saved through SharedUtil. One test checks those stored values and switches the four tabs
 * from last to first. The other confirms the logout dialog, then checks that the session keys are
 * cleared, LoginAty is started and both activities finish.
 */
package guider.guaipin.com.guaipinguider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import guider.guaipin.com.guaipinguider.ui.activity.EditPersonDetailAty;
import guider.guaipin.com.guaipinguider.ui.activity.LoginAty;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;
import guider.guaipin.com.guaipinguider.ui.fragment.Homefgt;
import guider.guaipin.com.guaipinguider.ui.fragment.KindFgt;
import guider.guaipin.com.guaipinguider.ui.fragment.MyRankfgt;
import guider.guaipin.com.guaipinguider.ui.fragment.MyVipfgt;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.view.CustomDialogView.CustomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen of a signed-in salesman (guider01), and signing out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private MainAty signedInMain() {
        SharedUtil.putString(app, "token", SignInTest.TOKEN);
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        final View tabs = main.findViewById(R.id.main_rg_tabs);
        // The tab group's visibility is the point the tests wait for; the stored-profile
        // assertions come only after it turns visible.
        TestSupport.await(() -> tabs.getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void mainStoresTheProfileThenShowsFourTabs() {
        MainAty main = signedInMain();
        // uid is read both as an int and as a long and must give 101 either way, so the stored
        // value has to satisfy both getters.
        assertEquals(101, SharedUtil.getInt(app, "uid"));
        assertEquals(101L, SharedUtil.getLong(app, "uid"));
        assertEquals("小丽", SharedUtil.getString(app, "nickName"));
        assertEquals("4", SharedUtil.getString(app, "rank"));
        assertEquals(5L, SharedUtil.getLong(app, "SellerId"));
        assertEquals(110105L, SharedUtil.getLong(app, "AreaId"));
        assertEquals("rc-101-7d1e2f3a4b5c", SharedUtil.getString(app, "rctoken"));
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_rg_tabs);
        Class<?>[] kinds = {MyVipfgt.class, MyRankfgt.class, KindFgt.class, Homefgt.class};
        String[] names = {"我的乖粉", "我的评级", "分类", "我的"};
        // Walks the tabs from index 3 down to 0, so each click moves away from a tab that was just
        // shown. Fragments are tagged "tab" plus the index; for example, the third tab's fragment
        // is found under tab2.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertTrue(kinds[i].isInstance(shown) && shown.isVisible());
        }
        // The loop ends on tab 0, so the fragment under tab3 is still attached but hidden, and its
        // view still holds the user name it displayed.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab3");
        assertTrue(home.isHidden());
        assertEquals("王晓丽", ((TextView) home.getView().findViewById(R.id.home_tv_username)).getText().toString());
    }

    @Test
    public void logoutClearsTheSessionOpensLoginAndFinishesMain() {
        MainAty main = signedInMain();
        EditPersonDetailAty profile = Robolectric.buildActivity(EditPersonDetailAty.class).setup().get();
        profile.findViewById(R.id.ll_login_out).performClick();
        // The dialog is checked to be a CustomDialog, then cast to AlertDialog to press its
        // positive button, so the cast only succeeds if CustomDialog is an AlertDialog.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the button click left queued before the session
        // keys and started activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SharedUtil.getString(app, "token"));
        // After logout uid reads as 0 through getLong, which is the value the test expects when
        // the key is gone or reset.
        assertEquals(0, SharedUtil.getLong(app, "uid"));
        assertEquals(LoginAty.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // The MainAty built earlier must be finishing too, so logging out from the profile screen
        // has to end the main screen as well, not only the screen that showed the dialog.
        assertTrue(profile.isFinishing() && main.isFinishing());
    }
}
