/*
 * Lists the top-level categories of a Kind as a vertical menu, with one row per entry in
 * kind.getData() showing the entry's name under an icon. The row at selectPostion is drawn as
 * selected, with the selected icon, red text and a tinted background. Every other row uses the
 * unselected icon, dark text and a white background. Icons come from two parallel resource-id
 * arrays passed to setImage and indexed by row position, so setImage must be called before the
 * list is drawn, and each array needs at least getCount() entries.
 */
package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.Kind;

/**
 * 选择一级分类的adapter
 */
public class KindLeftAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private Kind kind;
    private int[] imgSelectArray;
    private int[] imgNoSelectArray;
    private LinearLayout lll;
    /**
     * Starts at 0, so the first category shows as selected before any tap.
     */
    private int selectPostion = 0;

    public KindLeftAdapter(Context context, Kind kind) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.kind = kind;
    }


    @Override
    public int getCount() {
        // Only a null data list is treated as empty; kind itself must not be null.
        return kind.getData() == null ? 0 : kind.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.listitem_kind_left, null);
            holder.mLinearLayout = (LinearLayout) v.findViewById(R.id.kind_left_item);
            holder.tvTile = (TextView) v.findViewById(R.id.tv_title);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.tvTile.setText(kind.getData().get(position).getName());
        // Row positions map straight to array slots; for example, row 2 uses imgSelectArray[2] and
        // imgNoSelectArray[2].
        Drawable drawable = context.getResources().getDrawable(imgSelectArray[position]);
        Drawable noSelectDrawable = context.getResources().getDrawable(imgNoSelectArray[position]);
        // setCompoundDrawables draws a drawable only inside bounds already set on it, so each
        // drawable is given its minimum size here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        noSelectDrawable.setBounds(0, 0, noSelectDrawable.getMinimumWidth(), noSelectDrawable.getMinimumHeight());

        //根据是否选中来显示不同的颜色和布局
        if (position == selectPostion) {
            // Both branches set the icon, text color and background, because a recycled row may
            // arrive styled for the other state.
            holder.tvTile.setCompoundDrawables(null, drawable, null, null);
            holder.tvTile.setTextColor(context.getResources().getColor(R.color.app_red));
            holder.mLinearLayout.setBackgroundColor(v.getResources().getColor(R.color.devider_dan));
        } else {
            holder.tvTile.setTextColor(context.getResources().getColor(R.color.black1));
            holder.tvTile.setCompoundDrawables(null, noSelectDrawable, null, null);
            // Opaque white in ARGB.
            holder.mLinearLayout.setBackgroundColor(0xffffffff);
        }
        holder.tvTile.setText(kind.getData().get(position).getName());
        return v;
    }

    /**
     * Stores both arrays by reference; their entries must line up by position with kind.getData().
     */
    public void setImage(int[] selectArray, int[] noSelectArray) {
        imgNoSelectArray = noSelectArray;
        imgSelectArray = selectArray;
    }

    //设置左侧一级分类选中颜色
    public void setSelectedPos(int position) {
        // Rebinding every visible row moves the highlight, and the else branch in getView restyles
        // the previously selected row.
        selectPostion = position;
        notifyDataSetChanged();
    }

    /**
     * Makes the background of one row view transparent; the next rebind by getView sets it again
     * from selectPostion.
     */
    public void setColor(View v) {
        LinearLayout ll;
        ll = (LinearLayout) v.findViewById(R.id.kind_left_item);
        ll.setBackgroundColor(v.getResources().getColor(android.R.color.transparent));
    }

    private class ViewHolder {
        TextView tvTile;
        LinearLayout mLinearLayout;
        View viewLine;
        View viewLineVertical;
    }

    /**
     * Swaps in a new category tree but keeps selectPostion, so that index must still be valid in
     * the new data.
     */
    public void updateData(Kind kind) {
        this.kind = kind;
        notifyDataSetChanged();
    }
}
