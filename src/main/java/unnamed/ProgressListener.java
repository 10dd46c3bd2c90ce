/*
 * Callback interface receiving ProgressEvent values, on top of BaseListener.
 */
package unnamed;

public interface ProgressListener extends BaseListener {
    void onEvent(ProgressEvent event);
}
