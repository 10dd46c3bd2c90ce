/*
 * Hosts the app activation navigation flow, with a toolbar, a custom toolbar view, one options
 * menu item and a progress bar. On creation it installs the layout and the custom toolbar view,
 * registers a destination listener and a back-press callback, then passes any mail token and the
 * pin code reset start to the presenter. Toolbar state comes from the current destination and from
 * whether the options menu has visible items, so it is recomputed on every destination change and
 * whenever content is shown or hidden. Progress lives only in the progress bar, which hides itself
 * at zero or below.
 */
package nl.melleRa.views.appactivation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import nl.melleRa.R
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import unnamed.ActivityView
import unnamed.AppActivationPresenter
import unnamed.AppActivationRouter
import unnamed.BaseBinding
import unnamed.DestinationNavigation
import unnamed.Logger
import unnamed.NavHostLookup
import unnamed.SnackbarEvent

class AppActivationActivity : InjectableAppActivationActivity(), ActivityView {

    private lateinit var binding: BaseBinding

    lateinit var presenter: AppActivationPresenter
    lateinit var router: AppActivationRouter
    /**
     * Dismissed in onStop so it does not stay attached once the screen is no longer visible.
     */
    private var dialog: AlertDialog? = null

    /**
     * The menuItem is shown or hidden through onContentShown() and onContentHidden(). When onContentHidden() is
     * called before the options menu exists, shouldHideMenuItem is set so onCreateOptionsMenu knows when to hide
     * the menuItem. (If the variable is not used onCreateOptionsMenu will just show the menuItem)
     */
    private var shouldHideMenuItem = false

    /**
     * Null until onCreateOptionsMenu runs; while null, both menu checks in updateMenuVisibility
     * are false, so it falls through to the S0 branch.
     */
    private var optionsMenu: Menu? = null
    private var menuItem: MenuItem? = null
    /**
     * Set in onCreate from the inflated custom toolbar layout; holds the three image views that
     * updateMenuVisibility switches between.
     */
    private var customView: View? = null

    /**
     * Created enabled, so it consumes every back press and the default back handling never runs.
     * The pin code reset check comes first because R.id.f is also in the top-level list; on
     * destinations that match neither check the press does nothing.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isPinCodeResetDestination()) {
                presenter.onBackPressed()
            } else if (isTopLevelDestination()) {
                // For example, progress 30 becomes 20; from 10 or less the result is zero or below
                // and updateProgress hides the bar.
                incrementProgress(-10)
                DestinationNavigation.to(this@AppActivationActivity, R.id.l1).navigate()
            }
        }
    }

    override fun getRootView(): View = binding.navHostFragment

    override fun getScreenName(): String = "App activation"

    override fun shouldCheckTimeout() = false

    override fun onContentHidden() {
        // The flag is recorded because menuItem may still be null here; onCreateOptionsMenu reads
        // it to replay the hide.
        shouldHideMenuItem = true
        menuItem?.isVisible = false
        updateMenuVisibility()
    }

    override fun onContentShown() {
        shouldHideMenuItem = false
        menuItem?.isVisible = true
        updateMenuVisibility()
    }

    override fun showActionBar() {
        supportActionBar?.show()
    }

    override fun hideActionBar() {
        supportActionBar?.hide()
    }

    override fun showError(message: String) {
        SnackbarEvent.showNegative(message)
    }

    companion object {
        private const val INTENT_START_PROVIDER = "intent_start_provider"
        private const val INTENT_TOKEN = "intent_token"
        private const val INTENT_MAIL_TOKEN = "intent_mail_token"

        /**
         * With startNewTask true, the default, the flags clear the existing task so this activity
         * becomes its only root. The start provider is stored as its systemName string, which
         * handleStartProvider compares against, and the token extra is added only when non-null.
         */
        fun createIntent(
            context: Context,
            startProvider: AppActivationStartProvider,
            startNewTask: Boolean = true,
            internalToken: String? = null
        ): Intent {
            return Intent(context, AppActivationActivity::class.java).apply {
                if (startNewTask) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                putExtra(INTENT_START_PROVIDER, startProvider.systemName)

                internalToken?.let {
                    putExtra(INTENT_TOKEN, it)
                }
            }
        }

        /**
         * Create an app activation intent for the given [token]
         */
        fun createMailTokenIntent(activity: Activity, token: String): Intent {
            // REORDER_TO_FRONT brings a running instance forward, so the token then arrives
            // through onNewIntent instead of onCreate.
            return Intent(activity, AppActivationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                putExtra(INTENT_MAIL_TOKEN, token)
            }
        }
    }

    val asOwner: LifecycleOwner
        get() = this

    private fun setupNavigation() {
        val navController = NavHostLookup.find(this)

        navController?.addOnDestinationChangedListener { _, _, _ ->
            updateMenuVisibility()
        }

        // Registering with this lifecycle owner ties the callback to the activity, so it is
        // removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(asOwner, backPressedCallback)
    }

    private fun hasPinCodeResetProvider(navController: NavController?): Boolean {
        // A missing controller, back stack entry or arguments bundle yields null, which never
        // equals PINCODE_RESET.
        return navController?.currentBackStackEntry?.arguments?.getSerializable("startProvider") ==
            AppActivationStartProvider.PINCODE_RESET
    }

    private fun isPinCodeResetDestination(): Boolean {
        val navController = NavHostLookup.find(this)
        // True only on destination R.id.f when the current entry carries a "startProvider"
        // argument equal to PINCODE_RESET.
        return navController?.currentDestination?.id == R.id.f &&
            hasStartProvider(navController) &&
            hasPinCodeResetProvider(navController)
    }

    private fun isTopLevelDestination(): Boolean {
        val navController = NavHostLookup.find(this)
        val topLevelDestinations = listOf(
            R.id.c,
            R.id.e,
            R.id.f,
            R.id.d,
            R.id.i,
            R.id.n,
            R.id.r
        )

        // A null controller or destination gives a null id, which the list does not contain, so
        // the result is false.
        return topLevelDestinations.contains(navController?.currentDestination?.id)
    }

    private fun hasStartProvider(navController: NavController?): Boolean {
        // Any exception while reading the arguments is logged and treated as no start provider, as
        // are a null controller, entry or bundle.
        try {
            navController?.currentBackStackEntry?.arguments?.let {
                return it.containsKey("startProvider")
            }
        } catch (ex: Exception) {
            Logger.d(ex, "Could not get arguments")
        }

        return false
    }

    private fun handleMailToken(intent: Intent?) {
        intent?.getStringExtra(INTENT_MAIL_TOKEN)?.let {
            presenter.onMailTokenReceived(it)
            // Removing the extra after handing it over means a second pass over the same intent
            // does not deliver the token again.
            intent.removeExtra(INTENT_MAIL_TOKEN)
        }
    }

    private fun handleStartProvider() {
        // The constant is on the left so a missing extra is just a null that fails the comparison.
        if (AppActivationStartProvider.PINCODE_RESET.systemName == intent?.getStringExtra(INTENT_START_PROVIDER)) {
            presenter.onPinCodeResetStarted()
        }
    }

    private fun updateMenuVisibility() {
        // The up button is enabled only on top-level destinations, where the back callback steps
        // back to R.id.l1.
        supportActionBar?.setDisplayHomeAsUpEnabled(isTopLevelDestination())
        supportActionBar?.setHomeButtonEnabled(isTopLevelDestination())
        // optionsMenu may not exists initially
        if (isTopLevelDestination() && optionsMenu?.hasVisibleItems() == false) {
            customView?.findViewById<ImageView>(R.id.Q0)?.visibility = View.VISIBLE
            customView?.findViewById<ImageView>(R.id.R0)?.visibility = View.GONE
            customView?.findViewById<ImageView>(R.id.S0)?.visibility = View.GONE
        } else if (isTopLevelDestination() == false && optionsMenu?.hasVisibleItems() == true) {
            customView?.findViewById<ImageView>(R.id.Q0)?.visibility = View.GONE
            customView?.findViewById<ImageView>(R.id.R0)?.visibility = View.VISIBLE
            customView?.findViewById<ImageView>(R.id.S0)?.visibility = View.GONE
        } else {
            customView?.findViewById<ImageView>(R.id.Q0)?.visibility = View.GONE
            customView?.findViewById<ImageView>(R.id.R0)?.visibility = View.GONE
            customView?.findViewById<ImageView>(R.id.S0)?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setSupportActionBar(binding.toolbar)
        // Inflated without a parent; the layout params given to setCustomView make it fill the
        // toolbar width.
        val customViewS = layoutInflater.inflate(R.layout.toolbar_app_activation, null)
        supportActionBar?.setCustomView(customViewS, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT))
        supportActionBar?.setDisplayShowCustomEnabled(true)

        customView = customViewS
        // Runs after customView is assigned so the destination listener's updateMenuVisibility can
        // reach the image views.
        this.setupNavigation()

        handleMailToken(intent)
        handleStartProvider()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.optionsMenu = menu
        menuInflater.inflate(R.menu.menu_app_activation, menu)
        menuItem = menu.findItem(R.id.i1)
        // See shouldHideMenuItem declaration for more information
        if (shouldHideMenuItem) {
            // Replays a hide that was requested before the menu existed; this also recomputes the
            // toolbar now that optionsMenu is set.
            onContentHidden()
        }
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the mail token is read from later intents; the start provider is handled once, in
        // onCreate.
        handleMailToken(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.i1) {
            presenter.onMenuItemSelected()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        dialog?.dismiss()
        super.onStop()
    }

    override fun updateProgress(progress: Int) {
        // Zero or negative values hide the bar instead of showing it empty.
        if (progress <= 0) {
            hideProgress()
        } else {
            binding.progressBar.isVisible = true
            binding.progressBar.setProgress(progress)
        }
    }

    override fun hideProgress() {
        binding.progressBar.isVisible = false
    }

    override fun incrementProgress(progressIncrement: Int) {
        // Adds to the bar's current value, so progress 40 with an increment of -10 becomes 30.
        updateProgress(progress = binding.progressBar.progress + progressIncrement)
    }
}
