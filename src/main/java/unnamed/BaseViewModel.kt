package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import java.lang.ref.WeakReference

/**
 * A view model that works for one screen: the screen binds itself first, and the view model reads
 * it back for its context, its dialogs and whether it is still there.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    private var screen: WeakReference<Activity>? = null

    fun bindService(activity: Activity) {
        screen = WeakReference(activity)
    }

    fun getActivity(): Activity = screen?.get() ?: throw IllegalStateException("No screen bound")

    fun getContext(): Context? = screen?.get()

    fun isActivityAlive(): Boolean = screen?.get()?.let { !it.isFinishing && !it.isDestroyed } ?: false
}
