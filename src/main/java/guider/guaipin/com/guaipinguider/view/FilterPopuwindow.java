/*
 * Full-width popup that loads the search filter conditions for one category id and lets the user
 * pick a value for each condition row. The constructor inflates the layout, registers for events,
 * wires the listeners and sends the search request. The presenter answers through the
 * CommoditySearchView callbacks, which switch the status view and, on success, size an int array
 * with one zeroed slot per row. Selection maps then write a row's shown name and its value into
 * that array, and confirm hands the array to the FilterListener and closes the popup.
 */
package guider.guaipin.com.guaipinguider.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cc.lenovo.mylibray.util.ScreenUtils;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import com.cc.lenovo.mylibray.view.CustomProgressSmall;
import com.classic.common.MultipleStatusView;

import de.greenrobot.event.EventBus;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.adapter.CommoditySearchAdapter;
import guider.guaipin.com.guaipinguider.entity.CommoditySearchInfo;
import guider.guaipin.com.guaipinguider.presenter.CommodityPresenter;
import guider.guaipin.com.guaipinguider.presenter.impl.CommodityPresenterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FilterPopuwindow extends PopupWindow implements CommoditySearchView {


    private TextView tvAge;
    private TextView tvBrand;
    private TextView tvOrigin;
    private TextView tvPackge;
    private TextView tvPhase;
    private TextView tvPrice;
    private TextView tvConfirm;
    private ListView listView;
    private CommoditySearchAdapter adapter;
    private LinearLayout lyGray;
    private List<CommoditySearchInfo.DataBean> list;
    private Map<String, String> map;
    private CommoditySearchInfo commoditySearchInfo;

    public Context context;
    private FilterListener filterListener;
    private MultipleStatusView multipleStatusView;
    private CommodityPresenter commodityPresenter;
    private CustomProgressSmall customProgressSmall;
    /**
     * Category id, sent as text with the search request and also given to the adapter.
     */
    private int id;
    /**
     * One condition value per result row, indexed like the adapter's rows; null until the first
     * successful search, and rebuilt as all zeros on each success.
     */
    private int[] array;

    private List<Integer> idList = new ArrayList<>();

    /**
     * Registers on EventBus and starts the request while constructing; CommodityListAty
     * unregisters it when it is destroyed.
     */
    public FilterPopuwindow(Context context, int id) {
        this.context = context;
        this.id = id;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.parttime_popu, null);
        setContentView(view);
        // Registered before the request is sent, but the selection handler below reads array and
        // commoditySearchInfo, so it works only after a search success.
        EventBus.getDefault().register(this);
        initUI();
        initEvent();
        requestData();
    }


    private void initUI() {
        list = new ArrayList<>();
        multipleStatusView = getContentView().findViewById(R.id.multiplestatusview);
        tvPrice = getContentView().findViewById(R.id.tv_price);
        tvConfirm = getContentView().findViewById(R.id.tv_confirm);
        lyGray = getContentView().findViewById(R.id.ly_bg_gray);
        listView = getContentView().findViewById(R.id.listview);
        // The adapter gets the category id and this popup; it starts on the empty list and is
        // refilled through updateData on each result or selection.
        adapter = new CommoditySearchAdapter(context, list, id, this);
        listView.setAdapter(adapter);
        map = new HashMap<>();
        //事件
        lyGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both branches pass the same array, which is null until a search result has arrived and
        // empty when that result has no condition rows.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commoditySearchInfo != null && commoditySearchInfo.getData() != null) {
                    filterListener.getFilterInfo(array);
                    Log.i("tag", "" + commoditySearchInfo.getData().size() + "------------commoditySearchInfo.getData().size()-------------");
                } else {
                    filterListener.getFilterInfo(array);
                }
                // setListener must have been called before the user can confirm, because
                // filterListener is used here with no null check.
                dismiss();
            }
        });
    }

    private void initEvent() {
        // Retry after an error reruns the same request with the current token and id.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                requestData();
            }
        });
    }

    private void requestData() {
        // Builds a fresh presenter on each call, retries included, and sends the stored token plus
        // the id as text, so id 12 is sent as "12".
        commodityPresenter = new CommodityPresenterImpl(this);
        commodityPresenter.getSearchList(SharedUtil.getString(context, "token"), id + "");
    }


    @Override
    public void getCommoditySearchSuccess(CommoditySearchInfo commoditySearchInfo) {
        this.commoditySearchInfo = commoditySearchInfo;
        // A null result, null data or zero rows each give an empty array; otherwise 3 rows, for
        // example, give {0, 0, 0}.
        if (commoditySearchInfo == null || commoditySearchInfo.getData() == null || commoditySearchInfo.getData().size() < 1) {
            array = new int[0];
        } else {
            array = new int[commoditySearchInfo.getData().size()];
            for (int i = 0; i < commoditySearchInfo.getData().size(); i++) {
                array[i] = 0;
            }
        }
        adapter.updateData(commoditySearchInfo.getData());
        multipleStatusView.showContent();
    }

    @Override
    public void getCommoditySearchFail() {
        // Failure only switches the status view to its error state, whose retry button calls
        // requestData again.
        multipleStatusView.showError();
    }

    @Override
    public void getCommoditySearchLoading() {
        multipleStatusView.showLoading();
    }


    /**
     * Takes a selection map with the keys position, name and ConditionValue; the int casts unbox
     * Integer values. For example, position 2, name "A" and ConditionValue 5 set row 2's content
     * to "A" and array[2] to 5, then redraw the list. Position must be a valid row index of the
     * loaded result.
     */
    @Subscribe
    public void onEventMainThread(Map<String, Object> map) {
       Log.i("tag",map.get("name")+"---------------");
        Log.i("tag",map.get("position")+"---------------");
        int position=  (int) map.get("position");
       String name = (String) map.get("name");
        int conditionValue = (int)map.get("ConditionValue");
        commoditySearchInfo.getData().get(position).setContent(name);

        array[position] = conditionValue;

        adapter.updateData(commoditySearchInfo.getData());

    }


    /**
     * Receives the array each time confirm is tapped.
     */
    public void setListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface CommodityContentListener {
        public void setName(String name, int position);
    }

    /**
     * Receives one condition value per row: an empty array when the result has no rows, null
     * before any result has loaded.
     */
    public interface FilterListener {
        public void getFilterInfo(int[] array);
    }




}
