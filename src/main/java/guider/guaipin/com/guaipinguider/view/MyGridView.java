package guider.guaipin.com.guaipinguider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/** GridView that takes the height of all its rows, for use inside a list. */
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes GridView measure every row, so it shows in full inside a
        // scrolling parent. The shift by 2 keeps the size clear of the two mode bits of a
        // MeasureSpec.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
