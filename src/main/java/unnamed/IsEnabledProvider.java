/*
 * Contract with one method that reports whether an implementation is enabled.
 */
package unnamed;

public interface IsEnabledProvider {
    boolean isEnabled();
}
