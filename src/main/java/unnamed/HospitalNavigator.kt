/*
 * Turns the hospital screen's user actions into navigation. Conversation actions go through the
 * fragment's NavController to ConversationDetailsFragment. Switching hospital starts
 * HospitalSwitchActivity. Dialing and map lookups build implicit intents and hand them to
 * launchIntent together with the fragment and context. The fragment must be attached when these
 * methods run: requireContext and findNavController depend on it, while openHospitalSwitch checks
 * for the activity and returns quietly without one.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import nl.melleRa.features.conversations.presentation.details.patient.ConversationDetailsFragment
import nl.melleRa.views.hospital.info.HospitalFragment
import nl.melleRa.views.hospital.update.HospitalSwitchActivity

internal class HospitalNavigator(
        private val context: Context,
        private val fragment: HospitalFragment,
        ) : HospitalNavigation {

    override fun openConversation(healthCareName: String) {
        // The arguments are positional, so -24 is the conversation id and the health-care name is
        // shown as the practitioner name.
        NavHostFragment.findNavController(fragment).navigate(ConversationDetailsFragment.create(fragment.requireContext(), -24, healthCareName))
    }

    override fun openHospitalSwitch() {
        // If the fragment is detached from its activity, the call does nothing.
        val context = fragment.activity ?: return
        context.startActivity(HospitalSwitchActivity.newIntent(context))
    }

    override fun openCallIntent(healthCareInfo: HealthCareInfo) {
        val context = context
        val fragment = fragment
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${healthCareInfo.phoneNumber}"))
        launchIntent(fragment, context, intent)
    }

    /**
     * The conversation opens read-only: its messages can't be shared.
     */
    override fun openConversationInfo(conversationInfo: ConversationInfo) {
        NavHostFragment.findNavController(fragment).navigate(ConversationDetailsFragment.create(
            context = fragment.requireContext(),
            conversationId = conversationInfo.id,
            practitionerName = conversationInfo.title,
            allowedToShareMessages = false,
        ))
    }

    override fun openMapsIntent(healthCareInfo: HealthCareInfo) {
        // Address and city are joined and encoded as one query, e.g. "Main St 1, Town" becomes
        // "Main%20St%201%2C%20Town".
        val encodedUrl = Uri.encode("${healthCareInfo.address}, ${healthCareInfo.city}")
        // The 0,0 coordinates together with q tell the map app to search for the address rather
        // than show a fixed point.
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$encodedUrl")
        )
        // This restricts the intent to the Google Maps app, so no other map app is offered.
        intent.setPackage("com.google.android.apps.maps")
        launchIntent(fragment, context, intent)
    }

    companion object
}
