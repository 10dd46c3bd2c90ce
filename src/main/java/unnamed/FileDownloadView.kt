/*
 * Builds a row for a downloadable file from an inflated layout with a background, a type icon, a
 * filename, a progress bar and one action image. The action image shows either an error image
 * after a failed download or a bitmap preview, each with its own click handler. Callers switch the
 * parts on one by one. The search highlight is remembered, so it applies whether it is set before
 * or after the filename.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import nl.melleRa.ui.widgets.StyledTextView

class FileDownloadView(
    c: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) :
    RelativeLayout(c, attrs, defStyleRes) {

    private val backgroundView: View
    private val nameText: StyledTextView
    private val iconImage: ImageView
    private val actionImage: ImageView
    private val progressBar: ProgressBar
    private var highlight = ""

    init {
        // Inflating into this attaches the layout as a child, so the lookups below find the parts
        // inside it.
        val view = inflate(context, ConversationsLayoutIds.file_download_view, this)
        backgroundView = view.findViewById(ActionIds.backgroundView)
        iconImage = view.findViewById(ActionIds.iconImage)
        actionImage = view.findViewById(ActionIds.actionImage)
        nameText = view.findViewById(ActionIds.nameText)
        progressBar = view.findViewById(ActionIds.progressBar)
    }

    /**
     * Colors the inner backgroundView instead of the layout itself.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundView.setBackgroundColor(color)
    }

    fun setIcon(resourceId: Int) {
        iconImage.setImageResource(resourceId)
        iconImage.visibility = View.VISIBLE
    }

    fun showFilename(filename: String) {
        nameText.text = filename
        nameText.highlightedWord = highlight
        nameText.visibility = View.VISIBLE
    }

    fun showFailedDownload(onFailedDownloadClicked: OnClickListener) {
        actionImage.setImageResource(DrawableIds.loading_error)
        actionImage.setOnClickListener(onFailedDownloadClicked)
        actionImage.visibility = View.VISIBLE
    }

    /**
     * Shares actionImage with showFailedDownload, so the last call sets both the image and the
     * click handler.
     */
    fun showBitmap(bitmap: Bitmap, onClickListener: OnClickListener) {
        actionImage.setImageBitmap(bitmap)
        actionImage.setOnClickListener(onClickListener)
        actionImage.visibility = View.VISIBLE
    }

    fun setProgressVisible(visible: Boolean) {
        progressBar.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun hideActionImage() {
        actionImage.visibility = View.GONE
    }

    fun setHighlight(textToHighlight: String) {
        highlight = textToHighlight
        nameText.highlightedWord = textToHighlight
    }
}
