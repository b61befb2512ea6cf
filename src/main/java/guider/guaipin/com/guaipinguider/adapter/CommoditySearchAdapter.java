/*
 * Shows each filter condition in a two-line row, with its name above the chosen value. A click
 * opens CommoditySearchSecendAty for that condition and passes the category id given at
 * construction.
 */
package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import guider.guaipin.com.guaipinguider.entity.CommoditySearchInfo;
import guider.guaipin.com.guaipinguider.ui.activity.CommoditySearchSecendAty;
import guider.guaipin.com.guaipinguider.util.commonAdapter.CommonAdapter;
import guider.guaipin.com.guaipinguider.util.commonAdapter.ViewHolder;
import guider.guaipin.com.guaipinguider.view.FilterPopuwindow;

import java.util.List;

/**
 * 筛选条件列表：每行一个条件及其选中的值，点击进入该条件的取值列表
 */
public class CommoditySearchAdapter extends CommonAdapter<CommoditySearchInfo.DataBean> {
    private int categoryId;

    public CommoditySearchAdapter(Context context, List<CommoditySearchInfo.DataBean> list, int categoryId, FilterPopuwindow popuwindow) {
        super(context, list, android.R.layout.simple_list_item_2);
        this.categoryId = categoryId;
    }

    @Override
    public void convert(ViewHolder holder, final CommoditySearchInfo.DataBean bean) {
        holder.setText(android.R.id.text1, bean.getConditionName());
        // A condition with no chosen value shows 全部, meaning all.
        holder.setText(android.R.id.text2, bean.getContent() == null ? "全部" : bean.getContent());
        // The listener is replaced on every bind, so a reused row always opens the bean it shows
        // now.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommoditySearchSecendAty.class);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("conditionId", bean.getConditionId());
                // DataBean has no equals, so indexOf finds this exact instance and gives -1 if the
                // adapter's list no longer holds it.
                intent.putExtra("position", mDatas.indexOf(bean));
                mContext.startActivity(intent);
            }
        });
    }
}
