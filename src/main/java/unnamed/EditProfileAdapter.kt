/*
 * Shows a list of sections, each bound by its content: the profile picture, a vertical group of
 * field rows, or a link. submit keeps only the SectionItem entries and redraws everything. Field
 * rows are rebuilt on every bind. A fixed row, or one without an edit template, is handed to
 * onItemSelected. An editable row saves through its button and shows the field's description as an
 * error when the presenter rejects the value.
 */
package unnamed

import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import nl.melleRa.R
import nl.melleRa.ui.widgets.ProfileImageView
import nl.melleRa.ui.widgets.StyledTextView

/**
 * The sections of "my data": the picture, groups of fields and the account links. A field that can
 * be typed in is saved with its button; a fixed one opens its own screen.
 */
class EditProfileAdapter(
    activity: FragmentActivity,
    private val presenter: EditProfileCallback,
    private val resource: EditProfileTexts
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(activity)
    /**
     * Starts empty, so the list shows nothing until submit is called.
     */
    private var sections: List<SectionItem> = emptyList()

    fun submit(viewModels: List<Any>) {
        // Other types are dropped silently; a list of three items with one non-SectionItem gives
        // two rows.
        sections = viewModels.filterIsInstance<SectionItem>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = sections.size

    /**
     * The view type is the SectionType ordinal, which onCreateViewHolder turns back with values(),
     * so both rely on the same enum order.
     */
    override fun getItemViewType(position: Int) = sections[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (SectionType.values()[viewType]) {
            SectionType.PROFILE_PICTURE -> inflater.inflate(R.layout.list_item_edit_profile_picture, parent, false)
            // Field groups have no layout file; this LinearLayout is filled with rows in
            // onBindViewHolder.
            SectionType.LIST -> LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            SectionType.LINK -> inflater.inflate(R.layout.list_item_link, parent, false)
        }
        // A plain holder, so binding looks its views up by id each time.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // The holder was made for the section's type, so the casts below to LinearLayout or
        // StyledTextView hold only while type and content agree.
        when (val content = sections[position].content) {
            is ProfilePictureSection -> {
                view.findViewById<ProfileImageView>(R.id.picture)
                    .setProfileImageFromBase64(content.userInfo.initials, content.userInfo.profileImage)
                // The presenter has the view open the media picker.
                view.setOnClickListener { presenter.refresh() }
            }
            is ListSection -> {
                val fields = view as LinearLayout
                // A recycled group still holds the previous section's rows, so they are removed
                // before the current items are added.
                fields.removeAllViews()
                content.items.forEach { fields.addView(fieldView(fields, it)) }
            }
            is LinkSection -> {
                (view as StyledTextView).text = resource.getLinkText(content.action)
                view.setOnClickListener { presenter.onLinkClicked(content.action) }
            }
            null -> Unit
        }
    }

    private fun fieldView(parent: ViewGroup, item: ProfileItem): View {
        // Either condition gives the read-only row, which opens through the presenter instead of
        // being typed in.
        if (item.isFixed || !item.hasEditTemplate) {
            val view = inflater.inflate(R.layout.list_item_edit_profile_update, parent, false)
            view.findViewById<StyledTextView>(R.id.titleText).text = resource.getTitle(item.field)
            view.findViewById<StyledTextView>(R.id.valueText).text = item.value
            view.findViewById<ImageView>(R.id.icon).setImageResource(resource.getIconRes(item.field))
            view.setOnClickListener { presenter.onItemSelected(item) }
            return view
        }
        val view = inflater.inflate(R.layout.list_item_edit_profile, parent, false)
        view.findViewById<StyledTextView>(R.id.labelText).text = resource.getLabel(item.field)
        val input = view.findViewById<EditText>(R.id.inputField)
        input.setText(item.value)
        input.hint = resource.getHint(item.field)
        input.setCompoundDrawablesWithIntrinsicBounds(null, null, resource.getIcon(item.field), null)
        // When inputFilters is set, its key listener limits what can be typed into the field.
        item.inputFilters?.let { input.keyListener = DigitsKeyListener.getInstance(it) }
        if (item.field == ProfileField.BIRTH_DATE) {
            // The date is picked, not typed.
            input.isFocusable = false
            // Taps go to the presenter together with the input, because the field cannot take
            // focus for typing.
            input.setOnClickListener { presenter.onItemBound(item, input) }
        }
        view.findViewById<View>(R.id.saveButton).setOnClickListener {
            // A false result means the value was rejected; the field then shows its description as
            // the error and keeps the typed text.
            if (!presenter.onItemUpdated(item, input.text.toString())) {
                input.error = resource.getDescription(item.field)
            }
        }
        return view
    }
}
