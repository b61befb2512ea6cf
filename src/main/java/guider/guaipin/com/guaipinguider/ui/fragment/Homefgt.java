/*
 * Runs the personal centre page, showing header, avatar, name, rating, fan count, work experience
 * and store address, plus entries for QR codes, favourites, reports and editing. onCreateView
 * binds the views, fills them first from placeholders and SharedUtil values, then fires an HTTP
 * request. That request's callback overwrites the views with server data and writes the same
 * values back to SharedUtil. Clicks route through onClick to other activities. Editing is started
 * for result with request code 1, and onActivityResult refreshes the avatar and experience from
 * what comes back. storeNameAddr, filled by the download, is later passed along whenever a QR code
 * screen opens.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.GuiderInfoEntity;
import guider.guaipin.com.guaipinguider.entity.Message;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.ui.activity.EditPersonDetailAty;
import guider.guaipin.com.guaipinguider.ui.activity.FavorityAty;
import guider.guaipin.com.guaipinguider.ui.activity.LoginAty;
import guider.guaipin.com.guaipinguider.ui.activity.MyCodeMty;
import guider.guaipin.com.guaipinguider.ui.activity.MyExploitsAty;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心页面
 */

public class Homefgt extends Fragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.iv_icon)
    ImageView iv_back;
    @Bind(R.id.home_iv_touxiang)
    ImageView ivTouxiang;
    @Bind(R.id.user_info_content)
    LinearLayout llUserInfo;
    @Bind(R.id.home_room_ratingbar)
    RatingBar ratingBar;
    @Bind(R.id.home_tv_star_num)
    TextView homeStarNum;
    @Bind(R.id.home_tv_username)
    TextView tvUser;
    @Bind(R.id.home_tv_fans_num)
    TextView tvFanNum;
    @Bind(R.id.home_tv_experience)
    TextView tvExperience;
    @Bind(R.id.home_tv_company)
    TextView tvCompany;

    @Bind(R.id.home_ios_qrcode)
    LinearLayout iosCode;// ios二维码
    @Bind(R.id.home_android_qrcode)
    LinearLayout androidCode;// 安卓二维码
    @Bind(R.id.home_my_qrcode)
    LinearLayout myCode;// 我的邀请码
    @Bind(R.id.home_tv_star)// 关注
            TextView tvStar;
    @Bind(R.id.home_tv_report)
            TextView homeTvReport;
    @Bind(R.id.home_tv_setting)// 设置
            TextView homeTvSetting;

    /**
     * nickname is reread from SharedUtil each time a type 3 code is built. storeNameAddr and
     * storeName are set only by a successful download, so they stay null until it returns.
     */
    String nickname;
    String storeNameAddr;
    String storeName;
    /**
     * Created in onCreateView before init and initView run, since initView already uses it to load
     * the avatar.
     */
    BitmapUtils bitmapUtils = null;
    private List<Message> messageList = new ArrayList<>();
    /**
     * Holds the last parsed server response and is replaced on each successful download.
     */
    private GuiderInfoEntity guiderInfoEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fgt_home, container, false);
        // Must run before the setup calls below, which all read the bound fields;
        // ButterKnife.unbind in onDestroyView is its counterpart.
        ButterKnife.bind(this, view);
        bitmapUtils = new BitmapUtils(getActivity());
        // init blanks the text views, initView fills them from stored values, and initData starts
        // the download that later overwrites them. The stored values therefore show until the
        // response arrives.
        init();
        initView();
        initData();
        setListener();
        return view;
    }

    /**
     * 初始化数据
     */
    private void init() {
        // Placeholders that hold until initView or the download fills them; the rating starts at
        // 5.
        tvExperience.setText("");
        ratingBar.setRating(5);

        tvUser.setText("");
        tvCompany.setText("");
    }

    /**
     * 初始化view
     */
    private void initView() {
        mTvTitle.setText("我的");
        llBack.setVisibility(View.GONE);

        // The stored avatar path is appended to a fixed host to form the image address. For
        // example, a stored path /img/a.jpg becomes the host followed by /img/a.jpg.
        String photo = SharedUtil.getString(getContext(), "photourl");
        SharedUtil.getString(getContext(), "phoneNumber");
        String trueName = SharedUtil.getString(getContext(), "trueName");
        Logger.e("trueName的地址", "" + trueName);
        String url = "http://www.shop.example" + photo;
        Logger.e("photo的地址", "" + url);
        if (url != null) {
            // BitmapUtils loads the image from that address into ivTouxiang.
            bitmapUtils.display(ivTouxiang, url);
        }
        tvUser.setText(trueName);
    }

    private void initData() {
        downLoadData();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        Logger.i("-------->SIZE", messageList.size() + "");
        // Tapping the user info block opens the same edit screen as the settings entry, also with
        // request code 1, so both return through onActivityResult.
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent editInfoIntent = new Intent(getContext(), EditPersonDetailAty.class);
                startActivityForResult(editInfoIntent, 1);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the download callbacks check getView() before
        // touching any view.
        ButterKnife.unbind(this);
    }

    @OnClick({
        R.id.home_tv_setting, R.id.home_my_qrcode, R.id.home_tv_star, R.id.home_ios_qrcode,
        R.id.home_android_qrcode, R.id.home_tv_report, R.id.home_iv_touxiang
    }) public void onClick(View view) {
        // Tells the clickable views apart by id, and the three QR entries map to flags 1 to 3 for
        // generateCode. home_iv_touxiang is wired to this method but falls to default, so tapping
        // it does nothing here.
        switch (view.getId()) {
            case R.id.home_android_qrcode:// 安卓二维码
                generateCode(1);
                break;
            case R.id.home_ios_qrcode:// ios二维码
                generateCode(2);
                break;
            case R.id.home_my_qrcode:
                generateCode(3);
                break;
            case R.id.home_tv_star:
                Intent talkIntent = new Intent(getContext(), FavorityAty.class);
                startActivity(talkIntent);
                break;
            case R.id.home_tv_report:
                Intent exploIntent = new Intent(getContext(), MyExploitsAty.class);
                startActivity(exploIntent);
                break;
            // Uses request code 1 so that the returned work age and photo are applied in
            // onActivityResult.
            case R.id.home_tv_setting:
                Intent editInfoIntent = new Intent(getContext(), EditPersonDetailAty.class);
                startActivityForResult(editInfoIntent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * 生成二维码
     *
     * @param flag 1 安卓下载二维码，2 ios下载二维码，3 我的邀请码
     */
    private void generateCode(int flag) {
        // Flags 1 and 2 put only a fixed download link under code. Flag 3 puts the stored
        // invitation code, photo path and nickname, plus an int flag of 3. Any other flag adds
        // nothing in this chain.
        Intent intent = new Intent(getContext(), MyCodeMty.class);
        Bundle bundeCode = new Bundle();
        if (flag == 1) {// 安卓二维码
            bundeCode.putString("code", "http://www.shop.example/app.apk");
        } else if (flag == 2) {// ios二维码
            bundeCode.putString("code", "https://itunes.apple.com/cn/app/guai-pin/id1035550919?l=en&mt=8");
        } else if (flag == 3) {
            String code = SharedUtil.getString(getActivity(), "code");
            String photo = SharedUtil.getString(getActivity(), "photourl");
            nickname = SharedUtil.getString(getActivity(), "nickName");

            bundeCode.putString("code", code);
            bundeCode.putString("photo", photo);
            bundeCode.putString("name", nickname);
            bundeCode.putString("address", storeNameAddr);
            bundeCode.putInt("flag", 3);
        }
        // Runs for every flag, so address is null here if the download has not yet succeeded.
        bundeCode.putString("address", storeNameAddr);
        intent.putExtras(bundeCode);
        startActivity(intent);
    }

    /**
     * 编辑资料返回后刷新头像和育婴经验；requestCode 为 22 时跳转至登录页面。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when the edit screen finishes without a result intent, and then nothing is
        // refreshed. A missing workAge extra defaults to 0, and any value below 1 shows the
        // under-one-year text; for example, 3 shows 育婴经验 3年.
        if (requestCode == 1 && data != null) {
            int workAge = data.getIntExtra("workAge", 0);
            String photoUrl = data.getStringExtra("photoUrl");

            bitmapUtils.display(ivTouxiang, photoUrl);
            if (workAge < 1) {
                tvExperience.setText("育婴经验 不到1年");
            } else {
                tvExperience.setText("育婴经验 " + workAge + "年");
            }
        } else if (requestCode == 22) {
            ToastUtil.show(getActivity(), "requestCode为22", Toast.LENGTH_SHORT);
            Intent intentLoginOut = new Intent(getActivity(), LoginAty.class);
            startActivity(intentLoginOut);
        }
    }

    /**
     * 下载数据
     */
    private void downLoadData() {
        // A new HttpUtils is made per call, and the stored token is the only query parameter. The
        // log line cuts the URL just after the first '=', so only the part before the token value
        // is logged.
        HttpUtils httpUtils = new HttpUtils();
        String token = SharedUtil.getString(getContext(), "token");
        String url =
            String.format("http://test.shop.example/salesman/GetGuiderInfo4AppHome?greebytoken=%s", token);
        // 令牌不写入日志
        Logger.i("---->uuuu", url.substring(0, url.indexOf('=') + 1));

        // The callbacks can arrive after the fragment has left the screen, so each one first
        // checks whether the view still exists.
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override public void onSuccess(ResponseInfo<String> responseInfo) {
                // getView() is null once the view is destroyed and the bound fields are nulled, so
                // a late response is dropped rather than written into missing views.
                if (getView() == null) {
                    return;
                }
                String result = responseInfo.result;
                Logger.e("---->downLoadDataresult", result);
                // Gson maps the JSON body onto GuiderInfoEntity, and a response whose content is
                // null leaves the screen untouched.
                guiderInfoEntity = new Gson().fromJson(result, GuiderInfoEntity.class);

                if (guiderInfoEntity.getContent() != null) {
                    GuiderInfoEntity.ContentEntity contentInfo = guiderInfoEntity.getContent();
                    int workAge = contentInfo.getWorkAge();
                    int fansNum = contentInfo.getMemberCnt();
                    storeNameAddr = contentInfo.getStoreNameAddr();
                    storeName = contentInfo.getStoreName();
                    int evaluation = contentInfo.getEvaluation();
                    // Only exactly 0 gets the under-one-year text here; for example, workAge 2
                    // shows 育婴经验 2年.
                    if (workAge == 0) {
                        tvExperience.setText("育婴经验 不到1年");
                    } else {
                        tvExperience.setText("育婴经验 " + workAge + "年");
                    }

                    SharedUtil.getDefaultSharedPreferences(getContext());

                    // Stores fan count, store address, store name, rating and work age under fixed
                    // keys, replacing any earlier values.
                    SharedUtil.putInt(getContext(), "fansNum", fansNum);
                    SharedUtil.putString(getContext(), "storeNameAddr", storeNameAddr);
                    SharedUtil.putString(getContext(), "storeName", storeName);
                    SharedUtil.putInt(getContext(), "evaluation", evaluation);
                    SharedUtil.putInt(getContext(), "workAge", workAge);

                    // The same integer drives both the stars and the numeric label; for example, 4
                    // shows four stars and the text 4.
                    ratingBar.setRating(evaluation);
                    homeStarNum.setText(evaluation + "");
                    tvCompany.setText(storeNameAddr);
                    tvFanNum.setText(fansNum + "");
                }
            }

            @Override public void onFailure(HttpException e, String s) {
                if (getView() == null) {
                    return;
                }
                // Every failure shows the one fixed AppConfig message, whatever the exception.
                ToastUtil.showShort(getActivity(), AppConfig.SOCKET_EXCEPTION);
            }
        });
    }
}
