/*
 * Encodes bytes as URL-safe Base64 with no padding or line breaks; null input returns null.
 */
package unnamed;

import android.util.Base64;

public abstract class Base64Utils {
    public static String encodeBase64(byte[] bytes) {
        String base64 = bytes == null ? null : Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return base64;
    }
}
