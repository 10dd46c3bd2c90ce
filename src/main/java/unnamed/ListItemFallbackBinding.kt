/*
 * Open so that ListItemConversationUnknownBinding can extend it; it binds nothing beyond the
 * tagged root of its layout, built with no binding component.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import nl.melleRa.R

/** Binding of list_item_conversation_unknown, the empty row of an unknown item type. */
open class ListItemFallbackBinding(component: DataBindingComponent?, rootView: View) : LayoutRootBinding(component, rootView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ListItemFallbackBinding(null, inflater.inflate(R.layout.list_item_conversation_unknown, parent, attachToParent))
    }
}
