package com.cc.lenovo.mylibray.ui;

import android.support.v4.app.Fragment;

/** The base of the fragments that request their own data. */
public abstract class BaseFragment extends Fragment {
    /**
     * Both are left to subclasses; this class never calls either.
     */
    protected abstract void requestData();

    protected abstract void lazyLoad();
}
