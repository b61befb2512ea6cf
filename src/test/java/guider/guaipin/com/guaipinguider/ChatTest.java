/*
 * Robolectric tests of the chat screen TalkAty: text typed and sent with its send button, push
 * payloads delivered as broadcasts to GeTuiPushReceiver, the rows its list adapter renders, and
 * the Message rows kept in message.db. open starts a chat with a member uid, with the own uid
 * stored as 101 first. send and push each idle the main looper after acting, so posted list
 * updates, toasts and notifications are in place before the asserts. rows, received and stored
 * read back what the assertions compare: rendered row texts, the received-layout text of one row,
 * and the database contents.
 */
package guider.guaipin.com.guaipinguider;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import guider.guaipin.com.guaipinguider.entity.Message;
import guider.guaipin.com.guaipinguider.receiver.GeTuiPushReceiver;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;
import guider.guaipin.com.guaipinguider.ui.activity.TalkAty;
import guider.guaipin.com.guaipinguider.ui.activity.UserListAty;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Application used for preferences, broadcasts, system services and the message database; all
     * helpers share it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // GeTuiPushReceiver.msgListener is static and outlives every activity, so it is emptied
        // here; otherwise a TalkAty left from an earlier test would also get this test's pushes.
        TestSupport.backend();
        GeTuiPushReceiver.msgListener.clear();
    }

    private ActivityController<TalkAty> open(int uid, String name) {
        // The own uid is written before setup() so it is already in place while TalkAty is
        // created; the walk test pushes with ToUID 101 to match it.
        SharedUtil.putLong(app, "uid", 101);
        // setup() runs create, start and resume; the controller is returned so tests can later
        // pause, stop and destroy the same activity.
        return Robolectric.buildActivity(TalkAty.class, new Intent(app, TalkAty.class).putExtra("uid", uid).putExtra("name", name)).setup();
    }

    private void send(Activity aty, String text) {
        ((TextView) aty.findViewById(R.id.talk_edContent)).setText(text);
        // The click may post work to the main thread, so the looper is idled before the caller
        // looks at the list, the field or the toast.
        aty.findViewById(R.id.talk_tvSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void push(String payload) {
        // The tests use action 10001 for a message payload (carried as bytes) and 10002 for a
        // client id.
        Intent i = new Intent("com.igexin.sdk.action.guaipinguider").putExtra("action", 10001)
                .putExtra("payload", payload.getBytes()).putExtra("taskid", "t1").putExtra("messageid", "m1");
        app.sendBroadcast(i);
        // Broadcast delivery goes through the main looper; without idling, the receiver would not
        // have run when the asserts read the rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Concatenates the texts of all TextViews under v depth-first; a leaf that is not a TextView
     * adds "", so a row with one message text yields just that text.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static List<String> rows(Activity aty) {
        ListView list = (ListView) aty.findViewById(R.id.talk_list);
        List<String> out = new ArrayList<>();
        // A null convertView makes the adapter inflate a fresh row for each position, so the
        // result does not depend on which rows the ListView currently has on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(text(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** The text of the row when it is shown as a message received from the member. */
    private static String received(Activity aty, int row) {
        ListView list = (ListView) aty.findViewById(R.id.talk_list);
        TextView t = (TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.talk_left_tvContent);
        // findViewById returns null when the inflated row has no such view, and then this returns
        // null instead of throwing.
        return t == null ? null : t.getText().toString();
    }

    private List<String> stored() throws Exception {
        List<String> out = new ArrayList<>();
        // Each stored Message becomes type:msg; in these tests a sent message is stored with type
        // 2 and a received push with type 1, e.g. [2:text].
        for (Message m : DbUtils.create(app, "message.db").findAll(Message.class)) out.add(m.getType() + ":" + m.getMsg());
        return out;
    }

    /** 我的评级 → five stars → 张敏's message icon → send, then her push arrives. */
    @Test
    public void walkFromRatingsToChatSendsToTheMemberAndShowsHerPush() throws Exception {
        SharedUtil.putString(app, "token", "9f2c4e7a1b3d4c5e8f60718293a4b5c6");
        // The token is already stored, so MainAty starts signed in.
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        // Tab clicks are made only once the tab bar has become visible.
        TestSupport.await(() -> main.findViewById(R.id.main_rg_tabs).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.main_rb_rank).performClick();
        TestSupport.await(() -> main.findViewById(R.id.rl_rankFive) != null);
        main.findViewById(R.id.rl_rankFive).performClick();
        // Robolectric records but does not launch started activities, so each next screen is built
        // by hand from the popped intent.
        Intent toList = shadowOf(main).getNextStartedActivity();
        UserListAty users = Robolectric.buildActivity(UserListAty.class, toList).setup().get();
        ListView list = (ListView) users.findViewById(R.id.vip_list);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Row 0 is inflated fresh and its message icon clicked, which starts TalkAty for that
        // member.
        View row = list.getAdapter().getView(0, null, list);
        System.out.println("walk: user list row 0 = " + text(row));
        row.findViewById(R.id.list_myvip_ivmessage).performClick();
        TalkAty talk = Robolectric.buildActivity(TalkAty.class, shadowOf(users).getNextStartedActivity()).setup().get();
        // The title is built from the member name passed along in the intent.
        assertEquals("与张敏对话中", ((TextView) talk.findViewById(R.id.tv_title)).getText().toString());

        send(talk, "您好，新品到了");
        // The input is cleared right after the click, before the server answers.
        assertEquals("", ((TextView) talk.findViewById(R.id.talk_edContent)).getText().toString());
        // The answer to the send arrives asynchronously, so the toast is awaited before it is
        // compared.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Exactly one row stored, with type 2 for a sent message.
        assertEquals("[2:您好，新品到了]", stored().toString());

        // A push from member 201 is appended after the sent message, giving two rows in arrival
        // order.
        push("{\"FromUID\":\"201\",\"ToUID\":\"101\",\"Msg\":\"好的，周末去看\"}");
        assertEquals("[您好，新品到了, 好的，周末去看]", rows(talk).toString());
        System.out.println("walk: title=" + ((TextView) talk.findViewById(R.id.tv_title)).getText() + " rows=" + rows(talk)
                + " toast=" + ShadowToast.getTextOfLatestToast() + " stored=" + stored());
    }

    @Test
    public void pushIsShownAsTheMembersMessageStoredAndNotified() throws Exception {
        TalkAty talk = open(201, "张敏").get();
        // This payload has no ToUID; matching FromUID with the open chat's uid is enough for it to
        // be shown.
        push("{\"FromUID\":\"201\",\"Msg\":\"在吗\"}");
        assertEquals("[在吗]", rows(talk).toString());
        assertEquals("在吗", received(talk, 0));
        assertEquals("[1:在吗]", stored().toString());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push also raised a notification whose content intent opens TalkAty.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("您有新的信息", shadowOf(n).getContentTitle().toString());
        assertEquals(TalkAty.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Action 10002 carries a client id, which is logged under that tag instead of being shown
        // as a message.
        app.sendBroadcast(new Intent("com.igexin.sdk.action.guaipinguider").putExtra("action", 10002).putExtra("clientid", "cid-9"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cid-9", ShadowLog.getLogsForTag("----->cid").get(0).msg);
    }

    @Test
    public void sendRefusesEmptyTextAndNoNetworkAndShowsTheErrorOfAnUnknownMember() throws Exception {
        TalkAty talk = open(201, "张敏").get();
        // Empty text is refused with a toast before any request.
        send(talk, "");
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo on = cm.getActiveNetworkInfo();
        // The active network is saved and then removed, so the next send sees no network; it is
        // restored below for the unknown-member case.
        shadowOf(cm).setActiveNetworkInfo(null);
        send(talk, "你好");
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        // The refused send is neither listed nor stored.
        assertEquals(0, rows(talk).size());
        assertEquals(0, stored().size());

        shadowOf(cm).setActiveNetworkInfo(on);
        send(open(999, "谁").get(), "你好");
        // The latest toast is still the offline one, so the wait is for any other toast, which
        // must be the unknown-receiver error from uid 999.
        TestSupport.await(() -> !"当前网络不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("接收用户不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messagesOfAnotherMemberAreStoredButNotShownEvenAfterAPull() throws Exception {
        // One message to member 202 is stored first, so after the push from 202 the database holds
        // two rows.
        send(open(202, "李娜").get(), "李娜您好");
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        TalkAty talk = open(201, "张敏").get();
        push("{\"FromUID\":\"202\",\"Msg\":\"我是李娜\"}");
        // The open chat is with 201, so the push from 202 is stored but not shown.
        assertEquals(0, rows(talk).size());
        assertEquals(2, stored().size());
        // A pull still lists only messages of member 201, so the count stays 0.
        talk.onRefresh();
        assertEquals(0, rows(talk).size());
    }

    @Test
    public void aClosedChatNoLongerListensForPushes() {
        ActivityController<TalkAty> chat = open(201, "张敏");
        // Destroying the chat must take it off the static listener list.
        chat.pause().stop().destroy();
        assertFalse(GeTuiPushReceiver.msgListener.contains(chat.get()));
    }

    @Test
    public void messagesAreStillListedWhenTheScreenIsOpenedAgain() throws Exception {
        ActivityController<TalkAty> first = open(201, "张敏");
        send(first.get(), "今天有活动");
        // The push waits for the send to finish, so the stored order is the sent message, then the
        // received one.
        TestSupport.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        push("{\"FromUID\":\"201\",\"Msg\":\"几点\"}");
        first.pause().stop().destroy();
        // A new TalkAty for the same uid lists both rows again: the sent one first and the push in
        // the received layout at row 1.
        TalkAty talk = open(201, "张敏").get();
        List<String> rows = rows(talk);
        assertEquals(2, rows.size());
        assertEquals("今天有活动", rows.get(0));
        assertEquals("几点", received(talk, 1));
    }
}
