/*
 * Shows one member's visit records for a chosen month. initData fills the header from the intent's
 * name and vip extras, then downLoadData requests records for the range held in startTime and
 * endTime. Picking a month in the TimePickerView resets that range and loads again. Each
 * successful response replaces the shared data list, which feeds a SimpleAdapter and whose size
 * becomes the count label. initView must run before setListener, because setListener uses the
 * picker that initView creates.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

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

/**
 * 项目名称：guaipinguider
 * 类描述：回访记录
 */
public class CallBackAty extends BaseActivity {


    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.callback_tvNumber)
    TextView mTvCallBackNumber;
    @ViewInject(R.id.callback_nickname)
    TextView mTvNickName;
    @ViewInject(R.id.callback_tvVip)
    TextView mTvVip;
    @ViewInject(R.id.callback_time)
    TextView mTvCallBackTime;//选择时间
    @ViewInject(R.id.callback_list)
    ListView mCallBackList;
    @ViewInject(R.id.list_callback_tvEmptyView)
    TextView mCallEmptyView;

    private TimePickerView pvTime;
    /**
     * Month range sent to the server: startTime is the first day as yyyy-MM-01, and endTime comes
     * from DateUtil.getLastDayOfMonth for the same year and month.
     */
    private String startTime;
    private String endTime;
    /**
     * Page number in the request path; nothing in this class changes it, so each request asks for
     * page 1.
     */
    private int pageindex = 1;
    private List<Map<String, String>> data = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_call_back_aty;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("回访记录");
        mTvCallBackTime.setText(DateUtil.getCurrentDate("yyyy年MM月"));
        // Splitting the yyyy-MM-01 string on '-' gives year, month and "01"; only the first two
        // parts are parsed for the month-end lookup.
        startTime = DateUtil.getCurrentDate("yyyy-MM-01");
        String[] strings = startTime.split("-");
        endTime = DateUtil.getLastDayOfMonth(Integer.parseInt(strings[0]),
                Integer.parseInt(strings[1]));

        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);


        //设置默认时间
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);


    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initData() {
        int id = getIntent().getIntExtra("id", 0);
        int vip = getIntent().getIntExtra("vip", 0);
        String name = getIntent().getStringExtra("name");
        mTvNickName.setText(name);
        // A vip extra of 1 gives the VIP label and color; any other value, including the default 0
        // when the extra is missing, gives the ordinary member label.
        if (vip == 1) {
            mTvVip.setText("VIP会员");
            mTvVip.setTextColor(getResources().getColor(R.color.textVipColor));
        } else {
            mTvVip.setText("普通会员");
            mTvVip.setTextColor(getResources().getColor(R.color.textNormalVipColor));
        }

        downLoadData();


    }

    @Override
    protected void setListener() {
        mTvCallBackTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mTvCallBackTime.setText(StrUtil.getTime(date));
                // The picked date is normalized to the first of its month, so any day chosen
                // yields the same range as its whole month.
                startTime = DateUtil.getStringByFormat(date, "yyyy-MM-01");
                String[] strings = startTime.split("-");
                endTime = DateUtil.getLastDayOfMonth(Integer.parseInt(strings[0]),
                        Integer.parseInt(strings[1]));
                Log.i("---->startime", startTime);
                Log.i("---->endtime", endTime);
                downLoadData();
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }

    }


    /**
     * Requests the visit list for the member in the intent's id extra. The path carries uid,
     * member id, startTime, endTime and pageindex in that order; only the stored token fills the
     * %s query placeholder.
     */
    private void downLoadData() {
        HttpUtils httpUtils = new HttpUtils();
        int uid = SharedUtil.getInt(this, "uid");
        int id = getIntent().getIntExtra("id", 0);
        String token = SharedUtil.getString(this, "token");
        String format = String.format("http://test.shop.example/SalesMan/GetMemberVisitList/" + uid + "/" + id + "/" + startTime
                + "/" + endTime + "/" + pageindex +
                "?greebytoken=%s", token);

        httpUtils.send(HttpRequest.HttpMethod.GET, format, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("--->callback", result);


                CallBackEntity callBackEntity = new Gson().fromJson(result, CallBackEntity.class);
                // Gson yields null for an empty body; in that case the list falls back to the
                // empty view and the count shows 0.
                if (callBackEntity != null) {
                    Log.i("---->eeeee", "" + callBackEntity.getData().size());
                    List<String> list = callBackEntity.getData();
                    // Clearing first means each load replaces the previous month's rows instead of
                    // appending to them.
                    data.clear();
                    for (int i = 0; i < list.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        // Each timestamp's 'T' separator becomes a space, so a value ending in
                        // T10:30:00 displays as ending in 10:30:00.
                        String time = list.get(i).replace("T", " ");
                        map.put("time", time);
                        data.add(map);
                    }
                    // The count is the number of records in this response, which is the first page
                    // only.
                    mTvCallBackNumber.setText("" + data.size());
                    seListAdapter(data);

                } else {
                    mCallBackList.setEmptyView(mCallEmptyView);

                    mTvCallBackNumber.setText("0");
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {

                mCallBackList.setEmptyView(mCallEmptyView);
                ToastUtil.showShort(getApplicationContext(),
                        AppConfig.SOCKET_EXCEPTION);
            }
        });
    }

    /**
     * 给listview设置Adapter
     */
    public void seListAdapter(List<Map<String, String>> entities) {
        // A new SimpleAdapter is built on each call, binding each map's "time" value to
        // list_callback_tvtime in list_callback_item.
        SimpleAdapter listAdapter = new SimpleAdapter(getApplicationContext(),
                entities,
                R.layout.list_callback_item,
                new String[]{"time"},
                new int[]{R.id.list_callback_tvtime});
        mCallBackList.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }
}
