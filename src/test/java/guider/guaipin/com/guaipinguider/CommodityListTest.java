/*
 * Robolectric tests of the product list CommodityListAty: loading with the stored token, sorting
 * by sales, price and total, paging by pull-up and pull-down, the filter popup whose values are
 * picked in CommoditySearchSecendAty, and the empty state. The static helpers are reused by
 * KindTest: signIn stores a token and waits until MainAty has stored SellerId 5, open builds the
 * list and waits until no loading text is shown, and pids reads product ids from the adapter
 * wrapped inside the pull-to-refresh list. click and filter wait for the progress dialog to close
 * or the popup rows to load, so each assert sees data that has already been reloaded.
 */
package guider.guaipin.com.guaipinguider;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshListView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import guider.guaipin.com.guaipinguider.adapter.CommodityDataAdapter;
import guider.guaipin.com.guaipinguider.entity.CommodityInfo;
import guider.guaipin.com.guaipinguider.ui.activity.CommodityDetailAty;
import guider.guaipin.com.guaipinguider.ui.activity.CommodityListAty;
import guider.guaipin.com.guaipinguider.ui.activity.CommoditySearchSecendAty;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommodityListTest {
    @Before
    public void setUp() {
        // Runs TestSupport.backend() before each test.
        TestSupport.backend();
    }

    /** Stores guider01's token as LoginAty does and lets MainAty store the profile (SellerId). */
    static MainAty signIn() {
        SharedUtil.putString(RuntimeEnvironment.getApplication(), "token", "9f2c4e7a1b3d4c5e8f60718293a4b5c6");
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        // SellerId 5 appearing in preferences is how the test knows MainAty's profile request has
        // returned.
        TestSupport.await(() -> SharedUtil.getLong(main, "SellerId") == 5);
        return main;
    }

    static CommodityListAty open(Intent intent) {
        CommodityListAty a = Robolectric.buildActivity(CommodityListAty.class, intent).setup().get();
        // text() returns null once no visible TextView shows the loading text, i.e. the first
        // request has answered, successfully or not.
        TestSupport.await(() -> text(a.getWindow().getDecorView(), "加载中...") == null);
        return a;
    }

    static CommodityListAty open(int id) {
        // The int extra id is the category whose products are listed, e.g. 1011 for ten products
        // on page one.
        return open(new Intent(RuntimeEnvironment.getApplication(), CommodityListAty.class).putExtra("id", id));
    }

    /** The shown TextView with this text, or null. */
    static TextView text(View v, String text) {
        // Hidden subtrees are skipped, so a gone or invisible view with the same text is not
        // found; the first match in depth-first order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static PullToRefreshListView list(CommodityListAty a) {
        return (PullToRefreshListView) a.findViewById(R.id.content_view);
    }

    static List<Integer> pids(CommodityListAty a) {
        ListView lv = list(a).getRefreshableView();
        // The pull-to-refresh ListView wraps its adapter in a HeaderViewListAdapter because of its
        // header views, so the CommodityDataAdapter is unwrapped to read items without header
        // positions.
        CommodityDataAdapter adapter = (CommodityDataAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        List<Integer> pids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            pids.add(((CommodityInfo.DataBean) adapter.getItem(i)).getPID());
        }
        return pids;
    }

    /** Clicks the view and waits until the answer has replaced the progress dialog. */
    static void click(CommodityListAty a, int id) {
        a.findViewById(id).performClick();
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listLoadsWithTheStoredTokenAndARowOpensTheDetail() {
        // Signed out the list fails; the error view's retry loads it once the token is stored.
        CommodityListAty a = open(1011);
        signIn();
        ((View) text(a.getWindow().getDecorView(), "加载失败，点击重试").getParent()).performClick();
        TestSupport.await(() -> pids(a).size() == 10);
        // Position 1 of the ListView is item 0 of the data because of the header at position 0, so
        // this opens product 1001.
        list(a).getRefreshableView().performItemClick(null, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CommodityDetailAty.class.getName(), detail.getComponent().getClassName());
        // The detail extras are strings, so pid 1001 arrives as "1001".
        assertEquals("1001", detail.getStringExtra("pid"));
        assertEquals("贝乐婴儿配方奶粉1段 900g", detail.getStringExtra("pname"));
        assertEquals("http://www.shop.example/images/p1001.png", detail.getStringExtra("pic"));
    }

    @Test
    public void eachSortOrderAndThePriceArrowToggle() {
        signIn();
        CommodityListAty a = open(1011);
        TextView price = (TextView) a.findViewById(R.id.tv_price);
        click(a, R.id.tv_sales);
        // Sorted by sales the first three products are 1004, 1001, 1002.
        assertEquals(Arrays.asList(1004, 1001, 1002), pids(a).subList(0, 3));
        click(a, R.id.ly_price);
        assertEquals(Arrays.asList(1012, 1010, 1011), pids(a).subList(0, 3));
        // compound drawable index 2 is the right-side drawable; the first price click shows the up
        // arrow, with 1012 first.
        assertEquals(R.mipmap.price_up, shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId());
        // A second price click flips the order and the arrow to down, putting 1004, 1005, 1006
        // first.
        click(a, R.id.ly_price);
        assertEquals(Arrays.asList(1004, 1005, 1006), pids(a).subList(0, 3));
        assertEquals(R.mipmap.price_down, shadowOf(price.getCompoundDrawables()[2]).getCreatedFromResId());
        // The total order puts the default order 1001, 1002, 1003 back.
        click(a, R.id.tv_total);
        assertEquals(Arrays.asList(1001, 1002, 1003), pids(a).subList(0, 3));
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownReplacesItWithPageOne() {
        signIn();
        CommodityListAty a = open(1011);
        // Pull-up loads page 2 and appends it: 10 + 2 = 12 ids, with 1009 to 1012 at indexes 8 to
        // 11.
        list(a).pullUpToRefresh();
        TestSupport.await(() -> pids(a).size() == 12);
        assertEquals(Arrays.asList(1009, 1010, 1011, 1012), pids(a).subList(8, 12));
        // Pull-down reloads page 1 and replaces the list, so the size falls back to 10.
        list(a).pullDownToRefresh();
        TestSupport.await(() -> pids(a).size() == 10);
        assertEquals(Arrays.asList(1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010), pids(a));
    }

    /** Opens the popup's condition row, picks the value in CommoditySearchSecendAty, which posts it back. */
    static void choose(CommodityListAty a, ListView rows, int row, String value) {
        // Clicking a condition row starts CommoditySearchSecendAty, built here from the recorded
        // intent.
        rows.getAdapter().getView(row, null, rows).performClick();
        CommoditySearchSecendAty values = Robolectric.buildActivity(CommoditySearchSecendAty.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ListView lv = (ListView) values.findViewById(R.id.content_view);
        TestSupport.await(() -> lv.getAdapter().getCount() > 0);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Every row whose text equals value is clicked; a single match is expected.
            if (value.equals(((TextView) lv.getAdapter().getView(i, null, lv)).getText().toString())) {
                lv.performItemClick(null, i, i);
            }
        }
        // The pick finishes the value screen and the chosen value shows in the row's text2.
        assertTrue(values.isFinishing());
        assertEquals(value, ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(android.R.id.text2)).getText().toString());
    }

    static PopupWindow filter(CommodityListAty a) {
        a.findViewById(R.id.tv_filter).performClick();
        // The popup is taken from the application shadow as the latest shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.listview);
        // Condition rows load asynchronously after the popup opens.
        TestSupport.await(() -> rows.getAdapter().getCount() > 0);
        return popup;
    }

    @Test
    public void twoChosenConditionsReloadTheListWithValueAMinusB() {
        signIn();
        CommodityListAty a = open(1);
        PopupWindow popup = filter(a);
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.listview);
        // Category 1 offers two condition rows.
        assertEquals(2, rows.getAdapter().getCount());
        choose(a, rows, 0, "安宝");
        choose(a, rows, 1, "2段");
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Both values chosen leave only product 1005.
        assertEquals(Arrays.asList(1005), pids(a));
    }

    @Test
    public void aSortOrTheFilterAfterLoadMoreStartsAgainFromPageOne() {
        signIn();
        CommodityListAty a = open(1011);
        list(a).pullUpToRefresh();
        TestSupport.await(() -> pids(a).size() == 12);
        click(a, R.id.tv_sales);
        // A sort after load more starts from page one again: exactly 10 ids, in sales order.
        assertEquals(Arrays.asList(1004, 1001, 1002, 1007, 1008, 1003, 1009, 1010, 1005, 1011), pids(a));
        list(a).pullUpToRefresh();
        TestSupport.await(() -> pids(a).size() == 12);
        PopupWindow popup = filter(a);
        choose(a, (ListView) popup.getContentView().findViewById(R.id.listview), 0, "安宝");
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The filter after a second load more also starts from page one: 4 products, not 12.
        assertEquals(Arrays.asList(1004, 1005, 1011, 1006), pids(a));
    }

    @Test
    public void theFilterOfACategoryWithoutConditionsKeepsTheList() {
        signIn();
        CommodityListAty a = open(4011);
        a.findViewById(R.id.tv_filter).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup shows loading text until the answer, here an empty condition list.
        TestSupport.await(() -> text(popup.getContentView(), "加载中...") == null);
        assertEquals(0, ((ListView) popup.getContentView().findViewById(R.id.listview)).getAdapter().getCount());
        // Confirming with no conditions only closes the popup; no reload happens and the single
        // product 4001 stays.
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList(4001), pids(a));
    }

    @Test
    public void aCategoryWithoutProductsShowsTheEmptyView() {
        signIn();
        CommodityListAty a = open(3021);
        assertTrue(pids(a).isEmpty());
        // A category without products shows the empty text and no rows.
        assertTrue(text(a.getWindow().getDecorView(), "暂无商品") != null);
    }

    @Test
    public void aFifteenDigitSkuParsesIntact() {
        // 154762030001249 is far above Integer.MAX_VALUE (2147483647), so the SKU must be kept as
        // a long to parse without loss.
        CommodityInfo info = new Gson().fromJson("{\"data\":[{\"PID\":154762030,\"SKU\":154762030001249}]}", CommodityInfo.class);
        assertEquals(154762030001249L, info.getData().get(0).getSKU());
    }

    @Test
    public void theFilterLeavesTheBusWhenTheListCloses() {
        signIn();
        ActivityController<CommodityListAty> c = Robolectric.buildActivity(CommodityListAty.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityListAty.class).putExtra("id", 1)).setup();
        PopupWindow popup = filter(c.get());
        // Destroying the list must unregister the filter popup from the default EventBus.
        c.destroy();
        assertFalse(EventBus.getDefault().isRegistered(popup));
    }
}
