package unnamed

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The activation activity as its steps see it: the progress bar, the action bar and its menu.
 * Each step prepares the bar and menu it needs; the defaults do that through the activity.
 */
interface ActivityView {
    fun getRootView(): View

    fun onContentHidden()

    fun onContentShown()

    fun showActionBar()

    fun hideActionBar()

    fun showError(message: String)

    fun updateProgress(progress: Int)

    fun hideProgress()

    fun incrementProgress(progressIncrement: Int)

    private fun host(): AppCompatActivity? = getRootView().context as? AppCompatActivity

    fun setupToolbar() = showActionBar()

    fun setupActionBar() = showActionBar()

    fun initialize() = showActionBar()

    fun showNavigationIcon() = showActionBar()

    fun updateNavigation() = showActionBar()

    fun onViewStarted() = showActionBar()

    /** Shows the menu as the step left it; the logo moves to fit. */
    fun refreshMenu() = onContentShown()

    fun hideKeyboard() = ScreenLockHelper.hideKeyboard(host())

    /** A step the user can't leave: no up button and no menu. */
    fun lockNavigation() {
        host()?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        onContentHidden()
    }

    /** The menu stays hidden while a step gets ready. */
    fun prepareStep() = onContentHidden()

    fun finishStepPreparation() = onContentShown()

    /** The loading step fills the screen. */
    fun prepareLoadingStep() = hideActionBar()

    fun releaseLoadingStep() = showActionBar()

    /** Hardware keys reach a step's presenter through the focused view; nothing more to register. */
    fun registerKeyEventCallback(callback: KeyEvent.Callback) = Unit

    fun onActivationStepCompleted() = hideKeyboard()

    fun setResultCode(code: Int) {
        (getRootView().context as? Activity)?.setResult(code)
    }
}
