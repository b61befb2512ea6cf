// Stand-in for MultipleStatusView: its children from the layout are the content; the loading,
// error and no-network views are built in code when first shown, and exactly one of the
// content or a status view is visible. A click on the error or no-network view is a retry.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

public class MultipleStatusView extends FrameLayout {
    private static final String[] TEXTS = {"加载中...", "加载失败，点击重试", "网络异常，点击重试"};
    private final View[] status = new View[3];
    private OnClickListener retry;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retry = listener;
    }

    public void showContent() {
        show(-1);
    }

    public void showLoading() {
        show(0);
    }

    public void showError() {
        show(1);
    }

    public void showNoNetwork() {
        show(2);
    }

    private void show(int which) {
        if (which >= 0 && status[which] == null) {
            LinearLayout v = new LinearLayout(getContext());
            v.setOrientation(LinearLayout.VERTICAL);
            v.setGravity(Gravity.CENTER);
            if (which == 0) v.addView(new ProgressBar(getContext()));
            TextView t = new TextView(getContext());
            t.setText(TEXTS[which]);
            v.addView(t);
            if (which > 0) v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (retry != null) retry.onClick(view);
                }
            });
            addView(status[which] = v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = Arrays.asList(status).contains(child);
            child.setVisibility(which < 0 ? (isStatus ? GONE : VISIBLE) : child == status[which] ? VISIBLE : GONE);
        }
    }
}
