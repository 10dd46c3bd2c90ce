/*
 * Declares the calls a presenter takes: attaching and detaching its view, lists of image URIs, and
 * button and gesture events. Eight of these calls carry the LocalImage they act on.
 */
package unnamed

import android.graphics.Rect
import android.net.Uri

/**
 * What the share screen (ShareImageActivity) and its image list ask of ImagePickerPresenter.
 */
interface ImagePickerContract {
    fun attachView()
    fun detachView()
    fun setImageUris(uris: List<Uri>)
    fun onPickerShown()
    fun onBackClicked()
    fun addImages(images: List<Uri>)
    fun onImagePreviewed(localImage: LocalImage)
    fun onRotateLeft(localImage: LocalImage)
    fun onRotateRight(localImage: LocalImage)
    fun onRotateClicked()
    fun onCancelClicked()
    fun onImageRemoved(localImage: LocalImage)
    fun onRemoveClicked(localImage: LocalImage)
    fun onDeleteClicked(localImage: LocalImage)
    fun onDuplicateClicked(localImage: LocalImage)
    fun onSaveClicked()
    fun onShareClicked()
    fun onAddClicked()
    /**
     * onCropChanged is the only call that takes two arguments, a Rect alongside the image.
     */
    fun onCropChanged(localImage: LocalImage, rect: Rect)
}
