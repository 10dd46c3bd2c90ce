package unnamed;

import java.util.List;

/**
 * Reads the parts of a WebVTT cue.
 */

public final class WebvttCueParser {
    private WebvttCueParser() {
    }

    /** A builder for a cue with the given settings line; its placement settings are not kept. */
    public static Cue.Builder parseSettings(String settings) {
        return new Cue.Builder();
    }

    /** The cue's text; its markup tags are dropped. */
    public static CharSequence parseCueText(String id, String markup, List styles) {
        return markup.replaceAll("<[^>]*>", "");
    }

    public static Cue createCueFromText(CharSequence text) {
        return new Cue.Builder().setText(text).build();
    }
}
