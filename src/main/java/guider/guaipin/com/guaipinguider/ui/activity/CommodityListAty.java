/*
 * Lists the products of one category with sort tabs, a filter popup and pull-to-refresh paging.
 * The category id and an optional condition id come from the starting intent. Every reload goes
 * through requestData, which passes token, category, sort code, seller, condition and page to a
 * new CommodityPresenterImpl. The presenter reports back through the getCommodityList callbacks:
 * page 1 replaces the list and later pages are appended. Tapping a row opens CommodityDetailAty
 * with that product's id, name and picture.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshListView;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import com.cc.lenovo.mylibray.view.CustomProgressSmall;
import guider.guaipin.com.guaipinguider.view.Titlebar;
import com.classic.common.MultipleStatusView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.adapter.CommodityDataAdapter;
import guider.guaipin.com.guaipinguider.entity.CommodityInfo;
import guider.guaipin.com.guaipinguider.presenter.CommodityPresenter;
import guider.guaipin.com.guaipinguider.presenter.impl.CommodityPresenterImpl;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.view.CommodityView;
import guider.guaipin.com.guaipinguider.view.FilterPopuwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class CommodityListAty extends BaseActivity implements CommodityView, PullToRefreshBase.OnRefreshListener2<ListView>, FilterPopuwindow.FilterListener {
    @ViewInject(R.id.titlebar)
    private Titlebar titlebar;
    @ViewInject(R.id.content_view)
    private PullToRefreshListView listView;
    @ViewInject(R.id.tv_total)
    private TextView tvTotal;
    @ViewInject(R.id.tv_sales)
    private TextView tvSales;
    @ViewInject(R.id.ly_price)
    private LinearLayout lyPrice;
    @ViewInject(R.id.tv_filter)
    private TextView tvFilter;
    @ViewInject(R.id.tv_price)
    private TextView tvPrice;

    @ViewInject(R.id.view)
    private View view;
    @ViewInject(R.id.multiplestatusview)
    private MultipleStatusView multipleStatusView;
    @ViewInject(R.id.ly_empty)
    private LinearLayout lyEmpty;
    private CommodityPresenter presenter;
    /**
     * Backing list shared with the adapter; page 1 results replace its contents and later pages
     * are appended.
     */
    private List<CommodityInfo.DataBean> list;
    private CommodityDataAdapter adapter;
    /**
     * Starts with the total tab selected, so tapping it first does not reload the same data.
     */
    private boolean isTvTotalSelected = true;
    private boolean isTvSalesSelected = false;
    private boolean isTvPriceSelected = false;
    private boolean isSelected = false;
    /**
     * isUp and isDown alternate on each tap of the price tab and decide which price sort code and
     * arrow go out next.
     */
    private boolean isUp;
    private boolean isDown;
    private boolean isEnable;
    private Drawable drawableUpDown;
    private Drawable drawableDown;
    private Drawable drawableUp;
    private FilterPopuwindow popuwindow;
    /**
     * Page to request next. It goes back to 1 on any sort or filter change and on pull-down, and
     * rises by one on pull-up.
     */
    private int page = 1;
    private int categoryId;//记录从不同地方进入传过来的categoryId
    /**
     * Sort code sent to the server: 0 for the total tab, 1 for sales, and 2 or 4 in turn for
     * price.
     */
    private int sort = 0;
    /**
     * Filter condition as sent to the server, either one id or several joined with "-". It stays
     * "0" unless the intent or the filter popup sets it.
     */
    private String conditionId = "0";
    private CustomProgressSmall customProgressSmall;

    /**
     * True until the first list loads successfully; it decides between the full-page loading view
     * and the small dialog.
     */
    private boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent data is read first because both the filter popup and the first request need
        // categoryId.
        dealIntent();
        initEvent();
        getCommodityListLoading();
        requestData();

    }

    @Override
    protected int getContentView() {
        return R.layout.aty_commodity_list;
    }

    @Override
    protected void initView() {
        initTitleBar();
        initDrable();
        // So the first price tap uses the up arrow and sort code 2.
        isUp = true;
        tvTotal.setSelected(true);
        list = new ArrayList<>();
        adapter = new CommodityDataAdapter(this, list);
        listView.setAdapter(adapter);
        // The ListView shows this layout when the adapter has no rows.
        listView.setEmptyView(lyEmpty);
        customProgressSmall = CustomProgressSmall.initDialog(this, "正在加载中...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    public void dealIntent() {
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras: getExtras returns null otherwise, and getInt on null would
        // throw.
        categoryId = bundle.getInt("id");
        // A missing conditionId becomes "0".
        conditionId = "" + bundle.getInt("conditionId", 0);
        Log.i("tag", conditionId + "---------conditionId-------");
        popuwindow = new FilterPopuwindow(this, categoryId);
    }

    private void initEvent() {
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent1 = new Intent(CommodityListAty.this, CommodityDetailAty.class);
                // Positions passed here run one ahead of list indices, so position 1 is
                // list.get(0).
                intent1.putExtra("pid", list.get(position - 1).getPID() + "");
                intent1.putExtra("areaId", SharedUtil.getLong(CommodityListAty.this, "AreaId") + "");
                intent1.putExtra("pname", list.get(position - 1).getProduct_Name());
                intent1.putExtra("pic", list.get(position - 1).getImages());

                startActivity(intent1);
            }
        });
        // Retry after an error repeats the request with the current page, sort and condition.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommodityListLoading();
                requestData();
            }
        });
    }

    public void requestData() {
        // Creates a new presenter for each request and passes this screen as the view it calls
        // back.
        presenter = new CommodityPresenterImpl(this);
        presenter.getCommodityList(SharedUtil.getString(this, "token"), categoryId + "", sort + "", SharedUtil.getLong(this, "SellerId") + "", conditionId, page + "");

    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titlebar.setTilte("商品列表");
        titlebar.setBackIcon(R.mipmap.right);
        titlebar.setAction(new Titlebar.Action() {
            @Override
            public void performAction(View view) {
                switch (view.getId()) {
                    case R.id.iv_icon:
                        finish();
                        break;
                    case R.id.iv_right:
                        //搜索
                        ToastUtil.showShort(CommodityListAty.this, "点击了搜索");
                        break;
                }

            }
        });
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    public void init() {

    }

    //初始化价格处的箭头
    private void initDrable() {
        drawableUpDown = getResources().getDrawable(R.mipmap.price_down_up);
        drawableUpDown.setBounds(0, 0, drawableUpDown.getMinimumWidth(), drawableUpDown.getMinimumHeight());
        drawableDown = getResources().getDrawable(R.mipmap.price_down);
        drawableUp = getResources().getDrawable(R.mipmap.price_up);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the popup from the default EventBus, so the bus stops holding it after the
        // screen is gone.
        EventBus.getDefault().unregister(popuwindow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * xUtils binds this method to the four tab views by their ids.
     */
    @OnClick({R.id.tv_total, R.id.tv_sales, R.id.ly_price, R.id.tv_filter})
    public void onClick(View v) {
        // Labels are reset on every tap, before the branch for the tapped tab runs.
        tvTotal.setText("综合");
        tvPrice.setText("价格");
        tvSales.setText("销量");
        tvFilter.setText("筛选");
        switch (v.getId()) {

            case R.id.tv_total:
                // Total and sales put the two-way arrow back on the price tab. They reload only
                // when their tab was not already selected, so a repeated tap does nothing.
                tvPrice.setCompoundDrawables(null, null, drawableUpDown, null);
                if (!isTvTotalSelected) {
                    tvTotal.setTextColor(getResources().getColor(R.color.app_red));
                    tvPrice.setTextColor(getResources().getColor(R.color.black1));
                    tvSales.setTextColor(getResources().getColor(R.color.black1));
                    tvFilter.setTextColor(getResources().getColor(R.color.black1));
                    isTvTotalSelected = true;
                    isTvSalesSelected = false;
                    isTvPriceSelected = false;
                    sort = 0;
                    page = 1;
                    getCommodityListLoading();
                    requestData();

                }
                break;
            case R.id.tv_sales:
                tvPrice.setCompoundDrawables(null, null, drawableUpDown, null);
                if (!isTvSalesSelected) {
                    tvTotal.setTextColor(getResources().getColor(R.color.black1));
                    tvPrice.setTextColor(getResources().getColor(R.color.black1));
                    tvSales.setTextColor(getResources().getColor(R.color.app_red));
                    tvFilter.setTextColor(getResources().getColor(R.color.black1));

                    isTvSalesSelected = true;
                    isTvTotalSelected = false;
                    isTvPriceSelected = false;
                    sort = 1;
                    page = 1;
                    getCommodityListLoading();
                    requestData();
                }
                break;
            case R.id.ly_price:
                // Price always reloads, even when it is already selected, because each tap
                // switches the sort code.
                tvTotal.setTextColor(getResources().getColor(R.color.black1));
                tvPrice.setTextColor(getResources().getColor(R.color.app_red));
                tvSales.setTextColor(getResources().getColor(R.color.black1));
                tvFilter.setTextColor(getResources().getColor(R.color.black1));

                isTvPriceSelected = true;
                isSelected = true;
                // isSelected is always true here, so the branch depends only on isUp and isDown.
                // Example: the first tap, with isUp true, sends sort 2 with the up arrow; the next
                // sends 4 with the down arrow; the third sends 2 again.
                if (isSelected && isUp) {
                    tvPrice.setCompoundDrawables(null, null, drawableUp, null);
                    isDown = true;
                    isUp = false;
                    sort = 2;
                } else if (isSelected && isDown) {
                    tvPrice.setCompoundDrawables(null, null, drawableDown, null);
                    isUp = true;
                    isDown = false;
                    sort = 4;
                }
                page = 1;
                getCommodityListLoading();
                requestData();
                isTvTotalSelected = false;
                isTvSalesSelected = false;
                break;

            // Filter does not reload by itself. The popup opens below view and reports the choice
            // through getFilterInfo.
            case R.id.tv_filter:
                lyPrice.setSelected(false);
                tvTotal.setSelected(false);
                tvSales.setSelected(false);
                tvFilter.setSelected(true);

                tvTotal.setTextColor(getResources().getColor(R.color.black1));
                tvPrice.setTextColor(getResources().getColor(R.color.black1));
                tvSales.setTextColor(getResources().getColor(R.color.black1));
                tvFilter.setTextColor(getResources().getColor(R.color.app_red));
                isTvSalesSelected = false;
                isTvTotalSelected = false;
                isTvPriceSelected = false;
                popuwindow.setListener(this);
                popuwindow.showAsDropDown(view);

                break;
        }
    }

    @Override
    public void getCommodityListSuccess(CommodityInfo commodityInfo) {
        // After the first success, later loads show the small dialog instead of the full-page
        // loading view.
        isFirst = false;
        customProgressSmall.dismiss();
        // Page 1 replaces the list and later pages are appended. When data is null nothing is
        // added, so a page-1 response with no data leaves the list empty and the empty view shows.
        if (page == 1) {
            list.clear();

        }
        if (commodityInfo.getData() != null) {
            list.addAll(commodityInfo.getData());
        }

        adapter.updateData(list);
        multipleStatusView.showContent();
        listView.onRefreshComplete();
    }

    /**
     * 请求失败的时候发生
     */
    @Override
    public void getCommodityListFail() {
        // Switches the whole area to the error state, whose retry button requests the list again.
        multipleStatusView.showError();
        customProgressSmall.dismiss();
        listView.onRefreshComplete();

    }

    @Override
    public void getCommodityListLoading() {
        // The first load shows the full-page loading state; later loads show the dialog over the
        // list.
        if (!isFirst) {
            customProgressSmall.show();
        } else {
            multipleStatusView.showLoading();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down reloads page 1 without either loading indicator; onRefreshComplete in the
        // callbacks ends the pull gesture.
        page = 1;
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up asks for the next page. If that request fails, page stays raised, so a retry
        // asks for the same page again.
        page++;
        requestData();
    }

    @Override
    public void getFilterInfo(int[] array) {
        // An empty selection leaves conditionId and the list unchanged.
        int size = array.length;
        if (size != 0) {
            conditionId = "";
            // Joins the ids with "-": [3, 7, 9] gives "3-7-9", and a single id [5] gives "5".
            for (int i = 0; i < array.length; i++) {
                if (i < array.length - 1) {
                    conditionId += array[i] + "-";
                } else if (i == array.length - 1) {
                    conditionId += array[i];
                }
                conditionId = conditionId.trim();
            }
            Log.i("tag", conditionId + "-------conditionId---2----");
            // A new filter starts again from page 1.
            page = 1;
            getCommodityListLoading();
            requestData();

        }


    }
}
