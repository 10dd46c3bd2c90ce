package unnamed

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import java.io.InputStream

/**
 * Reads an image's EXIF turn and writes a cropped, turned copy of it; ImageCropper does the work.
 */
interface ImageProcessor {
    fun getRotation(inputStream: InputStream): Int

    fun cropImage(context: Context, uri: Uri, rect: Rect?, baseRotation: Int, extraRotation: Int): Uri?

    fun clearCroppedImages()
}
