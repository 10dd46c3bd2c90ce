/*
 * Gets the clipboard service on every call and replaces the primary clip with plain text.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the clipboard. */
class CopyToClipboard(private val context: Context) {
    fun execute(text: String) {
        // The text doubles as the clip label.
        context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
