package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Base of the app's fragments. A fragment with a tracking name is tracked as a screen on each resume;
 * one with a title shows it in its activity's action bar.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var screenTracker: ScreenTracker

    @Inject
    lateinit var typeFaceProvider: TypeFaceProvider

    open val trackingName: String? = null

    open val title: String? = null

    override fun onResume() {
        super.onResume()
        trackingName?.let { trackScreen(it) }
        title?.let { setTitle(it) }
    }

    fun trackScreen(screenName: String) {
        screenTracker.track(screenName)
    }

    fun setTitle(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }
}
