package unnamed;

import android.os.Build;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Helpers of the media code.
 */

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** The bundle key of a field. */
    public static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    public static String fromUtf8Bytes(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, StandardCharsets.UTF_8);
    }
}
