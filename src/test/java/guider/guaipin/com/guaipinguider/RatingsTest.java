/*
 * Drives the 我的评级 tab of MainAty and the per-star member list of UserListAty against a backend
 * that each test resets, so the expected ranks, counts and rows are fixed. rankTab signs in with
 * one token and can switch to another before the tab loads, which lets a test fail only the rating
 * request while sign-in succeeds. Screens are read back through the visible child of the status
 * view, the five star counts, and adapter rows built on demand. Every wait goes through
 * TestSupport.await, which keeps running the main looper until background answers have been
 * handled.
 */
package guider.guaipin.com.guaipinguider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;

import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;
import guider.guaipin.com.guaipinguider.ui.activity.UserListAty;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 我的评级 tab (MyRankfgt in MainAty) and the members of one rating (UserListAty). */
@RunWith(RobolectricTestRunner.class)
public class RatingsTest {
    /**
     * Sign-in tokens of two accounts in the reset data; the first loads rank 4 with "0 2 3 4 11"
     * members per star, the second loads "0 0 1 1 0".
     */
    private static final String GUIDER01 = "9f2c4e7a1b3d4c5e8f60718293a4b5c6", GUIDER02 = "3b8d0e6f2a4c4d1e9b7a5c3e1f0d2b4a";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resetting before each test keeps counts and rows free of anything, such as a recorded
        // call, that an earlier test changed.
        TestSupport.backend();
    }

    /** Signs in as the app does (MainAty stores the profile), then opens 我的评级 with the given token in force. */
    private MainAty rankTab(String token, String inForce) {
        SharedUtil.putString(app, "token", token);
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        // Waits until MainAty has checked a tab, so its start-up has run under the first token
        // before the token changes.
        TestSupport.await(() -> ((RadioGroup) main.findViewById(R.id.main_rg_tabs)).getCheckedRadioButtonId() != -1);
        // The rating request picks up the token only after this switch, so passing "bad" here
        // makes just the rating load fail.
        SharedUtil.putString(app, "token", inForce);
        main.findViewById(R.id.main_rb_rank).performClick();
        return main;
    }

    /** The child MultipleStatusView shows. */
    private static ViewGroup shown(Activity a) {
        ViewGroup v = a.findViewById(R.id.multiplestatusview);
        // Returns the first visible child, or null when no child is visible.
        for (int i = 0; i < v.getChildCount(); i++) {
            if (v.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (ViewGroup) v.getChildAt(i);
            }
        }
        return null;
    }

    /** The text of the status view shown, or "content". */
    private static String status(Activity a) {
        // The last child of the shown view holds the status text, for example "加载失败，点击重试"; if it
        // is not a TextView, the content layout is taken to be showing.
        View last = shown(a).getChildAt(shown(a).getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : "content";
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String counts(Activity a) {
        View v = a.getWindow().getDecorView();
        // Joins the counts from one star to five with spaces, so "0 2 3 4 11" means no one-star
        // members and eleven five-star members.
        return text(v, R.id.rank_tv_oneNumber) + " " + text(v, R.id.rank_tv_twoNumber) + " " + text(v, R.id.rank_tv_threeNumber)
                + " " + text(v, R.id.rank_tv_fourNumber) + " " + text(v, R.id.rank_tv_fiveNumber);
    }

    private static int rows(ListViewFinal list) {
        // Counts data rows only: the load-more footer is subtracted, and a list with no adapter
        // yet counts as 0.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getFooterViewsCount();
    }

    private static View row(ListViewFinal list, int i) {
        // Asks the adapter for a fresh view with no convertView, so a row can be read even when it
        // is not laid out on screen.
        return list.getAdapter().getView(i, null, list);
    }

    /** The load-more footer, the list's last row. */
    private static TextView footer(ListViewFinal list) {
        // getCount includes the footer, so the last position is the footer's.
        return (TextView) row(list, list.getCount() - 1);
    }

    @Test
    public void myRatingShowsTheStoredRankAndTheMembersPerStar() {
        MainAty main = rankTab(GUIDER01, GUIDER01);
        // The rank fields are filled only after the answer, so the check waits for the content
        // layout first.
        TestSupport.await(() -> "content".equals(status(main)));
        assertEquals("4", text(main.getWindow().getDecorView(), R.id.myrank_tvrank));
        assertEquals(4f, ((RatingBar) main.findViewById(R.id.room_ratingbar)).getRating(), 0f);
        assertEquals("0 2 3 4 11", counts(main));
    }

    @Test
    public void leavingTheRatingTabBeforeItsAnswerKeepsTheAppRunning() {
        MainAty main = rankTab(GUIDER01, GUIDER01);
        // Removes the fragment tagged "tab1" while its rating request is still pending; the test
        // passes as long as the late answer throws nothing.
        main.getSupportFragmentManager().beginTransaction().remove(main.getSupportFragmentManager().findFragmentByTag("tab1")).commitNow();
        // Two seconds of looper time let the pending answer arrive after the removal.
        TestSupport.runFor(2000);
    }

    @Test
    public void aStarRowListsThatRatingsMembersPageByPageAndTheCallIsRecorded() {
        MainAty main = rankTab(GUIDER01, GUIDER01);
        TestSupport.await(() -> "content".equals(status(main)));
        main.findViewById(R.id.rl_rankFive).performClick();
        // Builds UserListAty from the very intent the five-star row started, so its extras are the
        // ones MainAty put in.
        UserListAty aty = Robolectric.buildActivity(UserListAty.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListViewFinal list = (ListViewFinal) aty.findViewById(R.id.vip_list);
        // The first page holds ten rows; the footer click below adds one more, for 11.
        TestSupport.await(() -> rows(list) == 10);
        assertEquals("五星评级用户", text(aty.getWindow().getDecorView(), R.id.tv_title));
        View first = row(list, 0);
        // The first member's time is 77760 seconds (21 h 36 min) before now, and the expected date
        // uses the same offset, so the check holds on either side of midnight.
        assertEquals("张敏 VIP会员 " + LocalDateTime.now().minusSeconds(77760).toLocalDate(), text(first, R.id.list_myvip_tvnickName) + " "
                + text(first, R.id.list_myvip_tvvip) + " " + text(first, R.id.list_myvip_tvtime));
        // The third row has no time and shows the placeholder instead of a date.
        assertEquals("暂无记录", text(row(list, 2), R.id.list_myvip_tvtime));

        footer(list).performClick();
        TestSupport.await(() -> rows(list) == 11);
        assertEquals("罗兰", text(row(list, 10), R.id.list_myvip_tvnickName));

        first.findViewById(R.id.list_myvip_ivcall).performClick();
        // A one-element array lets the lambda pass the started intent back out.
        Intent[] dial = new Intent[1];
        TestSupport.await(() -> (dial[0] = shadowOf(aty).getNextStartedActivity()) != null);
        // The call icon opens the dialer with the member's number and does not place the call.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000201", dial[0].getAction() + " " + dial[0].getData());

        ((PtrClassicFrameLayout) aty.findViewById(R.id.ptr_layout)).autoRefresh();
        // Pull-to-refresh reloads only the first page, so the list drops from 11 rows back to 10.
        TestSupport.await(() -> rows(list) == 10);
        // After the dial, the first member's time reads today, which is how the recorded call
        // shows up.
        assertEquals(LocalDate.now().toString(), text(row(list, 0), R.id.list_myvip_tvtime));
    }

    @Test
    public void aStarLevelWithoutMembersOrAFailedLoadShowsTheEmptyViewAndAFailedPageTheFooter() {
        SharedUtil.putString(app, "token", GUIDER01);
        // The "number" extra is the star level; level 1 has no members in the data.
        UserListAty one = Robolectric.buildActivity(UserListAty.class, new Intent(app, UserListAty.class).putExtra("number", 1)).setup().get();
        TestSupport.await(() -> "暂无该评级用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("一星评级用户 暂无数据", text(one.getWindow().getDecorView(), R.id.tv_title) + " "
                + ((TextView) ((ViewGroup) one.findViewById(R.id.fl_empty_view)).getChildAt(0)).getText());
        assertEquals(View.VISIBLE, one.findViewById(R.id.fl_empty_view).getVisibility());

        // With a token the backend rejects, the failed load shows the same empty view, plus the
        // exception toast.
        SharedUtil.putString(app, "token", "bad");
        UserListAty five = Robolectric.buildActivity(UserListAty.class, new Intent(app, UserListAty.class).putExtra("number", 5)).setup().get();
        TestSupport.await(() -> AppConfig.SOCKET_EXCEPTION.equals(ShadowToast.getTextOfLatestToast()));
        ViewGroup empty = (ViewGroup) five.findViewById(R.id.fl_empty_view);
        assertEquals(View.VISIBLE + " 暂无数据", empty.getVisibility() + " " + ((TextView) empty.getChildAt(0)).getText());

        SharedUtil.putString(app, "token", GUIDER01);
        ((PtrClassicFrameLayout) five.findViewById(R.id.ptr_layout)).autoRefresh();
        ListViewFinal list = (ListViewFinal) five.findViewById(R.id.vip_list);
        // Back on a valid token, a refresh fills the first page of ten.
        TestSupport.await(() -> rows(list) == 10);
        SharedUtil.putString(app, "token", "bad");
        footer(list).performClick();
        // A failed next page turns the footer into the retry text.
        TestSupport.await(() -> "加载失败，点击重试".equals(footer(list).getText().toString()));
        // The ten rows already loaded stay in place, and the empty view stays hidden.
        assertEquals(10, rows(list));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aFailedRatingLoadShowsTheErrorOrNoNetworkViewWhoseRetryReloads() {
        // Signs in with the second account, then loads the rating with a rejected token.
        MainAty main = rankTab(GUIDER02, "bad");
        TestSupport.await(() -> "加载失败，点击重试".equals(status(main)));
        assertEquals(AppConfig.SOCKET_EXCEPTION, ShadowToast.getTextOfLatestToast());
        // After the failure, the placeholder text stands in place of the rank.
        assertEquals("暂无评级", text(main.getWindow().getDecorView(), R.id.myrank_tvrank));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current active network so it can be put back.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        // With no connected network, the retry ends in the no-network view instead of the error
        // view.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // A click on the shown status view is the retry.
        shown(main).performClick();
        TestSupport.await(() -> "网络异常，点击重试".equals(status(main)));

        // With the network and the token restored, the same retry loads the second account's
        // counts.
        shadowOf(cm).setActiveNetworkInfo(wifi);
        SharedUtil.putString(app, "token", GUIDER02);
        shown(main).performClick();
        TestSupport.await(() -> "content".equals(status(main)));
        assertEquals("0 0 1 1 0", counts(main));
    }
}
