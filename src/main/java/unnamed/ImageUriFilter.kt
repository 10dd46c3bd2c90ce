package unnamed

import android.content.Context
import android.net.Uri

/**
 * Which files the app takes in: a content or file URI it can read, of at most 10 MB; for the photo
 * picker, images only.
 */
class ImageUriFilter {

    fun isValid(uri: Uri, context: Context): Boolean =
        (uri.scheme == "content" || uri.scheme == "file") && size(uri, context) != null

    fun isTooLarge(uri: Uri, context: Context): Boolean = (size(uri, context) ?: 0) > MAX_SIZE

    private fun size(uri: Uri, context: Context): Long? = try {
        context.contentResolver.openInputStream(uri)?.use { stream -> stream.readBytes().size.toLong() }
    } catch (e: Exception) {
        null
    }

    companion object {
        const val MAX_SIZE = 10L * 1024 * 1024

        @JvmField
        val instance = ImageUriFilter()

        fun isExcluded(uri: Uri, context: Context): Boolean =
            !instance.isValid(uri, context) || instance.isTooLarge(uri, context) ||
                context.contentResolver.getType(uri)?.startsWith("image/") == false
    }
}
