/*
 * Splash screen that waits about 1.5 seconds on a background thread and then opens one of three
 * screens. On the very first run it opens the guide. Otherwise it opens the main screen when a
 * non-empty "token" is stored, or the login screen when it is not. The handler created with the
 * activity receives the delay's message, so all navigation happens on the thread that built the
 * activity.
 */
package guider.guaipin.com.guaipinguider.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.util.SharedUtil;

public class SplashAty extends AppCompatActivity {
    /**
     * Made with no Looper argument during construction, so it is bound to the main thread and
     * handleMessage can start activities there.
     */
    Handler hand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // If the user left during the delay, nothing is opened.
            if (isFinishing()) {
                return;
            }
            // isFirstRun also clears the stored flag, so the guide shows only on the first launch
            // and later launches go to the token check.
            if (isFirstRun()) {
                Intent intent = new Intent(SplashAty.this, GuideAty.class);
                startActivity(intent);
                finish();

            } else {
                String token = SharedUtil.getString(getApplicationContext(), "token");
                // A null or empty token both count as logged out and lead to the login screen.
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(SplashAty.this, MainAty.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    Intent LoginIntent = new Intent(SplashAty.this, LoginAty.class);
                    startActivity(LoginIntent);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_aty);
        new Thread() {
            public void run() {
                try {
                    // An interrupted sleep is only logged, and the message is still sent, so
                    // navigation always follows.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = hand.obtainMessage();
                hand.sendMessage(msg);
            }
        }.start();


    }

    /**
     * 判断程序是否为第一次运行
     */
    private boolean isFirstRun() {
        boolean isFirstRun = false;
        // The "isFirstRun" key defaults to true when absent, so a fresh install reads as a first
        // run.
        SharedPreferences sharedPreferences = getSharedPreferences("share", MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean("isFirstRun", true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (isFirst) {
            isFirstRun = true;
            editor.putBoolean("isFirstRun", false);
            // commit writes synchronously, so the flag is saved before the guide screen opens.
            editor.commit();
        }
        return isFirstRun;
    }


}
