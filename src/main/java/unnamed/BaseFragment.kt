package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import nl.melleRa.R

/**
 * Base of the app's fragments. A fragment with a tracking name is tracked as a screen on each resume;
 * one with a title shows it in its activity's toolbar.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var screenTracker: ScreenTracker

    @Inject
    lateinit var typeFaceProvider: TypeFaceProvider

    open val trackingName: String? = null

    open val title: String? = null

    /** The activation step this fragment shows, for the fragments that are one. */
    open fun getLoginStep(): LoginStep? = null

    /** Marks the views that accessibility services announce at once; runs when the view exists. */
    open fun setupAccessibility() = Unit

    /** The fonts and dialog theme, from the activity. */
    fun getThemeProvider(): TypeFaceProvider = (requireActivity() as BaseActivity).typeFaceProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAccessibility()
    }

    override fun onResume() {
        super.onResume()
        trackingName?.let { trackScreen(it) }
        title?.let { setTitle(it) }
    }

    fun trackScreen(screenName: String) {
        screenTracker.track(screenName)
    }

    fun showSnackbar(message: String) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    fun setTitle(title: String) {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.showTitleOnly(title)
    }
}

/** The title alone, as ToolbarFragment's setters leave it: no picture, subtitle or logo of a previous screen. */
fun Toolbar.showTitleOnly(title: CharSequence?) {
    logo = null
    findViewById<TextView>(R.id.title)?.text = title
    findViewById<View>(R.id.profileImage)?.visibility = View.GONE
    findViewById<View>(R.id.subtitle)?.visibility = View.GONE
}
