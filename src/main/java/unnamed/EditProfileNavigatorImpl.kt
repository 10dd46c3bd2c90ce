/*
 * Carries out profile-screen requests from ProfileNavigator for one EditProfileFragment. Email and
 * phone edits go through the fragment's NavController, with the original value passed along. The
 * pin reset starts an activity through the fragment's settingsLauncher, and the privacy page opens
 * in an external browser. Each call uses the fragment's controller, activity or startActivity, so
 * the fragment must be attached when the call is made.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import nl.melleRa.views.bottommenu.editprofile.EditProfileFragment
import nl.melleRa.views.pincode.ResetPinCodeActivity

class EditProfileNavigatorImpl(private val fragment: EditProfileFragment): ProfileNavigator {
    override fun navigateToChangeEmail(originalEmail: String) {
        NavigationHelper.navigate(
            NavHostFragment.findNavController(fragment),
            NavigationArgs.editEmailAction(originalEmail)
        )
    }

    override fun openPrivacyWebsite() {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse("https://www.care-app.example/jouw-privacy/gegevens-wijzigen-of-verwijderen/")
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(browserIntent)
        } catch (exception: ActivityNotFoundException) {
            Logger.d(exception,"Could not open browser")
        }
    }

    override fun navigateToResetPinCode() {
        fragment.settingsLauncher.launch(ResetPinCodeActivity.createIntent(fragment.requireActivity()))
    }

    override fun navigateToChangePhone(originalPhoneNumber: String) {
        NavigationHelper.navigate(
            NavHostFragment.findNavController(fragment),
            NavigationArgs.editPhoneAction(originalPhoneNumber)
        )
    }

    companion object EditProfileNavigatorFactory
}
