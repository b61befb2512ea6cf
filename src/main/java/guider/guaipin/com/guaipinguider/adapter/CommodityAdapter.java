/*
 * Shows the product lines of an order as list rows, each with a name, a price, a quantity prefixed
 * with "x", an optional tag and a product image. The rows come from AddOrderInfo product beans,
 * whose list is given either at construction or later through updateData, which also redraws the
 * list. getView recycles rows through a ViewHolder stored in the row's tag and fills every field
 * on every bind, so nothing carries over from the row's previous product.
 */
package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.util.StrUtil;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.AddOrderInfo;
import guider.guaipin.com.guaipinguider.gloabl.App;

import java.util.List;

/**
 * 商品适配器
 *
 */
public class CommodityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AddOrderInfo.DataBean.ProdListBean> list;

    public CommodityAdapter(Context context, List<AddOrderInfo.DataBean.ProdListBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Leaves the list null, so getCount reports 0 rows until updateData supplies one.
     */
    public CommodityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list counts as empty, which lets the ListView be attached before any data
        // arrives.
        return list == null ? 0 : list.size();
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
        AddOrderInfo.DataBean.ProdListBean prodListBean = list.get(position);

        if (v == null) {
            holder = new ViewHolder();
            v = inflater.inflate(R.layout.listitem_commodity, null);

            holder.tvName = (TextView) v.findViewById(R.id.tv_name);
            holder.tvPrice = (TextView) v.findViewById(R.id.tv_price);
            holder.tvTag = (TextView) v.findViewById(R.id.tv_tag);
            holder.tvNumber = (TextView) v.findViewById(R.id.tv_number);
            holder.iv = (ImageView) v.findViewById(R.id.iv);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // The tag view is hidden when StrUtil reports the tag empty and shown otherwise. Setting
        // visibility in both cases stops a recycled row from keeping the previous product's
        // visibility.
        if (StrUtil.isEmpty(prodListBean.getTagHtml())) {
            holder.tvTag.setVisibility(View.GONE);
        } else {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(prodListBean.getTagHtml());
        }

        // For example, a quantity of 3 shows as "x3".
        holder.tvNumber.setText("x" + prodListBean.getProNum());
        holder.tvName.setText(prodListBean.getProduct_Name());
        // String concatenation makes this call the CharSequence form of setText, whatever type the
        // price has.
        holder.tvPrice.setText("" + prodListBean.getProPrice());

        App.setImage(context, prodListBean.getImage(), holder.iv);
        return v;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvTag;
        TextView tvPrice;
        TextView tvNumber;
        ImageView iv;
    }

    /**
     * Replaces the list reference and asks the ListView to rebind its visible rows.
     */
    public void updateData(List<AddOrderInfo.DataBean.ProdListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
