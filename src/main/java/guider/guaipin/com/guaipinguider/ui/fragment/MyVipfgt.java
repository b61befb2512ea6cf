/*
 * Shows the signed-in salesperson's members as a paged, pull-to-refresh list, filtered by a month
 * chosen in a picker, a fixed "select all" start date and a search keyword. Every trigger ends in
 * downLoadData, which asks UserModel for one page and on success replaces or extends
 * memberInfoListBeans, the single list that the adapter, the item clicks and the empty view all
 * read; pageIndex remembers the next page for load-more. When created with a FavEntity argument,
 * tapping a member or its message icon fetches the product info, sends the product to that member
 * as a rich chat message and opens the private chat. Otherwise a tap opens a detail screen and the
 * message icon opens the chat directly, while the call icon records a visit before dialing.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.loadingviewfinal.ListViewFinal;
import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.OnLoadMoreListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.AddVisitRecordEntity;
import guider.guaipin.com.guaipinguider.entity.FavEntity;
import guider.guaipin.com.guaipinguider.entity.GetMembersForSalesManEntity;
import guider.guaipin.com.guaipinguider.entity.GoodInfoEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.model.UserModel;
import guider.guaipin.com.guaipinguider.ui.activity.DetailMyVipMty;
import guider.guaipin.com.guaipinguider.util.AppUtil;
import guider.guaipin.com.guaipinguider.util.DateUtil;
import guider.guaipin.com.guaipinguider.util.EmptyViewUtils;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.StrUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.util.commonAdapter.CommonAdapter;
import guider.guaipin.com.guaipinguider.util.commonAdapter.ViewHolder;
import guider.guaipin.com.guaipinguider.view.ClearEditText;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyVipfgt extends Fragment {

    //声明一个View。
    private View view;
    //请求获取我的会员信息
    UserModel model = new UserModel();
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.vip_time)
    TextView vipTime;
    @Bind(R.id.myvip_ed_serach)
    ClearEditText myvipEdSerach;
    @Bind(R.id.myvip_tvNumber)
    TextView myvipTvNumber;
    @Bind(R.id.ptr_layout)
    PtrClassicFrameLayout ptrLayout;
    @Bind(R.id.fl_empty_view)
    FrameLayout flEmptyView;
    @Bind(R.id.myvip_list)
    ListViewFinal myvipList;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.select_all)
    TextView selectAll;
    /**
     * Year-month picker built in initView; its selection listener, set in initListener, clears the
     * list and reloads from page 1.
     */
    private TimePickerView pvTime;
    /**
     * Created once by setAdapter on the first successful load and null until then, which is why
     * the picker listener checks it before notifying.
     */
    private CommonAdapter<GetMembersForSalesManEntity.DataBean> adapter;
    int sendflag;
    /**
     * Product to share. When non-null, member taps send this product in chat instead of opening
     * details; it stays null when the arguments are absent or hold no "fav".
     */
    FavEntity favEntity = null;
    /**
     * Member id of the last tapped row, written before a chat or product request starts and read
     * later in downLoadData1's asynchronous success callback to address the message.
     */
    private long uid;
    private String pname;
    /**
     * Packs the flag and the product into arguments so they survive fragment recreation;
     * onCreateView reads them back under the same keys. A null favEntity still yields a bundle, so
     * the action bar shows, but taps open details.
     */
    public static MyVipfgt newInstance(int flag, FavEntity favEntity) {
        MyVipfgt f = new MyVipfgt();
        Bundle args = new Bundle();
        args.putInt("sendflag", flag); // 装数据,目的是在fragment加载时传递参数
        args.putSerializable("fav", favEntity);
        f.setArguments(args); // 设置参数关联到fragment
        return f;
    }

    /**
     * Order matters here. bind must run before initView, which touches the bound views, and
     * initView hides the action bar before the argument check may show it again. initListener
     * needs the pvTime created in initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fgt_my_vip, container, false);
        ButterKnife.bind(this, view);
        initView();

        Bundle bundle = getArguments();
        if (bundle == null) {
            Logger.e("", "arguments is null ");
        } else {
            Logger.e("", bundle.toString());
        }
        // With any arguments at all, the screen runs as its own page: action bar, title and back
        // button are shown, and back finishes the hosting activity.
        if (bundle != null) {
            // A missing "sendflag" defaults to 0.
            sendflag = bundle.getInt("sendflag", 0);
            favEntity = (FavEntity) bundle.getSerializable("fav");
            rlActionBar.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            llBack.setVisibility(View.VISIBLE);
            llBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });

        }
        initData();
        initListener();
        return view;
    }

    /**
     * Sets what the first screen shows: the title, the hidden action bar, the current month in the
     * date label, and a picker starting on today that does not wrap around and can be cancelled.
     */
    private void initView() {
        tvTitle.setText("我的乖粉");
        rlActionBar.setVisibility(View.GONE);
        vipTime.setText(DateUtil.getCurrentDate("yyyy年MM月"));
        pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //add pull torefresh layout
        initRefreshLayout();
        // Hides the keyboard whenever the search field loses focus.
        myvipEdSerach.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideIme(v);
                }
            }
        });

    }

    /**
     * 初始化下拉和分页组件
     */
    private void initRefreshLayout() {
        //add pull torefresh layout
        ptrLayout.setOnRefreshListener(new OnDefaultRefreshListener() {
            // Pull-down always reloads page 1, and the success handler then clears the list before
            // adding the new rows.
            @Override public void onRefreshBegin(PtrFrameLayout frame) {
                downLoadData(1);
            }
        });
        ptrLayout.setLastUpdateTimeRelateObject(this);
        myvipList.setOnLoadMoreListener(new OnLoadMoreListener() {     
            @Override     
            public void loadMore() {         
                // Load-more asks for pageIndex, which the last successful load set to its page
                // plus one; after page 1 succeeds it is 2. A failed load leaves it unchanged, so a
                // retry asks for the same page.
                downLoadData(pageIndex);     
            }   
        });
    }

    private void initData() {
        downLoadData(1);
    }


    /**
     * Called with memberInfoListBeans on the first successful load; convert fills one row from one
     * member bean.
     */
    private void setAdapter(List<GetMembersForSalesManEntity.DataBean>data) {
        adapter = new CommonAdapter<GetMembersForSalesManEntity.DataBean>(getContext(),
                data, R.layout.list_myvip_item) {
            @Override
            public void convert(ViewHolder viewHolder, final GetMembersForSalesManEntity.DataBean memberInfoListBean) {

                // The shown name falls back to the login name when the true name is null or empty.
                // trueName is final because the message listener uses it, and that listener passes
                // the raw value, possibly empty, to the chat.
                final String trueName = memberInfoListBean.getTrueName();
                if (!TextUtils.isEmpty(trueName) ) {
                    viewHolder.setText(R.id.list_myvip_tvnickName, trueName);
                } else {
                    viewHolder.setText(R.id.list_myvip_tvnickName, memberInfoListBean.getLoginName());
                }
                String visitDate = memberInfoListBean.getVisitDate();
                if (!TextUtils.isEmpty(visitDate)) {
                    // Keeps the text before the first "T", so a timestamp of the form date, T,
                    // time shows only its date part.
                    int endIndex = visitDate.indexOf("T");
                    String substring = visitDate.substring(0, endIndex);
                    viewHolder.setText(R.id.list_myvip_tvtime, substring);
                } else {
                    viewHolder.setText(R.id.list_myvip_tvtime, "暂无记录");
                }

                // Only vip == 1 counts as VIP; any other value shows the normal label and color.
                if(memberInfoListBean.getVip()==1){
                    viewHolder.setText(R.id.list_myvip_tvvip, "VIP会员");
                    viewHolder.setTextColor(R.id.list_myvip_tvvip,R.color.textVipColor);
                }else{
                    viewHolder.setText(R.id.list_myvip_tvvip, "普通会员");
                    viewHolder.setTextColor(R.id.list_myvip_tvvip,R.color.textNormalVipColor);
                }
                // The call icon first records a visit on the server with the member id and login
                // name; dialing happens only after that request succeeds.
                viewHolder.setOnClickListener(R.id.list_myvip_ivcall, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addVisitRecord(memberInfoListBean.getUID() + "", memberInfoListBean.getLoginName());
                    }
                });
                viewHolder.setOnClickListener(R.id.list_myvip_ivmessage, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the member in the shared uid field before the asynchronous
                        // product request, whose callback reads it back to choose the recipient.
                        uid = memberInfoListBean.getUID();

                        if (favEntity != null) {
                            llBack.setVisibility(View.VISIBLE);
                            String pid = favEntity.getPID();
                            int areaId = SharedUtil.getInt(getActivity(), "areaId");
                            Logger.e("areaId",areaId+"");
                            downLoadData1(pid, trueName);
                        } else {
                            // The chat opens only when the RongIM instance exists; otherwise the
                            // tap does nothing.
                            if (RongIM.getInstance() != null) {
                                RongIM.getInstance().startPrivateChat(getActivity(), uid + "", trueName);
                            }
                        }

                    }
                });
            }
        };

        myvipList.setAdapter(adapter);
    }

    /**
     * 数据监听
     */
    private void initListener() {

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Picking a month empties the list and refreshes the adapter at once. It then
                // reloads page 1 with startTime set to the first day of the chosen month in
                // yyyy-MM-01 form.
                vipTime.setText(StrUtil.getTime(date));
                startTime = DateUtil.getStringByFormat(date, "yyyy-MM-01");
                Logger.e("myvip-startTime", startTime);
                memberInfoListBeans.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                downLoadData(1);
            }
        });
        vipTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
        myvipList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // A tap on a position outside the loaded members, such as the load-more footer,
                // opens nothing.
                if (position >= memberInfoListBeans.size()) {
                    return;
                }
                uid=memberInfoListBeans.get(position).getUID();

                // In share mode a row tap sends the product just as the message icon does, with
                // the raw true name and no login-name fallback.
                if(favEntity!=null){
                    final String trueName = memberInfoListBeans.get(position).getTrueName();
                    String pid = favEntity.getPID();
                    int areaId = SharedUtil.getInt(getActivity(), "areaId");
                    downLoadData1(pid, trueName);
                }else {
                    // Otherwise the row goes to DetailMyVipMty as extras: the member id under
                    // "salesId", the display name, the login name as "phone", the vip flag, and
                    // the last visit cut at "T" as in the row.
                    Intent intent = new Intent(getContext(), DetailMyVipMty.class);
                    Bundle bundle = new Bundle();
                    GetMembersForSalesManEntity.DataBean memberInfoListBean = memberInfoListBeans.get(position);
                    bundle.putInt("salesId", memberInfoListBean.getUID());
                    String trueName = memberInfoListBean.getTrueName();
                    if (!TextUtils.isEmpty(trueName) ) {
                        bundle.putString("nickname", trueName);
                    } else {
                        bundle.putString("nickname", memberInfoListBean.getLoginName());
                    }
                    bundle.putString("phone", memberInfoListBean.getLoginName());
                    bundle.putInt("vip", memberInfoListBean.getVip());

                    String visitDate = memberInfoListBean.getVisitDate();
                    if (!TextUtils.isEmpty(visitDate)) {
                        int endIndex = visitDate.indexOf("T");
                        String substring = visitDate.substring(0, endIndex);
                        bundle.putString("lastCall", substring);
                    } else {
                        bundle.putString("lastCall", "暂无记录");
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // "Select all" sets the label and a fixed early start date, then reloads page 1. Unlike
        // the picker it does not clear the list first, so the old rows stay until the reply
        // replaces them.
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vipTime.setText("全部");
                startTime = "2010-01-01";
                downLoadData(1);
            }
        });
    }


    /**
     * Unbinding nulls the view fields; network callbacks still in flight then see ptrLayout as
     * null and return early.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Next page for load-more; it starts at 1 and becomes page + 1 after each successful load.
     */
    private int pageIndex = 1;
    /**
     * Rows per request and the threshold for more pages: a reply with fewer than 20 rows turns
     * load-more off.
     */
    private int pageSize = 20;
    /**
     * Null until the picker or "select all" sets it, so the first load and any earlier search or
     * refresh pass null to getVipInfo.
     */
    private String startTime;
    private String endTime;

    /**
     * Search hides the keyboard and reloads from page 1 with the current keyword and start date;
     * the generated binder attaches it with click debouncing.
     */
    @OnClick(R.id.myvip_Btnserach)
    // 搜索事件监听,得到关键字，根据时间请求网络
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myvip_Btnserach:
                hideIme(getView());
                downLoadData(1);
                break;
        }
    }

    /**
     * 加载网络数据
     *
     * @param page 页码，刷新设置为1，加载更多时会页码增加
     */
    private void downLoadData(final int page) {
        // The keyword is read when each request is sent, so refresh and load-more also filter by
        // whatever is in the search box at that moment.
        String keywords = myvipEdSerach.getText().toString();

        // The signed-in salesperson from preferences; the member id stored by a chat tap stays.
        long uid = SharedUtil.getLong(getContext(), "uid");

        // Callers pass either 1 (first load, refresh, search, picker, select all) or pageIndex
        // (load-more).
        model.getVipInfo(uid, startTime, true, pageSize, page, keywords, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading view appears only when nothing is shown yet, so refreshing a filled
                // list keeps its rows visible.
                if (memberInfoListBeans.size() == 0) {
                    EmptyViewUtils.showLoading(flEmptyView);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A reply can arrive after onDestroyView has unbound the views; a null ptrLayout
                // marks that case, and the reply is dropped.
                if (ptrLayout == null) {
                    return;
                }
                // Stops whichever indicator started the request: page 1 stops the pull-to-refresh
                // header, any other page stops the load-more footer.
                if (page == 1) {
                    Logger.i("----->PAGE", pageIndex + "");
                    ptrLayout.onRefreshComplete();
                } else {
                    myvipList.onLoadMoreComplete();
                }
                String result = responseInfo.result;
                Logger.e("--->resultQQ", result);
                GetMembersForSalesManEntity getMembersForSalesManEntity = new Gson().fromJson(result, GetMembersForSalesManEntity.class);

                // A reply with null data leaves the list, the page counter and the count label
                // unchanged; only the allCount check below still runs.
                if (getMembersForSalesManEntity.getData() != null) {

                    // Page 1 replaces the list and later pages append to it; after pages 1 and 2
                    // of 20 rows each, 40 members are held.
                    if (page == 1) {
                        memberInfoListBeans.clear();
                    }

                    // For example, page 2 succeeding sets pageIndex to 3 for the next load-more.
                    pageIndex = page + 1;
                    memberInfoListBeans.addAll(getMembersForSalesManEntity.getData());

                    // The adapter is built around the list on the first success and then notified,
                    // so a next page or a refresh keeps the scroll position.
                    if (myvipList.getAdapter() == null) {
                        setAdapter(memberInfoListBeans);
                    }
                    adapter.notifyDataSetChanged();
                    // A last page of exactly 20 rows leaves load-more on; the next request then
                    // returns fewer rows and turns it off.
                    if (getMembersForSalesManEntity.getData().size() < pageSize) {
                        myvipList.setHasLoadMore(false);
                    } else {
                        myvipList.setHasLoadMore(true);
                    }
                    flEmptyView.setVisibility(View.GONE);
                    // The label shows the server's total, not the number of rows loaded so far.
                    myvipTvNumber.setText(getMembersForSalesManEntity.getAllCount() + "");
                }

                // This check runs even when data is null, so a zero total shows the no-data view
                // over the list.
                if (getMembersForSalesManEntity.getAllCount() == 0) {
                    EmptyViewUtils.showNoDataEmpty(flEmptyView);
                    flEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (ptrLayout == null) {
                    return;
                }
                // Both indicators are stopped because the callback does not know which one started
                // the request. With nothing loaded the error view replaces the list; otherwise the
                // rows stay and the footer shows its failure state.
                ptrLayout.onRefreshComplete();
                myvipList.onLoadMoreComplete();
                if (memberInfoListBeans.size() == 0) {
                    EmptyViewUtils.showNetErrorEmpty(flEmptyView);
                } else {
                    myvipList.showFailUI();
                }
                ToastUtil.showShort(getContext(), AppConfig.SOCKET_EXCEPTION);
            }
        });
    }

    private List<GetMembersForSalesManEntity.DataBean> memberInfoListBeans = new ArrayList<>();

    /**
     * 调用拨打电话功能
     */

    private void addVisitRecord(String memberId, final String phone) {
        // Posts the visit with the salesperson id from preferences. It dials the login name as the
        // phone number only when the reply description equals "操作成功"; any other description shows
        // a toast and does not dial.
        model.sendVisitRecord(SharedUtil.getLong(getContext(), "uid"),memberId,phone,  new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                AddVisitRecordEntity addVisitRecordEntity = new Gson().fromJson(result, AddVisitRecordEntity.class);
                if (TextUtils.equals(addVisitRecordEntity.getDescription(), "操作成功")) {
                    AppUtil.dialPhoneNumber(phone, getContext());
                } else {
                    ToastUtil.showShort(getContext(), "添加回访记录失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showShort(getContext(), AppConfig.SOCKET_EXCEPTION);
            }
        });
    }


    private void sendRichContentMessage(String pcontent, String imageUrl, String targetId, String url) {
        // The product name is the title, followed by a fixed description, the image and the
        // product page link.
        RichContentMessage richMsg = RichContentMessage.obtain(pcontent,
                "我在好物商城发现了一个不错的商品,赶快来看看吧", imageUrl, url);
        sendMessage(richMsg, targetId);

    }

    private void sendMessage(MessageContent messageContent, String targetId) {
        // Sends to a private conversation with targetId, the member's uid. The "新的分享" text goes with
        // the message as its push content.
        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, targetId,
                messageContent, "新的分享", "", new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onSuccess(Integer integer) {

                    }

                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {

                    }
                }, new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    /**
     * 获取商品详情的方法，创建好友
     *
     * @param pid
     */
    private void downLoadData1(final String pid, final String tName) {
        // Fetches the product by pid with the stored token to learn its area id, builds the
        // product page link, sends the product card to the member in uid, then opens the private
        // chat with tName. Sending and opening happen only on success; a failure shows a toast and
        // no chat opens.
        HttpUtils httpUtils = new HttpUtils();
        final String token = SharedUtil.getString(getActivity(), "token");
        String format = String.format("https://test.shop.example/product/GetProductInfoByPid/" + pid + "?greebytoken=%s",  token);
        // the token is left out of the log
        Logger.e("---->uuuu", "https://test.shop.example/product/GetProductInfoByPid/" + pid);
        httpUtils.send(HttpRequest.HttpMethod.GET, format, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Logger.e("EditPersonDatail---->downLoadDataresult", result);
                GoodInfoEntity goodInfoEntity = new Gson().fromJson(result, GoodInfoEntity.class);

                int areaId = goodInfoEntity.getAreaId();
                // For example, pid "A1" with area 3 gives a link ending in
                // "A1.html?area=3&app=app".
                String url = "http://t.shop.example/" + pid + ".html?area=" + areaId + "&app=app";
                // favEntity is non-null here because both callers run only in share mode. uid is
                // read when the reply arrives, so it holds the last tapped member at that moment.
                sendRichContentMessage(favEntity.getName(), favEntity.getImages(), uid + "", url);
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(getActivity(), uid + "", tName);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showShort(getActivity(), AppConfig.SOCKET_EXCEPTION);
                Logger.e("EditPersonDatail", e.getMessage());
            }

        });

    }

    /**
     * Closes the soft keyboard for the window that holds the given view; it goes through
     * getActivity, so the fragment must still be attached.
     */
    public void hideIme(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
