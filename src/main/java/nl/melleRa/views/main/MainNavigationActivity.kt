package nl.melleRa.views.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import unnamed.HostActivity
import unnamed.MainNavigationPresenter
import unnamed.MenuFontUtils
import unnamed.findNavHostController
import unnamed.findNavHostFragment
import unnamed.showTitleOnly

/**
 * Hosts the bottom navigation with main app sections.
 */
class MainNavigationActivity : MainNavigationBaseActivity(), HostActivity {

    @Inject
    lateinit var presenter: MainNavigationPresenter

    private lateinit var navController: NavController

    override fun getScreenName() = "Main"

    override val anchorView: View? get() = findViewById(R.id.main_container)
    /**
     * A missing extra yields 0, not null; null only comes back when there is no intent.
     */
    override val originalConversationId: Long? get() = activity.intent?.getLongExtra("original_conversation_id", 0L)

    override val messages: List<ConversationMessage>?
        get() = activity.intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 added the typed overload. Both branches return null when the extra is
                // absent.
                intent.getParcelableArrayListExtra("messages", ConversationMessage::class.java)
            } else {
                intent.getParcelableArrayListExtra<ConversationMessage>("messages")
            }
        }

    override fun asNavigationHost(): LifecycleOwner {
        return this
    }

    override fun hideBottomNavigation() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
    }

    override fun showBottomNavigation() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.VISIBLE
    }


    override val isBottomNavEnabled: Boolean = true

    override fun initViews() {
        supportActionBar?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // The layout must be set before setupNavigation looks up the toolbar and bottom
        // navigation.
        setContentView(R.layout.activity_main_navigation)
        setupNavigation(isRestored = savedInstanceState != null)

        presenter.initialize()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        // The presenter stops before super.onStop, mirroring start, which runs after
        // super.onStart.
        presenter.stop()
        super.onStop()
    }


    private fun setupNavigation(isRestored: Boolean) {
        // Without a nav host fragment the rest of setup is skipped and navController stays
        // unassigned, so any later read of it throws.
        val navHostFragment = findNavHostFragment() ?: return

        navController = navHostFragment.navController
        // Messages shared into the app start the conversation list with them, to pick where they go.
        if (!isRestored) messages?.let {
            navController.navigate(
                R.id.destination1,
                bundleOf("original_conversation_id" to originalConversationId, "messages" to it.toTypedArray()),
                NavOptions.Builder().setPopUpTo(R.id.destination1, true).build(),
            )
        }

        // Setup custom Toolbar as the activity's ActionBar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar shows one title: its own title view (ToolbarFragment), not the action bar's.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Setup BottomNavigationView with NavController
        val bottomNavigation: BottomNavigationView = findViewById(R.id.bottom_navigation)
        bottomNavigation.setupWithNavController(navController)

        // Setup AppBarConfiguration for top-level destinations
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.destination1,
                R.id.destination2,
                R.id.destination3
            ),
            drawerLayout = null
        ) { false }
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Handle bottom navigation item selection
        bottomNavigation.setOnItemSelectedListener { menuItem ->
            // Only navigate if we're not already on this destination
            if (navController.currentDestination?.id != menuItem.itemId) {
                // A tab whose screens form a graph of their own is reached through that graph
                navController.navigate(navController.graph.firstOrNull { (it as? NavGraph)?.startDestinationId == menuItem.itemId }?.id ?: menuItem.itemId)
                true
            } else {
                false
            }
        }

        // Handle navigation state changes
        findNavHostController()?.addOnDestinationChangedListener { _, destination, _ ->
            // Reattach the toolbar and show the action bar for top-level destinations
            if (appBarConfiguration.topLevelDestinations.contains(destination.id)) {
                // Re-registers the activity toolbar as the action bar and hides the up arrow, so
                // top-level sections always show this toolbar.
                setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayShowTitleEnabled(false)
                supportActionBar?.show()
            }

            // The destination's label, until its screen sets a title of its own
            findViewById<Toolbar>(R.id.toolbar).showTitleOnly(destination.label)

            // Check the bottom navigation item matching the start destination of the destination's graph
            destination.parent?.startDestinationId?.let { startDestId ->
                bottomNavigation.menu.findItem(startDestId)?.isChecked = true
            }
        }

        MenuFontUtils.applyTypefaceToNavigation(bottomNavigation, typeFaceProvider, "WorkSans-Regular.ttf")
    }

    companion object {
        /**
         * Creates an intent to start the MainNavigationActivity.
         */
        fun createIntent(activity: Activity): Intent =
            Intent(activity, MainNavigationActivity::class.java)

        /**
         * Creates an intent to open a specific conversation.
         */
        fun createConversationIntent(activity: Activity, conversationIdentifier: String): Intent =
            Intent(activity, MainNavigationActivity::class.java).apply {
                putExtra("conversation_token_to_open", conversationIdentifier)
            }

        /**
         * Creates an intent to start MainNavigationActivity with pre-loaded messages.
         *
         * @param activity The context activity.
         * @param originalConversationId The ID of the conversation with new messages.
         * @param list The pre-loaded messages to display.
         * @return Intent configured to start MainNavigationActivity with messages.
         */
        fun createIntentWithMessages(
            activity: Activity,
            originalConversationId: Long,
            list: List<ConversationMessage>
        ): Intent =
            Intent(activity, MainNavigationActivity::class.java).apply {
                putExtra("original_conversation_id", originalConversationId)
                // The extra must be an ArrayList, so the list is wrapped in one.
                putParcelableArrayListExtra("messages", ArrayList(list))
            }
    }
}
