package unnamed

import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject

/**
 * Base of the app's screens. The component injects its fields together with the subclass's.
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
}
