package unnamed;

/**
 * How far something is shown.
 */
public enum Visibility {
    VISIBLE,
    HIDDEN
}
