/*
 * Bitmap helpers for scaling, for JPEG compression at quality 90 to a Base64 string or to a file,
 * and for a timestamped file name.
 */
package guider.guaipin.com.guaipinguider.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    public Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** JPEG bytes of the bitmap as Base64 without line breaks. */
    public static String encodeBitmapByBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String createFileName() {
        // Quoted text is literal, giving IMG_ plus date and time plus .jpg; two calls in the same
        // second yield the same name.
        return DateUtil.getCurrentDate("'IMG_'yyyyMMdd_HHmmss'.jpg'");
    }

    public static void savePhotoToSDCard(String path, String fileName, Bitmap bitmap) {
        File dir = new File(path);
        // An existing folder is left as it is; if none can be made, opening the stream throws and
        // the IOException is only logged.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.e("BitmapUtil", e.getMessage());
        }
    }
}
