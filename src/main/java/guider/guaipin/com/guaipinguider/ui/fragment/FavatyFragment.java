/*
 * Lists the user's favorite goods. onCreateView binds the views, sets the title and makes the back
 * layout finish the activity. onViewCreated clears the shared data list and asks getList for page
 * 1 with 10 items; getList sends an asynchronous GET carrying the stored token, parses the JSON
 * array by hand into FavEntity items appended to data, then builds the adapter or shows the empty
 * view. Each row's share button opens a bottom popup whose share icon starts MyVipaty for a
 * result.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.FavEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.ui.activity.MyVipaty;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.util.commonAdapter.CommonAdapter;
import guider.guaipin.com.guaipinguider.util.commonAdapter.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavatyFragment extends Fragment {
    @Bind(R.id.ll_back)
    LinearLayout ll_back;

    @Bind(R.id.favfrg_layout_main)
    LinearLayout layout_main;

    @Bind(R.id.tv_title)

    TextView mTvTitle;
    @Bind(R.id.favfrg_list_callback_tvEmptyView)
    TextView mCallEmptyView;

    @Bind(R.id.favfrg_lv_favorite)
    ListView lvFav;
    /**
     * Rebuilt after each successful load, always over the same data list.
     */
    CommonAdapter mCommonAdapter;
    /**
     * Raw list shared between the request callback, which appends to it, and the adapter, which
     * displays it.
     */
    List data = new ArrayList();
    View view;
    /**
     * Holds the popup most recently shown; each share tap replaces it, and both the key listener
     * and the cancel button read this field.
     */
    private PopupWindow mPopupWindow;
    int flag = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_favaty, container, false);
        // mTvTitle and ll_back stay null until this bind call.
        ButterKnife.bind(this, view);
        mTvTitle.setText("我的收藏");

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback only appends, so clearing here keeps a recreated view from listing the same
        // items twice.
        data.clear();
        // Loads page 1 with a page size of 10.
        getList(10, 1);
    }

    /**
     * @param pageSize 每页总数
     * @param pageNo   页码
     */
    public void getList(int pageSize, int pageNo) {
        HttpUtils httpUtils = new HttpUtils();
        String token = SharedUtil.getString(getActivity(), "token");

        // pageSize and pageNo are joined in first, and format fills only the %s with the token, so
        // 10 and 1 give Account/Follow/10/1?greebytoken= followed by the token.
        String url = String.format("http://test.mall.example/" + "Account/Follow/" + pageSize + "/" + pageNo + "?greebytoken=%s", token);
        // 日志中不输出令牌
        Log.e("---->URL", url.substring(0, url.indexOf('?')));
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("--->callback", result);
                JSONArray jsonArray;
                try {

                    // The response must be a top-level JSON array whose elements each have PID,
                    // Name and Images; getString throws if any of these is absent.
                    jsonArray = new JSONArray(result);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        String pid = jsonObject.getString("PID");
                        String name = jsonObject.getString("Name");
                        String images = jsonObject.getString("Images");
                        FavEntity favEntity = new FavEntity();
                        favEntity.setPID(pid);
                        favEntity.setName(name);
                        favEntity.setImages(images);
                        data.add(favEntity);

                    }
                } catch (JSONException e) {
                    // A parse error stops the loop at the bad element, but items added before it
                    // stay in data and are still shown.
                    e.printStackTrace();
                }
                // This decides between filling the list with whatever was parsed and showing the
                // empty view when nothing was.
                if (data != null && !data.isEmpty()) {
                    seListAdapter(data);
                } else {
                    lvFav.setEmptyView(mCallEmptyView);

                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // On network failure, show the empty view and toast the app's network-error text.
                lvFav.setEmptyView(mCallEmptyView);
                ToastUtil.showShort(getActivity(), AppConfig.SOCKET_EXCEPTION);
            }
        });
    }

    //    添加适配器
    public void seListAdapter(List<FavEntity> entities) {
        // Each row inflates list_item_goods and shows the item's name and image.
        mCommonAdapter = new CommonAdapter<FavEntity>(getActivity(), entities, R.layout.list_item_goods) {
            @Override

            public void convert(ViewHolder holder, final FavEntity fav) {
                holder.setText(R.id.tv_name, fav.getName());
                holder.setImageURI(getActivity(), R.id.iv, fav.getImages());
                // The share button opens the popup for this row's item.
                holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupWindow(fav);
                    }
                });
                holder.setOnClickListener(R.id.item_tv_star, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show(getActivity(), "取消收藏成功", Toast.LENGTH_SHORT);
                        Logger.e("fav的名字", fav.getName());
                    }
                });
            }
        };
        lvFav.setAdapter(mCommonAdapter);
        mCommonAdapter.notifyDataSetChanged();

    }

    /**
     * 发送图文消息
     *
     * @param title
     * @param imgUrl
     * @param userId
     * @param url
     */
    private void sendRichContentMessage(String title, String imgUrl, final String userId, String url) {
        // Combines the title, a fixed promotional text, the image and the link into a RongIM
        // rich-content message, then passes it to sendMessage for userId.
        String contentss = "我在乖品发现了一个不错的商品,赶快来看看吧";
        RichContentMessage richContentMessage = RichContentMessage.obtain(title, contentss, imgUrl, url);
        sendMessage(richContentMessage, userId);
    }

    private void sendMessage(MessageContent messageContent, final String userId) {
        // Sends the message in a private one-to-one conversation with userId.
        RongIM.getInstance().getRongIMClient().
                sendMessage(Conversation.ConversationType.PRIVATE,
                        userId, messageContent, "", "", new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer messageId, RongIMClient.ErrorCode e) {


                    }

                    @Override
                    public void onSuccess(Integer integer) {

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

    private void showPopupWindow(final FavEntity favEntity) {

        // Inflated without a parent, so its size comes from the PopupWindow dimensions set below.
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.fragment_favfgt, null, false);  //引入弹窗布局
        // Full width and wrap-content height; the last argument makes the popup focusable, so its
        // content can receive key events.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置各个控件的点击响应
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Setting a background drawable, even one without a bitmap, lets the popup handle touches
        // outside it and close.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Focus in touch mode lets the key listener below see the menu key while the popup is
        // open.
        mPopupWindow.getContentView().setFocusableInTouchMode(true);
        mPopupWindow.getContentView().setFocusable(true);
        mPopupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //　menu键按下，并第一次按下
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 说明此时已经打开菜单，此时的menu键是为了关闭菜单
                    // 此处menu点击事件和按钮点击事件功能一样，所以直接调用其响应即可
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    //让本Activity处理这个事件
                    return true;
                }
                // Other keys, and repeats of the menu key, are not consumed.
                return false;
            }
        });
        ImageView popivshare = (ImageView) popupView.findViewById(R.id.fav_share_user);
        popivshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close the popup before leaving so it does not stay over the list.
                mPopupWindow.dismiss();
                Intent intent = new Intent(getActivity(), MyVipaty.class);
                // Request code 17 marks this share flow when MyVipaty's result is delivered to
                // this fragment.
                startActivityForResult(intent, 17);

            }
        });
        TextView tv = (TextView) popupView.findViewById(R.id.fav_tv_cancel);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null and showing checks make a repeated tap do nothing.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Anchored to the root layout at the bottom of the window, with no offset.
        mPopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
    }
}
