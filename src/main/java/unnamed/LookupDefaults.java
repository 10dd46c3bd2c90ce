package unnamed;

/**
 * Settings of a reference lookup.
 */
public final class LookupDefaults {
    private LookupDefaults() {
    }

    public static LookupDefaults create() {
        return new LookupDefaults();
    }
}
