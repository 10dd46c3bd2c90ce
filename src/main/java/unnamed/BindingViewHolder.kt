package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row with its binding. */
class BindingViewHolder(itemView: View, val binding: ViewBinding) : RecyclerView.ViewHolder(itemView)
