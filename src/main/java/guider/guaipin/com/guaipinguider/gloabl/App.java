/*
 * setImage builds a new xUtils BitmapUtils on every call and has it load the url into the given
 * ImageView.
 */
package guider.guaipin.com.guaipinguider.gloabl;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

public class App {
    public static void setImage(Context context, String url, ImageView iv) {
        new BitmapUtils(context).display(iv, url);
    }
}
