/*
 * Checks whether bytes from index up to limit form well-formed UTF-8. It returns 0 for a
 * well-formed range and -1 at the first invalid sequence. A sequence cut off at limit returns its
 * lead byte for the two-byte form, or the value of Utf8.partialSequenceState for longer forms. The
 * reserved argument is ignored.
 */
package unnamed;

final class Utf8Validator extends ByteComparator {
    @Override
    final int compareRange(int reserved, byte[] bytes, int index, int limit) {
        // First skip the leading run of ascii bytes.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // An all-ASCII range ends here with 0 without entering the multi-byte loop.
        if (index >= limit) {
            return 0;
        }

        while (index < limit) {
            // index moves past each byte as it is read, so the branches below test the bytes that
            // follow the lead.
            byte first = bytes[index++];

            if (first >= 0) {
                continue;
            }
            // Comparisons are signed: bytes 0x80 to 0xDF are negative values below (byte)0xE0, so
            // this branch takes all of them.
            if (first < (byte) 0xE0) {
                // 110xxxxx: an incomplete sequence returns its lead byte.
                if (index >= limit) {
                    return first;
                }
                // Leads 0xC0 and 0xC1 are rejected, and the continuation must be 0x80 to 0xBF;
                // ASCII bytes also fail because they compare above (byte)0xBF. For example, C3 A9
                // passes and C1 81 returns -1.
                if (first < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else if (first < (byte) 0xF0) {
                // 1110xxxx
                if (index >= limit - 1) {
                    return Utf8.partialSequenceState(bytes, index, limit);
                }
                byte second = bytes[index++];
                // Worked: E2 82 AC passes every test, E0 80 80 fails the overlong test, and ED A0
                // 80 fails the surrogate test.
                if (second > (byte) 0xBF
                        // Overlong encoding.
                        || (first == (byte) 0xE0 && second < (byte) 0xA0)
                        // Surrogate code point.
                        || (first == (byte) 0xED && second >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else {
                // 11110xxx
                if (index >= limit - 2) {
                    return Utf8.partialSequenceState(bytes, index, limit);
                }
                int second = bytes[index++];
                // Worked with sign-extended ints: F0 90 gives (0 + 0) >> 30 = 0 and passes, F0 8F
                // gives -1 (overlong), F4 90 gives 0x40000000 >> 30 = 1 (above U+10FFFF), and F4
                // 8F gives 0x3FFFFFFF >> 30 = 0 and passes.
                if (second > (byte) 0xBF
                        // The code point must lie in planes 1 to 16.
                        || (((first << 28) + (second + 0x70)) >> 30) != 0
                        || bytes[index++] > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            }
        }
        // The loop ended with no open sequence, so the whole range is well-formed.
        return 0;
    }
}
