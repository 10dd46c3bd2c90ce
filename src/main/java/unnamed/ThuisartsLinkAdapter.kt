/*
 * Shows one row per external link with its title. Tapping a row starts an ACTION_VIEW intent for
 * the link's address, so whichever app handles that address opens it. The list is set whole
 * through setItems.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nl.melleRa.R
import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsExternalLink

/**
 * A subject's situations or links; a tap opens the page on Thuisarts in the browser.
 */
class ThuisartsLinkAdapter(
    private val activity: FragmentActivity,
    private val presenter: ItemPresenter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<ThuisartsExternalLink> = emptyList()

    fun setItems(list: List<ThuisartsExternalLink>) {
        // The whole list is replaced and redrawn; notifyDataSetChanged gives no per-item
        // animations.
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.list_item_thuisarts_external_link, parent, false)
        // A bare anonymous holder is enough because the title view is looked up again on each
        // bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.titleText).text = item.title
        // The listener captures this row's item, and rebinding a recycled view replaces it with
        // the new item's listener.
        holder.itemView.setOnClickListener { open(item) }
    }

    private fun open(link: ThuisartsExternalLink) {
        // If no installed app handles the intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.link)))
    }

    override fun getItemCount() = items.size
}
