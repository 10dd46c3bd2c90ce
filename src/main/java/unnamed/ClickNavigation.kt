package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import nl.melleRa.features.content.pharmacy.presentation.PharmacyDetailsFragment

/**
 * Opens the app's own links (exampleapp://) inside the app: a medicine link opens its pharmacy
 * details, a link to one of the app's screens that screen. Other links open in the browser.
 */
class ClickNavigation(private val fragment: Fragment) {
    fun handleLink(linkText: String, url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme != APP_SCHEME) return false
        val navController = NavHostFragment.findNavController(fragment)
        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
        navController.navigate(
            if (navController.graph.hasDeepLink(request)) request
            else PharmacyDetailsFragment.buildRoute(fragment.requireContext(), uri.host ?: linkText)
        )
        return true
    }

    fun openUrl(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private companion object {
        const val APP_SCHEME = "exampleapp"
    }
}
