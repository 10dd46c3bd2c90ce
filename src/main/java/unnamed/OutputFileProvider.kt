package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Where the camera screen writes a taken picture: a new file in the app's cache, one a picture.
 */
object OutputFileProvider {
    fun createImageUri(context: Context): Uri {
        val dir = File(context.cacheDir, "camera").apply { mkdirs() }
        return Uri.fromFile(File(dir, "IMG_${System.currentTimeMillis()}.jpg"))
    }
}
