package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import nl.melleRa.R

/** Binding of list_item_conversation_unknown, the empty row of an unknown item type. */
class ListItemFallbackBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ListItemFallbackBinding(inflater.inflate(R.layout.list_item_conversation_unknown, parent, attachToParent))
    }
}
