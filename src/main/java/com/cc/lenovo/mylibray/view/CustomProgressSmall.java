/*
 * Builds a dialog that holds a small spinner and a message side by side, with 16 dp of padding
 * around them and between them.
 */
package com.cc.lenovo.mylibray.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Small progress dialog: a spinner and a message. */
public class CustomProgressSmall extends Dialog {
    public CustomProgressSmall(Context context) {
        super(context);
    }

    public static CustomProgressSmall initDialog(Context context, String message, boolean cancelable,
                                                 DialogInterface.OnCancelListener cancelListener) {
        CustomProgressSmall dialog = new CustomProgressSmall(context);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView tv = new TextView(context);
        tv.setText(message);
        tv.setPadding(pad, 0, 0, 0);
        layout.addView(tv);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // A null listener means cancelling closes the dialog with no callback.
        dialog.setOnCancelListener(cancelListener);
        // Returned without being shown, so the caller must still call show().
        return dialog;
    }
}
