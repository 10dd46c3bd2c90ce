/*
 * Callback pair notified on stop and on start.
 */
package unnamed;

public interface LifecycleListener {

    void onStop();

    void onStart();
}
