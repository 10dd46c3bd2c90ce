/*
 * Shows the settings as one flat list. setItems keeps only the SettingsStatusGroup entries it
 * receives, joins their items in order, then redraws everything. Every row uses one layout, and
 * onBindViewHolder picks by type whether the switch, the status text or neither is visible. Each
 * row forwards taps to the presenter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nl.melleRa.R
import nl.melleRa.ui.widgets.StyledTextView

/**
 * The settings, group after group. A switch shows the setting's value, or the value it is being
 * switched to; a permission shows whether it is given. A tap on a row goes to the presenter.
 */
class SettingsAdapter(
    activity: FragmentActivity,
    private val presenter: SettingsCallbacks,
    private val resource: SettingsResource
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(activity)
    private var items: List<SettingsStatusItem> = emptyList()

    fun setItems(groups: List<*>) {
        // Elements of any other type are dropped. An empty list, or one with no groups, gives an
        // empty screen.
        items = groups.filterIsInstance<SettingsStatusGroup>().flatMap { it.items }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_item_settings, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<StyledTextView>(R.id.titleText).text = resource.getTitle(item.type)
        val switch = view.findViewById<SwitchCompat>(R.id.settingSwitch)
        val status = view.findViewById<StyledTextView>(R.id.statusText)
        // Visibility is set in every branch because recycled rows keep the state of the row they
        // showed before.
        when (item.type) {
            SettingsStatusType.CAMERA, SettingsStatusType.MICROPHONE -> {
                switch.visibility = View.GONE
                status.visibility = View.VISIBLE
                // toBoolean is true only for "true", ignoring case, so any other text shows the
                // not-given state.
                status.text = resource.getPermissionState(item.value.toBoolean())
            }
            SettingsStatusType.NOTIFICATION_DISABLED_DENIED -> {
                switch.visibility = View.GONE
                status.visibility = View.GONE
            }
            else -> {
                status.visibility = View.GONE
                switch.visibility = View.VISIBLE
                // checked marks a switch the user just flipped, so the shown state is the opposite
                // of value until the settings are read again. For example, value "true" with
                // checked true shows the switch off.
                switch.isChecked = item.value.toBoolean() != item.checked
            }
        }
        // The listener captures this bind's item, so a recycled row reports the item it now shows.
        view.setOnClickListener { presenter.onItemClicked(item) }
    }
}
