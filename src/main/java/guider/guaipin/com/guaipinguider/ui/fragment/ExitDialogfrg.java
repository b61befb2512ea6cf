/*
 * Shows the logout confirmation dialog. On confirm, the handler wipes every stored preference
 * except a logintime of 1 that is written back afterwards. It then signs out of the Umeng
 * analytics profile and the RongIM session, posts UpdateEvent(1) on the default EventBus, opens
 * LoginAty, and finishes the host activity. Cancel only closes the dialog.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.ui.activity.LoginAty;
import guider.guaipin.com.guaipinguider.util.Logger;
import guider.guaipin.com.guaipinguider.util.SharedUtil;
import guider.guaipin.com.guaipinguider.util.event.UpdateEvent;
import guider.guaipin.com.guaipinguider.view.CustomDialogView.CustomDialog;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 退出登录dialog
 */
public class ExitDialogfrg extends DialogFragment {
    private CustomDialog.Builder ibuilder;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new builder is created on each onCreateDialog call, with the host activity as its
        // context.
        ibuilder = new CustomDialog.Builder(getActivity());

        ibuilder.setTitle(R.string.prompt);
        ibuilder.setMessage("确定要退出吗?");
        ibuilder.setPositiveButton(R.string.confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences defaultSharedPreferences = SharedUtil.getDefaultSharedPreferences(getActivity());
                        // After these token writes and removals, clear() wipes every key anyway,
                        // so the tokens end up gone no matter which step runs.
                        SharedUtil.putString(getActivity(), "token", "");
                        SharedUtil.remove(getActivity(), "token");
                        SharedUtil.remove(getActivity(), "rctoken");
                        SharedUtil.clear(getActivity());//退出登陆清楚所有的sp
                        // This write has to come after clear(), or clear() would erase it too.
                        SharedUtil.putInt(getActivity(), "logintime", 1);
                        //友盟统计结束
                        MobclickAgent.onProfileSignOff();
                        // Chat logout happens before the checks below, which log only whether each
                        // token reads back empty.
                        RongIM.getInstance().logout();
                        // 只记录令牌是否已清空，不输出令牌本身
                        Logger.e("----->注销－token", TextUtils.isEmpty(SharedUtil.getString(getActivity(), "token")) + "----");
                        Logger.e("----->注销－rctoken", TextUtils.isEmpty(SharedUtil.getString(getActivity(), "rctoken")) + "----");
                        // Subscribers receive UpdateEvent(1) before the login screen is started.
                        EventBus.getDefault().post(new UpdateEvent(1));
                        //退出登陆返回到登陆界面
                        Intent intentLoginOut = new Intent(getActivity(), LoginAty.class);
                        startActivity(intentLoginOut);
                        // Finishing the host activity removes it from the back stack, so pressing
                        // back from LoginAty does not return to it.
                        getActivity().finish();
                    }
                }).setNegativeButton(R.string.cancel, null);

        return ibuilder.create();
    }
}
