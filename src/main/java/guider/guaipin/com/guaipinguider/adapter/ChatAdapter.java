/*
 * Feeds a list of chat Message objects to an Android ListView and picks one of three row layouts
 * for each message: a time tip, a text bubble on the left, or a text bubble on the right.
 * getItemViewType reads each message's own type, and getView uses that type twice: to choose the
 * layout to inflate and to know which holder class sits in a recycled row's tag. A new row is
 * inflated once, with its child views cached in a holder; a recycled row only has its text
 * rebound. The list is held by reference, so the caller must notify the adapter after changing it.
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

import guider.guaipin.com.guaipinguider.R;
import guider.guaipin.com.guaipinguider.entity.Message;

import java.util.List;

/**
 * 对话信息适配器
 *
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * Shared with the caller and read on every call, so the row count and content follow whatever
     * the list holds at that moment.
     */
    private List<Message> myList;
    private LayoutInflater mInflater;
    /**
     * These are the values of Message.getType() that this adapter handles. They also serve as
     * ListView view-type ids, so they must stay within 0 to getViewTypeCount() - 1.
     */
    public static final int VALUE_TIME_TIP = 0;
    public static final int VALUE_LEFT_TEXT = 1;
    public static final int VALUE_RIGHT_TEXT = 2;

    public ChatAdapter(Context context, List<Message> myList) {
        this.myList = myList;
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return myList.size();
    }

    @Override
    public Object getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every type constant, because ListView keeps a separate recycle pool for each
        // type id from 0 to 2.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message msg = myList.get(position);
        // ListView only hands back a convertView that was created for the same type, so the holder
        // casts in the recycled branch match the layout.
        int type = getItemViewType(position);

        //如果convertView为空，就创建convertview
        if (convertView == null) {
            //判断item的类型去创建不同的convertview
            switch (type) {
                case VALUE_TIME_TIP:
                    ViewHolderTime holderTime = new ViewHolderTime();
                    // Inflated with a null parent, so the layout params on the XML root are not
                    // resolved against the list.
                    convertView = mInflater.inflate(R.layout.list_talk_tiptime, null);
                    holderTime.tvTimeTip = (TextView) convertView.findViewById(R.id.chat_tvtime);
                    // The text is set here as well, because this branch does not reach the
                    // rebinding branch below.
                    holderTime.tvTimeTip.setText(msg.getMsg());

                    convertView.setTag(holderTime);
                    break;

                case VALUE_LEFT_TEXT:
                    ViewHolderLeftText holderLeftText = new ViewHolderLeftText();
                    //视图绑定
                    convertView = mInflater.inflate(R.layout.list_talk_salesman_item, null);
                    // The icon view is cached, but this adapter never sets an image on it, so it
                    // shows whatever the layout provides.
                    holderLeftText.ivLeftIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    holderLeftText.tvLeftText = (TextView) convertView.findViewById(R.id.talk_left_tvContent);
                    holderLeftText.tvLeftText.setText(msg.getMsg());
                    //存储控件对象到ViewHolder中
                    convertView.setTag(holderLeftText);
                    break;

                case VALUE_RIGHT_TEXT:
                    ViewHolderRightText holderRightText = new ViewHolderRightText();
                    convertView = mInflater.inflate(R.layout.list_talk_me_item, null);
                    //视图绑定
                    holderRightText.ivRightIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                    holderRightText.tvRightText = (TextView) convertView.findViewById(R.id.talk_right_tvContent);
                    holderRightText.tvRightText.setText(msg.getMsg());
                    //存储控件对象到ViewHolder中
                    convertView.setTag(holderRightText);
                    break;
            }
        } else {
            Log.d("baseAdapter", "Adapter_:" + (convertView == null));
            //当convertview不为空的时候，直接进行数据绑定
            switch (type) {
                case VALUE_TIME_TIP:
                    ViewHolderTime holderTime = (ViewHolderTime) convertView.getTag();
                    holderTime.tvTimeTip.setText(msg.getMsg());
                    break;

                case VALUE_LEFT_TEXT:
                    ViewHolderLeftText holderLeftText = (ViewHolderLeftText) convertView.getTag();
                    holderLeftText.tvLeftText.setText(msg.getMsg());
                    break;

                case VALUE_RIGHT_TEXT:
                    ViewHolderRightText holderRightText = (ViewHolderRightText) convertView.getTag();
                    holderRightText.tvRightText.setText(msg.getMsg());
                    break;

            }
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a message of type 1 gets the left bubble layout, type 2 the right bubble
        // and type 0 the time tip.
        Message msg = myList.get(position);
        int type = msg.getType();
        Log.e("TYPE:",type+"");
        return type;
    }

    //根据不同类型加载不同的viewholder
    class ViewHolderLeftText {
        private ImageView ivLeftIcon;
        private TextView tvLeftText;
    }

    class ViewHolderRightText {
        private ImageView ivRightIcon;
        private TextView tvRightText;
    }

    class ViewHolderTime {
        private TextView tvTimeTip;
    }
}
