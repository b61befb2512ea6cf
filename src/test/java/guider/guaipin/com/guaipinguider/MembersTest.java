/*
 * Robolectric walk-throughs of the members tab in MainAty and of the screens it leads to: member
 * detail, dialing, visit records by month and order lists. signIn stores a token and a uid before
 * each test, the way MainAty would. membersTab builds MainAty and waits for member rows. row
 * builds a list row straight from the adapter, next checks and builds the activity started last,
 * and pickMonth drives the year and month dialog. Expected counts are computed from day offsets
 * relative to now, so the tests hold whatever the current date is.
 */
package guider.guaipin.com.guaipinguider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import guider.guaipin.com.guaipinguider.adapter.MyVipOrderListAdapter;
import guider.guaipin.com.guaipinguider.entity.MyVipOrderListEntity;
import guider.guaipin.com.guaipinguider.ui.activity.CallBackAty;
import guider.guaipin.com.guaipinguider.ui.activity.DetailMyVipMty;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;
import guider.guaipin.com.guaipinguider.ui.activity.MyVipaty;
import guider.guaipin.com.guaipinguider.ui.activity.OrderAty;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的乖粉 tab and what it opens: member list, call, member detail, visit records, orders. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    @Before
    public void signIn() {
        TestSupport.backend();
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", "9f2c4e7a1b3d4c5e8f60718293a4b5c6");
        SharedUtil.putLong(RuntimeEnvironment.getApplication(), "uid", 101); // as MainAty stores it
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The visible texts under the view. */
    private static String texts(View view) {
        // Invisible views and everything under them add nothing. Each non-empty TextView adds " |
        // " and its text in depth-first order, so a screen with two labels prints as " | a | b".
        if (view.getVisibility() != View.VISIBLE) return "";
        String s = view instanceof TextView && ((TextView) view).length() > 0 ? " | " + ((TextView) view).getText() : "";
        // The instanceof check in the loop condition makes the loop run zero times for a view that
        // is not a ViewGroup, so leaves end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s += texts(((ViewGroup) view).getChildAt(i));
        }
        return s;
    }

    /** The visit count once the visit list is filled, "" before. */
    private static String visits(Activity a) {
        // The adapter stays null until the visit list has been filled. Until then this returns "",
        // so an await comparing it with a count cannot match a count label that has not loaded
        // yet.
        return ((ListView) a.findViewById(R.id.callback_list)).getAdapter() == null ? "" : text(a, R.id.callback_tvNumber);
    }

    private static View row(ListView list, int position) {
        // Asks the adapter for a new view with no convertView, so the row reflects the current
        // data even if the list was never laid out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** Opens the month picker by the view, picks year and month, confirms. */
    private static void pickMonth(View opener, LocalDate month) {
        opener.performClick();
        // Takes the most recent dialog, so this assumes the click on opener has just shown the
        // month picker.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        find(dialog.getWindow().getDecorView(), pickers);
        // Pickers are collected in depth-first order; the first is treated as the year and the
        // second as the month, and the month is set to its 1 to 12 value.
        pickers.get(0).setValue(month.getYear());
        pickers.get(1).setValue(month.getMonthValue());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    private static void find(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        // Depth-first search that collects every NumberPicker under the view, including pickers
        // nested in other groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), out);
    }

    private static Activity membersTab() {
        Activity main = Robolectric.buildActivity(MainAty.class).setup().get();
        TestSupport.await(() -> {
            ListView list = main.findViewById(R.id.myvip_list);
            // More than one row is required because the adapter's last position is a footer, which
            // the tests subtract, so a count of 1 means no member rows yet. The null check on the
            // list covers the time before the tab's view exists.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1;
        });
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once. If nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the intent that was started, so it receives the same extras
        // the caller put there.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void walkMembersTabToAMemberToItsOrders() {
        Activity main = membersTab();
        ListView list = main.findViewById(R.id.myvip_list);
        // Prints the visible texts of the tab and of the first row to the test output for reading;
        // nothing is asserted on it.
        System.out.println("members tab:" + texts(main.getWindow().getDecorView()) + " || first row:" + texts(row(list, 0)));
        // The count label shows the total of 23 members, although the first page only holds 20
        // rows, as another test checks.
        assertEquals("23", text(main, R.id.myvip_tvNumber));
        assertEquals("张敏", text(row(list, 0), R.id.list_myvip_tvnickName));
        assertEquals("VIP会员", text(row(list, 0), R.id.list_myvip_tvvip));
        // The third row shows a phone number in its name field and has no visit time yet.
        assertEquals("13900000203", text(row(list, 2), R.id.list_myvip_tvnickName));
        assertEquals("暂无记录", text(row(list, 2), R.id.list_myvip_tvtime));

        // Clicking the first row opens its detail. The condition requires both the visit count for
        // the current month, as worked out by visitsIn, and a filled buy time before the checks go
        // on.
        list.performItemClick(row(list, 0), 0, 0);
        final DetailMyVipMty detail = next(main, DetailMyVipMty.class);
        TestSupport.await(() -> visits(detail).equals(visitsIn(LocalDate.now()) + "") && !text(detail, R.id.detail_myvip_tvBuyTime).isEmpty());
        System.out.println("member detail:" + texts(detail.getWindow().getDecorView()));
        assertEquals(5f, ((android.widget.RatingBar) detail.findViewById(R.id.room_ratingbar)).getRating(), 0);
        assertEquals("13900000201", text(detail, R.id.detail_myvip_tvPhone));
        detail.findViewById(R.id.detail_myvip_ivCall).performClick();
        // The call icon starts an intent whose data is "tel:" followed by the phone shown on the
        // screen.
        assertEquals("tel:13900000201", shadowOf(detail).getNextStartedActivity().getDataString());

        // Forty days is longer than any month, so this date always lies in an earlier month than
        // today, which makes the picker load a different month.
        LocalDate month = LocalDate.now().minusDays(40);
        pickMonth(detail.findViewById(R.id.callback_time), month);
        TestSupport.await(() -> text(detail, R.id.callback_tvNumber).equals(visitsIn(month) + ""));
        // The label joins the year, 年, the month padded to two digits and 月; for example, month 3
        // shows as 03.
        assertEquals(month.getYear() + "年" + String.format("%02d", month.getMonthValue()) + "月", text(detail, R.id.callback_time));

        detail.findViewById(R.id.detail_myvip_btn).performClick();
        // The detail button opens the member's orders. The test only waits for the order list
        // adapter and prints what is shown.
        final OrderAty orders = next(detail, OrderAty.class);
        final ListView week = (ListView) orders.findViewById(R.id.myvip_order_list);
        TestSupport.await(() -> week.getAdapter() != null);
        System.out.println("orders:" + texts(orders.getWindow().getDecorView()));
    }

    /** Member 201's visits (days ago, data.json) in the month of the date. */
    private static int visitsIn(LocalDate month) {
        // Each offset is days before now, turned into seconds; for example, 0.9 days is 77760
        // seconds. A visit counts when its local date has the same year and month as the given
        // date. A visit 0.9 days ago can fall on yesterday, and on the first of a month that puts
        // it in the previous month.
        int n = 0;
        for (double d : new double[]{0.9, 3.2, 12.5, 40.1, 70.3}) {
            LocalDate t = LocalDateTime.now().minusSeconds(Math.round(d * 86400)).toLocalDate();
            n += t.getYear() == month.getYear() && t.getMonth() == month.getMonth() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void callingAMemberRecordsTheVisitThenDials() {
        Activity main = membersTab();
        ListView list = main.findViewById(R.id.myvip_list);
        // a row opened before the call must not change who records the visit
        list.performItemClick(row(list, 1), 1, 1);
        // The detail activity started by the click is built and then left alone; the call that
        // follows comes from the third row's icon.
        next(main, DetailMyVipMty.class);
        row(list, 2).findViewById(R.id.list_myvip_ivcall).performClick();
        // Peeking does not remove the intent, so the next line can still take it with
        // getNextStartedActivity.
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000203", dial.getDataString());
        ((cn.finalteam.loadingviewfinal.PtrFrameLayout) main.findViewById(R.id.ptr_layout)).autoRefresh();
        // After a pull-to-refresh, the third row's time must become today's ISO date. This shows
        // the call was recorded for the third row's member, not for the member opened first.
        TestSupport.await(() -> text(row(list, 2), R.id.list_myvip_tvtime).equals(LocalDate.now().toString()));
    }

    @Test
    public void listPagesToTheEndAndFiltersByKeywordAndMonth() {
        Activity main = membersTab();
        ListView list = main.findViewById(R.id.myvip_list);
        // The last adapter position is the footer, used directly as a TextView. Its text is
        // checked again after loading, so the test expects the adapter to give back this same
        // footer object.
        TextView footer = (TextView) row(list, list.getCount() - 1);
        // The first page holds 20 members plus the footer; clicking the footer loads the rest
        // until there are 23 member rows.
        assertEquals(20, list.getAdapter().getCount() - 1);
        assertEquals("加载更多", footer.getText().toString());
        footer.performClick();
        TestSupport.await(() -> list.getAdapter().getCount() - 1 == 23);
        assertEquals("没有更多了", footer.getText().toString());
        // Position 22 is the last of the 23 members once every page is loaded.
        assertEquals("梁爽", text(row(list, 22), R.id.list_myvip_tvnickName));

        TextView words = main.findViewById(R.id.myvip_ed_serach);
        words.setText("丽丽");
        main.findViewById(R.id.myvip_Btnserach).performClick();
        // The keyword search matches two members; the count label is what signals the search has
        // finished.
        TestSupport.await(() -> text(main, R.id.myvip_tvNumber).equals("2"));
        assertEquals("杨丽", text(row(list, 0), R.id.list_myvip_tvnickName));
        assertEquals("马丽", text(row(list, 1), R.id.list_myvip_tvnickName));

        words.setText("没有这个人");
        main.findViewById(R.id.myvip_Btnserach).performClick();
        TestSupport.await(() -> text(main, R.id.myvip_tvNumber).equals("0"));
        // A keyword with no match sets the count to 0 and shows the empty view, checked through
        // its visible texts.
        assertTrue(texts(main.findViewById(R.id.fl_empty_view)).contains("暂无数据"));

        words.setText("");
        LocalDate month = LocalDate.now().minusDays(60);
        int since = 0;
        // Counts members whose offset, in days before now, falls on or after the first day of the
        // picked month. That first day lies 60 to about 90 days back, so the 13 offsets of 50 days
        // and less always count, 66 and 80 may count, and 95 and older never do. The expected
        // value is therefore between 13 and 15.
        for (double d : new double[]{420, 380, 300, 260, 200, 150, 120, 95, 80, 66, 50, 41, 35, 28, 22, 18, 14, 10, 7, 5, 3, 1.5, 0.5}) {
            since += LocalDateTime.now().minusSeconds(Math.round(d * 86400)).toLocalDate().isBefore(month.withDayOfMonth(1)) ? 0 : 1;
        }
        pickMonth(main.findViewById(R.id.vip_time), month);
        final String expected = since + "";
        TestSupport.await(() -> text(main, R.id.myvip_tvNumber).equals(expected));
        // Only one page of at most 20 members is shown after the month filter; the footer row is
        // left out of the count.
        assertEquals(Math.min(since, 20), list.getAdapter().getCount() - 1);
        main.findViewById(R.id.select_all).performClick();
        // select_all drops the month filter and brings the count back to all 23 members.
        TestSupport.await(() -> text(main, R.id.myvip_tvNumber).equals("23"));
    }

    @Test
    public void theFooterRowANextPageAndAMonthPickKeepTheListUsable() {
        Activity main = membersTab();
        ListView list = main.findViewById(R.id.myvip_list);
        // Position 20 is the footer on the first page. Clicking it as a list item must not start
        // any activity.
        list.performItemClick(row(list, 20), 20, 20);
        assertNull(shadowOf(main).getNextStartedActivity());
        list.setSelection(15);
        TestSupport.await(() -> list.getFirstVisiblePosition() == 15);
        row(list, 20).performClick();
        TestSupport.await(() -> list.getAdapter().getCount() - 1 == 23);
        // Loading the next page through the footer must keep position 15 at the top instead of
        // jumping back to the start.
        assertEquals(15, list.getFirstVisiblePosition());
        // the user scrolls while the picked month loads
        pickMonth(main.findViewById(R.id.vip_time), LocalDate.now().minusDays(60));
        // Runs at most 50 main-looper tasks and stops early once only the footer row is left. This
        // way the scroll happens while the picked month's answer is still being applied; the test
        // passes if nothing throws.
        for (int i = 0; i < 50 && list.getAdapter().getCount() > 1; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        list.scrollListBy(200);
    }

    @Test
    public void leavingOrdersOrMembersBeforeTheirAnswersKeepsTheAppRunning() {
        OrderAty orders = Robolectric.buildActivity(OrderAty.class, new Intent(RuntimeEnvironment.getApplication(), OrderAty.class).putExtra("id", 201)).setup().get();
        Fragment week = orders.getSupportFragmentManager().getFragments().get(0);
        // Detaching and reattaching the first order fragment, then detaching it again, leaves it
        // without a view when any later answer arrives.
        orders.getSupportFragmentManager().beginTransaction().detach(week).attach(week).commitNow();
        orders.getSupportFragmentManager().beginTransaction().detach(week).commitNow();
        ActivityController<MyVipaty> members = Robolectric.buildActivity(MyVipaty.class).setup();
        members.get().findViewById(R.id.myvip_Btnserach).performClick();
        members.destroy();
        // A search is issued on MyVipaty and the activity is destroyed at once. Then
        // TestSupport.runFor(2000) runs; the test only requires that nothing throws during that
        // time.
        TestSupport.runFor(2000);
    }

    @Test
    public void anOrderTimeWithoutFractionOfASecondIsShown() {
        // The JSON gives a shop time with no fraction of a second. The adapter must still show it
        // as the date and the time joined by a space.
        MyVipOrderListEntity.DataBean order = new Gson().fromJson("{Order:{ShopDate:'2000-01-02T03:04:05'},Product:[{Name:'n'}]}", MyVipOrderListEntity.DataBean.class);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new MyVipOrderListAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(order)));
        assertEquals("2000-01-02 03:04:05", text(row(list, 0), R.id.myvip_order_tvtime));
    }

    @Test
    public void memberWithoutRecordsShowsNoneAndRefusesANonDigitNumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMyVipMty.class)
                .putExtra("salesId", 209).putExtra("nickname", "13900000209").putExtra("phone", "139-0000-0209").putExtra("vip", 0);
        final DetailMyVipMty detail = Robolectric.buildActivity(DetailMyVipMty.class, intent).setup().get();
        TestSupport.await(() -> texts(detail.findViewById(R.id.ll_detail_myRank)).contains("暂无评级"));
        assertEquals("暂无记录", text(detail, R.id.detail_myvip_tvBuyTime));
        assertEquals("暂无记录", text(detail, R.id.detail_myvip_tvCallTime));
        // The register time is shown as the ISO date 80 days before today.
        assertEquals(LocalDate.now().minusDays(80).toString(), text(detail, R.id.detail_myvip_tvRegisterTime));
        detail.findViewById(R.id.detail_myvip_ivCall).performClick();
        assertEquals("号码不对", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void visitRecordsOfTheGivenMemberByMonth() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallBackAty.class)
                .putExtra("id", 201).putExtra("vip", 1).putExtra("name", "张敏");
        // CallBackAty is built directly with the member id, VIP level and name as extras. Its
        // current-month count and its count for a month 70 days back must match visitsIn.
        final CallBackAty aty = Robolectric.buildActivity(CallBackAty.class, intent).setup().get();
        TestSupport.await(() -> visits(aty).equals(visitsIn(LocalDate.now()) + ""));
        assertEquals("张敏", text(aty, R.id.callback_nickname));
        assertEquals("VIP会员", text(aty, R.id.callback_tvVip));
        LocalDate month = LocalDate.now().minusDays(70);
        pickMonth(aty.findViewById(R.id.callback_time), month);
        TestSupport.await(() -> text(aty, R.id.callback_tvNumber).equals(visitsIn(month) + ""));
    }

    @Test
    public void orderTabsShowTheWeekThreeMonthsAndOlderThanSixMonths() {
        // Each entry holds the expected row count and first order number. It is indexed by the
        // fragment's datetype argument minus one, so datetype 2 expects 10 rows.
        String[][] expected = {{"4", "9000001"}, {"10", "9000001"}, {"4", "9000013"}};
        final OrderAty orders = Robolectric.buildActivity(OrderAty.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderAty.class).putExtra("id", 201)).setup().get();
        for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            final ListView list = (ListView) f.getView().findViewById(R.id.myvip_order_list);
            TestSupport.await(() -> list.getAdapter() != null);
            String[] want = expected[f.getArguments().getInt("datetype") - 1];
            assertEquals(want[0], list.getAdapter().getCount() + "");
            assertEquals(want[1], text(row(list, 0), R.id.myvip_order_tvorderNumber));
            // The last row is also built, and its title must not be empty, so rows past the first
            // are filled too.
            assertFalse(text(row(list, list.getAdapter().getCount() - 1), R.id.myvip_order_tvTitle).isEmpty());
        }
        final OrderAty none = Robolectric.buildActivity(OrderAty.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderAty.class).putExtra("id", 209)).setup().get();
        // Member 209 has no orders, so the empty-list text must become visible.
        TestSupport.await(() -> none.findViewById(R.id.fgt_listtvEmpty).getVisibility() == View.VISIBLE);
    }
}
