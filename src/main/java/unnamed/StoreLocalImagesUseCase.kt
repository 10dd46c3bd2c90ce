package unnamed

import android.content.Context
import android.net.Uri

/**
 * Writes each image as it is to be sent: cropped and turned, a JPEG in the cache. An image that
 * can't be read goes as it was picked.
 */
class StoreLocalImagesUseCase(private val context: Context, private val imageProcessor: ImageProcessor) {
    fun execute(images: List<LocalImage>): List<LocalImage> = images.map { image ->
        val stored = try {
            imageProcessor.cropImage(context, Uri.parse(image.uri), image.crop, image.rotatedDegrees, image.rotation)
        } catch (e: Exception) {
            null
        }
        stored?.let { LocalImage(it.toString()) } ?: image
    }
}
