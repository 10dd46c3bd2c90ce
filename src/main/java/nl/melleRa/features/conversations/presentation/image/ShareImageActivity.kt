/*
 * Hosts a screen where images handed over for a conversation can be cropped, rotated, removed,
 * deleted or duplicated before they are saved or shared. The activity stays thin: button and crop
 * callbacks pass the current image to an ImagePickerContract presenter, and what is shown is set
 * through the ImagePickerView overrides such as showImage, submitImages and setSaveEnabled.
 * createIntent packs the conversation id and image URIs that getConversationId and loadImages read
 * back. The presenter must be assigned before onCreate, which wires listeners and views before
 * calling attachView, and it is detached in onDestroy.
 */
package nl.melleRa.features.conversations.presentation.image

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import com.canhub.cropper.CropImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import unnamed.ConversationsLayoutIds
import unnamed.ImagePickerContract
import unnamed.ImagePickerView
import unnamed.LocalImage
import unnamed.MediaPickerBottomSheet
import unnamed.ShareImageAdapter
import unnamed.ShareImageBinding
import unnamed.SnackbarEvent
import unnamed.StringResIds
import unnamed.ThemeResIds

class ShareImageActivity : ShareImageActivityBase(), ImagePickerView {

    /**
     * Not set in this class. It has to be assigned before onCreate, because the lazy adapter and
     * attachView both read it.
     */
    lateinit var presenter: ImagePickerContract
    private lateinit var binding: ShareImageBinding
    /**
     * onCropRectReleased checks this gate; without it, applying a stored crop could reach the
     * presenter as a fresh user edit.
     */
    private var cropCallbackEnabled = true
    /**
     * The image now in the crop view. When it is null, the crop, remove, delete and duplicate
     * handlers do nothing.
     */
    private var currentImage: LocalImage? = null
    override var images: List<LocalImage> = emptyList()
    /**
     * Built on first use in initViews, so the presenter must exist by then.
     */
    private val adapter by lazy { ShareImageAdapter(this, presenter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ConversationsLayoutIds.conversations_share_image)
        setToolbarFont(getString(StringResIds.share_image_title), ThemeResIds.share_image_toolbar)
        // On first launch there is no saved state and images starts empty; on recreation the list
        // written in onSaveInstanceState comes back.
        images = savedInstanceState?.let {
            BundleCompat.getParcelableArrayList<LocalImage>(
                it,
                "intent_images",
                LocalImage::class.java
            )
        }?.toList() ?: emptyList()

        // Listeners and the adapter are set up before attachView, so the views are ready if the
        // presenter pushes content as soon as it is attached.
        setupListeners()
        initViews()
        presenter.attachView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelableArrayList("intent_images", ArrayList(images))
        super.onSaveInstanceState(outState)
    }

    private fun setupListeners() {
        binding.cropImageView.setOnSetCropOverlayReleasedListener(::onCropRectReleased)
        binding.cropImageView.setOnSetImageUriCompleteListener(::onImageLoaded)
        binding.saveButton.setOnClickListener(::onSaveClicked)
        binding.shareButton.setOnClickListener(::onShareClicked)
        binding.rotateButton.setOnClickListener(::onRotateClicked)
        binding.removeButton.setOnClickListener(::onRemoveClicked)
        binding.deleteButton.setOnClickListener(::onDeleteClicked)
        binding.duplicateButton.setOnClickListener(::onDuplicateClicked)
    }

    /**
     * A release is ignored when no image is loaded, when the rectangle is null, or while the gate
     * is cleared.
     */
    private fun onCropRectReleased(rect: Rect?) {
        currentImage?.let {
            if (cropCallbackEnabled && rect != null) {
                presenter.onCropChanged(it, rect)
            }
        }
    }

    private fun onDeleteClicked(it: View) {
        currentImage?.let(presenter::onDeleteClicked)
    }

    private fun onDuplicateClicked(it: View) {
        currentImage?.let(presenter::onDuplicateClicked)
    }

    /**
     * The URI and error are not checked. Whenever a load finishes, the stored crop rectangle and
     * rotation of currentImage are applied to the view.
     */
    private fun onImageLoaded(view: CropImageView, uri: Uri, error: Exception?) {
        currentImage?.let {
            // Crop callbacks are suppressed while the stored crop state is applied.
            cropCallbackEnabled = false
            // Order: first the crop rectangle, then the absolute rotation via rotatedDegrees, then
            // a further rotateImage step by the image's rotation value.
            binding.cropImageView.cropRect = it.cropRect
            binding.cropImageView.rotatedDegrees = it.rotatedDegrees
            binding.cropImageView.rotateImage(it.rotation)
            cropCallbackEnabled = true
        }
    }

    private fun onSaveClicked(it: View) {
        presenter.onSaveClicked()
    }

    private fun onShareClicked(it: View) {
        presenter.onShareClicked()
    }

    private fun onRotateClicked(it: View) {
        presenter.onRotateClicked()
    }

    private fun onRemoveClicked(it: View) {
        currentImage?.let(presenter::onRemoveClicked)
    }

    private fun initViews() {
        binding.cropImageView.isShowProgressBar = false
        binding.imageList.adapter = adapter
    }

    override fun getScreen() = this

    override fun getRootView() = binding.layoutRoot

    override fun getScreenName() = "Share images"

    /**
     * Returns 0 when the intent carries no conversation id.
     */
    override fun getConversationId(): Long {
        return intent.getLongExtra("conversation_id", 0)
    }

    override fun shouldCheckTimeout(): Boolean {
        return true
    }

    override fun showMessage(i: Int) {
        val message = getString(StringResIds.share_image_count_message, i)
        SnackbarEvent.showNeutral(message)
    }

    /**
     * One flag drives both save and share, so the two buttons are always enabled or disabled
     * together.
     */
    override fun setSaveEnabled(it: Boolean) {
        binding.saveButton.isEnabled = it
        binding.shareButton.isEnabled = it
    }

    /**
     * The adapter's selection is updated first. The crop view then loads the URI asynchronously,
     * and onImageLoaded applies the stored crop afterwards. A null image clears the crop view.
     */
    override fun showImage(transformedImage: LocalImage?) {
        currentImage = transformedImage
        adapter.setSelectedImage(transformedImage)
        if (transformedImage != null) {
            val uri = Uri.parse(transformedImage.uri)
            binding.cropImageView.setImageUriAsync(uri)
        } else {
            binding.cropImageView.clearImage()
        }
    }

    override fun setRotation(rotation: Int) {
        binding.cropImageView.rotateImage(rotation)
    }

    override fun loadImages() {
        // API 33 added a type-safe getter, and older releases need the deprecated one. A missing
        // extra reaches the presenter as an empty list.
        val parcelableUris = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("image_uris", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Uri>("image_uris")
        }
        val imageUris = parcelableUris?.toList() ?: emptyList()
        presenter.setImageUris(imageUris)
    }

    /**
     * Hands the current images list, including any restored from saved state, to the adapter.
     */
    override fun submitImages() {
        adapter.setImages(images)
    }

    override fun showErrorDialog() {
        AlertDialogBuilder(this, typeFaceProvider.dialogTheme())
            .setTitle(StringResIds.share_image_error_title)
            .setMessage(StringResIds.share_image_error_message)
            .setPositiveButton(StringResIds.share_image_error_confirm, ::onErrorDialogOk)
            .show()
    }

    private fun onErrorDialogOk(it: DialogInterface, buttonId: Int) {
        // Nothing to do; the dialog closes itself.
    }

    override fun showMediaTypeChooser() {
        MediaPickerBottomSheet.newInstance(false).show(supportFragmentManager, "choose_media_type")
    }

    companion object {
        fun createIntent(
            activity: Activity,
            conversationId: Long,
            images: List<Uri>
        ): Intent {
            // These extra keys must match the ones read in getConversationId and loadImages.
            return Intent(activity, ShareImageActivity::class.java)
                .putExtra("conversation_id", conversationId)
                .putParcelableArrayListExtra("image_uris", ArrayList(images))
        }
    }
}
