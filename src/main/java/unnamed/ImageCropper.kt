/*
 * Crops an image read from a content Uri to an optional rectangle and rotates it by the sum of two
 * angles. It saves the result as a quality-100 JPEG in a "cropped_" temp file in the cache
 * directory and returns that file's Uri. getRotation turns the EXIF orientation into degrees that
 * a caller can pass in as a rotation. clearCroppedImages deletes the temp files by their name
 * prefix.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

class ImageCropper(private val context: Context) : ImageProcessor {
    private fun rotateBitmap(bitmap: Bitmap, rotation: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    override fun getRotation(inputStream: InputStream): Int {
        val exif = ExifInterface(inputStream)
        // EXIF orientation values: 1 = normal, 3 = 180°, 6 = 90°, 8 = 270°
        val orientation = exif.getAttributeInt("Orientation", 1)
        // Any other value gives 0, including mirrored orientations and a missing tag, which
        // defaults to 1.
        return when (orientation) {
            6 -> 90
            3 -> 180
            8 -> 270
            else -> 0
        }
    }

    @Throws(IOException::class)
    override fun cropImage(
        context: Context,
        uri: Uri,
        rect: Rect?,
        baseRotation: Int,
        extraRotation: Int
    ): Uri? {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        // The crop happens before rotation, so rect is in the decoded image's unrotated pixels.
        // For example, base 90 plus extra 270 gives 360, which is nonzero and still goes through
        // rotateBitmap.
        val totalRotation = extraRotation + baseRotation
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        if (bitmap == null) return null

        val fallbackRect = Rect(0, 0, bitmap.width, bitmap.height)
        val sourceRect = rect ?: fallbackRect
        val croppedBitmap = Bitmap.createBitmap(
            bitmap,
            sourceRect.left,
            sourceRect.top,
            sourceRect.width(),
            sourceRect.height()
        )

        val finalBitmap = if (totalRotation != 0) {
            rotateBitmap(croppedBitmap, totalRotation)
        } else {
            croppedBitmap
        }

        val outputFile = File.createTempFile("cropped_", ".jpg", context.cacheDir)
        val outputStream = FileOutputStream(outputFile)
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.close()

        return Uri.fromFile(outputFile)
    }

    override fun clearCroppedImages() {
        // Scans the cache directory of the constructor's context, while cropImage writes to the
        // cache directory of the context passed to it.
        val files = context.cacheDir.listFiles()
        files?.forEach { file ->
            if (file.name.startsWith("cropped_") && file.exists()) {
                if (file.delete()) {
                    Timber.d("File deleted")
                }
            }
        }
    }

    companion object
}
