package guider.guaipin.com.guaipinguider.ui.base;

import android.support.v4.app.Fragment;

/** Calls lazyLoad when the fragment becomes visible to the user. */
public abstract class BaseFragment extends Fragment {
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) lazyLoad();
    }

    protected abstract void requestData();

    protected abstract void lazyLoad();
}
