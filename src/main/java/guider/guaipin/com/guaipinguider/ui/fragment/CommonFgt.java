/*
 * Shows one page of a member's orders in a list. onCreateView binds the views, then initData reads
 * uid and datetype from the arguments and the sales id from shared preferences, and starts an
 * asynchronous GET. The callback parses the JSON with Gson into MyVipOrderListEntity and either
 * shows the empty view or rebuilds the list adapter. Because the response can arrive after the
 * view is gone, both callbacks first check the bound list, which onDestroyView's unbind sets to
 * null.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.adapter.MyVipOrderListAdapter;
import guider.guaipin.com.guaipinguider.entity.MyVipOrderListEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.util.commonAdapter.CommonAdapter;
import guider.guaipin.com.guaipinguider.util.commonAdapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonFgt extends Fragment {


    /**
     * Member id from the "uid" argument, which is separate from salesId, the "uid" stored in
     * preferences.
     */
    private int uid;
    /**
     * Page number placed in the request path; it starts at 1 and nothing here changes it.
     */
    private int pageNo = 1;



    @Bind(R.id.myvip_order_list)
    ListView myvipOrderList;
    @Bind(R.id.fgt_listtvEmpty)
    TextView fgtListtvEmpty;

    private MyVipOrderListAdapter adapter;
    /**
     * Date filter from the "datetype" argument, sent as its own path segment.
     */
    private int datetype;

    /**
     * Backing list for the adapter, replaced wholesale on each non-empty response.
     */
    private List<MyVipOrderListEntity.DataBean> dataBeans = new ArrayList<MyVipOrderListEntity.DataBean>();
    private String token;
    private int salesId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_common_fgt, container, false);
        ButterKnife.bind(this, inflate);
        initView();
        initData();

        return inflate;
    }


    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
    }

    private void initData() {
        // Arguments must be set before the view is created; a key that is absent from the bundle
        // reads as 0.
        uid = getArguments().getInt("uid");
        datetype = getArguments().getInt("datetype");

        token = SharedUtil.getString(getContext(), "token");
        salesId = SharedUtil.getInt(getContext(), "uid");
        downLoadData();
    }


    /**
     * 请求数据
     */
    private void downLoadData() {
        HttpUtils httpUtils = new HttpUtils();
        Logger.i("---->dd", "http://192.168.2.52:8082/Member/OrderList/0/552/1/1/");
        // Segments are member id, sales id, date type and page, in that order; uid 0, salesId 552,
        // datetype 1 and page 1 give a path ending in OrderList/0/552/1/1/.
        String path = "http://test.mall.example/Member/OrderList/" + uid + "/" + salesId + "/" + datetype + "/" + "" + pageNo + "/";
        httpUtils.send(
                HttpRequest.HttpMethod.GET, path,

                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // If the view was destroyed while the request was in flight, unbind has
                        // nulled this field, so return without touching views.
                        if (myvipOrderList == null) {
                            return;
                        }
                        String result = responseInfo.result;
                        Logger.i("---->dddddd", result);
                        Gson gson = new Gson();
                        MyVipOrderListEntity orderListEntity = gson.fromJson(result, MyVipOrderListEntity.class);
                        // An empty page registers the empty text view, which the ListView shows
                        // while its adapter has no items.
                        if (orderListEntity.getData().size() == 0) {
                            myvipOrderList.setEmptyView(fgtListtvEmpty);
                        } else {
                            // Clear before adding so that each response shows only its own page
                            // rather than appending.
                            dataBeans.clear();
                            dataBeans.addAll(orderListEntity.getData());
                            setAdapter(dataBeans);

                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (myvipOrderList == null) {
                            return;
                        }
                        // On failure, drop the held items, show the empty view and toast the app's
                        // network-error text.
                        dataBeans.clear();
                        myvipOrderList.setEmptyView(fgtListtvEmpty);
                        ToastUtil.showShort(getContext(), AppConfig.SOCKET_EXCEPTION);
                    }
                });
    }

    /**
     * 设置fragment销毁操作
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which is what the request callbacks check before using
        // them.
        ButterKnife.unbind(this);
    }

    private void setAdapter(List<MyVipOrderListEntity.DataBean> dataBeans) {

        // A new adapter is created on every successful load, and it inflates
        // myvip_orderlist_completed for each row.
        myvipOrderList.setAdapter(new CommonAdapter<MyVipOrderListEntity.DataBean>(getContext(), dataBeans, R.layout.myvip_orderlist_completed) {


            @Override
            public void convert(ViewHolder holder, MyVipOrderListEntity.DataBean dataBean) {
                // The numeric values become text by concatenating them with an empty string.
                holder.setText(R.id.myvip_order_tvmoney,dataBean.getOrder().getTotalPrice() + "");
                holder.setText(R.id.myvip_order_tvorderNumber, dataBean.getOrder().getOrderId() + "");
                // Each order must carry at least one product, because the first product supplies
                // both the row title and the picture.
                holder.setText(R.id.myvip_order_tvTitle, dataBean.getProduct().get(0).getName());

                // Replacing the "T" separator with a space turns a date-T-time string into a date
                // and time separated by a space.
                String time = dataBean.getOrder().getShopDate().replace("T", " ");
               holder.setText(R.id.myvip_order_tvtime,time);
                /*商品图片*/
                holder.setImageURI(getContext(), R.id.myvip_order_iv, dataBean.getProduct().get(0).getImages());

            }
        });

    }


}
