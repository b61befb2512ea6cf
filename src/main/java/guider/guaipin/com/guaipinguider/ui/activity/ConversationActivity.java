/*
 * Opens a chat screen for a target named in the launch Uri, and makes sure the chat library has a
 * name and avatar for that user before the conversation fragment is loaded. onCreate binds the
 * title and back views, reads the logged-in uid, nickname and photo path from shared preferences,
 * then parses the intent Uri. If the target id equals the logged-in uid, a provider returning a
 * fixed UserInfo built from the local profile is installed and the fragment is pointed at the
 * conversation at once. Otherwise the target's nickname and photo are fetched over HTTP, and the
 * provider and fragment are set only after a reply with at least one entry. The fields
 * chatUserName and chatUserImage carry the fetched profile into findUserById.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.ChatUserInfoEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends AppCompatActivity {

    private static final String TAG = ConversationActivity.class.getSimpleName();
    /**
     * Read as a long so it can be compared with the numeric target id parsed from the Uri.
     */
    private  long uid;                      //当前登录王的uid
    private String nickname;                 //当前登录网的昵称
    private String url;                     //当前登录王的头像url
    private TextView tvTitle;               //获取 聊天窗口的标题
    private LinearLayout llback;
    private Conversation.ConversationType mConversationType;        //聊天类型
    private String mTargetId;           //获取窗口的id
    private String mTargetIds;
    private UserInfo userinfo;
    private String chatUserName,chatUserImage;  //当个聊天时对方的头像和昵称
    private ChatUserInfoEntity chatUserInfo;    //通过others的id获取 对方的头像和昵称

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        intViews();

        // The application context is used for the preference read; the other reads below use the
        // activity.
        uid = SharedUtil.getLong(this.getApplicationContext(), "uid");

        String photo = SharedUtil.getString(this, "photo");
        nickname = SharedUtil.getString(this, "nickName");
        // Avatar address made by appending the stored photo path to a fixed host. findUserById
        // falls back to it when nothing was fetched for the other user.
        url = "http://www.mall.example" + photo;


        Intent intent = getIntent();
        getIntentDate(intent);
    }

    private void intViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llback = (LinearLayout) findViewById(R.id.ll_back);
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideIme(v);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        finish();
        return super.onOptionsItemSelected(item);
    }

    private void getIntentDate(Intent intent) {

        // The Uri must carry a targetId query parameter and end in a path segment naming the
        // conversation type; a last segment of "private", for example, is upper-cased to PRIVATE
        // and resolved with valueOf.
        mTargetId = intent.getData().getQueryParameter("targetId");
        Logger.e("---->mTargetId",mTargetId);
        mTargetIds = intent.getData().getQueryParameter("targetIds");
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
        // The raw id is shown as the title until a nickname arrives.
        tvTitle.setText(mTargetId);


        // targetId must be numeric, or parseLong throws NumberFormatException.
        if (Long.parseLong(mTargetId) == uid) {

            final UserInfo userinfo = new UserInfo(mTargetId, "" + nickname, Uri.parse(url));
            // Every user id looked up is given this one local profile; the true argument asks the
            // library to cache what the provider returns.
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String userId) {
                    return userinfo;
                }
            }, true);

            // Attaching user info to messages and refreshing the cache lets the name and avatar
            // appear without waiting for a provider lookup.
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            RongIM.getInstance().refreshUserInfoCache(userinfo);
            enterFragment(mConversationType, mTargetId);

            finish();
        } else {

            downLoadData(this);
        }


    }

    /**
     * 得到并显示对方的昵称和头像
     *
     * @param userId
     * @return UserInfo
     */
    private UserInfo findUserById(String userId) {
        // When both fetched fields are null the local avatar url is used; otherwise the fetched
        // photo is used, or no avatar if it is null. A null name becomes the text "null" through
        // the string concatenation.
        UserInfo userInfo;
        if (chatUserImage == null && chatUserName == null) {
            userInfo = new UserInfo(userId, "" + chatUserName, Uri.parse(url));
        } else {
            userInfo = new UserInfo(userId, "" + chatUserName, chatUserImage == null ? null : Uri.parse(chatUserImage));
        }
        Logger.e("userInfo", url);
        return userInfo;
    }


    /**
     * 加载 会话页面 Fragment
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase()).appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);
    }

    /**
     * 通过后台服务器获取对方的头像和昵称
     */
    private void downLoadData(final Context context) {

        HttpUtils httpUtils = new HttpUtils();
        String token = SharedUtil.getString(context, "token");
        // The token travels as a query parameter. The log line keeps only the part before '?', so
        // the token is not written to the log.
        String url = String.format("http://test.mall.example/member/GetUserInfoById/" + mTargetId + "?greebytoken=%s", token);
        Logger.e("GRT_USERINFO_BY_SELLERID-url", url.substring(0, url.indexOf("?")));
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Logger.e("---->GRT_USERINFO_BY_SELLERID", result);
                chatUserInfo = new Gson().fromJson(result, ChatUserInfoEntity.class);

                // With an empty content list nothing more happens: the title stays the raw id and
                // no conversation is loaded.
                if (chatUserInfo.getContent().size() > 0) {
                    chatUserName = chatUserInfo.getContent().get(0).getNickName();
                    chatUserImage = chatUserInfo.getContent().get(0).getPhoto();

                    // The fetched nickname replaces the id in the title when present.
                    if (chatUserName != null) {
                        tvTitle.setText(chatUserName);
                    } else {
                        tvTitle.setText(mTargetId);
                    }

                    // The provider calls findUserById, so each lookup reads the fetched name and
                    // photo fields at the time of the call.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            return findUserById(userId);
                        }
                    }, true);
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                    // Seeds the cache for the target id directly; a null photo gives a null avatar
                    // Uri.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + mTargetId, chatUserName, chatUserImage == null ? null : Uri.parse(chatUserImage)));
                    enterFragment(mConversationType, mTargetId);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {

                // On failure only a toast is shown; the screen stays without a loaded
                // conversation.
                ToastUtil.showShort(context, AppConfig.SOCKET_EXCEPTION);
            }
        });
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideIme(View view) {

        // Hides the soft keyboard for the window holding the given view; the back button calls
        // this before finishing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
