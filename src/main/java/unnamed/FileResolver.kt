package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import java.io.File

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

    /**
     * A file shared from another app: SUCCESS with its data (base64) and a copy in the cache, or why
     * it can't be sent (a type the app doesn't know, or no content).
     */
    fun resolve(context: Context, uri: Uri): FileResult {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "bijlage"
        val type = resolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name))
        val mimeType = type?.let { MimeType.parse(it) }
            ?: return FileResult(UriStatus.INVALID_MIME_TYPE, null, type)
        val bytes = try {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
        if (bytes == null || bytes.isEmpty()) return FileResult(UriStatus.INVALID_CONTENT, null, mimeType.value)
        val safeName = File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "bijlage"
        val file = File(context.cacheDir, safeName).apply { writeBytes(bytes) }
        return FileResult(UriStatus.SUCCESS, FileData(file, mimeType.value, Base64.encodeToString(bytes, Base64.NO_WRAP)), mimeType.value)
    }

    companion object {
        @JvmField
        val instance = FileResolver()
    }
}

class ImageFile(val encodedImage: EncodedImage?)

class EncodedImage(val base64EncodedImage: String, val supportedMimeType: MimeType)
