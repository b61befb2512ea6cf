// Stand-in for LoadingViewFinal's PtrFrameLayout: wraps a scrolling view; pulling it down from its
// top past the threshold, or autoRefresh(), shows the refresh header and calls the
// OnDefaultRefreshListener until onRefreshComplete().
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class PtrFrameLayout extends FrameLayout {
    /**
     * Last update times live only in this static map, so they are lost when the process ends; the
     * classic header of Ultra-Pull-To-Refresh keeps them in SharedPreferences under the same
     * class-name key.
     */
    private static final Map<String, Long> LAST_UPDATE = new HashMap<>();
    private final TextView header;
    private final float threshold;
    private OnDefaultRefreshListener listener;
    private String timeKey;
    private boolean refreshing;
    private float downY;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        threshold = 60 * getResources().getDisplayMetrics().density;
        header.setMinHeight((int) threshold);
        header.setBackgroundColor(0xFFF0F0F0);
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnDefaultRefreshListener listener) {
        this.listener = listener;
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        timeKey = object.getClass().getName();
    }

    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        showHeader("正在刷新...");
        if (listener != null) listener.onRefreshBegin(this);
    }

    public void onRefreshComplete() {
        refreshing = false;
        if (timeKey != null) LAST_UPDATE.put(timeKey, System.currentTimeMillis());
        header.setVisibility(GONE);
    }

    private void showHeader(String text) {
        Long last = timeKey == null ? null : LAST_UPDATE.get(timeKey);
        header.setText(last == null ? text : text + "\n上次更新: " + DateFormat.format("MM-dd HH:mm", last));
        header.setVisibility(VISIBLE);
        header.bringToFront();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != header) return getChildAt(i);
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        View c = content();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && c != null && !c.canScrollVertically(-1)
                && e.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float pull = Math.max(0, e.getY() - downY) / 2;
        View c = content();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshing) return true;
                if (c != null) c.setTranslationY(pull);
                showHeader(pull > threshold ? "释放刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (c != null) c.setTranslationY(0);
                if (refreshing) return true;
                if (pull > threshold && e.getActionMasked() == MotionEvent.ACTION_UP) autoRefresh();
                else header.setVisibility(GONE);
                return true;
        }
        return super.onTouchEvent(e);
    }
}
