/*
 * Static helper that creates an ImageWriter for a surface through ImageWriter.newInstance with the
 * given image count and format.
 */
package unnamed;

import android.media.ImageWriter;
import android.view.Surface;

abstract class ImageWriterCompat {

    static ImageWriter newImageWriter(Surface surface, int maxImages, int imageFormat) {
        return ImageWriter.newInstance(surface, maxImages, imageFormat);
    }
}
