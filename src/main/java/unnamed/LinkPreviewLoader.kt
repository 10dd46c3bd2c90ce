package unnamed

import androidx.lifecycle.LiveData

/** Loads the preview of the first link in a message, in the background. */
class LinkPreviewLoader(private val previewProvider: PreviewProvider) {
    fun load(url: String): LiveData<Resource<LinkPreviewData>> = fetchInBackground {
        Resource.success(previewProvider.getPreview(url))
    }
}
