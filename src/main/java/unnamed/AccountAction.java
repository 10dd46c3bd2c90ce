/*
 * Defines one account action, deleting the account, with Kotlin enum entries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountAction {
    DELETE_ACCOUNT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
