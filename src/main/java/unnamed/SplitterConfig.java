package unnamed;

/**
 * How a string is split: at chars of the matcher, empty pieces kept or not.
 */
final class SplitterConfig {
    final CharMatcher matcher;
    final boolean omitEmptyStrings;

    SplitterConfig(CharMatcher matcher, boolean omitEmptyStrings) {
        this.matcher = matcher;
        this.omitEmptyStrings = omitEmptyStrings;
    }
}
