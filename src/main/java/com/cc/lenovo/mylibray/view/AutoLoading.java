/*
 * Frame that stacks child views; hideAll sets every direct child to GONE and leaves the caller to
 * make one of them visible again.
 */
package com.cc.lenovo.mylibray.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Container of loading, error and content views. */
public class AutoLoading extends FrameLayout {
    public AutoLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideAll() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }
}
