package unnamed

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import nl.melleRa.R

/**
 * The share screen as ImagePickerPresenter sees it. The screen keeps the images; the presenter's
 * names for its parts (selected images, preview, Done, the picker's owner, the batch) lead to the
 * screen's own: the batch of a screen is its conversation.
 */
interface ImagePickerView {
    var images: List<LocalImage>
    fun getScreen(): Activity
    fun getRootView(): View
    fun getConversationId(): Long
    fun showMessage(i: Int)
    fun setSaveEnabled(it: Boolean)
    fun showImage(transformedImage: LocalImage?)
    fun setRotation(rotation: Int)
    fun loadImages()
    fun submitImages()
    fun showErrorDialog()
    fun showMediaTypeChooser()

    fun getSelectedImages(): List<LocalImage> = images

    fun setSelectedImages(selected: MutableList<LocalImage>) {
        images = selected
        submitImages()
    }

    fun scrollTo(position: Int) {
        getRootView().findViewById<RecyclerView>(R.id.imageList)?.scrollToPosition(position)
    }

    fun setDoneEnabled(enabled: Boolean) = setSaveEnabled(enabled)

    fun close() = getScreen().finish()

    fun clearPreview() = showImage(null)

    fun showPreview(image: LocalImage?) = showImage(image)

    fun showMaxImagesMessage() = showMessage(MAX_IMAGES)

    fun rotatePreview(degrees: Int) = setRotation(degrees)

    fun getMediaPickerId(): LifecycleOwner = getScreen() as LifecycleOwner

    fun getBatchId(): Long = getConversationId()

    fun showImagePicker() = showMediaTypeChooser()

    companion object {
        const val MAX_IMAGES = 3
    }
}
