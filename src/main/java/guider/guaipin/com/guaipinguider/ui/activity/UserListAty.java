/*
 * Shows a paged list of the salesman's members for one star rating, which comes from the "number"
 * intent extra, and lets each row open a detail screen, open a chat, or log a visit and then dial.
 * initView must run first: it sets the title and rating and starts the first request for page 1,
 * then wires pull-to-refresh (page 1 again) and load-more (pageIndex). Every response goes through
 * downLoadData's callback. That callback updates the shared row list, pageIndex and the adapter.
 * The adapter is built once and then only notified.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.AddVisitRecordEntity;
import guider.guaipin.com.guaipinguider.entity.GetMembersForSalesManEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.model.UserModel;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.util.AppUtil;
import guider.guaipin.com.guaipinguider.util.EmptyViewUtils;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.util.commonAdapter.CommonAdapter;
import guider.guaipin.com.guaipinguider.util.commonAdapter.ViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * 用户列表界面
 */
public class UserListAty extends BaseActivity {
    @ViewInject(R.id.ptr_layout)
    PtrClassicFrameLayout ptrLayout;
    /**
     * Next page for load-more to request; starts at 1 and is set to page + 1 after each parsed
     * response.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per request; a response with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * Holds every loaded row; the adapter is built over this same list object, so clear and addAll
     * here show up after notifyDataSetChanged.
     */
    private List<GetMembersForSalesManEntity.DataBean> memberInfoListBeans = new ArrayList<>();
    /**
     * Rating kept from the intent so refresh and load-more request the same rating as the first
     * load.
     */
    private int number;
    @ViewInject(R.id.vip_list)
    ListViewFinal mVipList;
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.fl_empty_view)
    FrameLayout flEmptyView;
    /**
     * Stays null until the first parsed response creates it in setAdapter(List).
     */
    private CommonAdapter<GetMembersForSalesManEntity.DataBean> adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_list_aty;
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent; 3 gives the title "三星评级用户" and a page-1 request
        // for rating 3. Any value outside 2..5, including 0, gets the one-star title while the raw
        // value is still sent.
        number = getIntent().getIntExtra("number", 0);
        if (number == 5) {
            mTvTitle.setText("五星评级用户");
            downLoadData(number, 1);
        } else if (number == 4) {
            mTvTitle.setText("四星评级用户");
            downLoadData(number, 1);
        } else if (number == 3) {
            mTvTitle.setText("三星评级用户");
            downLoadData(number, 1);
        } else if (number == 2) {
            mTvTitle.setText("二星评级用户");
            downLoadData(number, 1);
        } else {
            mTvTitle.setText("一星评级用户");
            downLoadData(number, 1);
        }
        // The empty view is attached here, so flEmptyView shows the loading or no-data state while
        // the list has no rows.
        setRefleshLayout();
        mVipList.setEmptyView(flEmptyView);
    }

    /**
     * Left empty; the adapter is made later by setAdapter(List) once data arrives.
     */
    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 下载数据
     *
     * @param page
     */
    private void downLoadData(int vip, final int page) {
        // The salesman id saved in shared preferences under "uid" is sent with every request.
        int id = SharedUtil.getInt(this, "uid");
        final UserModel userModel = new UserModel();
        // page is final and captured, so each response knows whether it answers a refresh or a
        // load-more.
        userModel.getUserList(id, vip, page, pageSize, pageIndex, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The full loading view is shown only when nothing is listed yet, so a load-more
                // does not cover rows already on screen.
                if (memberInfoListBeans.size() == 0) {
                    EmptyViewUtils.showLoading(flEmptyView);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stops the indicator that started this request: the pull header for page 1, the
                // list footer otherwise.
                if (page == 1) {
                    ptrLayout.onRefreshComplete();
                } else {
                    mVipList.onLoadMoreComplete();
                }
                String result = responseInfo.result;
                Logger.e("----->打印结果", result);
                GetMembersForSalesManEntity getMembersForSalesManEntity = new Gson().fromJson(result, GetMembersForSalesManEntity.class);
                // A null parse result skips all list updates, so the current rows stay as they
                // were.
                if (getMembersForSalesManEntity != null) {// 成功获取数据
                    if (page == 1) {
                        // Page 1 replaces the rows and later pages append. With pageSize 10, a
                        // second page of 10 rows grows the list from 10 to 20 and sets pageIndex
                        // to 3.
                        memberInfoListBeans.clear();
                    }
                    memberInfoListBeans.addAll(getMembersForSalesManEntity.getData());
                    pageIndex = page + 1;

                    // The adapter is built over the list on the first response and notified of
                    // later changes, so a next page or a refresh keeps the scroll position.
                    if (adapter == null) {
                        setAdapter(memberInfoListBeans);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // 看当前是否获取了所有数据
                    if (getMembersForSalesManEntity.getData().size() < pageSize) {
                        ptrLayout.onRefreshComplete();
                        mVipList.setHasLoadMore(false);
                    } else {
                        mVipList.onLoadMoreComplete();
                        mVipList.setHasLoadMore(true);
                    }
                }
                // Checked after the list update; a total count of 0 switches the empty view to
                // no-data and shows a toast.
                if (getMembersForSalesManEntity != null && getMembersForSalesManEntity.getAllCount() == 0){
                    EmptyViewUtils.showNoDataEmpty(flEmptyView);
                    ToastUtil.showShort(getApplicationContext(), "暂无该评级用户");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Both indicators are stopped because the failed request could have been either a
                // refresh or a load-more.
                ptrLayout.onRefreshComplete();
                mVipList.onLoadMoreComplete();
                // With no rows yet the empty view shows no-data; otherwise the rows stay and the
                // list shows its failure footer.
                if (memberInfoListBeans.size() == 0) {
                    EmptyViewUtils.showNoDataEmpty(flEmptyView);
                } else {
                    mVipList.showFailUI();
                }
                ToastUtil.showShort(getApplicationContext(), AppConfig.SOCKET_EXCEPTION);
            }
        });
    }

    /**
     * 设置刷新。
     */
    private void setRefleshLayout() {
        // 下拉刷新。
        ptrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always restarts at page 1, which clears the rows on success.
                downLoadData(number, 1);
            }
        });
        // 设置上次更新的时间。
        ptrLayout.setLastUpdateTimeRelateObject(this);
        // 上拉加载。
        mVipList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more requests the page stored by the last parsed response.
                downLoadData(number, pageIndex);
            }
        });
    }

    /**
     * 下载成功设置adapter。
     *
     * @param list
     */
    private void setAdapter(final List<GetMembersForSalesManEntity.DataBean> list) {
        // The field is assigned inline, so later responses find it non-null and only notify; the
        // list passed in is memberInfoListBeans.
        mVipList.setAdapter(adapter = new CommonAdapter<GetMembersForSalesManEntity.DataBean>(getApplicationContext(), list, R.layout.list_myvip_item) {
            @Override
            public void convert(ViewHolder viewHolder, final GetMembersForSalesManEntity.DataBean dataBean) {
                viewHolder.setText(R.id.list_myvip_tvnickName, dataBean.getTrueName());
                // This one listener is shared by the name, time and VIP texts and opens
                // DetailMyVipMty with the row's data.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UserListAty.this, DetailMyVipMty.class);
                        Bundle bundle = new Bundle();
                        GetMembersForSalesManEntity.DataBean memberInfoListBean;
                        try {
                            memberInfoListBean = dataBean;
                        } catch (IndexOutOfBoundsException e) {
                            Logger.i("info", "没有更多了");
                            return;
                        }
                        bundle.putInt("salesId", memberInfoListBean.getUID());
                        String trueName = memberInfoListBean.getTrueName();
                        // The nickname falls back to the login name when the real name is empty;
                        // the login name is also passed as the phone.
                        if (!TextUtils.isEmpty(trueName)) {
                            bundle.putString("nickname", trueName);
                        } else {
                            bundle.putString("nickname", memberInfoListBean.getLoginName());
                        }
                        bundle.putString("phone", memberInfoListBean.getLoginName());
                        bundle.putInt("vip", memberInfoListBean.getVip());
                        String visitDate = memberInfoListBean.getVisitDate();
                        if (!TextUtils.isEmpty(visitDate)){
                            // Keeps only the text before the first "T", so a value shaped like
                            // "YYYY-MM-DDThh:mm:ss" becomes "YYYY-MM-DD".
                            int endIndex = visitDate.indexOf("T");
                            String substring = visitDate.substring(0, endIndex);
                            bundle.putString("lastCall", substring);
                        }else {
                            bundle.putString("lastCall","暂无记录");
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                };
                // The same cut at "T" is applied for the row's own time text, with "暂无记录" when no
                // visit date exists.
                String visitDate = dataBean.getVisitDate();
                if (!TextUtils.isEmpty(visitDate)) {
                    int endIndex = visitDate.indexOf("T");
                    String substring = visitDate.substring(0, endIndex);
                    viewHolder.setText(R.id.list_myvip_tvtime, substring);
                } else {
                    viewHolder.setText(R.id.list_myvip_tvtime, "暂无记录");
                }
                // Only vip == 1 gets the VIP label and colour; any other value is shown as a
                // normal member.
                if (dataBean.getVip() == 1) {
                    viewHolder.setText(R.id.list_myvip_tvvip, "VIP会员");
                    viewHolder.setTextColor(R.id.list_myvip_tvvip, R.color.textVipColor);
                } else {
                    viewHolder.setText(R.id.list_myvip_tvvip, "普通会员");
                    viewHolder.setTextColor(R.id.list_myvip_tvvip, R.color.textNormalVipColor);
                }
                viewHolder.setOnClickListener(R.id.list_myvip_tvnickName, onClickListener);
                viewHolder.setOnClickListener(R.id.list_myvip_tvtime, onClickListener);
                viewHolder.setOnClickListener(R.id.list_myvip_tvvip, onClickListener);
                // The call icon first posts a visit record; dialing happens only after the server
                // confirms it.
                viewHolder.setOnClickListener(R.id.list_myvip_ivcall, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addVisitRecord(dataBean.getUID()+"",dataBean.getLoginName());
                    }
                });
                // The message icon opens TalkAty with the display name, falling back to the login
                // name, and the member uid.
                viewHolder.setOnClickListener(R.id.list_myvip_ivmessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        String trueName = dataBean.getTrueName();
                        if (!TextUtils.isEmpty(trueName)) {
                            bundle.putString("name", trueName);
                        } else {
                            bundle.putString("name", dataBean.getLoginName());
                        }
                        bundle.putInt("uid", dataBean.getUID());
                        Intent intent = new Intent(UserListAty.this, TalkAty.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    /**
     * 添加回访记录，成功后拨打电话
     */
    private void addVisitRecord(String memberId, final String phone) {
        // The request body is JSON with two string fields: the salesman uid from preferences and
        // the member uid.
        RequestParams params = new RequestParams();
        params.setContentType("application/json");
        HashMap<String, String> map = new HashMap<>();
        map.put("salesManUID", SharedUtil.getInt(this, "uid") + "");
        map.put("memberUID", memberId);
        String toJson = new Gson().toJson(map);
        Logger.i("----->tojson", toJson);
        StringEntity entity = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this constructor succeeds
            // here.
            entity = new StringEntity(toJson,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.setBodyEntity(entity);
        HttpUtils http = new HttpUtils();
        // String.format with no arguments returns the pattern unchanged, so this is the fixed
        // endpoint.
        String url = String.format("http://test.shop.example/SalesMan/AddVisitRecord");
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Logger.i("---D-FD-FD",result);
                // 打电话
                AddVisitRecordEntity addVisitRecordEntity = new Gson().fromJson(result, AddVisitRecordEntity.class);
                // Dials only when the description equals the exact success text; any other
                // description shows a failure toast instead.
                if (TextUtils.equals(addVisitRecordEntity.getDescription(),"操作成功")){
                    AppUtil.dialPhoneNumber(phone, UserListAty.this);
                }
                else{
                    ToastUtil.showShort(UserListAty.this,"添加回访记录失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows the shared socket error message and does not dial.
                ToastUtil.showShort(getApplicationContext(), AppConfig.SOCKET_EXCEPTION);
            }
        });
    }
}
