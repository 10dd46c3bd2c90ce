package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import nl.melleRa.R

/**
 * The three ways to reach the app's service desk: an e-mail, the contact form on its website, and
 * a call.
 */
class ServiceAndContactPresenter(private val fragment: Fragment) {
    fun openFirstOption() {
        open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getString(R.string.service_contact_email))))
    }

    fun openSecondOption() {
        open(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.service_contact_form_url))))
    }

    fun openThirdOption() {
        open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.getString(R.string.service_phone_number))))
    }

    private fun open(intent: Intent) {
        launchIntent(fragment, fragment.requireContext(), intent)
    }
}
