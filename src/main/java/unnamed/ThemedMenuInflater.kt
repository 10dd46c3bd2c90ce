/*
 * Inflates the menu resource and, if the provider returns a typeface, rewrites each top-level
 * item's title as a span drawn in it.
 */
package unnamed

import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.Menu
import android.view.MenuInflater

/** Inflates a menu with its titles in the app's font. */
object ThemedMenuInflater {
    fun inflate(menu: Menu, inflater: MenuInflater, menuRes: Int, typeFaceProvider: TypeFaceProvider) {
        inflater.inflate(menuRes, menu)
        // With no typeface the menu stays inflated with its plain titles.
        val typeface = typeFaceProvider.getTypeface() ?: return
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            // Items without a title are skipped. The span covers the whole title, from 0 to its
            // length.
            val title = SpannableString(item.title ?: continue)
            title.setSpan(TypefaceSpan(typeface), 0, title.length, 0)
            item.title = title
        }
    }
}
