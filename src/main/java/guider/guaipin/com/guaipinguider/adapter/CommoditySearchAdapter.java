package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.entity.CommoditySearchInfo;
import guider.guaipin.com.guaipinguider.ui.activity.CommoditySearchSecendAty;
import guider.guaipin.com.guaipinguider.view.FilterPopuwindow;

import java.util.List;

/**
 * 筛选条件列表：每行一个条件及其选中的值，点击进入该条件的取值列表
 */
public class CommoditySearchAdapter extends BaseAdapter {
    private Context context;
    private List<CommoditySearchInfo.DataBean> list;
    private int categoryId;

    public CommoditySearchAdapter(Context context, List<CommoditySearchInfo.DataBean> list, int categoryId, FilterPopuwindow popuwindow) {
        this.context = context;
        this.list = list;
        this.categoryId = categoryId;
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
    public View getView(final int position, View v, ViewGroup parent) {
        if (v == null) {
            v = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        final CommoditySearchInfo.DataBean bean = list.get(position);
        ((TextView) v.findViewById(android.R.id.text1)).setText(bean.getConditionName());
        ((TextView) v.findViewById(android.R.id.text2)).setText(bean.getContent() == null ? "全部" : bean.getContent());
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommoditySearchSecendAty.class);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("conditionId", bean.getConditionId());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        return v;
    }

    public void updateData(List<CommoditySearchInfo.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
