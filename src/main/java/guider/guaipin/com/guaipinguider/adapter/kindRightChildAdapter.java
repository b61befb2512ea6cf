package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.Kind;
import guider.guaipin.com.guaipinguider.ui.activity.CommodityListAty;

import java.util.List;

/**
 * 右侧三级分类的网格，点击进入该分类的商品列表
 */
public class kindRightChildAdapter extends BaseAdapter {
    private Context context;
    private List<Kind.ChildBean> list;

    public kindRightChildAdapter(Context context, List<Kind.ChildBean> list) {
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
            v = LayoutInflater.from(context).inflate(R.layout.listitem_kind_child, parent, false);
        }
        final Kind.ChildBean child = list.get(position);
        ((TextView) v.findViewById(R.id.tv_name)).setText(child.getName());
        ImageView iv = (ImageView) v.findViewById(R.id.iv);
        iv.setVisibility(child.getImages() == null ? View.GONE : View.VISIBLE);
        if (child.getImages() != null) {
            new BitmapUtils(context).display(iv, child.getImages());
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommodityListAty.class);
                intent.putExtra("id", child.getID());
                context.startActivity(intent);
            }
        });
        return v;
    }
}
