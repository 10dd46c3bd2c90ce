/*
 * Shows a collapsible panel saying whether a conversation is active or archived, with an icon,
 * title, description and matching action buttons. Callers fill it through setActiveState or
 * setArchivedState, and each call wires the visible buttons to the lambdas passed in. A click on
 * the expand toggle flips contentExpanded, and refreshExpandedState then swaps the toggle icon,
 * its content description and the visibility of the content block. The expanded flag survives
 * recreation inside a Bundle that wraps the parent's saved state. The change listener gets that
 * flag on every size change, not on the click itself.
 */
package nl.melleRa.features.conversations.presentation.details.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import nl.melleRa.ui.widgets.StyledIconButton
import nl.melleRa.ui.widgets.StyledTextView
import unnamed.ActionIds
import unnamed.ConversationsLayoutIds
import unnamed.DrawableIds
import unnamed.StringResIds

class ConversationDetailStateView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(c, attrs, defStyleAttr) {

    /**
     * Starts as a do-nothing listener, so onSizeChanged can call it before setChangeListener has
     * run.
     */
    private var changeListener: (Boolean) -> Unit = NoOpChangeListener
    /**
     * Defaults to expanded, but refreshExpandedState first runs only on a toggle click or a state
     * restore; until then the toggle and content show what the inflated layout declares.
     */
    private var contentExpanded = true

    private val archiveButton: StyledIconButton
    private val unarchiveButton: StyledIconButton
    private val contentView: View
    private val expandToggle: ImageButton
    private val readMoreButton: StyledTextView
    private val iconView: ImageView
    private val titleView: StyledTextView
    private val descriptionView: StyledTextView

    init {
        // Inflating with this view as the root attaches the layout's views to this LinearLayout
        // and returns this view, so the lookups below search its new children.
        val rootView = inflate(context, ConversationsLayoutIds.conversations_detail_state, this)

        archiveButton = rootView.findViewById(ActionIds.archive_action)
        unarchiveButton = rootView.findViewById(ActionIds.unarchive_action)
        contentView = rootView.findViewById(ActionIds.content)
        expandToggle = rootView.findViewById(ActionIds.expand_toggle)
        readMoreButton = rootView.findViewById(ActionIds.read_more)
        iconView = rootView.findViewById(ActionIds.icon)
        titleView = rootView.findViewById(ActionIds.title)
        descriptionView = rootView.findViewById(ActionIds.description)

        // Only the toggle is wired here; the read-more, archive and unarchive buttons get handlers
        // when a state is set.
        expandToggle.setOnClickListener(::onExpandToggleClicked)
    }

    private fun onExpandToggleClicked(view: View) {
        contentExpanded = !contentExpanded
        refreshExpandedState()
    }

    private fun onUnarchiveClicked(onUnarchiveClicked: () -> Unit, view: View) {
        onUnarchiveClicked.invoke()
    }

    private fun onReadMoreClicked(onReadMoreClicked: () -> Unit, view: View) {
        onReadMoreClicked.invoke()
    }

    private fun onArchiveClicked(onArchiveClicked: () -> Unit, view: View) {
        onArchiveClicked.invoke()
    }

    /**
     * Collapsing uses GONE rather than INVISIBLE, so the content stops taking layout space and the
     * view's height can change.
     */
    private fun refreshExpandedState() {
        if (contentExpanded) {
            expandToggle.setImageResource(DrawableIds.expanded_toggle_icon)
            expandToggle.contentDescription = context.getString(StringResIds.expanded_toggle_description)
            contentView.visibility = View.VISIBLE
        } else {
            expandToggle.setImageResource(DrawableIds.collapsed_toggle_icon)
            expandToggle.contentDescription = context.getString(StringResIds.collapsed_toggle_description)
            contentView.visibility = View.GONE
        }
    }

    fun setChangeListener(onChange: (Boolean) -> Unit) {
        changeListener = onChange
    }

    fun setActiveState(
        onReadMoreClicked: () -> Unit,
        onArchiveClicked: () -> Unit,
    ) {
        iconView.setImageResource(DrawableIds.active_state_icon)
        titleView.text = context.getString(StringResIds.active_state_title)
        // getText keeps any styling in the resource text, whereas the archived state's getString
        // gives plain text.
        descriptionView.text = context.getText(StringResIds.active_state_description)
        // Each state shows only its own buttons and hides the others with GONE. A handler left on
        // a hidden button by an earlier state stays attached but cannot be clicked.
        readMoreButton.visibility = View.VISIBLE
        readMoreButton.setOnClickListener { view -> this.onReadMoreClicked(onReadMoreClicked, view) }
        unarchiveButton.visibility = View.GONE
        archiveButton.visibility = View.VISIBLE
        archiveButton.setOnClickListener { view -> this.onArchiveClicked(onArchiveClicked, view) }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is Bundle) {
            // A missing flag falls back to expanded, like the field's initial value, and the views
            // are refreshed to match before the parent's state is restored.
            contentExpanded = parcelable.getBoolean("contentIsExpanded", true)
            refreshExpandedState()
            // The parent expects the state it produced itself, so the wrapped superState is
            // unpacked instead of passing the Bundle through.
            super.onRestoreInstanceState(
                BundleCompat.getParcelable(
                    parcelable,
                    "superState",
                    Parcelable::class.java
                )
            )
        } else {
            // Any state that is not a Bundle goes straight to the parent and leaves the expanded
            // flag unchanged.
            super.onRestoreInstanceState(parcelable)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // These keys must match the ones read in onRestoreInstanceState.
        return Bundle().apply {
            putParcelable("superState", super.onSaveInstanceState())
            putBoolean("contentIsExpanded", contentExpanded)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The current flag is reported after each resize, so a listener learns of a toggle only
        // when it changes this view's size.
        changeListener(contentExpanded)
    }

    fun setArchivedState(
        onUnarchiveClicked: () -> Unit
    ) {
        iconView.setImageResource(DrawableIds.archived_state_icon)
        titleView.text = context.getString(StringResIds.archived_state_title)
        descriptionView.text = context.getString(StringResIds.archived_state_description)
        readMoreButton.visibility = View.GONE
        archiveButton.visibility = View.GONE
        unarchiveButton.visibility = View.VISIBLE
        unarchiveButton.setOnClickListener { view -> this.onUnarchiveClicked(onUnarchiveClicked, view) }
    }

    private object NoOpChangeListener : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }
}
