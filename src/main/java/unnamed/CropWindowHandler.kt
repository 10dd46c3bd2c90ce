package unnamed

import android.graphics.RectF

/**
 * The crop window: its rectangle and the limits of its size.
 */
interface CropWindowHandler {
    fun getRect(): RectF

    fun getMinCropWidth(): Float

    fun getMinCropHeight(): Float

    fun getMaxCropWidth(): Float

    fun getMaxCropHeight(): Float
}
