package unnamed;

import nl.melleRa.R;

/**
 * The app's string ids under another name.
 */
public abstract class StringResources {
    public static int synonymsFormat = R.string.synonymsFormat;
    public static int thuisartsUrlTemplate = R.string.thuisartsUrlTemplate;
}
