// Stand-in for LoadingViewFinal's OnLoadMoreListener: called when ListViewFinal loads the next page.
package cn.finalteam.loadingviewfinal;

public interface OnLoadMoreListener {
    void loadMore();
}
