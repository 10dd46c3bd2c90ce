/*
 * Declares four callbacks, for start, stop, pause and resume, that implementers react to.
 */
package unnamed;

public interface Lifecycle {

    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
