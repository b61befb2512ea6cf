// Stand-in for Android-PickerView 2.x's TimePickerView: year and month pickers (Type.YEAR_MONTH);
// 确定 hands the picked month (its 1st day) to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    public enum Type {YEAR_MONTH}

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker year, month;
    private OnTimeSelectListener listener;

    /**
     * This stub ignores the type argument and builds only year and month pickers; the library's
     * TimePickerView also has day, hour and minute types.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
        year = addPicker();
        year.setMinValue(1990);
        year.setMaxValue(2100);
        month = addPicker();
        month.setMinValue(1);
        month.setMaxValue(12);
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
    }

    public void setCyclic(boolean cyclic) {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        if (listener != null) listener.onTimeSelect(c.getTime());
    }
}
