/*
 * Handles broadcasts from the GeTui push SDK by branching on the bundle's "action" code. For a
 * pass-through message it sends a receipt through PushManager, parses the JSON payload into a
 * Message, hands the raw JSON to every registered listener, saves the Message in message.db, and
 * then posts or refreshes one notification that opens TalkAty. For the client-id action it only
 * logs the id. The static counter and listener list are shared by all receiver instances in the
 * process.
 */
package guider.guaipin.com.guaipinguider.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.Message;
import guider.guaipin.com.guaipinguider.ui.activity.TalkAty;
import guider.guaipin.com.guaipinguider.ui.base.MyApplication;
import guider.guaipin.com.guaipinguider.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class GeTuiPushReceiver extends BroadcastReceiver {
    /**
     * Static, so it survives across broadcasts in one process; showNotify raises it before
     * building the text, so after three saved messages the notification reports 3 new messages.
     */
    public static int mNewNum = 0;

    /**
     * Every notification uses this same id, so a new one replaces the previous one instead of
     * stacking.
     */
    public static final int NOTIFY_ID = 0;

    public static StringBuilder payloadData = new StringBuilder();

    public static List<onNewMessageListener> msgListener = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                String taskId = bundle.getString("taskid");
                Log.i("--->taskid", taskId);
                String messageId = bundle.getString("messageid");


                // Reports receipt back to the push service with feedback code 90001; the result
                // only feeds the log line below and never stops processing.
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);

                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));
                if (payload != null) {
                    // The payload bytes are decoded with the platform default charset, parsed as a
                    // Message and tagged with type 1 before saving.
                    String data = new String(payload);
                    Message message = new Gson().fromJson(data, Message.class);
                    message.setType(1);

                    // Listeners get the raw JSON string, not the parsed Message, and run before
                    // the database write, so they are called even if the save fails.
                    if (msgListener.size() > 0) {
                        for (int i = 0; i < msgListener.size(); i++) {
                            msgListener.get(i).onNewMessage(data, taskId, messageId);
                        }
                    }

                    Log.i("个推透传消息------》", data);

                    // DbUtils opens or creates message.db and saves the Message; the notification
                    // is shown only when the save succeeds.
                    DbUtils dbUtils = DbUtils.create(context, "message.db");
                    try {
                        dbUtils.save(message);
                        Log.i("---->聊天记录保存成功", "");
                        showNotify(message, context);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                Log.i("----->cid", cid);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the notification, with sound and auto-cancel, whose tap opens TalkAty. API levels 12
     * to 15 use getNotification() and 16 and up use build(); a level-14 device takes the first
     * branch, a level-21 device the second, and on level 11 or lower neither runs, so the counter
     * rises but nothing is posted.
     */
    @TargetApi(16)
    private void showNotify(Message msg, Context context) {
        mNewNum++;
        MyApplication application = MyApplication.getInstance();
        Notification notify;
        Notification.Builder build;
        //获取系统时间
        long when = System.currentTimeMillis();

        //获取系统的版本号
        int apiVersion = AppUtil.getSDKVersionNumber();

        if (apiVersion > 11 && apiVersion < 16) {
            // 创建notification.Builder实例
            build = new Notification.Builder(context);

            Intent notifyIntent = new Intent(application, TalkAty.class);
            // CLEAR_TOP finishes activities above an existing TalkAty; the ONE_SHOT PendingIntent
            // can be fired only once.
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent appIntent = PendingIntent.getActivity(context, 0,
                    notifyIntent, PendingIntent.FLAG_ONE_SHOT);

            build.setContentTitle("您有新的信息")
                    .setContentText("您有" + mNewNum + "条新消息")
                    .setSmallIcon(R.mipmap.app)
                    .setWhen(when)
                    .setContentIntent(appIntent);
            notify = build.getNotification();

            notify.defaults |= Notification.DEFAULT_SOUND;
            notify.flags |= Notification.FLAG_AUTO_CANCEL;
            application.getNotificationManager().notify(NOTIFY_ID, notify);
        } else if (apiVersion >= 16) {
            build = new Notification.Builder(context);
            Intent notifyIntent = new Intent(application, TalkAty.class);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent appIntent = PendingIntent.getActivity(context, 0,
                    notifyIntent, PendingIntent.FLAG_ONE_SHOT);

            build.setContentTitle("您有新的信息")
                    .setContentText("您有" + mNewNum + "条新消息")
                    .setSmallIcon(R.mipmap.app)
                    .setWhen(when)
                    .setContentIntent(appIntent);
            notify = build.build();

            notify.defaults |= Notification.DEFAULT_SOUND;
            notify.flags |= Notification.FLAG_AUTO_CANCEL;
            application.getNotificationManager().notify(NOTIFY_ID, notify);
        }

    }

    /**
     * Callback for pass-through messages, given the raw JSON payload and the push task and message
     * ids.
     */
    public interface onNewMessageListener {
        void onNewMessage(String msg, String taskId, String messageId);
    }

}
