/*
 * Shows the subcategories of one top-level category, the one chosen by selectPostion, as list
 * rows. Each row holds a subcategory's name and a grid of that subcategory's own children.
 * getCount and getView both read kind.getData().get(selectPostion).getList(), and each row gets a
 * new kindRightChildAdapter over the next level's list. setSelectedPos changes which category is
 * shown and updateData swaps the whole tree; both redraw the list.
 */
package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.Kind;
import guider.guaipin.com.guaipinguider.view.MyGridView;

public class KindRightParentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private Kind kind;
    /**
     * Index of the chosen top-level category whose subcategories this list shows; outside
     * kind.getData() the list shows no rows.
     */
    private int selectPostion = 0;

    public KindRightParentAdapter(Context context, Kind kind) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.kind = kind;
    }


    @Override
    public int getCount() {
        Log.i("tag", (kind == null) + "---------是否空--------");
        // Null data, a selectPostion outside the data or a null subcategory list gives 0 rows.
        return kind.getData() == null || selectPostion >= kind.getData().size() ? 0 : kind.getData().get(selectPostion).getList() == null ? 0 : kind.getData().get(selectPostion).getList().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.listitem_kind_parent, null);
            holder.tvTile = (TextView) v.findViewById(R.id.tv_title);
            holder.gridView = (MyGridView) v.findViewById(R.id.secondary_gridView_id);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // position indexes the selected category's subcategory list, which getCount has already
        // bounded.
        holder.tvTile.setText(kind.getData().get(selectPostion).getList().get(position).getName());

        // A new grid adapter is built on every bind, so a recycled row's grid always shows the
        // current subcategory's children rather than the previous ones.
        kindRightChildAdapter gridAdapter = new kindRightChildAdapter(context, kind.getData().get(selectPostion).getList().get(position).getList());
        holder.gridView.setAdapter(gridAdapter);

        return v;
    }

    public void setSelectedPos(int position) {
        selectPostion = position;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView tvTile;
        MyGridView gridView;
    }

    public void updateData(Kind kind) {
        this.kind = kind;
        notifyDataSetChanged();
    }
}
