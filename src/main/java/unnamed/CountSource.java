/*
 * Visibility state that can also report an integer count.
 */
package unnamed;

public interface CountSource extends VisibilityState {
    int count();
}
