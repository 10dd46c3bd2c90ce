/*
 * Renders a link preview card with a title, an optional subtitle, a source line and an optional
 * thumbnail. The layout is inflated in init, and bind fills the views in. Each call to bind sets
 * or hides every part, so the same view can be bound again for another link.
 */
package nl.melleRa.features.conversations.presentation.details.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import nl.melleRa.ui.widgets.StyledTextView
import unnamed.ActionIds
import unnamed.ConversationsLayoutIds
import unnamed.StringResIds

class LinkPreview @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(c, attrs, defStyleAttr) {

    private val subtitleView: StyledTextView
    private val container: View
    private val thumbnailView: ImageView
    private val thumbnailContainer: View
    private val sourceView: StyledTextView
    private val titleView: StyledTextView

    init {
        val root = inflate(context, ConversationsLayoutIds.conversations_link, this)
        subtitleView = root.findViewById(ActionIds.subtitle)
        container = root.findViewById(ActionIds.link_preview)
        thumbnailView = root.findViewById(ActionIds.thumbnail)
        thumbnailContainer = root.findViewById(ActionIds.thumbnail_container)
        sourceView = root.findViewById(ActionIds.source)
        titleView = root.findViewById(ActionIds.link_title)
    }

    fun bind(title: String?, subtitle: String?, source: String?, thumbnailUrl: String?) {
        // The title is formatted into the card's own content description, so accessibility
        // services get one label for the whole card.
        contentDescription = context.getString(StringResIds.link_preview_description, title)

        titleView.text = title
        // A null subtitle or thumbnail hides its view with GONE, while a null title or source only
        // leaves that text empty.
        if (subtitle != null) {
            subtitleView.text = subtitle
            subtitleView.visibility = View.VISIBLE
        } else {
            subtitleView.visibility = View.GONE
        }
        sourceView.text = source
        if (thumbnailUrl != null) {
            // Glide loads the image asynchronously, tied to the context's lifecycle. The container
            // is shown at once, before the image arrives.
            Glide.with(context).load(thumbnailUrl).into(thumbnailView)
            thumbnailContainer.visibility = View.VISIBLE
        } else {
            thumbnailContainer.visibility = View.GONE
        }
    }
}
