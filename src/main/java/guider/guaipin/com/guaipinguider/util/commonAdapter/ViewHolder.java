/*
 * Row holder for CommonAdapter. It inflates the row once, tags the row view with itself so a
 * recycled row hands the same holder back, and caches each child it looks up by id. The setters
 * return the holder so calls can be chained.
 */
package guider.guaipin.com.guaipinguider.util.commonAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.gloabl.App;

/**
 * 通用 ViewHolder：缓存一行中查找过的控件
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        // Passing parent with attachToRoot false lets the layout's own params be resolved against
        // the list without adding the row to it.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A non-null convertView must come from this class, since its tag is cast back to
        // ViewHolder.
        return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * colorRes 为颜色资源 id
     */
    public ViewHolder setTextColor(int viewId, int colorRes) {
        ((TextView) getView(viewId)).setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setImageURI(Context context, int viewId, String url) {
        App.setImage(context, url, (ImageView) getView(viewId));
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
