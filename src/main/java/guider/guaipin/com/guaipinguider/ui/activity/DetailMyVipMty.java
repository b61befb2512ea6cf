/*
 * Detail screen for one member of the logged-in salesperson: name, phone, tier, purchase,
 * registration and visit dates, rating, and the visit times within a chosen month. initView sets
 * the title, sets the month range to the current month and prepares a year-month picker. initData
 * reads the member's id, tier, nickname, phone and last-call text from the intent and sends two
 * GET requests, one for the member's dates and rating and one for the visit records in the range.
 * Choosing a month in the picker recomputes the range and reloads the visit list. The click
 * handler closes the screen, opens OrderAty for this member, or opens the dialer when the phone
 * number is all digits.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.CallBackEntity;
import guider.guaipin.com.guaipinguider.entity.GetMemberInfoByUIDEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.util.DateUtil;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.StrUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetailMyVipMty extends BaseActivity {

    @ViewInject(R.id.details_all)
    LinearLayout llAllDetail;
    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.room_ratingbar)
    RatingBar ratingBar;            //评价星星
    @ViewInject(R.id.ll_detail_myRank)
    LinearLayout llDetailMyRank;    //评价
    @ViewInject(R.id.detail_my_ll_namephone)
    LinearLayout llMyNamePhone;
    @ViewInject(R.id.ll_detail_myRank)
    LinearLayout ll_detail_myRank;  //评价
    @ViewInject(R.id.detail_myvip_btn)
    Button detailMyvipBtn;          //下单
    @ViewInject(R.id.detail_myvip_tvNickname)
    TextView detailMyvipTvNickname; //名字
    @ViewInject(R.id.detail_myvip_tvVip)
    TextView detailMyvipTvVip;      //vip等级
    @ViewInject(R.id.detail_myvip_tvPhone)
    TextView detailMyvipTvPhone;    //电话
    @ViewInject(R.id.detail_myvip_ivCall)
    ImageView detailMyvipIvCall;
    @ViewInject(R.id.detail_myvip_tvBuyTime)
    TextView detailMyvipTvBuyTime;  //最后购买时间
    @ViewInject(R.id.detail_myvip_tvRegisterTime)
    TextView detailMyvipTvRegisterTime; //注册时间
    @ViewInject(R.id.detail_myvip_tvCallTime)
    TextView detailMyvipTvCallTime;     //最后回访时间

    @ViewInject(R.id.callback_tvNumber)
    TextView mTvCallBackNumber;      //回访次数
    @ViewInject(R.id.callback_nickname)
    TextView mTvNickName;            //个人昵称
    @ViewInject(R.id.callback_list)
    ListView mCallBackList;         //回访列表
    @ViewInject(R.id.callback_time)
    TextView mTvCallBackTime;       //开始回访时间
    @ViewInject(R.id.callback_tvVip)
    TextView mTvVip;
    @ViewInject(R.id.list_callback_tvEmptyView)
    TextView mCallEmptyView;

    private TimePickerView pvTime;
    /**
     * Member id from the "salesId" extra, 0 if absent. It is used in both request paths and passed
     * to OrderAty as "id".
     */
    private int salesId;        //member的id
    /**
     * 0 means a normal member; any other value is shown as VIP.
     */
    private int vip;                //是否是会员
    private String nickname;
    /**
     * Together with endTime this bounds the visit query to one calendar month; startTime is always
     * the first day, in yyyy-MM-01 form.
     */
    private String startTime;
    private String endTime;
    private String phoneNum;    //电话号码
    /**
     * Only the first page is requested; nothing in this class changes this value.
     */
    private int pageindex = 1;
    /**
     * Rows for the visit list, each a map with the single key "time"; it is cleared and refilled
     * on every successful visit reply.
     */
    private List<Map<String, String>> data = new ArrayList<Map<String, String>>();


    @Override
    protected int getContentView() {
        return R.layout.activity_detail_my_vip_mty;
    }

    @Override
    protected void initView() {

        mTvTitle.setText("我的会员信息");
        mTvCallBackTime.setText(DateUtil.getCurrentDate("yyyy年MM月"));
        // The date is formatted as the first of the current month, so splitting on '-' gives the
        // year in strings[0] and the month number in strings[1], and both are parsed as ints to
        // compute the last day of that month.
        startTime = DateUtil.getCurrentDate("yyyy-MM-01");
        String[] strings = startTime.split("-");
        endTime = DateUtil.getLastDayOfMonth(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
        // The picker shows only year and month wheels; setCyclic(false) stops them from wrapping
        // around at the ends.
        pvTime = new TimePickerView(DetailMyVipMty.this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initData() {

        vip = getIntent().getIntExtra("vip", 0);
        salesId = getIntent().getIntExtra("salesId", 0);
        nickname = getIntent().getStringExtra("nickname");
        // This request runs asynchronously, so the views filled below from intent extras can be
        // overwritten when it answers; the last-call text, for example, is replaced by the visit
        // date from the reply, or by the no-record text.
        downLoadData2();    //获取网络数据填充视图

        detailMyvipTvNickname.setText(nickname);
        phoneNum = getIntent().getStringExtra("phone");
        detailMyvipTvPhone.setText(phoneNum);
        detailMyvipTvCallTime.setText(getIntent().getStringExtra("lastCall"));
        // vip 0 selects the normal-member label and colour; any other value selects the VIP label
        // and colour.
        if (vip == 0) {
            detailMyvipTvVip.setText("普通会员");
            detailMyvipTvVip.setTextColor(getResources().getColor(R.color.textNormalVipColor));
        } else {
            detailMyvipTvVip.setText("VIP会员");
            detailMyvipTvVip.setTextColor(getResources().getColor(R.color.textVipColor));

        }
        // First load of the visit list, for the current month set in initView.
        downLoadData();
    }

    @Override
    protected void setListener() {

        mTvCallBackTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the month label opens the picker; the selection is handled in the
                // listener below.
                pvTime.show();
            }
        });
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // The picked date is reduced to the first of its month and the range is rebuilt
                // the same way initView does it, then the visit list is reloaded for the new
                // month.
                mTvCallBackTime.setText(StrUtil.getTime(date));
                startTime = DateUtil.getStringByFormat(date, "yyyy-MM-01");
                String[] strings = startTime.split("-");
                endTime = DateUtil.getLastDayOfMonth(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
                Log.i("---->startime", startTime);
                Log.i("---->endtime", endTime);
                downLoadData();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.detail_myvip_btn, R.id.detail_myvip_ivCall})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.detail_myvip_btn:

                // OrderAty receives the member's id, nickname and tier in a bundle under "id",
                // "name" and "vip".
                Intent intent = new Intent(DetailMyVipMty.this.getApplicationContext(), OrderAty.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", salesId);
                bundle.putString("name", nickname);
                bundle.putInt("vip", vip);

                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.detail_myvip_ivCall:

                String num = phoneNum;
                // With matches() the whole number has to be digits, so the lazy quantifier makes
                // no difference: "13800000000" opens the dialer, while "138-0000" or a number with
                // spaces shows the toast.
                Pattern p = Pattern.compile("\\d+?");
                Matcher match = p.matcher(num);

                if (match.matches()) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                } else {
                    Toast.makeText(this, "号码不对", Toast.LENGTH_LONG).show();
                }

                break;

        }
    }

    private void downLoadData() {

        final HttpUtils httpUtils = new HttpUtils();
        long uid = SharedUtil.getLong(DetailMyVipMty.this, "uid");

        String token = SharedUtil.getString(DetailMyVipMty.this, "token");
        // Path order is uid, member id, start date, end date, page. The token goes in the query
        // string, and the log keeps only the part before '?'.
        String url = String.format("http://test.mall.example/SalesMan/GetMemberVisitList/" + uid + "/" + salesId + "/" + startTime + "/" + endTime + "/" + pageindex + "?greebytoken=%s", token);

        Log.i("---->URL", url.substring(0, url.indexOf("?")));
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.i("--->callback", result);
                        final Gson gson = new Gson();
                        CallBackEntity callBackEntity = null;
                        callBackEntity = gson.fromJson(result, CallBackEntity.class);

                        // Each returned entry is a timestamp whose 'T' separator is replaced by a
                        // space, so "yyyy-MM-ddTHH:mm:ss" is shown as "yyyy-MM-dd HH:mm:ss". The
                        // count label shows the number of rows.
                        if (callBackEntity != null) {
                            Log.i("---->eeeee", "" + callBackEntity.getData().size());

                            List<String> list = callBackEntity.getData();
                            data.clear();
                            for (int i = 0; i < list.size(); i++) {

                                Map<String, String> map = new HashMap<>();
                                String time = list.get(i).replace("T", " ");
                                map.put("time", time);
                                data.add(map);
                            }

                            mTvCallBackNumber.setText("" + data.size());
                            seListAdapter(data);
                        } else {

                            // A null reply shows the empty view and sets the count to "0" without
                            // calling seListAdapter.
                            mCallBackList.setEmptyView(mCallEmptyView);
                            mTvCallBackNumber.setText("0");
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        mCallBackList.setEmptyView(mCallEmptyView);
                        ToastUtil.showShort(DetailMyVipMty.this.getApplicationContext(), AppConfig.SOCKET_EXCEPTION);
                    }
                });
    }

    private void downLoadData2() {

        final String token = SharedUtil.getString(this.getApplicationContext(), "token");
        final long uid = SharedUtil.getLong(this.getApplicationContext(), "uid");
        // 根据 salesId 和 uid 查询会员信息
        String url = String.format("http://test.mall.example/Member/GetMemberInfoByUID/" + salesId + "/" + uid + "?greebytoken=%s", token);

        Log.i("---->eeee999", url.substring(0, url.indexOf("?")));
        final HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.i("---->url----", result);

                        final Gson gson = new Gson();
                        GetMemberInfoByUIDEntity getMemberInfoByUIDEntity = null;
                        getMemberInfoByUIDEntity = gson.fromJson(result, GetMemberInfoByUIDEntity.class);

                        // Each date keeps only the part before 'T', so "yyyy-MM-ddTHH:mm:ss"
                        // becomes "yyyy-MM-dd". A null date shows the no-record text, and a
                        // non-null date without 'T' makes substring throw because indexOf returns
                        // -1.
                        String lastShoppingDate = getMemberInfoByUIDEntity.getLastShoppingDate();
                        if (lastShoppingDate != null) {
                            int index = lastShoppingDate.indexOf("T");
                            String lastshoptime = lastShoppingDate.substring(0, index);
                            detailMyvipTvBuyTime.setText(lastshoptime);
                        } else {
                            detailMyvipTvBuyTime.setText("暂无记录");
                        }
                        String registerDate = getMemberInfoByUIDEntity.getRegisterDate();
                        if (registerDate != null) {
                            String registerTime = registerDate.substring(0, registerDate.indexOf("T"));
                            detailMyvipTvRegisterTime.setText(registerTime);
                        } else {
                            detailMyvipTvRegisterTime.setText("暂无记录");
                        }
                        String visitDate = getMemberInfoByUIDEntity.getVisitDate();
                        if (visitDate != null) {
                            String visitTime = visitDate.substring(0, visitDate.indexOf("T"));
                            detailMyvipTvCallTime.setText(visitTime);
                        } else {
                            detailMyvipTvCallTime.setText("暂无记录");
                        }

                        // The cast drops any fraction, so 3.7 shows as 3 stars. A zero result
                        // hides the rating bar and adds a text label to the rating row instead.
                        int evaluation = (int) getMemberInfoByUIDEntity.getEvaluation();
                        if (evaluation != 0) {

                            ratingBar.setRating(evaluation);
                        } else {

                            ratingBar.setVisibility(View.GONE);
                            TextView textView = new TextView(DetailMyVipMty.this.getApplicationContext());
                            textView.setText("暂无评级");
                            textView.setTextColor(getResources().getColor(R.color.textColor));
                            llDetailMyRank.addView(textView);
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                        ToastUtil.showShort(DetailMyVipMty.this.getApplicationContext(), AppConfig.SOCKET_EXCEPTION);
                    }
                });
    }

    /**
     * Builds a new SimpleAdapter on each call, binding the "time" key of each row to the item's
     * text view.
     */
    public void seListAdapter(List<Map<String, String>> entities) {

        SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), entities, R.layout.list_callback_item,
                new String[]{"time"},
                new int[]{R.id.list_callback_tvtime});
        mCallBackList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
