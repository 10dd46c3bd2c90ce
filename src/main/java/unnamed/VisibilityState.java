/*
 * A Request that also exposes a Visibility plus active, muted and remote flags.
 */
package unnamed;

public interface VisibilityState extends Request {

  boolean isActive();

  Visibility getVisibility();

  boolean isMuted();

  boolean isRemote();
}
