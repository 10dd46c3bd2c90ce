package unnamed;

public enum LoginFlow {
    LOGIN,
    ONBOARDING,
    PLAY_STORE;

    /**
     * Built once from values(), in declaration order: LOGIN, ONBOARDING, PLAY_STORE.
     */
    private static final EnumEntriesList ENTRIES = EnumEntries.create(values());
}
