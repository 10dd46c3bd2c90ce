package unnamed

import android.content.Context
import android.net.Uri

/**
 * Makes the share screen's images of picked URIs, each with the turn its EXIF data gives.
 */
class GetLocalImagesUseCase(private val context: Context, private val imageProcessor: ImageProcessor) {
    fun execute(uris: List<Uri>): List<LocalImage> = uris.map { uri ->
        val rotation = try {
            context.contentResolver.openInputStream(uri)?.use { imageProcessor.getRotation(it) } ?: 0
        } catch (e: Exception) {
            0
        }
        LocalImage(uri.toString(), rotation)
    }
}
