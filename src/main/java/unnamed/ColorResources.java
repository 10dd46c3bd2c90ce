package unnamed;

import nl.melleRa.R;

/**
 * The PIN field's colours: the app's R.color under the names it uses.
 */
public final class ColorResources {
    public static final int dotStroke = R.color.dotStroke;
    public static final int selectedDotStroke = R.color.selectedDotStroke;

    private ColorResources() {
    }
}
