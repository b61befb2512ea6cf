/*
 * Custom title bar that inflates the actionbar layout into itself and offers setters for the
 * title, the background and the left and right icons. Setting an icon also makes it visible. Both
 * icons send their clicks through this class to a single Action callback, which gets the tapped
 * view so the caller can tell left from right.
 */
package guider.guaipin.com.guaipinguider.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.R;

public class Titlebar extends RelativeLayout implements View.OnClickListener {
    private LayoutInflater mInflater;
    private View view;
    private TextView mTvTilte;
    private ImageView mIvIcon, mIvRight;
    private RelativeLayout mRelativeLayout;
    private Action mAction;

    public Titlebar(Context context) {
        this(context, null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        view = mInflater.inflate(R.layout.actionbar, null);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mRelativeLayout = view.findViewById(R.id.relay_background);
        mIvRight = view.findViewById(R.id.iv_right);
        mTvTilte = view.findViewById(R.id.tv_title);
        addView(view);
    }

    //标题
    public void setTilte(String tilte) {
        mTvTilte.setText(tilte);
    }

    //左边icon
    public void setBackIcon(int resId) {
        mIvIcon.setVisibility(View.VISIBLE);
        mIvIcon.setImageResource(resId);
    }

    //背景色
    public void setBackGround(int resId) {
        mRelativeLayout.setBackgroundResource(resId);
    }
    //右边icon
    public void setRightIcon(int resId) {
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(resId);
    }

    /**
     * Click listeners are attached only here, so the icons do nothing until an action is set;
     * calling this again replaces the callback.
     */
    public void setAction(Action action) {
        mIvIcon.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mAction = action;
    }


    /**
     * Has the same effect as setBackGround: both set the background resource of the inner layout.
     */
    public void setTopBackground(int resId){
        mRelativeLayout.setBackgroundResource(resId);
    }


    /**
     * Passes the clicked icon view on unchanged; the caller tells left from right by the view it
     * gets.
     */
    @Override
    public void onClick(View v) {
        mAction.performAction(v);
    }

    public interface Action {
        void performAction(View view);
    }
}
