package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import nl.melleRa.features.conversations.domain.models.ConversationMessage

/**
 * The activity that hosts the bottom-navigation sections, as its fragments see it.
 */
interface HostActivity {
    fun getScreenName(): String

    /** The view that snackbars anchor to. */
    val anchorView: View?

    val originalConversationId: Long?

    val messages: List<ConversationMessage>?

    val isBottomNavEnabled: Boolean

    fun asNavigationHost(): LifecycleOwner

    fun hideBottomNavigation()

    fun showBottomNavigation()

    /** Sets the host up for a screen that opens from a section. */
    fun initViews()
}
