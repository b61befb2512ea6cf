/*
 * Each public method builds one view and passes it to show, which empties the container first so
 * only the latest state is visible.
 */
package guider.guaipin.com.guaipinguider.util;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.gloabl.AppConfig;

/** Fills the given container with a loading, no-data or network-error view and shows it. */
public class EmptyViewUtils {
    public static void showLoading(FrameLayout container) {
        // A ProgressBar built from a context alone is the indeterminate spinner.
        show(container, new ProgressBar(container.getContext()));
    }

    public static void showNoDataEmpty(FrameLayout container) {
        show(container, text(container, "暂无数据"));
    }

    public static void showNetErrorEmpty(FrameLayout container) {
        // Uses the same network-error text that MainAty toasts on a failed request.
        show(container, text(container, AppConfig.SOCKET_EXCEPTION));
    }

    private static TextView text(FrameLayout container, String s) {
        TextView tv = new TextView(container.getContext());
        tv.setText(s);
        return tv;
    }

    private static void show(FrameLayout container, View child) {
        container.removeAllViews();
        // Wrap-content with centre gravity keeps the child in the middle of the container whatever
        // its size.
        container.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.setVisibility(View.VISIBLE);
    }
}
