// Stand-in for RongCloud IMKit's ConversationFragment: setUri(rong://…/conversation/private?targetId=…)
// lists the messages sent to that target (kept by the RongIMClient stand-in): title, text and link.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

public class ConversationFragment extends Fragment {
    private LinearLayout list;
    private Uri uri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        show();
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        show();
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        show();
    }

    private void show() {
        if (list == null || uri == null) return;
        list.removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (MessageContent m : RongIMClient.getMessages(uri.getQueryParameter("targetId"))) {
            TextView t = new TextView(getContext());
            t.setPadding(pad, pad, pad, pad);
            if (m instanceof RichContentMessage) {
                RichContentMessage r = (RichContentMessage) m;
                t.setText(r.getTitle() + "\n" + r.getContent() + "\n" + r.getUrl());
            } else t.setText(m.toString());
            list.addView(t);
        }
    }
}
