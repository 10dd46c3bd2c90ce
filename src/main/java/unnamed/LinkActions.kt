package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The link sheet's choices when its host sets none: open in the browser, or copy. */
class LinkActions(private val context: Context) : LinkSelectionListener {
    override fun onOpenLinkClicked(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCopyLinkClicked(url: String) {
        CopyToClipboard(context).execute(url)
    }
}
