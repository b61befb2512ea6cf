/*
 * Robolectric tests of the category tab in MainAty and of KindRightParentAdapter. The walk picks
 * top categories in the left list, whose selected row is coloured app_red, reads the children in
 * the right list, opens a child's CommodityListAty and then sorts and filters it with
 * CommodityListTest's helpers. texts flattens a screen into one string that is both printed and
 * compared. The adapter test covers a selected position beyond the data.
 */
package guider.guaipin.com.guaipinguider;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.util.Arrays;

import guider.guaipin.com.guaipinguider.adapter.KindRightParentAdapter;
import guider.guaipin.com.guaipinguider.entity.Kind;
import guider.guaipin.com.guaipinguider.ui.activity.CommodityListAty;
import guider.guaipin.com.guaipinguider.ui.activity.MainAty;

import static guider.guaipin.com.guaipinguider.CommodityListTest.choose;
import static guider.guaipin.com.guaipinguider.CommodityListTest.click;
import static guider.guaipin.com.guaipinguider.CommodityListTest.filter;
import static guider.guaipin.com.guaipinguider.CommodityListTest.open;
import static guider.guaipin.com.guaipinguider.CommodityListTest.pids;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KindTest {
    @Before
    public void setUp() {
        // Runs TestSupport.backend() before each test.
        TestSupport.backend();
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        // A visible TextView adds " | " plus its text, e.g. " | 尿裤"; invisible subtrees and empty
        // texts add nothing.
        String s = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " | " + ((TextView) v).getText() : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    private static int color(ListView left, int row) {
        // getChildAt reads the laid-out child, so the row must be on screen.
        return ((TextView) left.getChildAt(row).findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    /** The walk of a new user: 分类 → a child category → sort by price → filter. */
    @Test
    public void kindTabSwitchesCategoriesAndAChildOpensItsSortableFilterableList() {
        MainAty main = CommodityListTest.signIn();
        main.findViewById(R.id.main_rb_kind).performClick();
        View root = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        ListView left = (ListView) root.findViewById(R.id.cate_listview);
        ListView right = (ListView) root.findViewById(R.id.lv_kind_child);
        // The wait is for four top categories on the left and the two child groups of the first
        // one on the right.
        TestSupport.await(() -> left.getChildCount() == 4 && right.getChildCount() == 2);
        System.out.println("screen: KindFgt" + texts(root));
        int red = main.getResources().getColor(R.color.app_red);
        // The first category starts selected.
        assertEquals(red, color(left, 0));

        left.performItemClick(left.getChildAt(1), 1, 0);
        // The red colour must move from row 0 to row 1.
        TestSupport.await(() -> color(left, 1) == red && color(left, 0) != red);
        System.out.println("screen: KindFgt, 尿裤湿巾 tapped" + texts(root));
        assertEquals(" | 尿裤 | 纸尿裤 | 拉拉裤 | 湿巾 | 手口湿巾", texts(right));

        left.performItemClick(left.getChildAt(0), 0, 0);
        TestSupport.await(() -> texts(right).startsWith(" | 奶粉 | 婴儿奶粉"));
        ((GridView) right.getChildAt(0).findViewById(R.id.secondary_gridView_id)).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityListAty.class.getName(), next.getComponent().getClassName());
        assertEquals(1011, next.getIntExtra("id", 0));

        CommodityListAty list = open(next);
        System.out.println("screen: CommodityListAty" + texts(list.getWindow().getDecorView()));
        click(list, R.id.ly_price);
        System.out.println("screen: CommodityListAty, 价格 tapped" + texts(list.getWindow().getDecorView()));
        // The price click gives the same order as in CommodityListTest: 1012, 1010, 1011.
        assertEquals(Arrays.asList(1012, 1010, 1011), pids(list).subList(0, 3));

        PopupWindow popup = filter(list);
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.listview);
        choose(list, rows, 0, "安宝");
        // The second condition still shows its default value because only the first was chosen.
        TestSupport.await(() -> texts(rows).equals(" | 品牌 | 安宝 | 段位 | 全部"));
        System.out.println("screen: filter popup" + texts(popup.getContentView()));
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        TestSupport.await(() -> pids(list).size() == 4);
        System.out.println("screen: CommodityListAty, 安宝 filtered" + texts(list.getWindow().getDecorView()));
        // The four filtered products keep the price order chosen before the filter.
        assertEquals(Arrays.asList(1011, 1006, 1005, 1004), pids(list));
    }

    @Test
    public void noCategoriesOrFewerThanTheSelectedOneShowNoRows() {
        Gson gson = new Gson();
        // Two categories, each with one child, and position 1 selected: the count is that
        // category's one child.
        KindRightParentAdapter right = new KindRightParentAdapter(RuntimeEnvironment.getApplication(), gson.fromJson("{\"data\":[{\"list\":[{}]},{\"list\":[{}]}]}", Kind.class));
        right.setSelectedPos(1);
        assertEquals(1, right.getCount());
        // With one category left, selected position 1 is out of range and the count is 0 instead
        // of throwing.
        right.updateData(gson.fromJson("{\"data\":[{\"list\":[{}]}]}", Kind.class));
        assertEquals(0, right.getCount());
        // Empty data also gives 0.
        right.updateData(gson.fromJson("{\"data\":[]}", Kind.class));
        assertEquals(0, right.getCount());
    }
}
