/*
 * Full-screen image viewer that shows an image from one of four sources: bytes held in a
 * process-wide cache, a conversation attachment downloaded through the injected downloader, a
 * drawable resource id, or a content URI loaded with Glide. onCreate restores the URI and resource
 * id from saved state and lets intent extras override them, then updateHeader sets the title and
 * starts loadImage. Tapping the image or its background toggles the toolbars, and the zoom buttons
 * step the photo view between its minimum, medium and maximum scales. Saving works only after a
 * bitmap has been decoded from bytes.
 */
package nl.melleRa.views.activities.content

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import nl.melleRa.R
import unnamed.AppVersionProvider
import unnamed.ConversationAttachment
import unnamed.ImageDownloader
import unnamed.ImageSize
import unnamed.ImageViewBinding
import unnamed.Logger
import unnamed.Resource
import unnamed.SessionTimeoutPresenter
import unnamed.floatEquals

class ImageViewActivity : InjectableContentActivity() {

    @Inject
    lateinit var downloadImage: ImageDownloader

    /**
     * Shared by every instance of the activity for the life of the process. In this class the only
     * write is the null from createIntent.
     */
    private object AttachmentCache {
        private var cachedBytes: ByteArray? = null

        fun getCachedBytes(): ByteArray? = cachedBytes

        fun setCachedBytes(bytes: ByteArray?) {
            cachedBytes = bytes
        }
    }

    private var binding: ImageViewBinding? = null

    private var imageBytes: ByteArray? = null

    private var contentUri: String? = null

    /**
     * A value of 0 means there is no resource. loadImage treats only positive values as a drawable
     * resource id.
     */
    private var imageId: Int = 0

    /**
     * Set only by decodeImage. requestSave does nothing while this is null, so images shown from a
     * drawable or through Glide cannot be saved.
     */
    private var bitmap: Bitmap? = null

    private val analyticsScreenName: String = "Full screen image"

    /**
     * Falls back to an empty string when the extra is absent, so updateHeader moves on to its
     * other title choices.
     */
    private val intentTitle: String
        get() = intent.getStringExtra(INTENT_EXTRA_TITLE) ?: ""


    override fun shouldCheckTimeout(): Boolean = true

    override fun getScreenName(): String {
        return analyticsScreenName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_content_image_view
        )

        // loadImage prefers these bytes over every other source.
        imageBytes = AttachmentCache.getCachedBytes()

        savedInstanceState?.run {
            getString(SAVED_INSTANCE_CONTENT_URI)?.let {
                contentUri = it
            }
            // getInt returns 0 when the key is absent, which happens because onSaveInstanceState
            // writes the id only when it is positive.
            imageId = getInt(SAVED_INSTANCE_IMAGE_ID)
        }

        // The intent extras are read after the saved state, so they win when the activity is
        // recreated.
        if (intent.hasExtra(INTENT_EXTRA_LOCAL_URI)) {
            contentUri = intent.extras!!.getString(INTENT_EXTRA_LOCAL_URI, "")
        }
        if (intent.hasExtra(INTENT_EXTRA_IMAGE_ID)) {
            imageId = intent.extras!!.getInt(INTENT_EXTRA_IMAGE_ID, 0)
        }
        // Besides setting the title, this starts image loading, so it must run after contentUri
        // and imageId are settled.
        updateHeader()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.zoomBackground?.setOnClickListener { toggleControls() }
        binding?.photoContainer?.setOnClickListener { toggleControls() }
        binding?.photoView?.setOnViewTapListener { view, x, y -> toggleControls() }
        // The zoom buttons' enabled state follows pinch gestures as well as button presses.
        binding?.photoView?.setOnMatrixChangeListener { updateZoomButtons() }
        binding?.bottomZoomOut?.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            zoomOut()
        }
        binding?.bottomZoomIn?.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            zoomIn()
        }
        binding?.bottomSave?.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            requestSave()
        }
    }

    /**
     * The title is chosen in this order: a non-blank intent title, then the generic details text
     * when imageId is 0, otherwise the applicant text.
     */
    private fun updateHeader() {
        if (!intentTitle.isBlank()) {
            setToolbarTitle(intentTitle)
        } else if (imageId == 0) {
            setToolbarTitle(getString(R.string.details))
        } else {

            setToolbarTitle(getString(R.string.image_of_applicant))
        }
        loadImage()
    }

    /**
     * The sources are tried in priority order, and each earlier branch returns: cached bytes, then
     * the attachment extra, then a positive resource id, and finally contentUri.
     */
    private fun loadImage() {
        imageBytes?.let {
            decodeImage(it)
            return
        }
        getAttachment()?.let {
            val liveData = downloadImage.download(it, ImageSize.LARGE)
            // The observer is bound to this activity's lifecycle. Every emission goes to
            // handleResult, including statuses that are not final.
            liveData.observe(this) { result -> handleResult(result!!) }
            return
        }

        if (imageId > 0) {
            val drawable = ContextCompat.getDrawable(activity, imageId)
            binding?.photoView?.visibility = View.VISIBLE
            binding?.photoView?.setImageDrawable(drawable)
            binding?.spinner?.visibility = View.GONE
        } else {
            binding?.photoView?.let { Glide.with(this).load(contentUri).into(it) }
            binding?.photoView?.visibility = View.VISIBLE
            binding?.spinner?.visibility = View.GONE
        }
        updateZoomButtons()
    }

    /**
     * Exceptions are logged and leave the spinner visible. An OutOfMemoryError is an Error rather
     * than an Exception, so it passes through this catch.
     */
    private fun decodeImage(bytes: ByteArray) {
        try {
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            bitmap = decoded
            binding?.photoView?.setImageBitmap(decoded)
            binding?.photoView?.visibility = View.VISIBLE
            binding?.spinner?.visibility = View.GONE
            updateZoomButtons()
        } catch (e: Exception) {
            Logger.logException(e, "Issue decoding image")
        }
    }

    private fun requestSave() {
        bitmap?.let {
            showSaveDialog(it)
        }
    }

    private fun handleResult(resource: Resource<*>) {
        when (resource.status) {
            Resource.ResourceStatus.SUCCESS -> {
                // Null data is skipped silently, which leaves the spinner showing.
                val attachmentBytes = resource.data as ByteArray?
                attachmentBytes?.let {
                    // The OutOfMemoryError that decodeImage lets through is caught here and closes
                    // the screen.
                    try {
                        decodeImage(it)
                    } catch (e: OutOfMemoryError) {
                        Logger.logException(e, "Out of memory")
                        finish()
                    }
                }
            }
            Resource.ResourceStatus.ERROR -> {
                Logger.e("could not get attachment: ${resource.message}")
                finish()
            }
            Resource.ResourceStatus.SESSION_TIMEOUT -> {
                SessionTimeoutPresenter(this).handleTimeout()
            }
            else -> {
                // Any other status is only logged, and the spinner stays in place.
                Logger.info("Result: ${resource.status}")
            }
        }
    }

    private fun showSaveDialog(bitmap: Bitmap) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.save_to_photo_title)
            .setMessage(getString(R.string.save_to_photo_message))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.btn_conversation_image_save) { dialog, id ->
                AppVersionProvider.saveToGallery(
                    this@ImageViewActivity, bitmap
                )
            }
            .show()
    }

    /**
     * For example, with scales 1, 1.75 and 3, a press at 1.0 goes to 1.75, and a press at 1.75
     * goes to 3.
     */
    private fun zoomIn() {
        binding?.photoView?.let {
            val current = it.scale
            val scale =
                if (current < it.mediumScale) it.mediumScale
                else it.maximumScale
            it.setScale(scale, true)
            updateZoomButtons()
        }
    }

    private fun zoomOut() {
        binding?.photoView?.let {
            val current = it.scale
            // This mirrors zoomIn: a scale above medium drops to medium, and any other scale drops
            // to minimum. With scales 1, 1.75 and 3, a press at 3 goes to 1.75, and a press at
            // 1.75 goes to 1.
            val scale = if (current > it.mediumScale) it.mediumScale
            else it.minimumScale
            it.setScale(scale, true)
            updateZoomButtons()
        }
    }

    private fun toggleControls() {
        binding?.closeToolbar?.let {
            // Each of the three views flips on its own, so they stay in step only if they start
            // with the same visibility.
            it.visibility = if (it.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
        binding?.imageViewAppBar?.let {
            it.visibility = if (it.visibility == View.VISIBLE) View.INVISIBLE
            else View.VISIBLE
        }
        binding?.zoomBackground?.let {
            it.visibility = if (it.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * If the image is being zoomed, check if any buttons need to be disabled.
     */
    private fun updateZoomButtons() {
        // This can run from the matrix listener before the layout is bound, hence the early
        // return.
        if (binding?.photoView == null) return

        val photo = binding!!.photoView
        // Zoom-out is enabled only when the scale is at least the minimum and floatEquals, with
        // tolerance 1E-2f, does not report it as matching the minimum. Zoom-in below follows the
        // same rule against the maximum.
        binding?.bottomZoomOut?.isEnabled = photo.scale >= photo.minimumScale &&
                !floatEquals(photo.scale, photo.minimumScale, 1E-2f)

        binding?.bottomZoomIn?.isEnabled = photo.scale <= photo.maximumScale &&
                !floatEquals(photo.scale, photo.maximumScale, 1E-2f)
    }

    private fun getAttachment(): ConversationAttachment? {
        // API 33 added the typed getParcelableExtra. On older versions the safe cast returns null
        // when the extra is missing or of another type.
        return if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(INTENT_EXTRA_ATTACHMENT, ConversationAttachment::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(INTENT_EXTRA_ATTACHMENT) as? ConversationAttachment
        }
    }

    /**
     * Only contentUri and a positive imageId are saved. Decoded bitmaps and downloaded bytes are
     * not kept, so after recreation loadImage fetches them again from the intent's attachment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        contentUri?.let { outState.putString(SAVED_INSTANCE_CONTENT_URI, it) }
        if (imageId > 0) {
            outState.putInt(
                SAVED_INSTANCE_IMAGE_ID, imageId
            )
        }
    }

    companion object {
        // region Private static constants
        private const val SAVED_INSTANCE_CONTENT_URI = "saved_instance_content_uri"
        private const val SAVED_INSTANCE_IMAGE_ID = "saved_instance_image_id"

        private const val INTENT_EXTRA_TITLE = "intent_title"

        private const val INTENT_EXTRA_ATTACHMENT = "intent_attachment"

        private const val INTENT_EXTRA_IMAGE_ID = "image_id"
        private const val INTENT_EXTRA_LOCAL_URI = "local_uri"
        // endregion

        fun createIntent(activity: Activity, title: String, attachment: ConversationAttachment): Intent {
            // Clearing the cache stops bytes left over from an earlier viewer from being shown in
            // place of this attachment, because loadImage checks the cache first.
            AttachmentCache.setCachedBytes(null)
            return Intent(
                activity, ImageViewActivity::class.java
            ).apply {
                putExtra(INTENT_EXTRA_TITLE, title)
                putExtra(INTENT_EXTRA_ATTACHMENT, attachment)
            }
        }
    }
}
