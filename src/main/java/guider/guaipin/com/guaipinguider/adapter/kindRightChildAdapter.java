/*
 * Fills each grid cell from a Kind.ChildBean with its name and optional image. A click opens
 * CommodityListAty and passes the child's ID as the int extra id.
 */
package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.Kind;
import guider.guaipin.com.guaipinguider.ui.activity.CommodityListAty;
import guider.guaipin.com.guaipinguider.util.commonAdapter.CommonAdapter;
import guider.guaipin.com.guaipinguider.util.commonAdapter.ViewHolder;

import java.util.List;

/**
 * 右侧三级分类的网格，点击进入该分类的商品列表
 */
public class kindRightChildAdapter extends CommonAdapter<Kind.ChildBean> {

    public kindRightChildAdapter(Context context, List<Kind.ChildBean> list) {
        super(context, list, R.layout.listitem_kind_child);
    }

    @Override
    public void convert(ViewHolder holder, final Kind.ChildBean child) {
        holder.setText(R.id.tv_name, child.getName());
        // Visibility is set both ways on every bind, so a reused cell never keeps the previous
        // child's image slot, and no image is loaded when there is no URL.
        holder.getView(R.id.iv).setVisibility(child.getImages() == null ? View.GONE : View.VISIBLE);
        if (child.getImages() != null) {
            holder.setImageURI(mContext, R.id.iv, child.getImages());
        }
        // Replaced on every bind, so the click opens the child that is shown now.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommodityListAty.class);
                intent.putExtra("id", child.getID());
                mContext.startActivity(intent);
            }
        });
    }
}
