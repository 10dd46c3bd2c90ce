/*
 * Interface with a single check for whether a flag is enabled.
 */
package unnamed;

public interface BooleanFlag {
  boolean isEnabled();
}
