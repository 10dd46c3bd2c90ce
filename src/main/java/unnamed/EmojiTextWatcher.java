/*
 * Runs EmojiCompat over text as it is typed into an EditText, processing only the inserted range.
 * While EmojiCompat is not yet loaded, it registers a lazily created init callback. When loading
 * ends, that callback reprocesses the whole text and restores the selection. setEnabled toggles
 * this, dropping any registered callback and refreshing the text when turned back on.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * A {@link TextWatcher} that processes the new input {@link CharSequence} and adds Emojis.
 */
final class EmojiTextWatcher implements TextWatcher {

    private final EditText editText;

    /**
     * Passed as the maximum emoji count to process; Integer.MAX_VALUE sets no practical cap.
     */
    private int maxEmojiCount = Integer.MAX_VALUE;

    private int emojiReplaceStrategy = 0;

    private boolean enabled;

    private androidx.emoji2.text.EmojiCompat.InitCallback initCallback;

    /**
     * When set, emojis are processed even if EmojiCompat is not configured.
     */
    private final boolean ignoreConfigCheck;

    EmojiTextWatcher(final EditText editText, final boolean ignoreConfigCheck) {
        this.editText = editText;
        this.ignoreConfigCheck = ignoreConfigCheck;
        this.enabled = true;
    }

    /**
     * Created once and kept, so each loading-state edit registers the same instance and setEnabled
     * can unregister it.
     */
    private androidx.emoji2.text.EmojiCompat.InitCallback getInitCallback() {
        if (initCallback == null) {
            initCallback = new EmojiInitCallback(editText);
        }
        return initCallback;
    }

    /**
     * Immediately update the editText EditTexts Emojis if EditText is in a state that it
     * makes sense to do so.
     */
    static void refreshEmojis(final EditText editText, final int emojiCompatState) {
        // 1 is the load state the init callback passes once loading finishes. A null editText
        // comes from a cleared weak reference and is skipped, as is a view not attached to a
        // window.
        if (emojiCompatState == 1 && editText != null
                && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            // The selection is read before processing and reapplied after, so the cursor stays in
            // place once emoji spans are applied.
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);

            androidx.emoji2.text.EmojiCompat.get().process(editable);

            EmojiSelection.updateSelection(editable, selectionStart, selectionEnd);
        }
    }

    private boolean shouldSkipEmojis() {
        return !enabled || // first check the dynamic state
                (!ignoreConfigCheck // next check if skipping is disabled for configuration
                        && !androidx.emoji2.text.EmojiCompat.isConfigured()); // they are not configured
    }

    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1,
            final int i2) {
        // intentionally empty
    }

    /**
     * Apply emojis to the entered text.
     */
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1,
            final int i2) {
        if (editText.isInEditMode() || shouldSkipEmojis()) {
            return;
        }

        // In onTextChanged(s, start, before, count), before larger than count means the edit
        // removed more than it added. Deleting one character gives before 1 and count 0, which
        // leaves nothing new to process.
        final boolean isBackspace = i1 > i2;

        if (isBackspace) {
            // don't bother checking deletion
            return;
        }

        if (charSequence instanceof Spannable) {
            final Spannable spannable = (Spannable) charSequence;
            final int loadState = androidx.emoji2.text.EmojiCompat.get().getLoadState();

            switch (loadState) {
                case 1:
                    androidx.emoji2.text.EmojiCompat.get()
                            .process(spannable, i, i + i2, maxEmojiCount, emojiReplaceStrategy);
                    break;
                case 0:
                // States 0 and 3 wait for the init callback, which later refreshes the whole text;
                // any other state leaves the text as is.
                case 3:
                    androidx.emoji2.text.EmojiCompat.get().registerInitCallback(getInitCallback());

                default:
                    break;
            }
        }
    }

    public void afterTextChanged(final Editable editable) {
        // intentionally empty
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        if (this.enabled != enabled) {
            if (initCallback != null) {
                androidx.emoji2.text.EmojiCompat.get().unregisterInitCallback(initCallback);
            }
            this.enabled = enabled;
            if (enabled) {
                refreshEmojis(editText, androidx.emoji2.text.EmojiCompat.get().getLoadState());
            }
        }
    }

    /**
     * When the font is loaded, force processing emojis
     */
    private static class EmojiInitCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
        /**
         * A weak reference, so the callback held while registered does not keep the EditText from
         * being collected; get may then return null.
         */
        private final Reference editTextRef;

        EmojiInitCallback(final EditText editText) {
            editTextRef = new WeakReference(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            refreshEmojis((EditText) editTextRef.get(), 1);
        }
    }
}
