/*
 * Holder that also exposes its session info and whether it is active.
 */
package unnamed;

public interface SessionHolder extends Holder {

    SessionInfo getSessionInfo();

    boolean isActive();
}
