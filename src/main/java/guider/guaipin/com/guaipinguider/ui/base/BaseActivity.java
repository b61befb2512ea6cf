/*
 * Template for the app's activities: subclasses supply a layout and override the empty hooks. The
 * activity list in ScreenManagerUtil holds each activity from creation until destruction.
 */
package guider.guaipin.com.guaipinguider.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lidroid.xutils.ViewUtils;

import guider.guaipin.com.guaipinguider.util.ScreenManagerUtil;

/**
 * Sets the content view, registers with ScreenManagerUtil, injects the views, then runs
 * initView, initData, setAdapter and setListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ScreenManagerUtil.getScreenManager().pushActivity(this);
        // Injection runs after setContentView because it looks up the annotated views in that
        // layout. It runs before the hooks so their fields are already set.
        ViewUtils.inject(this);
        initView();
        initData();
        setAdapter();
        setListener();
    }

    @Override
    protected void onDestroy() {
        ScreenManagerUtil.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentView();

    protected void initView() {
    }

    protected void initTitleBar() {
    }

    protected void initData() {
    }

    protected void setAdapter() {
    }

    protected void setListener() {
    }
}
