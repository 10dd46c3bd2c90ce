/*
 * Single-method callback that receives a StyledSearchView to bind.
 */
package unnamed;

import nl.melleRa.ui.widgets.StyledSearchView;

public interface SearchViewBinder {
    void bind(StyledSearchView view);
}
