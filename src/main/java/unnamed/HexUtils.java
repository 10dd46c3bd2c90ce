/*
 * Converts between byte arrays and hex strings, two characters per byte, high nibble first.
 */
package unnamed;

public abstract class HexUtils {

    public static byte[] fromHex(String str) {
        // Odd lengths are rejected before decoding because each byte needs a full pair of digits;
        // an empty string yields an empty array.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        int len = str.length() / 2;
        byte[] result = new byte[len];
        int i = 0;
        while (i < len) {
            int high = Character.digit(str.charAt(i * 2), 16);
            int low = Character.digit(str.charAt((i * 2) + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            // For example, "aF" gives 10*16+15 = 175, which is stored as the byte -81; digits in
            // either case are accepted.
            result[i] = (byte) ((high * 16) + low);
            i++;
        }
        return result;
    }

    public static String toHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            // Masking maps a negative byte such as -1 to 255, so it encodes as ff; the output is
            // always lowercase.
            int positive = b & 255;
            sb.append("0123456789abcdef".charAt(positive / 16));
            sb.append("0123456789abcdef".charAt(positive % 16));
        }
        return sb.toString();
    }
}
