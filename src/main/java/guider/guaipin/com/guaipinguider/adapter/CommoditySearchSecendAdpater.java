package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import guider.guaipin.com.guaipinguider.entity.CommoditySearchSecendInfo;

import java.util.List;

/**
 * 某个筛选条件的取值列表；null 列表按空列表处理
 */
public class CommoditySearchSecendAdpater extends BaseAdapter {
    private Context context;
    private List<CommoditySearchSecendInfo> list;

    public CommoditySearchSecendAdpater(Context context, List<CommoditySearchSecendInfo> list) {
        this.context = context;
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
            v = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) v).setText(list.get(position).getConditionValueName());
        return v;
    }

    public void updateData(List<CommoditySearchSecendInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
