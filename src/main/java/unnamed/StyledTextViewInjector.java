package unnamed;

import nl.melleRa.ui.widgets.StyledTextView;

/**
 * Injects dependencies into the StyledTextView instance it is given.
 */
public interface StyledTextViewInjector {
    void injectStyledTextView(StyledTextView view);
}
