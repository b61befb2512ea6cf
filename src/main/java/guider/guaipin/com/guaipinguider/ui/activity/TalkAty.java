/*
 * Chat screen for talking with one member, whose id arrives as the "uid" extra. Stored Messages
 * are loaded from message.db, filtered to that member, and shown through ChatAdapter. Sending
 * appends the text at once, saves it to the database and posts it as JSON over HTTP. Incoming
 * texts arrive through GeTuiPushReceiver's static msgListener list, which this activity joins in
 * setAdapter and leaves in onDestroy. onCreate binds views first, then fills msgList before the
 * adapter is built, and pull-to-refresh reloads the list from the database.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.adapter.ChatAdapter;
import guider.guaipin.com.guaipinguider.entity.Message;
import guider.guaipin.com.guaipinguider.entity.TransmissionEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.receiver.GeTuiPushReceiver;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.NetUtil;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.view.ClearEditText;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class TalkAty extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, GeTuiPushReceiver.onNewMessageListener {

    /**
     * Stays null until the first send, which opens the database here.
     */
    private DbUtils dbUtils;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.talk_list)
    ListView mTalkList;
    @Bind(R.id.talk_tvemptyview)
    TextView mTalkTvemptyview;
    @Bind(R.id.talk_edContent)
    ClearEditText talkEdContent;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.talk_tvSend)
    TextView talkTvSend;
    /**
     * Is 0 when the extra is absent; then onNewMessage shows only messages whose fromUID is "0".
     */
    private int toUid;
    /**
     * This is the list passed to ChatAdapter, and code that adds to it then calls
     * notifyDataSetChanged.
     */
    private List<Message> msgList = new ArrayList<>();
    private ChatAdapter adapter;
    private String strtaskid;
    private static final int actionid = 90001;
    private String strmessageid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_aty);
        // Runs before initView, because initView writes to the bound tvTitle and refreshLayout.
        ButterKnife.bind(this);
        initView();
        initData();
        setAdapter();
        setListener();
    }

    private void initView() {
        String name = getIntent().getStringExtra("name");
        tvTitle.setText("与" + name + "对话中");
        refreshLayout.setColorSchemeColors(Color.BLUE, Color.YELLOW);
    }

    private void initData() {
        toUid = getIntent().getIntExtra("uid", 0);
        // This local hides the dbUtils field; both open "message.db", where the receiver also stores.
        DbUtils dbUtils = DbUtils.create(this, "message.db");
        Logger.i("----》dbutils", dbUtils.toString());
        List<Message> messages = null;
        Logger.i("------d", "" + dbUtils.hashCode());
        try {
            // Loads every stored Message; only those to or from toUid are listed below, all of them
            // when the screen is opened without a uid (from the notification).
            messages = dbUtils.findAll(Message.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Clearing first means a refresh replaces the list rather than appending duplicates.
        msgList.clear();
        if (messages != null) {
            for (Message m : messages) {
                // Ids are compared as strings, so toUid 1442 matches a message whose fromUID or
                // toUID is "1442".
                if (toUid == 0 || (toUid + "").equals(m.getFromUID()) || (toUid + "").equals(m.getToUID())) {
                    msgList.add(m);
                }
            }
        }


    }

    private void setAdapter() {
        adapter = new ChatAdapter(this, msgList);
        mTalkList.setAdapter(adapter);
        // Scrolls to the newest message, the last one in the list.
        mTalkList.setSelection(msgList.size() - 1);
        //注册消息监听器
        GeTuiPushReceiver.msgListener.add(this);
    }

    private void setListener() {
        // Pull-to-refresh calls onRefresh on this activity.
        refreshLayout.setOnRefreshListener(this);

    }


    @OnClick({R.id.ll_back, R.id.talk_tvSend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.talk_tvSend:
                // The checks run in order: empty text, then network, and only then sending.
                String cotent = talkEdContent.getText().toString();
                if (TextUtils.isEmpty(cotent)) {
                    ToastUtil.showShort(getApplicationContext(), "消息不能为空");
                } else if (!NetUtil.isNetworkAvailable(getApplicationContext())) {
                    ToastUtil.showShort(getApplicationContext(), "当前网络不可用");
                } else {
                    // The message is shown and saved before the server answers, and a failed send
                    // only shows a toast, so the message stays in the list and the database.
                    Message msg = new Message(cotent, ChatAdapter.VALUE_RIGHT_TEXT);
                    msg.setToUID(toUid + "");
                    msgList.add(msg);
                    adapter.notifyDataSetChanged();
                    talkEdContent.setText("");
                    /**
                     * 插入发送消息
                     */
                    dbUtils = DbUtils.create(this, "message.db");
                    try {
                        dbUtils.save(msg);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    //发送消息
                    RequestParams params = new RequestParams();
                    // The body is sent as JSON, and the map built below sets the four keys as
                    // strings.
                    params.setContentType("application/json");
                    // The sender id comes from preferences; toUID is the member this chat is with.
                    int uid = SharedUtil.getInt(getApplicationContext(), "uid");
                    /*{"app":"0","toUID":"1442","content":"Hello App","fromUID":"1430"}*/
                    HashMap<String, String> map = new HashMap<>();
                    map.put("app", 0 + "");
                    map.put("toUID", toUid + "");
                    map.put("content", cotent);
                    map.put("fromUID", uid + "");
                    // Gson turns the map into one JSON object whose keys match the example above.
                    String toJson = new Gson().toJson(map);
                    StringEntity entity = null;
                    try {
                        entity = new StringEntity(toJson, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    params.setBodyEntity(entity);
                    HttpUtils http = new HttpUtils();
                    String url = String.format("http://test.shopapp.example/Push/TransmissionOne");
                    http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String result = responseInfo.result;
                            // The reply is read as a TransmissionEntity, and a true isIsError
                            // shows the server's description instead of the success toast.
                            TransmissionEntity transmissionEntity = new Gson().fromJson(result, TransmissionEntity.class);
                            if (transmissionEntity.isIsError()) {
                                ToastUtil.showShort(getApplicationContext(), transmissionEntity.getDescription());
                            } else {
                                ToastUtil.showShort(getApplicationContext(), "发送成功");
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // Any transport failure shows the same AppConfig message.
                            ToastUtil.showShort(getApplicationContext(), AppConfig.SOCKET_EXCEPTION);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads msgList from the database, which picks up messages stored since opening; the
        // spinner is stopped right away because the load has already finished by then.
        initData();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onNewMessage(String data, String taskid, String messageid) {
        // data is one Message as JSON, and empty payloads are ignored.
        if (!TextUtils.isEmpty(data)) {
            Message message = new Gson().fromJson(data, Message.class);
            // Only messages from the current chat partner are shown; the receiver stores them all.
            if ((toUid + "").equals(message.getFromUID())) {
                this.strtaskid = taskid;
                this.strmessageid = messageid;
                // Incoming messages get the left text type, while sent ones use the right type, so
                // ChatAdapter draws them on opposite sides.
                message.setType(ChatAdapter.VALUE_LEFT_TEXT);
                msgList.add(message);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Leaving the static listener list stops the receiver from calling this activity after it
        // is destroyed, and stops that list from holding on to it.
        GeTuiPushReceiver.msgListener.remove(this);
        super.onDestroy();
    }
}
