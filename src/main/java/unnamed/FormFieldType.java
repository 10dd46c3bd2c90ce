/*
 * Kinds of form field, each flagged optional or not when constructed; BIRTH_DATE, MIDDLE_NAME and
 * PERSON_NAME are the only optional kinds.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormFieldType {

  BIRTH_DATE(true),

  CHECKED(false),

  CONFIRMATION_CODE(false),

  EMAIL(false),

  MIDDLE_NAME(true),

  PASSWORD(false),

  PERSON_NAME(true),

  PHONE(false),

  TEXT(false);

  public final boolean isOptional() {
    return isOptional;
  }
  private final boolean isOptional;

  /**
   * Kotlin EnumEntries list built from values().
   */
  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  FormFieldType(final boolean isOptional) {
    this.isOptional = isOptional;
  }
}
