// Stand-in for LoadingViewFinal's OnDefaultRefreshListener: called when PtrFrameLayout starts a refresh.
package cn.finalteam.loadingviewfinal;

public abstract class OnDefaultRefreshListener {
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
