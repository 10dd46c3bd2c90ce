/*
 * Matches exactly one char by equality, and describes itself as a CharMatcher.is call with that
 * char written as a Unicode escape.
 */
package unnamed;

final class CharEqualsMatcher extends CharMatcher {

    private final char matchChar;

    CharEqualsMatcher(char c) {
        this.matchChar = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.matchChar;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("CharMatcher.is('");
        int remaining = this.matchChar;
        // Unicode escape of the matched char, four hex digits filled from the right
        char[] hexChars = {'\\', 'u', '\0', '\0', '\0', '\0'};
        // For 'A' (65), the first pass puts nibble 1 at index 5, the next puts 4 at index 4, and
        // two zeros follow, giving 0041; four passes cover all 16 bits of a char.
        for (int i = 0; i < 4; i++) {
            hexChars[5 - i] = "0123456789ABCDEF".charAt(remaining & 15);
            remaining >>= 4;
        }
        return builder.append(String.copyValueOf(hexChars)).append("')").toString();
    }
}
