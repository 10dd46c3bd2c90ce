/*
 * Builds navigation actions for editing the email address or phone number. The companion factories
 * hide the private data classes, and each action pairs a fixed view id with a bundle carrying the
 * original value under its own key.
 */
package unnamed

import android.os.Bundle

sealed class NavigationArgs {
    companion object {
        fun editEmailAction(originalEmail: String): NavigationAction = NavigateEditEmail(originalEmail)
        fun editPhoneAction(originalPhoneNumber: String): NavigationAction = NavigateEditPhone(originalPhoneNumber)
    }

    private data class NavigateEditEmail(
        private val originalEmail: String
    ) : NavigationAction {
        override fun getActionId() = ViewIds.navigateEditEmail

        /**
         * A new bundle is built on every call, so changing one returned bundle does not affect
         * another.
         */
        override fun toBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString("originalEmail", this.originalEmail)
            return bundle
        }
    }

    private data class NavigateEditPhone(
        private val originalPhoneNumber: String
    ) : NavigationAction {
        override fun getActionId() = ViewIds.navigateEditPhone

        override fun toBundle(): Bundle {
            val bundle = Bundle()
            bundle.putString("originalPhoneNumber", this.originalPhoneNumber)
            return bundle
        }
    }
}
