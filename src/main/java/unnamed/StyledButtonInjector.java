package unnamed;

import nl.melleRa.ui.widgets.StyledButton;

/**
 * Injects dependencies into the StyledButton instance it is given.
 */
public interface StyledButtonInjector {
    void injectStyledButton(StyledButton button);
}
