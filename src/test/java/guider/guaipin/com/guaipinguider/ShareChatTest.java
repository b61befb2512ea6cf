/*
 * Follows a product from the favourites list through sharing to a member's conversation, and
 * checks that a member row's message icon sends the product only in share mode. signIn starts
 * MainAty with a valid token and waits until the profile uid is stored, so each test begins signed
 * in. Sent messages are counted with RongIMClient.getMessages for the member's id. opened checks
 * that the started intent targets that member and resolves to ConversationActivity.
 */
package guider.guaipin.com.guaipinguider;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import guider.guaipin.com.guaipinguider.entity.FavEntity;
import guider.guaipin.com.guaipinguider.ui.activity.ConversationActivity;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;
import guider.guaipin.com.guaipinguider.ui.activity.MyVipaty;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

import static guider.guaipin.com.guaipinguider.FavoritesTest.next;
import static guider.guaipin.com.guaipinguider.FavoritesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a product with a member (MyVipaty in share mode) and the IM conversation it opens. */
@RunWith(RobolectricTestRunner.class)
public class ShareChatTest {
    /**
     * MainAty from signIn; the second test also uses its member list for the case without a
     * product.
     */
    private Activity main;

    @Before
    public void signIn() {
        TestSupport.backend();
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", FavoritesTest.GUIDER01);
        main = Robolectric.buildActivity(MainAty.class).setup().get();
        // uid 101 is the signed-in account's id; once it is stored, MainAty has saved the profile.
        TestSupport.await(() -> SharedUtil.getLong(main, "uid") == 101);
    }

    private static void print(Activity a) {
        // Prints each screen's texts, so a run shows the walk screen by screen.
        System.out.println("screen " + a.getClass().getSimpleName() + ": " + String.join(" | ", texts(a)));
    }

    private static ListView members(Activity a) {
        ListView list = a.findViewById(R.id.myvip_list);
        // Waits for at least two rows, because the share walk picks the second one.
        TestSupport.await(() -> list.getChildCount() > 1);
        return list;
    }

    /** The walk of a new user: 我的 → 关注 → a product → share → a member. */
    @Test
    public void sharingWithAMemberPutsTheProductIntoThatMembersConversation() throws Exception {
        main.findViewById(R.id.main_rb_home).performClick();
        print(main);
        main.findViewById(R.id.home_tv_star).performClick();
        Activity favourites = next(main);
        ListView lv = favourites.findViewById(R.id.lv_favorite);
        TestSupport.await(() -> lv.getChildCount() > 0);
        print(favourites);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity detail = next(favourites);
        print(detail);
        // The right-hand title icon of the product screen opens the member list for sharing.
        detail.findViewById(R.id.iv_right).performClick();
        Activity share = next(detail);
        ListView list = members(share);
        print(share);
        // In share mode, the member list shows its action bar and back button.
        assertTrue(share.findViewById(R.id.rl_action_bar).isShown() && share.findViewById(R.id.ll_back).isShown());
        // Picking the member at position 1 sends the product and opens that member's chat.
        list.performItemClick(list.getChildAt(1), 1, 1);

        Activity chat = next(share);
        TextView title = chat.findViewById(R.id.tv_title);
        // The chat title changes to the member's name once it has loaded.
        TestSupport.await(() -> title.getText().toString().equals("娜娜"));
        print(chat);
        // The conversation holds exactly one message: product name, share text and product link.
        assertEquals("[贝乐婴儿配方奶粉1段 900g\n我在好物商城发现了一个不错的商品,赶快来看看吧\nhttp://t.shop.example/1001.html?area=110105&app=app]",
                texts(chat.findViewById(R.id.conversation), new ArrayList<>()).toString());
        chat.findViewById(R.id.ll_back).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void messageIconSharesTheProductOrWithoutOneJustOpensTheChat() {
        FavEntity product = new FavEntity();
        product.setPID("2001");
        product.setName("柔贝纸尿裤 M码 64片");
        // sendflag 1 together with a fav extra opens MyVipaty in share mode for this product.
        Intent intent = new Intent(main, MyVipaty.class).putExtra("sendflag", 1).putExtra("fav", product);
        Activity share = Robolectric.buildActivity(MyVipaty.class, intent).setup().get();
        // Messages already stored for member 201, so the test counts only its own send.
        int before = RongIMClient.getMessages("201").size();
        // in share mode the message icon sends the product, then opens the chat
        members(share).getChildAt(0).findViewById(R.id.list_myvip_ivmessage).performClick();
        opened(share, "201");
        List<MessageContent> sent = RongIMClient.getMessages("201");
        assertEquals(before + 1, sent.size());
        // The new message sits at index before and carries the product's name and a link built
        // from its id 2001.
        assertEquals("柔贝纸尿裤 M码 64片", ((RichContentMessage) sent.get(before)).getTitle());
        assertEquals("http://t.shop.example/2001.html?area=110105&app=app", ((RichContentMessage) sent.get(before)).getUrl());

        // without a product (the 我的乖粉 tab) it only opens the chat
        members(main).getChildAt(0).findViewById(R.id.list_myvip_ivmessage).performClick();
        opened(main, "201");
        // The count is unchanged, so this click only opened the chat.
        assertEquals(before + 1, RongIMClient.getMessages("201").size());
    }

    private static void opened(Activity from, String member) {
        final Intent[] n = new Intent[1];
        TestSupport.await(() -> (n[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The member travels as the targetId query parameter of the intent's data URI.
        assertEquals(member, n[0].getData().getQueryParameter("targetId"));
        // Resolving through the package manager checks that the intent reaches
        // ConversationActivity, whether or not it names a component.
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(n[0], 0).activityInfo.name);
    }
}
