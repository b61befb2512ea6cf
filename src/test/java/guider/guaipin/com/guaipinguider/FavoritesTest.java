/*
 * Robolectric tests of the favourites screen FavorityAty and the product detail
 * CommodityDetailAty, run with two signed-in tokens and one the server refuses. favourites stores
 * a token, builds FavorityAty and waits until either its list has an adapter or the empty view is
 * shown. texts collects the visible non-empty texts of a screen, and next builds whatever activity
 * another one started. The tests change favourites from the list and from the detail and then
 * check a newly opened favourites list, so what the server kept is compared, not only what the
 * screen shows.
 */
package guider.guaipin.com.guaipinguider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import guider.guaipin.com.guaipinguider.entity.FavEntity;
import guider.guaipin.com.guaipinguider.ui.activity.CommodityDetailAty;
import guider.guaipin.com.guaipinguider.ui.activity.FavorityAty;
import guider.guaipin.com.guaipinguider.ui.activity.MyVipaty;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的收藏 (FavorityAty) and the product detail (CommodityDetailAty) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * In these tests GUIDER01 has ten favourites and GUIDER02 two.
     */
    static final String GUIDER01 = "9f2c4e7a1b3d4c5e8f60718293a4b5c6", GUIDER02 = "3b8d0e6f2a4c4d1e9b7a5c3e1f0d2b4a";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** The texts of the visible TextViews under the view, in order. */
    static List<String> texts(View view, List<String> into) {
        // An invisible view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return into;
        // Empty texts are left out, so blank labels do not shift the order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /** Waits for the activity the given one starts, resolved as the system would, and sets it up. */
    static Activity next(Activity from) throws Exception {
        // A one-element array lets the lambda hand the popped intent out, since a lambda cannot
        // assign a local variable.
        final Intent[] n = new Intent[1];
        TestSupport.await(() -> (n[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The intent is resolved through the package manager, so implicit intents also yield the
        // class that would really start.
        String cls = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(n[0], 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), n[0]).setup().get();
    }

    static ListView favourites(String token) {
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", token);
        Activity fav = Robolectric.buildActivity(FavorityAty.class).setup().get();
        ListView lv = fav.findViewById(R.id.lv_favorite);
        // Either outcome ends the wait: a success sets the adapter, a refusal shows the empty view
        // and leaves the adapter null.
        TestSupport.await(() -> lv.getAdapter() != null || fav.findViewById(R.id.list_callback_tvEmptyView).isShown());
        return lv;
    }

    static String name(ListView lv, int row) {
        return ((FavEntity) lv.getAdapter().getItem(row)).getName();
    }

    @Test
    public void favouritesListTheProductsWithImageShareAndDetail() {
        ListView lv = favourites(GUIDER01);
        assertEquals(10, lv.getAdapter().getCount());
        assertEquals("贝乐婴儿配方奶粉1段 900g", name(lv, 0));
        // getChildAt reads the laid-out child, so row 0 must be on screen.
        ImageView image = lv.getChildAt(0).findViewById(R.id.iv);
        // The image is loaded once its drawable is no longer the placeholder resource.
        TestSupport.await(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.noraml_image);
        Activity fav = (Activity) lv.getContext();
        lv.getChildAt(1).findViewById(R.id.tv_share).performClick();
        // The share button opens a popup whose share-to-user entry starts MyVipaty.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fav_share_user).performClick();
        Intent share = shadowOf(fav).getNextStartedActivity();
        assertEquals(MyVipaty.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getIntExtra("sendflag", 0));
        // Row 1 shares its FavEntity, product 1002, with sendflag 1.
        assertEquals("1002", ((FavEntity) share.getSerializableExtra("fav")).getPID());
        // Unlike CommodityListTest this list has no header, so position 2 is item 2, product 1003.
        lv.performItemClick(lv.getChildAt(2), 2, 2);
        Intent detail = shadowOf(fav).getNextStartedActivity();
        assertEquals(CommodityDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("pid"));

        // With a refused token the adapter stays null and only the empty view is shown.
        ListView refused = favourites("expired");
        assertNull(refused.getAdapter());
        assertEquals("暂无收藏", ((TextView) refused.getEmptyView()).getText());
    }

    @Test
    public void unstarringRemovesTheRowOnlyAfterTheServerAcceptedIt() {
        ListView lv = favourites(GUIDER02);
        assertEquals(2, lv.getAdapter().getCount());
        // The token is swapped after loading, so the unstar call for row 0 is refused by the
        // server.
        SharedUtil.putString(lv.getContext(), "token", "expired");
        lv.getChildAt(0).findViewById(R.id.item_tv_star).performClick();
        // The unstarCall log entry marks that the answer came back; the row stays and no toast
        // appears.
        TestSupport.await(() -> !ShadowLog.getLogsForTag("unstarCall").isEmpty());
        assertEquals(2, lv.getAdapter().getCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        SharedUtil.putString(lv.getContext(), "token", GUIDER02);
        lv.getChildAt(0).findViewById(R.id.item_tv_star).performClick();
        // Right after the click the row is still there; it goes only when the server's answer
        // arrives.
        assertEquals(2, lv.getAdapter().getCount());
        TestSupport.await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // Removing row 0 moves the other favourite up.
        assertEquals("纯棉长袖连体衣 红色", name(lv, 0));
        lv.getChildAt(0).findViewById(R.id.item_tv_star).performClick();
        // Unstarring the last row shows the empty view, and a reopened list confirms the server
        // kept none.
        TestSupport.await(() -> lv.getEmptyView().isShown());
        assertEquals(0, favourites(GUIDER02).getAdapter().getCount());
    }

    @Test
    public void productDetailShowsTheProductPageAndSharesIt() {
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", GUIDER01);
        Activity detail = detail();
        // The share button starts MyVipaty with the product as a FavEntity and finishes the
        // detail.
        detail.findViewById(R.id.iv_right).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyVipaty.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getIntExtra("sendflag", 0));
        FavEntity product = (FavEntity) share.getSerializableExtra("fav");
        assertEquals("1009", product.getPID());
        assertEquals("启优幼儿配方奶粉3段 800g", product.getName());
        assertTrue(detail.isFinishing());
    }

    /** The detail of product 1009, not among the salesman's favourites, opened as the product list does. */
    private static Activity detail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailAty.class)
                .putExtra("pid", "1009").putExtra("pname", "启优幼儿配方奶粉3段 800g").putExtra("pic", "http://www.shop.example/images/p1009.png");
        Activity detail = Robolectric.buildActivity(CommodityDetailAty.class, intent).setup().get();
        WebView web = detail.findViewById(R.id.mwebView);
        // The page is loaded asynchronously, so the test waits for a URL before comparing it with
        // the page built from pid 1009.
        TestSupport.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://t.store.example/1009.html?area=110105&app=app", shadowOf(web).getLastLoadedUrl());
        return detail;
    }

    @Test
    public void starUnstarAndStarAgainFollowsInTheFavourites() {
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", GUIDER01);
        Activity detail = detail();
        ImageView star = detail.findViewById(R.id.iv_fav);
        String[] says = {"收藏成功", "取消收藏成功", "收藏成功"};
        int[] icons = {R.mipmap.stargood, R.mipmap.star_kong, R.mipmap.stargood};
        // Three clicks give starred, unstarred, starred again; each one must set the matching icon
        // and show the matching text.
        for (int i = 0; i < 3; i++) {
            star.performClick();
            final int icon = icons[i];
            TestSupport.await(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == icon);
            assertTrue(texts(detail).contains(says[i]));
            ListView lv = favourites(GUIDER01);
            // The star shows up first in a reopened list after clicks 1 and 3 (i = 0, 2) but not
            // after the unstar (i = 1).
            assertEquals(i != 1, "启优幼儿配方奶粉3段 800g".equals(name(lv, 0)));
        }
    }
}
