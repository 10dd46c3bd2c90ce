/*
 * Decodes two-, three- and four-byte UTF-8 sequences into a char array at the given position, and
 * throws InvalidBufferException when a lead or trailing byte is out of range; both
 * unsafe-operation checks always report false.
 */
package unnamed;

/**
 * UTF-8 decoding of the bytes of one char; no sun.misc.Unsafe access is used here.
 */
final class UnsafeUtil {
    private UnsafeUtil() {
    }

    static boolean hasUnsafeArrayOperations() {
        return false;
    }

    static boolean hasUnsafeByteBufferOperations() {
        return false;
    }

    static boolean isAsciiByte(byte b) {
        return b >= 0;
    }

    static void decodeTwoBytes(byte byte1, byte byte2, char[] resultArr, int resultPos) throws InvalidBufferException {
        // Lead bytes 0x80 to 0xC1 are refused, because 0xC0 and 0xC1 would give overlong forms;
        // for example, 0xC3 0xA9 gives (3 << 6) | 0x29 = 0xE9.
        if (byte1 < (byte) 0xC2 || isNotTrailingByte(byte2)) {
            throw InvalidBufferException.invalidUtf8();
        }
        resultArr[resultPos] = (char) (((byte1 & 0x1F) << 6) | trailingByteValue(byte2));
    }

    static void decodeThreeBytes(byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos) throws InvalidBufferException {
        // 0xE0 followed by a byte under 0xA0 would be overlong, and 0xED followed by 0xA0 or more
        // would encode a surrogate, so both are refused.
        if (isNotTrailingByte(byte2)
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || isNotTrailingByte(byte3)) {
            throw InvalidBufferException.invalidUtf8();
        }
        resultArr[resultPos] = (char) (((byte1 & 0x0F) << 12) | (trailingByteValue(byte2) << 6) | trailingByteValue(byte3));
    }

    /** Writes the surrogate pair of the code point at resultPos and resultPos + 1. */
    static void decodeFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos) throws InvalidBufferException {
        if (isNotTrailingByte(byte2)
                || (((byte1 << 28) + (byte2 + 0x70)) >> 30) != 0
                || isNotTrailingByte(byte3)
                || isNotTrailingByte(byte4)) {
            throw InvalidBufferException.invalidUtf8();
        }
        int codePoint = ((byte1 & 0x07) << 18) | (trailingByteValue(byte2) << 12) | (trailingByteValue(byte3) << 6) | trailingByteValue(byte4);
        resultArr[resultPos] = Character.highSurrogate(codePoint);
        resultArr[resultPos + 1] = Character.lowSurrogate(codePoint);
    }

    private static boolean isNotTrailingByte(byte b) {
        // Signed, 0x80 to 0xBF are -128 to -65, so anything above -65, ASCII bytes included, is
        // not a continuation byte.
        return b > (byte) 0xBF;
    }

    private static int trailingByteValue(byte b) {
        return b & 0x3F;
    }
}
