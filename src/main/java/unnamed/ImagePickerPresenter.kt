/*
 * Drives an image picker screen whose selected images live in the view. Each handler reads the
 * selection, changes it, writes it back, and then refreshes the preview and the done button.
 * Images arrive from the media picker, which is observed only from onAddClicked until the first
 * non-empty pick or detachView. Saving stores the selection through a use case and hands the
 * result to the navigator with the view's batch id.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri

class ImagePickerPresenter(
    private val context: Context,
    private val view: ImagePickerView,
    private val navigator: BatchListener,
    private val getLocalImages: GetLocalImagesUseCase,
    private val observeMediaPicker: MediaPickerObserver,
    private val storeLocalImages: StoreLocalImagesUseCase
) : ImagePickerContract {

    private var mediaListener: MediaPickerListener<List<Uri>>? = null
    private var shownImage: LocalImage? = null
    override fun onPickerShown() = Unit

    override fun onBackClicked() {
        // With more than three images selected, going back trims the list to its first three. An
        // empty selection disables done and closes the view.
        if (view.getSelectedImages().isNotEmpty()) {
            if (view.getSelectedImages().size > 3) {
                view.setSelectedImages(view.getSelectedImages().take(3).toMutableList())
                view.scrollTo(3)
            }
            refreshSelection()
        } else {
            view.setDoneEnabled(false)
            view.close()
        }
    }

    /**
     * Previews the first selected image, or null when there is none, and enables done only for a
     * non-empty selection.
     */
    private fun refreshSelection() {
        view.clearPreview()
        preview(view.getSelectedImages().firstOrNull())
        view.setDoneEnabled(view.getSelectedImages().isNotEmpty())
    }

    override fun addImages(images: List<Uri>) {
        val selectedImages = view.getSelectedImages().toMutableList()
        // Images the filter excludes are dropped, and if any were, the view shows its max-images
        // message. The rest are appended with no cap applied here.
        val filteredImages = images.filter { !ImageUriFilter.isExcluded(it, context) }
        if (images.isNotEmpty() && images.size != filteredImages.size) {
            view.showMaxImagesMessage()
        }

        val localImages = getLocalImages.execute(filteredImages)
        selectedImages.addAll(localImages)
        view.setSelectedImages(selectedImages)
        refreshSelection()
    }

    companion object {
        /**
         * Adds a non-empty pick and then stops observing, so the next onAddClicked subscribes
         * again. An empty pick leaves the observer in place.
         */
        private fun onImagesPicked(
            presenter: ImagePickerPresenter, pickedImages: List<Uri>
        ) {
            if (pickedImages.isNotEmpty()) {
                presenter.addImages(pickedImages)
                if (presenter.mediaListener != null) {
                    presenter.observeMediaPicker.getLiveData().removeObservers(presenter.view.getMediaPickerId())
                }
            }
        }
    }

    private fun subscribeToMediaPicker() {
        // Removing earlier observers first leaves one listener per picker id, so a pick is not
        // added twice.
        observeMediaPicker.getLiveData().removeObservers(view.getMediaPickerId())
        val listener = MediaPickerListener<List<Uri>> { pickedImages -> onImagesPicked(this, pickedImages) }
        observeMediaPicker.getLiveData().observe(view.getMediaPickerId(), listener)
        mediaListener = listener
    }

    override fun onImagePreviewed(localImage: LocalImage) {
        preview(localImage)
    }

    override fun onRotateLeft(localImage: LocalImage) {
        rotateImage(localImage, false)
        view.rotatePreview(-90)
    }

    override fun onRotateRight(localImage: LocalImage) {
        rotateImage(localImage, true)
        view.rotatePreview(90)
    }

    override fun onCancelClicked() {
        navigator.onFlush()
    }

    /**
     * Equality decides which element goes, and only the first equal one is removed.
     */
    override fun onImageRemoved(localImage: LocalImage) {
        val updatedSelection = view.getSelectedImages().toMutableList().apply {
            remove(localImage)
        }

        view.setSelectedImages(updatedSelection)
        view.clearPreview()
        preview(updatedSelection.firstOrNull())
        view.setDoneEnabled(updatedSelection.isNotEmpty())
    }

    override fun onSaveClicked() {
        val storedImages = storeLocalImages.execute(view.getSelectedImages())
        navigator.onBatch(view.getBatchId(), storedImages)
        navigator.onFlush()
    }



    override fun onAddClicked() {
        // New images can be picked only while fewer than three are selected; otherwise the view
        // scrolls to position 3.
        if (view.getSelectedImages().size < 3) {
            subscribeToMediaPicker()
            view.showImagePicker()
        } else {
            view.scrollTo(3)
        }
    }

    override fun onCropChanged(localImage: LocalImage, rect: Rect) {
        view.getSelectedImages().find { it == localImage }?.crop = rect
    }


    private fun rotateImage(image: LocalImage, rotateRight: Boolean) {
        // Images not in the selection are left unchanged; the callers rotate the preview either
        // way.
        val selectedImage = view.getSelectedImages().firstOrNull { it == image } ?: return
        val rotationIncrement = if (rotateRight) 90 else -90
        selectedImage.rotation = selectedImage.rotation + rotationIncrement
        // A full turn in either direction resets the rotation.
        if (selectedImage.rotation <= -360 || selectedImage.rotation >= 360) {
            // For example, 270 plus 90 gives 360 and is stored as 0, and -270 minus 90 gives -360,
            // which also becomes 0.
            selectedImage.rotation = 0
        }
    }

    private fun preview(image: LocalImage?) {
        // The previewed image is remembered so that onRotateClicked can act on it.
        shownImage = image
        view.showPreview(image)
    }

    // The share screen's own buttons, on the steps above: rotate turns the image shown, remove and
    // delete take it out, duplicate adds it once more to be edited apart, share sends.
    override fun attachView() = view.loadImages()

    override fun detachView() = observeMediaPicker.getLiveData().removeObservers(view.getMediaPickerId())

    override fun setImageUris(uris: List<Uri>) = addImages(uris)

    override fun onRotateClicked() {
        shownImage?.let { onRotateRight(it) }
    }

    override fun onRemoveClicked(localImage: LocalImage) = onImageRemoved(localImage)

    override fun onDeleteClicked(localImage: LocalImage) = onImageRemoved(localImage)

    /**
     * Passes the image's uri through addImages again, so the filter and the use case apply as they
     * do for a new pick.
     */
    override fun onDuplicateClicked(localImage: LocalImage) = addImages(listOf(Uri.parse(localImage.uri)))

    override fun onShareClicked() = onSaveClicked()
}
