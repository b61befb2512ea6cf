// Stand-in for LoadingViewFinal's PtrClassicFrameLayout: the PtrFrameLayout with its classic text
// header (state and last update time), which the PtrFrameLayout stand-in already draws.
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
