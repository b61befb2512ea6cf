/*
 * Inflates fragment_favfgt, the same layout FavatyFragment uses for its share popup, without
 * attaching it to the container itself.
 */
package guider.guaipin.com.guaipinguider.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import guider.guaipin.com.guaipinguider.R;

/**
 * Description :  乖品详情－点击收藏后出现的popwindow
 */

public class Favfgt extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_favfgt, container, false);
    }
}
