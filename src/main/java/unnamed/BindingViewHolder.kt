package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row that keeps the binding of its view.
 */
class BindingViewHolder(view: View, val binding: ViewBinding) : RecyclerView.ViewHolder(view)
