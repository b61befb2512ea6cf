/*
 * Signs a salesperson in. The login button checks that both fields are filled, shows a loading
 * dialog that cannot be cancelled, and sends the credentials through UserModel.createLoginParams.
 * Gson parses the JSON reply into SalesManLoginEntity. Only role 2 counts as success: it saves the
 * token, reports the sign-in to Umeng and opens MainAty. Any other role, or a network failure,
 * closes the dialog and shows a toast. The back button asks for confirmation before finishing and
 * calling ScreenManagerUtil's killAllActivity.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.SalesManLoginEntity;
import guider.guaipin.com.guaipinguider.gloabl.AppConfig;
import guider.guaipin.com.guaipinguider.model.UserModel;
import guider.guaipin.com.guaipinguider.ui.base.BaseActivity;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.ScreenManagerUtil;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.StrUtil;
import guider.guaipin.com.guaipinguider.util.ToastUtil;
import guider.guaipin.com.guaipinguider.view.CustomDialogView.CustomDialog;
import guider.guaipin.com.guaipinguider.view.CustomDialogView.LoadingDialog;

public class LoginAty extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    /**
     * A new dialog is created for each login attempt and dismissed in every branch of both
     * callbacks.
     */
    private LoadingDialog dialog;
    @ViewInject(R.id.login_userName)
    EditText etUserName;
    @ViewInject(R.id.login_pwd)
    EditText etUserPwd;
    private CustomDialog.Builder ibuilder;
    private RequestCallBack mRequestCallBack;

    @Override
    protected int getContentView() {
        return R.layout.activity_login_aty;
    }

    @Override
    protected void initView() {
        tvTitle.setText("登录");
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void initData() {
        //为Umeng东西加密
        MobclickAgent.enableEncrypt(true);
        //设置为debug模式（测试模式）
        MobclickAgent.setDebugMode(AppConfig.DEBUG);

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.ll_back, R.id.login_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // A fresh confirmation dialog is built on each back press. Cancel has no listener,
                // so it only closes the dialog.
                ibuilder = new CustomDialog.Builder(this);
                ibuilder.setTitle(R.string.prompt);
                ibuilder.setMessage(R.string.exit_app);
                ibuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // This screen finishes first, and then killAllActivity is called for the
                        // other screens.
                        ScreenManagerUtil.getScreenManager().killAllActivity();
                    }
                });
                ibuilder.setNegativeButton(R.string.cancel, null);
                ibuilder.create().show();
                break;
            case R.id.login_button:
                String username = etUserName.getText().toString();
                String password = etUserPwd.getText().toString();
                // The account is checked before the password, and the || short-circuits, so an
                // empty account skips the password check.
                if (StrUtil.isEmptyUseToast(this, username, "请输入账号")
                        || StrUtil.isEmptyUseToast(this, password, "请输入密码")) {
                    break;
                }
                dialog = new LoadingDialog(this, R.layout.view_tips_loading, "登录中...");
                // Back presses and outside touches cannot close it, so it stays up until a
                // callback dismisses it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                final UserModel model = new UserModel();
                model.createLoginParams(username, password, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        //Gson解析
                        Gson gson = new Gson();
                        SalesManLoginEntity salesManLoginEntity = gson.fromJson(result, SalesManLoginEntity.class);
                        // role is read as a double, so the test below compares it with 2.0.
                        double role = salesManLoginEntity.getRole();
                        String strToken = salesManLoginEntity.getToken();
                        salesManLoginEntity.getAreaId();
                        salesManLoginEntity.getSellerId();

                        // Only role 2 is accepted. Any other role, including a reply for wrong
                        // credentials, takes the else branch with the same message.
                        if (role == 2) {
                            dialog.dismiss();
                            SharedUtil.getDefaultSharedPreferences(getApplicationContext());
                            // Stores the token under "token" through SharedUtil, where SplashAty,
                            // GuideAty and FavorityAty read it.
                            SharedUtil.putString(getApplicationContext(), "token", strToken);
                            //友盟统计用户 默认策略 用户帐号统计 ID
                            MobclickAgent.onProfileSignIn(strToken);
                            ToastUtil.showShort(getApplicationContext(), "登录成功");
                            Intent intent = new Intent(LoginAty.this, MainAty.class);

                            startActivity(intent);
                            // finish drops the login screen so that Back from MainAty does not
                            // return to it.
                            finish();
                        } else {
                            dialog.dismiss();
                            ToastUtil.showShort(getApplicationContext(), "请检查账号或密码是否正确");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        ToastUtil.showShort(getApplicationContext(), AppConfig.SOCKET_EXCEPTION);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
}
