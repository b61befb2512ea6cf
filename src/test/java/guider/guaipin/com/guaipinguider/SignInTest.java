/*
 * Covers the guide's last page, the login screen and its exit dialog. The next screen is read from
 * the shadow of the activity that started it. A login counts as finished when its loading dialog
 * closes. The backend is reset before each test, and the token in shared preferences decides
 * between the signed-in and signed-out paths.
 */
package guider.guaipin.com.guaipinguider;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import guider.guaipin.com.guaipinguider.ui.activity.GuideAty;
import guider.guaipin.com.guaipinguider.ui.activity.LoginAty;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide and the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static final String TOKEN = "9f2c4e7a1b3d4c5e8f60718293a4b5c6"; // guider01's token in data.json
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Turns the guide to page five, checks the dot followed, presses the button; answers the screen it opened. */
    private String guideButton() {
        GuideAty guide = Robolectric.buildActivity(GuideAty.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
        // Index 4 is the fifth page.
        pager.setCurrentItem(4);
        // The indicator dot at the same index follows the page.
        assertTrue(((RadioButton) ((RadioGroup) guide.findViewById(R.id.rgp_guide)).getChildAt(4)).isChecked());
        // The button lives inside the pager's current page, so the search starts from the pager.
        pager.findViewById(R.id.guide_tv).performClick();
        // The guide finishes itself when it opens the next screen.
        assertTrue(guide.isFinishing());
        return shadowOf(guide).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void guideButtonOpensLoginWithoutTokenAndMainWithOne() {
        assertEquals(LoginAty.class.getName(), guideButton());
        // Storing the token alone switches the target; no request is involved.
        SharedUtil.putString(app, "token", TOKEN);
        assertEquals(MainAty.class.getName(), guideButton());
    }

    /** Opens the login screen, fills in both fields and taps 登录. */
    private LoginAty tapLogin(String name, String password) {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        ((EditText) login.findViewById(R.id.login_userName)).setText(name);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        // Returns without waiting, so callers can check what happens before any answer arrives.
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    private LoginAty login(String name, String password) {
        LoginAty login = tapLogin(name, password);
        // The dialog must already be showing right after the click, before the request returns.
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("登录中...", ((TextView) loading.findViewById(R.id.tips_loading_msg)).getText().toString());
        // The dialog closing marks that the answer has been handled.
        TestSupport.await(() -> !loading.isShowing());
        return login;
    }

    @Test
    public void salesmanLoginStoresTheTokenAndOpensMain() {
        LoginAty login = login("guider01", "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The stored token is the one the backend holds for that account.
        assertEquals(TOKEN, SharedUtil.getString(app, "token"));
        assertEquals(MainAty.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** Only role 2 signs in: a wrong password (role 0) and a member account (role 1) are refused. */
    @Test
    public void wrongPasswordAndMemberAccountAreRefused() {
        // Each pair is account and password; the second pair is a member account.
        for (String[] account : new String[][]{{"guider01", "654321"}, {"13900000301", "111111"}}) {
            LoginAty login = login(account[0], account[1]);
            assertEquals("请检查账号或密码是否正确", ShadowToast.getTextOfLatestToast());
            // Nothing was stored, so the token is still unset.
            assertNull(SharedUtil.getString(app, "token"));
            assertNull(shadowOf(login).getNextStartedActivity());
            // The login screen stays open for another try.
            assertFalse(login.isFinishing());
        }
    }

    /** An empty account or password only shows its toast: no loading dialog, no request, no token. */
    @Test
    public void anEmptyAccountOrPasswordStopsAtItsToast() {
        for (String[] account : new String[][]{{"", "123456", "请输入账号"}, {"guider01", "", "请输入密码"}}) {
            // Clearing toasts on each pass lets the count below cover only this attempt.
            ShadowToast.reset();
            LoginAty login = tapLogin(account[0], account[1]);
            // No loading dialog appeared, so no request was sent.
            assertNull(ShadowDialog.getLatestDialog());
            // Runs posted work, so a late toast would still be counted.
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one toast: the empty-field check stops before anything else can show one.
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals(account[2], ShadowToast.getTextOfLatestToast());
            assertNull(SharedUtil.getString(app, "token"));
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void backButtonAsksThenFinishesEveryActivity() {
        // A guide is opened first, so the exit can be seen closing more than the screen it was
        // asked from.
        GuideAty guide = Robolectric.buildActivity(GuideAty.class).setup().get();
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        login.findViewById(R.id.ll_back).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出程序吗?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the posted finish calls run before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing() && guide.isFinishing());
    }
}
