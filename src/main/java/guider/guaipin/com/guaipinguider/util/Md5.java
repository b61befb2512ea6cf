/*
 * Each digest byte is masked to the range 0 to 255 and printed as two digits, so byte -1 gives FF
 * and the result is always 32 characters. Any failure, including a null input, becomes a
 * RuntimeException.
 */
package guider.guaipin.com.guaipinguider.util;

import java.security.MessageDigest;

public class Md5 {
    /** Upper-case hex MD5 of the UTF-8 bytes. */
    public static String MD5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
