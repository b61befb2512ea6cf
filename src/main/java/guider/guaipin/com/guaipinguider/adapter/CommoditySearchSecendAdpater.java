/*
 * Lists the values of one filter condition in the platform's simple_list_item_1 rows, writing each
 * CommoditySearchSecendInfo's value name into text1. It adds no click handling, so selection is
 * left to whoever owns the list.
 */
package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;

import guider.guaipin.com.guaipinguider.entity.CommoditySearchSecendInfo;
import guider.guaipin.com.guaipinguider.util.commonAdapter.CommonAdapter;
import guider.guaipin.com.guaipinguider.util.commonAdapter.ViewHolder;

import java.util.List;

/**
 * 某个筛选条件的取值列表；null 列表按空列表处理
 */
public class CommoditySearchSecendAdpater extends CommonAdapter<CommoditySearchSecendInfo> {

    public CommoditySearchSecendAdpater(Context context, List<CommoditySearchSecendInfo> list) {
        super(context, list, android.R.layout.simple_list_item_1);
    }

    @Override
    public void convert(ViewHolder holder, CommoditySearchSecendInfo info) {
        holder.setText(android.R.id.text1, info.getConditionValueName());
    }
}
