/*
 * Looks up the alert row's background, title, description and action views by id once the base has
 * tagged the root. The companion inflates the layout with the given parent and attach flag, then
 * wraps the result with no binding component.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import nl.melleRa.R
import nl.melleRa.ui.widgets.StyledTextView

/** Binding of list_item_alert. */
class ListItemAlertBinding(component: DataBindingComponent?, rootView: View) : LayoutRootBinding(component, rootView) {
    val notificationBackground: View = rootView.findViewById(R.id.notificationBackground)
    val notificationTitle: TextView = rootView.findViewById(R.id.notificationTitle)
    val notificationDescription: StyledTextView = rootView.findViewById(R.id.notificationDescription)
    val notificationAction: View = rootView.findViewById(R.id.notificationAction)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ListItemAlertBinding(null, inflater.inflate(R.layout.list_item_alert, parent, attachToParent))
    }
}
