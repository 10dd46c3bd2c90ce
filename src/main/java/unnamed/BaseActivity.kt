package unnamed

import android.os.Bundle
import android.view.View
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import nl.melleRa.views.login.LoginActivity

/**
 * Base of the app's screens. The component injects its fields together with the subclass's.
 * The screen on view shows the snackbars posted through EventHub, each once.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var typeFaceProvider: TypeFaceProvider

    /** This screen, for code that reads its host through a property. */
    val activity: BaseActivity get() = this

    open fun getScreenName(): String = javaClass.simpleName

    /** Whether the screen logs out after a while without use; screens before the login don't. */
    open fun shouldCheckTimeout(): Boolean = true

    /** The title the screen shows in its action bar. */
    fun setToolbarTitle(title: CharSequence?) {
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Delivered while this screen is started; a snackbar posted while none was waits for the next.
        EventHub.getInstance().events.observe(this) { event ->
            if (event is SnackbarEvent && !event.isShown()) {
                event.setShown(true)
                showSnackbar(event)
            }
        }
    }

    private fun showSnackbar(event: SnackbarEvent) {
        val view = findViewById<View>(android.R.id.content)
        val factory = SnackbarFactory(((application as BaseApplication).generatedComponent() as AppComponent).typeFaceProvider())
        when (event) {
            is SnackbarEvent.ShowNegativeSnackbar -> factory.makeHighlightSnackbar(view, event.message)
            is SnackbarEvent.ShowPositiveSnackbar -> factory.makeAccentSnackbar(view, event.message)
            is SnackbarEvent.ShowNeutralSnackbar -> factory.makeSnackbar(view, event.message)
        }.show()
    }

    /** The style of the screen's dialogs. */
    val dialogStyle: TypeFaceProvider get() = typeFaceProvider

    /** Sets the title of the screen's own toolbar (the view toolbarId names). */
    fun setToolbarFont(title: String, toolbarId: Int) {
        findViewById<Toolbar>(toolbarId)?.title = title
        setToolbarTitle(title)
    }

    /** False for a screen that may open before the PIN login (a share from another app). */
    open val isLoginRequired: Boolean
        get() = true

    /**
     * True when no one is logged in; with openLogin the PIN login then opens, which hands on what
     * waits (ShareAttachmentHolder) once logged in.
     */
    fun checkLoginRequired(openLogin: Boolean): Boolean {
        val component = (application as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        val required = !component.userSessionDataRepository().isSessionActive()
        if (required && openLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        return required
    }
}
