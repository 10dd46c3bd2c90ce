/*
 * Keeps the full subject list and a filtered list that the rows show. setItems replaces the full
 * list and resets the filter. filter always recomputes from the full list, so widening a search
 * brings back items an earlier search hid. Tapping a row hands its item to the presenter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * The subjects whose title or synonyms contain the search text; a tap opens the subject.
 */
class ThuisartsListAdapter(
    activity: FragmentActivity,
    private val presenter: ThuisartsListPresenter,
) : RecyclerView.Adapter<BindingViewHolder>() {
    private val inflater = LayoutInflater.from(activity)
    private var items: List<ThuisartsSubjectItem> = emptyList()
    private var shown: List<ThuisartsSubjectItem> = emptyList()

    fun setItems(list: List<ThuisartsSubjectItem>) {
        items = list
        // An empty string is contained in every text, so this shows all items.
        filter("")
    }

    fun filter(text: String) {
        // Case is ignored, and synonyms is searched as one text. For example, "koorts" matches a
        // title "Koorts bij kinderen".
        shown = items.filter { it.title.contains(text, ignoreCase = true) || it.synonyms.contains(text, ignoreCase = true) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Positions index into shown, not items, matching getItemCount.
        val item = shown[position]
        // The cast holds because onCreateViewHolder builds every holder with an ItemBinding.
        val binding = holder.binding as ItemBinding
        binding.setItem(item)
        binding.titleText.text = item.title
        binding.subtitleText.text = item.subtitle
        holder.itemView.setOnClickListener { presenter.onItemSelected(item) }
    }

    override fun getItemCount() = shown.size
}
