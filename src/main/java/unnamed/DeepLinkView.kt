package unnamed

import android.net.Uri

/** The app-link screen as its presenter sees it: the link, and the activation provider it was sent with. */
interface DeepLinkView {
    fun getDeepLinkUri(): Uri?

    fun getAppActivationProvider(): String
}
