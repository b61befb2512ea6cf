/*
 * Lets the user change the account password. Tapping save checks that the old, new and
 * confirmation fields are filled and that the new password equals the confirmation, stopping at
 * the first failure with a toast. It then MD5-hashes the old and new passwords as lowercase hex
 * and posts them as a JSON body, with the stored token in the query string. The response flag
 * picks a toast, and only success closes the screen.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import guider.guaipin.com.guaipinguider.entity.ChangePwdEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.util.Md5;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.apache.http.entity.StringEntity;

/**
 * 项目名称：guaipinguider
 * 类描述：修改密码
 */
public class ChangePasswordAty extends BaseActivity {


    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.changePwd_edOld)
    EditText mEdOld;
    @ViewInject(R.id.changePwd_edNew)
    EditText mEdNew;
    @ViewInject(R.id.changePwd_edSure)
    EditText mEdSurea;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_password_aty;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("修改密码");
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Handles the back and save buttons; the checks run in field order, so an empty old password
     * is reported before any problem with the new one.
     */
    @OnClick({R.id.ll_back, R.id.changePwd_Btnsave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.changePwd_Btnsave:

                if (TextUtils.isEmpty(mEdOld.getText())) {
                    ToastUtil.showShort(getApplicationContext(), "请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(mEdNew.getText())) {
                    ToastUtil.showShort(getApplicationContext(), "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(mEdSurea.getText())) {
                    ToastUtil.showShort(getApplicationContext(), "请输入确认密码");
                    return;
                }
                // TextUtils.equals compares the two Editables character by character, so matching
                // text passes even though they are different objects.
                if (!TextUtils.equals(mEdNew.getText(), mEdSurea.getText())) {
                    ToastUtil.showShort(getApplicationContext(), "两次密码输入不同");
                    return;
                }

                // With an application/json content type, the request carries the raw body entity
                // set below instead of form fields.
                RequestParams entity = new RequestParams();
                entity.setContentType("application/json");
                HashMap<String, String> map = new HashMap<>();
                // Only hashes are sent: strold and strnew hold Md5.MD5 results forced to
                // lowercase, and the confirmation field is never sent.
                map.put("strold", Md5.MD5(mEdOld.getText().toString()).toLowerCase());
                map.put("strnew", Md5.MD5(mEdNew.getText().toString()).toLowerCase());
                String toJson = new Gson().toJson(map);
                StringEntity entity1 = null;
                try {
                    // The Gson-built JSON map is encoded as UTF-8 to form the request body.
                    entity1 = new StringEntity(toJson, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                entity.setBodyEntity(entity1);
                String token = SharedUtil.getString(getApplicationContext(), "token");
                // The token travels as the greebytoken query parameter, not in the body.
                String format = String.format("http://test.shop.example/Account/ChangePwd?greebytoken=%s", token);
                HttpUtils httpUtils = new HttpUtils();
                httpUtils.send(HttpRequest.HttpMethod.POST, format, entity,
                        new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                String result = responseInfo.result;

                                ChangePwdEntity changePwdEntity = new Gson().
                                        fromJson(result, ChangePwdEntity.class);
                                // Flag 1 means the old password was wrong, 2 means success and
                                // closes the screen, 3 is a system error and 0 a failed change;
                                // any other value shows nothing.
                                if (changePwdEntity.getFlag() == 1) {
                                    ToastUtil.showShort(getApplicationContext(), "旧密码错误");
                                } else if (changePwdEntity.getFlag() == 2) {
                                    ToastUtil.showShort(getApplicationContext(), "密码修改成功");
                                    finish();
                                } else if (changePwdEntity.getFlag() == 3) {
                                    ToastUtil.showShort(getApplicationContext(), "系统错误");
                                } else if (changePwdEntity.getFlag() == 0) {
                                    ToastUtil.showShort(getApplicationContext(), "密码修改失败");
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {

                                ToastUtil.showShort(getApplicationContext(),
                                        AppConfig.SOCKET_EXCEPTION);
                            }
                        });
                break;
        }

    }
}
