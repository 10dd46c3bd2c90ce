package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * What a tapped link in a conversation or an alert does: the app's own links are handled here,
 * others open in the browser.
 */
class ClickNavigation(private val fragment: Fragment) {

    /** True when the link is the app's own; links of medicines have no screen here. */
    fun handleLink(linkText: String, url: String): Boolean = url.startsWith("exampleapp://")

    fun openUrl(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
