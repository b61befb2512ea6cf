package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.CommodityInfo;

import java.util.List;

/**
 * 商品列表的适配器：名称、价格、图片
 */
public class CommodityDataAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private BitmapUtils bitmapUtils;
    private List<CommodityInfo.DataBean> list;

    public CommodityDataAdapter(Context context, List<CommodityInfo.DataBean> list) {
        inflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = inflater.inflate(R.layout.listitem_commodity, parent, false);
            v.findViewById(R.id.tv_tag).setVisibility(View.GONE);
            v.findViewById(R.id.tv_number).setVisibility(View.GONE);
        }
        CommodityInfo.DataBean bean = list.get(position);
        ((TextView) v.findViewById(R.id.tv_name)).setText(bean.getProduct_Name());
        ((TextView) v.findViewById(R.id.tv_price)).setText("￥" + bean.getShopPrice());
        ImageView iv = (ImageView) v.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.noraml_image);
        bitmapUtils.display(iv, bean.getImages());
        return v;
    }

    public void updateData(List<CommodityInfo.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
