/*
 * Displays a round profile picture from a URL, bytes, a Base64 string or a drawable resource,
 * falling back to a default drawable plus the initials. Every public setter funnels into
 * bindProfileImage, which resets the child views and then tries the URL through Glide, or else the
 * bytes and then the resource. Local bitmaps are fitted into a square by cropToCircle, and the
 * circular background with outline clipping gives the round shape. Styled attributes read in init
 * choose the fallback drawable and the overlay drawn over local images.
 */
package nl.melleRa.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt
import nl.melleRa.R
import unnamed.Logger

/**
 * Description: Shows a profile image and supports binding the corresponding data class. It also shows the profile
 *              initials.
 */
class ProfileImageView @JvmOverloads constructor(c: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(c, attrs, defStyleAttr) {

    /**
     * The overlay drawable drawn over local bitmaps; it stays 0, meaning none, unless
     * showPlaceholder is set.
     */
    private var placeholderResId: Int = 0
    private var showPlaceholder: Boolean = false
    private var defaultResId: Int = 0

    private lateinit var frameView: ImageView
    private lateinit var initialsText: StyledTextView
    private lateinit var imageView: ImageView

    init {
        // Attributes are read before inflating; a view created from code gets no overlay and a
        // fallback drawable id of 0.
        attrs?.let { attributeSet ->
            val theme = context.theme
            val attributes = theme.obtainStyledAttributes(attributeSet, R.styleable.ProfileImageView, defStyleAttr, 0)

            showPlaceholder = attributes.getBoolean(R.styleable.ProfileImageView_showPlaceholder, false)
            if (showPlaceholder) {
                placeholderResId = attributes.getResourceId(R.styleable.ProfileImageView_placeholderResId, 0)
            }

            // Without the attribute, the fallback drawable is user_temp2.
            defaultResId = attributes.getResourceId(R.styleable.ProfileImageView_defaultResId, R.drawable.user_temp2)
            attributes.recycle()
        }

        val view = inflate(context, R.layout.profile_image_view, this)

        background = ContextCompat.getDrawable(context, R.drawable.shape_circle)
        // Clipping to the circle-shaped background outline makes every child, the image included,
        // appear round.
        clipToOutline = true

        frameView = view.findViewById(R.id.profile_image_border)
        initialsText = view.findViewById(R.id.profile_image_initials)
        imageView = view.findViewById(R.id.profile_image)
    }

    /**
     * Scales the image bitmap so that it fits centered in a square bitmap
     */
    private fun cropToCircle(bitmap: Bitmap): Bitmap? {
        return try {
            // The square's side is the shorter edge of the source bitmap.
            val measure = when {
                bitmap.width >= bitmap.height -> bitmap.height
                else -> bitmap.width
            }

            val output = when {
                bitmap.width >= bitmap.height -> Bitmap.createBitmap(bitmap.height, bitmap.height, Bitmap.Config.ARGB_8888)
                else -> Bitmap.createBitmap(bitmap.width, bitmap.width, Bitmap.Config.ARGB_8888)
            }

            val canvas = Canvas(output)

            val paint = Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
                isDither = true
            }

            // Example: a 200x100 bitmap gives side 100 and ratio 0.5, so it is scaled to 100x50
            // and drawn at y = 25; a 100x200 bitmap gives ratio 2, so it is scaled to 50x100 at x
            // = 25. The uncovered bands stay transparent.
            val aspectRatio = bitmap.height.toFloat() / bitmap.width.toFloat()

            if (aspectRatio > 1) {
                val scaledWidth = measure / aspectRatio
                canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap,
                        scaledWidth.roundToInt(), measure, true),
                        measure / 2f - scaledWidth / 2f,
                        0f,
                        paint)
            } else {
                val scaledHeight = measure * aspectRatio
                canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap,
                        measure, scaledHeight.roundToInt(), true),
                        0f,
                        measure / 2f - scaledHeight / 2f,
                        paint)
            }

            // Draw the contour on top
            if (showPlaceholder && placeholderResId != 0) {
                // The overlay is stretched over the whole square after the image is drawn, so it
                // sits on top of it.
                ContextCompat.getDrawable(context, placeholderResId)?.apply { setBounds(0, 0, measure, measure) }?.draw(canvas)
            }

            output
        } catch (e: OutOfMemoryError) {
            // Running out of memory yields null, which callers treat as a failed bind.
            Logger.d(e, "Could not convert image")
            null
        }
    }

    /**
     * Binds an image from a URL, from bytes or from a drawable resource to the view
     */
    private fun bindProfileImage(initials: String?, imageData: ByteArray?, imageUrl: String?, drawableResourceId: Int?) {
        // Clears whatever an earlier bind left, so a reused view shows no stale image, initials or
        // frame.
        imageView.setImageDrawable(null)

        initialsText.visibility = View.GONE
        initialsText.text = initials
        frameView.visibility = View.GONE

        // Non-null only after setImageBitmap has run, since that call returns Unit; it marks a
        // successful local bind.
        var didBindSuccessfully: Unit? = null

        // Try loading glide first
        imageUrl?.let { url ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(object : RequestListener<Bitmap> {
                    // On failure the fallback shows the initials; returning true stops Glide from
                    // applying its own error handling to the target.
                    override fun onLoadFailed(e: GlideException?,
                                   model: Any?,
                                   target: Target<Bitmap>,
                                   isFirstResource: Boolean): Boolean {
                        Logger.d(e, "Error loading image")
                        showFallback(true)

                        return true
                    }

                    // Returning false lets Glide put the bitmap into imageView; the frame is shown
                    // only for images loaded from a URL.
                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        frameView.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(imageView)
        } ?: run {
            // Reached only when there is no URL; a URL never falls through to the bytes or the
            // resource, even when its download fails.
            imageData?.let {
                try {
                    // If decoding or cropping yields nothing, or any exception is thrown, the flag
                    // stays null and the resource is tried next.
                    didBindSuccessfully = BitmapFactory.decodeByteArray(it, 0, it.size)
                            .let(::cropToCircle)
                            ?.let(imageView::setImageBitmap)
                } catch (e: Exception) {
                    Logger.d(e, "Issue decoding practitioner image")
                    didBindSuccessfully = null
                }
            }

            if (didBindSuccessfully == null) {
                drawableResourceId?.let {
                    try {
                        didBindSuccessfully = BitmapFactory.decodeResource(context.resources, drawableResourceId)
                                .let(::cropToCircle)
                                ?.let(imageView::setImageBitmap)
                    } catch (e: Exception) {
                        Logger.d(e, "Issue decoding drawable resource")
                        didBindSuccessfully = null
                    }
                }

                if (didBindSuccessfully == null) {
                    // Neither source produced a bitmap, so the default drawable is shown together
                    // with the initials.
                    showFallback(true)
                }
            }
        }
    }

    fun setProfileImagePadding(padding: Int) {
        imageView.setPadding(padding, padding, padding, padding)
    }

    /**
     * Shows a fallback (for when no image is available).
     */
    fun showFallback(showInitials: Boolean = false, showFrame: Boolean = false) {
        imageView.setImageResource(defaultResId)
        // Both flags default to false, so a plain call hides the initials and the frame.
        initialsText.visibility = if (showInitials) View.VISIBLE else View.GONE
        frameView.visibility = if (showFrame) View.VISIBLE else View.GONE
    }

    /**
     * Sets the image to the given [imageData] represented as a Base64 string.
     */
    fun setProfileImageFromBase64(initials: String?, imageData: String?) {
        // A null string binds no bytes, which ends in the fallback with initials.
        val imageBytes: ByteArray? = if (imageData != null) {
            Base64.decode(imageData, Base64.DEFAULT)
        } else null

        bindProfileImage(initials, imageBytes, null, null)
    }

    /**
     * Sets the image to the given [byteArray].
     */
    fun setProfileImageFromBytes(initials: String?, byteArray: ByteArray) {
        bindProfileImage(initials, byteArray, null, null)
    }

    /**
     * Downloads an image using Glide and sets it as the image.
     */
    fun setProfileImageFromUrl(initials: String?, imageUrl: String) {
        bindProfileImage(initials, null, imageUrl, null)
    }

    /**
     * Sets the image from the given drawable resource.
     */
    fun setProfileImageFromResource(resId: Int) {
        // No initials are passed, so a failed resource decode shows the default drawable with
        // empty initials text.
        bindProfileImage(null, null, null, resId)
    }
}
