/*
 * Shows the selectable values of one search condition for a category and hands the chosen value
 * back to a listener over EventBus. onCreate reads the category id, condition id and caller's
 * position from the intent, wires the retry and row-click handlers, then starts the request. The
 * presenter answers through the three view callbacks, which switch the status view between
 * loading, error and content and feed the adapter. Tapping a row posts a map with the caller's
 * position, the value's name and the value, then closes the screen.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.view.Titlebar;
import com.classic.common.MultipleStatusView;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.adapter.CommoditySearchSecendAdpater;
import guider.guaipin.com.guaipinguider.entity.CommoditySearchSecendInfo;
import guider.guaipin.com.guaipinguider.presenter.CommodityPresenter;
import guider.guaipin.com.guaipinguider.presenter.impl.CommodityPresenterImpl;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.view.CommodityByConditionIDView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommoditySearchSecendAty extends BaseActivity implements CommodityByConditionIDView {

    /**
     * Defaults to -1 when the intent has no such extra, and is sent to the presenter as a decimal
     * string, as is conditionId.
     */
    private int categoryId;
    private int conditionId;
    /**
     * Position given by the caller. It is echoed back unchanged in the posted map so the receiver
     * can tell which condition slot the chosen value fills.
     */
    private int mposion;
    private CommodityPresenter presenter;
    @ViewInject(R.id.titlebar)
    private Titlebar titlebar;
    @ViewInject(R.id.multiplestatusview)
    private MultipleStatusView multipleStatusView;
    @ViewInject(R.id.content_view)
    private ListView listView;

    private CommoditySearchSecendAdpater adapter;
    /**
     * Set only by the success callback. Row clicks index into it, so it has to be the same list
     * the adapter was given.
     */
    private List<CommoditySearchSecendInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the ids must be read before requestData builds the request, and the
        // listeners should be set before a reply can arrive.
        dealIntent();
        initEvent();
        requestData();
    }

    @Override
    protected int getContentView() {
        return R.layout.aty_commodity_search_secend;
    }

    @Override
    protected void initView() {
        initTitleBar();
        // The adapter is created before any data has arrived and is refreshed later through
        // updateData.
        adapter = new CommoditySearchSecendAdpater(this,list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        titlebar.setTilte("筛选");
        titlebar.setAction(new Titlebar.Action() {
            @Override
            public void performAction(View view) {
                finish();
            }
        });
    }

    private void dealIntent() {
        categoryId = getIntent().getIntExtra("categoryId",-1);
        conditionId = getIntent().getIntExtra("conditionId",-1);
        Logger.e("conditionId",""+conditionId);
        mposion = getIntent().getIntExtra("position",0);
    }


    private void initEvent() {

        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reissues the request with the same category and condition ids.
                requestData();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Receivers pick the result out by key: "position" for the caller's slot, "name"
                // for the label to show and "ConditionValue" for the value to filter by.
                Map<String,Object> map = new HashMap<>();
                map.put("position",mposion);
                map.put("name",list.get(position).getConditionValueName());
                map.put("ConditionValue",list.get(position).getConditionValue());
                EventBus.getDefault().post(map);
                finish();
            }
        });
    }
    private void requestData() {
        // A new presenter is built on every request, retries included, with this activity as its
        // view.
        presenter = new CommodityPresenterImpl(this);

        presenter.GetCommodityByConditionId(SharedUtil.getString(this,"token"),categoryId+"",conditionId+"");
    }

    @Override
    public void CommodityByConditionIDSuccess(List<CommoditySearchSecendInfo> list) {
        // Kept so that click positions resolve against the same rows the adapter is showing.
        this.list = list;
        adapter.updateData(list);
        multipleStatusView.showContent();
    }

    @Override
    public void CommodityByConditionIDFail() {
        multipleStatusView.showError();
    }

    @Override
    public void CommodityByConditionIDLoading() {
        multipleStatusView.showLoading();
    }
}
