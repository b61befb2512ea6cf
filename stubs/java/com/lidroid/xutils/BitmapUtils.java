// Stand-in for xUtils 2's BitmapUtils: display downloads the image on a worker thread and shows it
// in the ImageView on the main thread, unless the view has been given another url meanwhile.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    public BitmapUtils(Context context) {
    }

    /**
     * Unlike xUtils, nothing is cached in memory or on disk, so every call downloads again.
     */
    public void display(final ImageView view, final String url) {
        PENDING.put(view, url);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bm = null;
                try (InputStream in = new URL(url).openStream()) {
                    bm = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
                final Bitmap b = bm;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (b != null && url.equals(PENDING.get(view))) view.setImageBitmap(b);
                    }
                });
            }
        }).start();
    }
}
