/*
 * Resolves an enum constant by class and exact name, throwing IllegalArgumentException when no
 * constant matches.
 */
package unnamed;

abstract class EnumValues {

  public static Object valueOfEnum(final Class c, final String s) {

    return Enum.valueOf(c, s);
  }
}
