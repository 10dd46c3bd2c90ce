package unnamed;

import android.text.Selection;
import android.text.Spannable;

/**
 * Puts the selection of edited text back after emoji were processed.
 */
final class EmojiSelection {
    private EmojiSelection() {
    }

    /** Selects start to end, or puts the cursor at whichever of them is set. */
    static void updateSelection(Spannable spannable, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spannable, start, end);
        } else if (start >= 0) {
            Selection.setSelection(spannable, start);
        } else if (end >= 0) {
            Selection.setSelection(spannable, end);
        }
    }
}
