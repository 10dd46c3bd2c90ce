package unnamed;

import nl.melleRa.ui.widgets.StyledTextInputLayout;

/**
 * Injects dependencies into the StyledTextInputLayout instance it is given.
 */
public interface StyledTextInputLayoutInjector {
    void injectStyledTextInputLayout(StyledTextInputLayout layout);
}
