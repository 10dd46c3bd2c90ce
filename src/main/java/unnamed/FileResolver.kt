package unnamed

import android.content.Context
import android.net.Uri
import android.util.Base64

/**
 * Reads a file the user picked through its content URI.
 */
class FileResolver {

    /** The image as base64 (a PNG or else taken as a JPEG); no encodedImage when it can't be read. */
    fun readImage(context: Context, uri: Uri): ImageFile {
        val resolver = context.contentResolver
        val mimeType = MimeType.values().firstOrNull { it.value == resolver.getType(uri) }
            ?: if (uri.path.orEmpty().endsWith(".png", true)) MimeType.IMAGE_PNG else MimeType.IMAGE_JPEG
        val bytes = try {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
        if (bytes == null || bytes.isEmpty()) return ImageFile(null)
        return ImageFile(EncodedImage(Base64.encodeToString(bytes, Base64.NO_WRAP), mimeType))
    }

    companion object {
        val instance = FileResolver()
    }
}

class ImageFile(val encodedImage: EncodedImage?)

class EncodedImage(val base64EncodedImage: String, val supportedMimeType: MimeType)
