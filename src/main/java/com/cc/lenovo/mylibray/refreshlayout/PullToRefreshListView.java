/*
 * Supplies a ListView whose header and footer each hold a hidden, centered TextView, used as the
 * start and end tips, and adds both wrappers as non-selectable rows. The edge tests compare the
 * first or last visible child against the list padding.
 */
package com.cc.lenovo.mylibray.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull to refresh. Its refresh header is list position 0, so item positions
 * given to listeners start at 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    /**
     * Assigned in createRefreshableView during the superclass constructor, so these fields must
     * keep no initializer: one would run afterwards and overwrite them.
     */
    private TextView header, footer;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        header = tip(context);
        footer = tip(context);
        list.addHeaderView(wrap(context, header), null, false);
        list.addFooterView(wrap(context, footer), null, false);
        return list;
    }

    private static TextView tip(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        // 12 dp of vertical padding: at density 2 each tip gets 24 px above and below.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        // Starts hidden, so the header and footer show nothing until a drag.
        tv.setVisibility(View.GONE);
        return tv;
    }

    private static View wrap(Context context, TextView tv) {
        LinearLayout layout = new LinearLayout(context);
        layout.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    protected void showTip(boolean start, String text) {
        TextView tv = start ? header : footer;
        tv.setText(text);
        tv.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        // An empty list counts as ready. Otherwise position 0 is the header row, and its top
        // sitting at or below the top padding means nothing is scrolled past.
        return list.getChildCount() == 0
                || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getChildCount();
        // getCount includes the header and footer rows: with 10 items it is 12, so the footer at
        // position 11 must be visible with its bottom inside the bottom padding.
        return count == 0 || list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        getRefreshableView().setEmptyView(emptyView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
