// Stand-in for LoadingViewFinal's ListViewFinal: a ListView with a load-more footer. Scrolling to
// the end, or a click on the footer, calls the OnLoadMoreListener while there is more to load; a
// failed load waits for the footer click.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class ListViewFinal extends ListView {
    private final TextView footer;
    private OnLoadMoreListener listener;
    private boolean hasLoadMore = true, loading, failed;

    public ListViewFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasLoadMore && !loading) loadMore();
            }
        });
        addFooterView(footer, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE && hasLoadMore && !loading && !failed && getLastVisiblePosition() >= getCount() - 1) loadMore();
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        update();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        update();
    }

    public void onLoadMoreComplete() {
        loading = failed = false;
        update();
    }

    public void showFailUI() {
        loading = false;
        failed = true;
        update();
    }

    private void loadMore() {
        loading = true;
        failed = false;
        update();
        if (listener != null) listener.loadMore();
    }

    private void update() {
        footer.setText(loading ? "加载中..." : failed ? "加载失败，点击重试" : hasLoadMore ? "加载更多" : "没有更多了");
    }
}
