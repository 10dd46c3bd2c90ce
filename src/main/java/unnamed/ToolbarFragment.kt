/*
 * Base fragment that sends a screen-tracking event on every resume and rewrites the host
 * activity's shared toolbar. It has three modes: a text title with an optional icon, a title with
 * a profile image decoded from bytes, or a logo alone. Each mode finds R.id.toolbar through the
 * activity and does nothing if the fragment is detached or a child view is missing. The navigation
 * helpers forward to the activity only when it implements ScreenHost.
 */
package unnamed

import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.ui.widgets.ProfileImageView
import nl.melleRa.ui.widgets.StyledTextView

abstract class ToolbarFragment : Fragment() {

    /**
     * Returning null skips tracking for this screen. With a non-null name, trackScreen must
     * already be injected when onResume runs, or the lateinit access throws.
     */
    abstract fun getTrackingName(): String?

    @Inject
    lateinit var trackScreen: ScreenTracker

    @Inject
    lateinit var typeFaceProvider: TypeFaceProvider

    override fun onResume() {
        super.onResume()
        getTrackingName()?.let { trackScreen.track(it) }
    }

    /**
     * Any expanded action view is collapsed first so the title shows. A null icon becomes 0, which
     * clears a start drawable left by an earlier call. For example, setTitle("Chats") shows only
     * "Chats" and hides the profile image and subtitle.
     */
    open fun setTitle(title: String, icon: Int? = null, subTitle: String? = null) {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.apply {
            if (hasExpandedActionView()) {
                collapseActionView()
            }
            logo = null

            findViewById<StyledTextView>(R.id.title)?.apply {
                text = title
                setCompoundDrawablesWithIntrinsicBounds(icon ?: 0, 0, 0, 0)
            }

            findViewById<ProfileImageView>(R.id.profileImage)?.visibility = View.GONE

            findViewById<StyledTextView>(R.id.subtitle)?.apply {
                if (subTitle != null) {
                    visibility = View.VISIBLE
                    text = subTitle
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Unlike setTitle, this leaves any expanded action view and the title's start drawable as they
     * were.
     */
    fun setTitleWithImage(title: String, byteArray: ByteArray, subTitle: String?) {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.apply {
            logo = null

            findViewById<StyledTextView>(R.id.title)?.apply {
                text = title
            }

            findViewById<ProfileImageView>(R.id.profileImage)?.apply {
                visibility = View.VISIBLE
                setProfileImageFromBytes(null, byteArray)
            }

            findViewById<StyledTextView>(R.id.subtitle)?.apply {
                if (subTitle != null) {
                    visibility = View.VISIBLE
                    text = subTitle
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * The title text is cleared but the title view is not hidden, while the subtitle and profile
     * image are set to GONE.
     */
    fun setLogoOnly(@DrawableRes logoRes: Int) {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.apply {
            if (hasExpandedActionView()) {
                collapseActionView()
            }

            setLogo(logoRes)
            findViewById<StyledTextView>(R.id.title)?.text = null
            findViewById<ProfileImageView>(R.id.profileImage)?.visibility = View.GONE

            findViewById<StyledTextView>(R.id.subtitle)?.visibility = View.GONE
        }
    }

    /**
     * Throws IllegalStateException when the fragment is not attached, unlike the activity?-based
     * methods here, which quietly skip.
     */
    fun requireHostActivity(): FragmentActivity = requireActivity()

    /**
     * Does nothing when there is no activity or it is not a ScreenHost.
     */
    fun navigateUp() {
        (activity as? ScreenHost)?.navigateUp()
    }

    fun resetHost() {
        (activity as? ScreenHost)?.resetHost()
    }
}
