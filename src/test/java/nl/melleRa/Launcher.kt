/*
 * Helpers that tests share for starting the app and for reading or saving what an activity shows.
 * launch resolves the launcher intent through the package manager and builds that activity.
 * screen, toolbarTitles and markedTab walk or query the activity's views, and shot draws the
 * window into a PNG file. All of them work on the current Robolectric application and on views of
 * an activity that has already been set up.
 */
package nl.melleRa

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/** Starts the app as a launcher does: the manifest's launcher intent, resolved by the package manager. */
object Launcher {
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        // The launcher intent names its activity only by class name, so the class is loaded by
        // reflection. The cast to an Activity class cannot be checked at compile time.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Runs the work that the start posted to the main looper, so the caller receives a settled
        // activity.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** The shown views that have an id, one a line: id, class and text. */
    fun screen(activity: Activity): List<String> {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            // A view that is not visible hides its whole subtree from the listing.
            if (view.visibility != View.VISIBLE) return
            if (view.id != View.NO_ID) {
                // An id without a resource entry falls back to its raw number instead of failing
                // the walk.
                val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
                val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
                lines += "$name ${view.javaClass.simpleName}$text"
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return lines
    }

    /** The titles the main screen's toolbar shows (its menu aside). */
    fun toolbarTitles(activity: Activity): List<String> {
        fun walk(view: View): List<String> = when {
            // isShown also checks the view's ancestors. The menu view is skipped so that action
            // item texts do not mix with the title.
            !view.isShown || view is ActionMenuView -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
            view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.findViewById(R.id.toolbar))
    }

    /** The bottom bar's marked tab. */
    fun markedTab(activity: Activity) = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId

    fun shot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A view that has not been laid out has zero size. Coercing to at least 1 by 1 keeps
        // createBitmap from rejecting it.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
