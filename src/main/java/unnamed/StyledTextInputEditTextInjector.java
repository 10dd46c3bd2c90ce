package unnamed;

import nl.melleRa.ui.widgets.StyledTextInputEditText;

/**
 * Injects dependencies into the StyledTextInputEditText instance it is given.
 */
public interface StyledTextInputEditTextInjector {
    void injectStyledTextInputEditText(StyledTextInputEditText editText);
}
