/*
 * Binds each CommodityInfo.DataBean to a listitem_commodity row: the product name, the shop price
 * prefixed with the yuan sign, and the product image loaded from its URL.
 */
package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.CommodityInfo;
import guider.guaipin.com.guaipinguider.util.commonAdapter.CommonAdapter;
import guider.guaipin.com.guaipinguider.util.commonAdapter.ViewHolder;

import java.util.List;

/**
 * 商品列表的适配器：名称、价格、图片
 */
public class CommodityDataAdapter extends CommonAdapter<CommodityInfo.DataBean> {

    public CommodityDataAdapter(Context context, List<CommodityInfo.DataBean> list) {
        super(context, list, R.layout.listitem_commodity);
    }

    @Override
    public void convert(ViewHolder holder, CommodityInfo.DataBean bean) {
        // Set on every bind, so these two views stay hidden on reused rows as well.
        holder.getView(R.id.tv_tag).setVisibility(View.GONE);
        holder.getView(R.id.tv_number).setVisibility(View.GONE);
        holder.setText(R.id.tv_name, bean.getProduct_Name());
        holder.setText(R.id.tv_price, "￥" + bean.getShopPrice());
        ((ImageView) holder.getView(R.id.iv)).setImageResource(R.drawable.noraml_image);
        holder.setImageURI(mContext, R.id.iv, bean.getImages());
    }
}
