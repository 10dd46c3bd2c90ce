/*
 * Defines three login flow values, with ENTRIES holding them as a list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginFlow {
    LOGIN,
    ONBOARDING,
    PLAY_STORE;

    private static final EnumEntries<LoginFlow> ENTRIES = EnumEntriesKt.enumEntries(values());
}
