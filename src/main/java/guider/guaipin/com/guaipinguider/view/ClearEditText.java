/*
 * Text and focus changes recompute whether the clear icon in the right slot is shown, and a
 * release over that area empties the field.
 */
package guider.guaipin.com.guaipinguider.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** EditText that shows a clear icon at its end while focused and not empty; tapping it clears the text. */
public class ClearEditText extends EditText {
    private Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds are set by hand because setCompoundDrawables uses the drawable's own bounds; a
        // square one line high matches the text size.
        clear.setBounds(0, 0, getLineHeight(), getLineHeight());
        updateClear();
    }

    private void updateClear() {
        // The TextView constructor can call onTextChanged before clear is assigned, so the update
        // is skipped then.
        if (clear == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], isFocused() && length() > 0 ? clear : null, d[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
