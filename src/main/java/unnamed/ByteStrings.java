/*
 * Packs an array of strings into one byte array, one byte per char, in array order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ByteStrings {

    public static final byte[] concatToBytes(String[] strings) {

        Intrinsics.checkNotNullParameter(strings, "strings");
        // The result length is the sum of the string lengths; a null element throws when its
        // length is read.
        int totalLength = 0;
        for (String s : strings) {
            totalLength += s.length();
        }

        byte[] chars = new byte[totalLength];
        int index = 0;
        for (String s : strings) {
            int length = s.length();
            for (int charIndex = 0; charIndex < length; charIndex++) {
                char c = s.charAt(charIndex);
                // The cast keeps only the char's low 8 bits, e.g. 'A' (65) stays 65 and a char of
                // value 321 also becomes 65.
                chars[index++] = (byte) c;
            }
        }

        return chars;
    }
}
