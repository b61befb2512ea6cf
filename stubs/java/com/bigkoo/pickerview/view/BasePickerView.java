// Stand-in for Android-PickerView 2.x's BasePickerView: a dialog holding the pickers in a row, with
// 确定 (calls onConfirm) and 取消 buttons.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class BasePickerView {
    protected final Context context;
    private final LinearLayout row;
    private boolean cancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
        row = new LinearLayout(context);
    }

    protected NumberPicker addPicker() {
        NumberPicker p = new NumberPicker(context);
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    protected abstract void onConfirm();

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * This stub shows the pickers in an AlertDialog with its own buttons, while Android-PickerView
     * 2.x adds its picker layout over the activity's content view.
     */
    public void show() {
        if (row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
        new AlertDialog.Builder(context).setView(row).setCancelable(cancelable).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm();
                    }
                }).show();
    }
}
