// Stand-in for Android-PickerView 2.x's OptionsPickerView: one picker over the option texts;
// 确定 hands the picked index to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker options;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        options = addPicker();
    }

    public void setPicker(ArrayList<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        options.setDisplayedValues(null);
        options.setMinValue(0);
        options.setMaxValue(texts.length - 1);
        options.setDisplayedValues(texts);
    }

    public void setCyclic(boolean cyclic) {
        options.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        // This stub builds only one column, so option2 and options3 are always 0; the library's
        // OptionsPickerView also takes linked second and third option lists.
        if (listener != null) listener.onOptionsSelect(options.getValue(), 0, 0);
    }
}
