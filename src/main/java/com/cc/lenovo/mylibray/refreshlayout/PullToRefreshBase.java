/*
 * Places the subclass's view in a vertical LinearLayout and turns vertical drags at its edges into
 * refresh calls. onInterceptTouchEvent keeps the down position and takes over a move once it
 * passes the touch slop toward an edge that the subclass reports as ready. onTouchEvent then
 * updates the tips through showTip and, on release, calls pullDownToRefresh or pullUpToRefresh.
 * The shared refreshing flag blocks both paths until onRefreshComplete clears it.
 */
package com.cc.lenovo.mylibray.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps a refreshable view: dragging down at its start or up at its end, past a threshold,
 * starts a refresh that lasts until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels: at density 2 the drag must reach 120 px before a release starts a
        // refresh.
        threshold = 60 * getResources().getDisplayMetrics().density;
        // Runs inside the superclass constructor, before a subclass's own field initializers have
        // run, so the subclass must not depend on them here.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Shows text at the start or end of the view; null hides it. */
    protected abstract void showTip(boolean start, String text);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        showTip(true, null);
        showTip(false, null);
    }

    public void pullDownToRefresh() {
        // Set before the listener runs, so a listener that calls onRefreshComplete at once leaves
        // the view idle rather than stuck refreshing.
        refreshing = true;
        showTip(true, "正在刷新...");
        if (listener != null) {
            listener.onPullDownToRefresh(this);
        }
    }

    public void pullUpToRefresh() {
        refreshing = true;
        showTip(false, "正在加载...");
        if (listener != null) {
            listener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = event.getY() - downY;
            // && binds before ||: with a slop of 16 px, a dy of 20 intercepts only at a ready
            // start, and a dy of -20 needs a ready end.
            return dy > touchSlop && isReadyForPullStart() || dy < -touchSlop && isReadyForPullEnd();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        float dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Hides the opposite tip first, and a dy of 0 counts as upward. With a 120 px
                // threshold, a dy of 50 shows the pull-down hint in the header and a dy of 130
                // shows the release hint.
                showTip(dy <= 0, null);
                showTip(dy > 0, Math.abs(dy) < threshold ? (dy > 0 ? "下拉刷新" : "上拉加载更多") : "松开刷新");
                return true;
            case MotionEvent.ACTION_UP:
                if (dy >= threshold && isReadyForPullStart()) {
                    pullDownToRefresh();
                    return true;
                } else if (dy <= -threshold && isReadyForPullEnd()) {
                    pullUpToRefresh();
                    return true;
                }
            // A release short of the threshold, or at an edge that is no longer ready, falls
            // through here and only hides the tips.
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
        }
        return true;
    }
}
