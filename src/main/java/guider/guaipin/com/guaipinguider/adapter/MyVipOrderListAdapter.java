/*
 * Shows a member's orders as list rows, with one layout per order status: status 0 uses the
 * completed-order layout and status 1 the created-order layout. getItemViewType returns the order
 * status unchanged, so ListView keeps a recycle pool for each status and gives getView only rows
 * of the matching layout. When no row is passed in, getView inflates one and caches its views in a
 * holder. It then binds the order number, the total price, a trimmed shop date, and the first
 * product's name and image. Images load through xUtils BitmapUtils after a placeholder has been
 * shown.
 */
package guider.guaipin.com.guaipinguider.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.MyVipOrderListEntity;

import java.util.List;

public class MyVipOrderListAdapter extends BaseAdapter {
    /**
     * Held by reference. Every item needs a non-null order and at least one product, because
     * getView reads product.get(0).
     */
    private List<MyVipOrderListEntity.DataBean> dataBeanList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * These constants are used directly as view-type ids, so they must lie within 0 to
     * getViewTypeCount() - 1.
     */
    public static final int VALUE_ORDER_COMPELETE = 0;
    public static final int VALUE_ORDER_CREATED = 1;

    public MyVipOrderListAdapter(Context context, List<MyVipOrderListEntity.DataBean> myList) {
        this.dataBeanList = myList;
        this.mContext = context;
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyVipOrderListEntity.DataBean.OrderBean orderBean = dataBeanList.get(position).getOrder();
        List<MyVipOrderListEntity.DataBean.ProductBean> product = dataBeanList.get(position).getProduct();
        // The raw status picks the layout; for example, status 1 inflates myvip_orderlist_created.
        int itemViewType = orderBean.getOrderStatus();

        BitmapUtils bitmapUtils = new BitmapUtils(mContext);
        if (convertView == null) {
            // Both layouts contain the same five view ids, so the two holders are filled the same
            // way and only the inflated layout differs.
            switch (itemViewType) {
                case VALUE_ORDER_COMPELETE:
                    ViewHolderOrderComleted holderOrderComleted = new ViewHolderOrderComleted();
                    convertView = mInflater.inflate(R.layout.myvip_orderlist_completed, null);
                    holderOrderComleted.myvip_order_tvTitle = (TextView) convertView.findViewById(R.id.myvip_order_tvTitle);
                    holderOrderComleted.myvip_order_tvorderNumber = (TextView) convertView.findViewById(R.id.myvip_order_tvorderNumber);
                    holderOrderComleted.myvip_order_tvtime = (TextView) convertView.findViewById(R.id.myvip_order_tvtime);
                    holderOrderComleted.myvip_order_iv = (ImageView) convertView.findViewById(R.id.myvip_order_iv);
                    holderOrderComleted.myvip_order_tvmoney = (TextView) convertView.findViewById(R.id.myvip_order_tvmoney);

                    convertView.setTag(holderOrderComleted);
                    break;
                case VALUE_ORDER_CREATED:
                    ViewHolderOrderCreated holderOrderCreated = new ViewHolderOrderCreated();
                    convertView = mInflater.inflate(R.layout.myvip_orderlist_created, null);
                    holderOrderCreated.myvip_order_tvTitle = (TextView) convertView.findViewById(R.id.myvip_order_tvTitle);
                    holderOrderCreated.myvip_order_tvmoney = (TextView) convertView.findViewById(R.id.myvip_order_tvmoney);
                    holderOrderCreated.myvip_order_tvtime = (TextView) convertView.findViewById(R.id.myvip_order_tvtime);
                    holderOrderCreated.myvip_order_iv = (ImageView) convertView.findViewById(R.id.myvip_order_iv);
                    holderOrderCreated.myvip_order_tvorderNumber = (TextView) convertView.findViewById(R.id.myvip_order_tvorderNumber);

                    convertView.setTag(holderOrderCreated);
                    break;
            }
        }
        // newly created and recycled rows are both bound here
        switch (itemViewType) {
            case VALUE_ORDER_COMPELETE:
                // The tag is the holder stored when this row was inflated. The cast holds because
                // ListView only recycles rows within the same view type.
                ViewHolderOrderComleted holderOrderComleted = (ViewHolderOrderComleted) convertView.getTag();
                // Appending "" turns the id into a String, so the CharSequence form of setText is
                // called.
                holderOrderComleted.myvip_order_tvorderNumber.setText(orderBean.getOrderId() + "");
                // Only the first product supplies the title and image, so an order with several
                // products still shows one of each.
                holderOrderComleted.myvip_order_tvTitle.setText(product.get(0).getName());
                holderOrderComleted.myvip_order_tvmoney.setText(orderBean.getTotalPrice() + "");
                String shopDate = orderBean.getShopDate();
                String date = getDate(shopDate);
                holderOrderComleted.myvip_order_tvtime.setText(date);
                ImageView myvip_order_iv = holderOrderComleted.myvip_order_iv;
                // The placeholder is set first so that a recycled row does not show the previous
                // order's picture while the new image loads.
                myvip_order_iv.setImageResource(R.drawable.noraml_image);
                // Loads the first product's image URL into the view asynchronously.
                bitmapUtils.display(myvip_order_iv, product.get(0).getImages());
                break;
            case VALUE_ORDER_CREATED:
                // Binds the same fields as the completed case, using the created-order holder.
                ViewHolderOrderCreated holderOrderCreated = (ViewHolderOrderCreated) convertView.getTag();
                holderOrderCreated.myvip_order_tvorderNumber.setText(orderBean.getOrderId() + "");
                holderOrderCreated.myvip_order_tvTitle.setText(product.get(0).getName());
                holderOrderCreated.myvip_order_tvmoney.setText(orderBean.getTotalPrice() + "");
                String orderShopDate = orderBean.getShopDate();
                String orderdate = getDate(orderShopDate);
                holderOrderCreated.myvip_order_tvtime.setText(orderdate);
                ImageView order_iv = holderOrderCreated.myvip_order_iv;
                order_iv.setImageResource(R.drawable.noraml_image);
                bitmapUtils.display(order_iv, product.get(0).getImages());
                break;
        }

        return convertView;
    }

    /**
     * Cuts off everything from the first "." and replaces "T" with a space, so
     * "2000-01-02T03:04:05.123" becomes "2000-01-02 03:04:05". A date without "." is kept whole;
     * a null date throws.
     */
    private String getDate(String shopDate) {
        int index = shopDate.indexOf(".");
        String substring = index < 0 ? shopDate : shopDate.substring(0, index);
        // replace changes every "T" in the trimmed string, not only the one between the date and
        // the time.
        return substring.replace("T", " ");
    }

    @Override
    public int getItemViewType(int position) {
        // ListView calls this for a position before getView, and it reads the same status that
        // getView switches on.
        MyVipOrderListEntity.DataBean dataBean = dataBeanList.get(position);
        int orderStatus = dataBean.getOrder().getOrderStatus();
        Log.i("----->orderStatus", "" + orderStatus);
        return orderStatus;
    }

    /**
     * Both holders have identical fields. They are separate classes so that each layout's tag is
     * cast to its own type.
     */
    class ViewHolderOrderComleted {
        TextView myvip_order_tvTitle;
        TextView myvip_order_tvorderNumber;
        TextView myvip_order_tvtime;
        ImageView myvip_order_iv;
        TextView myvip_order_tvmoney;
    }

    class ViewHolderOrderCreated {
        TextView myvip_order_tvTitle;
        TextView myvip_order_tvorderNumber;
        TextView myvip_order_tvtime;
        ImageView myvip_order_iv;
        TextView myvip_order_tvmoney;
    }
}
