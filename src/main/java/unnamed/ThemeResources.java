/*
 * Holds one public, mutable static int, themeResId, that any code can read or replace.
 */
package unnamed;

public abstract class ThemeResources {

  public static int themeResId = 2132083903;
}
