package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nl.melleRa.R
import nl.melleRa.ui.widgets.StyledTextView

/** Binding of list_item_alert. */
class ListItemAlertBinding private constructor(private val rootView: View) : ViewBinding {
    val notificationBackground: View = rootView.findViewById(R.id.notificationBackground)
    val notificationTitle: TextView = rootView.findViewById(R.id.notificationTitle)
    val notificationDescription: StyledTextView = rootView.findViewById(R.id.notificationDescription)
    val notificationAction: View = rootView.findViewById(R.id.notificationAction)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ListItemAlertBinding(inflater.inflate(R.layout.list_item_alert, parent, attachToParent))
    }
}
