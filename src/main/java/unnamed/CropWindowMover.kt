package unnamed

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

/**
 * Handles one drag on one handle. The min/max crop sizes are read once at construction, so changes
 * to the handler's limits during a drag are not seen.
 */
class CropWindowMover(
    private val type: CropHandle,
    cropWindowHandler: CropWindowHandler,
    x: Float,
    y: Float
) {

    private val minWidth: Float = cropWindowHandler.getMinCropWidth()
    private val minHeight: Float = cropWindowHandler.getMinCropHeight()
    private val maxWidth: Float = cropWindowHandler.getMaxCropWidth()
    private val maxHeight: Float = cropWindowHandler.getMaxCropHeight()
    private val touchOffset: PointF = PointF(0f, 0f)

    /**
     * This must stay after the touchOffset declaration, because initializers run in order and
     * calculateTouchOffset writes into touchOffset.
     */
    init {
        calculateTouchOffset(cropWindowHandler.getRect(), x, y)
    }

    /**
     * set the offset of the touch point from the intersection point of the crop window edge for precise crop
     * edge movement (without the touch offset the movement starts from the edge location which is enlarging jumps
     * on the first move).
     */
    private fun calculateTouchOffset(rect: RectF, x: Float, y: Float) {
        var touchOffsetX = 0f
        var touchOffsetY = 0f
        // The offset is the handle's edge (or the centre) minus the touch point. Edge handles set
        // only their own axis. For TOP_LEFT with rect.left = 100 and a touch at x = 110, the
        // offset is -10, so a later touch at x = 150 puts the left side at 140 instead of jumping
        // to 150.
        when (type) {
            CropHandle.TOP_LEFT -> {
                touchOffsetX = rect.left - x
                touchOffsetY = rect.top - y
            }
            CropHandle.TOP_RIGHT -> {
                touchOffsetX = rect.right - x
                touchOffsetY = rect.top - y
            }
            CropHandle.BOTTOM_LEFT -> {
                touchOffsetX = rect.left - x
                touchOffsetY = rect.bottom - y
            }
            CropHandle.BOTTOM_RIGHT -> {
                touchOffsetX = rect.right - x
                touchOffsetY = rect.bottom - y
            }
            CropHandle.LEFT -> {
                touchOffsetX = rect.left - x
            }
            CropHandle.TOP -> {
                touchOffsetY = rect.top - y
            }
            CropHandle.RIGHT -> {
                touchOffsetX = rect.right - x
            }
            CropHandle.BOTTOM -> {
                touchOffsetY = rect.bottom - y
            }
            CropHandle.CENTER -> {
                touchOffsetX = rect.centerX() - x
                touchOffsetY = rect.centerY() - y
            }
        }
        touchOffset.x = touchOffsetX
        touchOffset.y = touchOffsetY
    }

    /**
     * Update the crop window by the offset from current location using the attached handle position.<br></br>
     * Keep the crop window in the limit of the bitmap rect it is cropping and within min/max size.

     * @param x the current location x to move to
     * * @param y the current location y to move to
     * * @param bounds the rectangle of the source image bitmap displayed
     * * @param imageWidth the width of the image bitmap including the padding of the image if any
     * * @param imageHeight the height of the image bitmap including the padding of the image if any
     * * @param snapMargin the snap distance to snap the crop window to image sizes
     * * @param fixedAspectRatio is the aspect ratio fixed
     * * @param aspectRatio the aspect ratio value
     */
    fun updateCropWindow(
        rect: RectF,
        x: Float,
        y: Float,
        bounds: RectF,
        imageWidth: Int,
        imageHeight: Int,
        snapMargin: Float,
        fixedAspectRatio: Boolean,
        aspectRatio: Float
    ) {
        // take offset into account when doing calculation, from 'outside' its the same as calculating
        // at touch point when offset is (0,0)
        val left = touchOffset.x + x
        // Despite the names, left and top are the target position of the handle, not necessarily
        // the rect's left and top.
        val top = touchOffset.y + y
        // CENTER only translates the rect, so fixedAspectRatio and the size limits don't apply to
        // it.
        if (type === CropHandle.CENTER) {
            moveRectCentered(rect, left, top, bounds, imageWidth, imageHeight, snapMargin)
        } else {
            if (fixedAspectRatio) {
                resizeWithAspectRatio(
                        rect,
                        left,
                        top,
                        bounds,
                        imageWidth,
                        imageHeight,
                        snapMargin,
                        aspectRatio)
            } else {
                resizeFreely(
                        rect,
                        left,
                        top,
                        bounds,
                        imageWidth,
                        imageHeight,
                        snapMargin)
            }
        }
    }

    /**
     * Move the rectangle so its center follows the given x,y coordinates, damping the move when it would
     * leave the image, then snap it to the image rect if an edge is within the snap margin.
     */
    private fun moveRectCentered(
        rect: RectF,
        x: Float,
        y: Float,
        imageRect: RectF,
        imageWidth: Int,
        imageHeight: Int,
        snapMargin: Float
    ) {
        var offsetX = x - rect.centerX()
        var offsetY = y - rect.centerY()
        val left = rect.left
        val right = rect.right
        // If the move would cross the view or the image rect, the step is damped to 1/1.05 and
        // half of it is taken out of the touch offset, so the window lags the finger. For example,
        // offsetX 21 becomes 20 and touchOffset.x drops by 10. snapToBounds then pulls the rect
        // back inside.
        if (left + offsetX < 0 || right + offsetX > imageWidth
                || left + offsetX < imageRect.left || right + offsetX > imageRect.right) {
            offsetX /= 1.05f
            touchOffset.x -= offsetX / 2
        }
        val top = rect.top
        val bottom = rect.bottom
        if (top + offsetY < 0 || bottom + offsetY > imageHeight
                || top + offsetY < imageRect.top || bottom + offsetY > imageRect.bottom) {
            offsetY /= 1.05f
            touchOffset.y -= offsetY / 2
        }
        rect.offset(offsetX, offsetY)
        snapToBounds(rect, imageRect, snapMargin)
    }

    /**
     * Move/resize the rectangle by the given x,y coordinates using the rectangle handle,
     * keeping the current aspect ratio.<br></br>
     * Keep the crop window in the limit of the bitmap rect it is cropping and within min/max size.
     */
    private fun resizeWithAspectRatio(
        rect: RectF,
        x: Float,
        y: Float,
        imageRect: RectF,
        imageWidth: Int,
        imageHeight: Int,
        snapMargin: Float,
        targetAspectRatio: Float
    ) {
        // Corners choose which axis drives the resize. slope is dx/dy from the fixed opposite
        // corner to the touch point. Below the target ratio, y drives and x is derived. With ratio
        // 1, bottom-right at (200,200) and a touch at (150,100), the slope is 50/100 = 0.5, so the
        // top is adjusted and the left is derived.
        when (type) {
            CropHandle.TOP_LEFT -> {
                if (slope(x, y, rect.right, rect.bottom) < targetAspectRatio) {
                    // resize using y
                    adjustTop(rect, y, imageRect, snapMargin, targetAspectRatio, true, false)
                    // The derived side must be set after the driving side, because it reads the
                    // height or width that side just produced.
                    adjustLeftByAspectRatio(rect, targetAspectRatio)
                } else {
                    // resize using x
                    adjustLeft(rect, x, imageRect, snapMargin, targetAspectRatio, true, false)
                    adjustTopByAspectRatio(rect, targetAspectRatio)
                }
            }
            CropHandle.TOP_RIGHT -> {
                if (slope(rect.left, y, x, rect.bottom) < targetAspectRatio) {
                    // resize using y
                    adjustTop(rect, y, imageRect, snapMargin, targetAspectRatio, false, true)
                    adjustRightByAspectRatio(rect, targetAspectRatio)
                } else {
                    // resize using x
                    adjustRight(rect, x, imageRect, imageWidth, snapMargin, targetAspectRatio, true, false)
                    adjustTopByAspectRatio(rect, targetAspectRatio)
                }
            }
            CropHandle.BOTTOM_LEFT -> {
                if (slope(x, rect.top, rect.right, y) < targetAspectRatio) {
                    // resize using y
                    adjustBottom(rect, y, imageRect, imageHeight, snapMargin, targetAspectRatio, true, false)
                    adjustLeftByAspectRatio(rect, targetAspectRatio)
                } else {
                    // resize using x
                    adjustLeft(rect, x, imageRect, snapMargin, targetAspectRatio, false, true)
                    adjustBottomByAspectRatio(rect, targetAspectRatio)
                }
            }
            CropHandle.BOTTOM_RIGHT -> {
                if (slope(rect.left, rect.top, x, y) < targetAspectRatio) {
                    // resize using y
                    adjustBottom(rect, y, imageRect, imageHeight, snapMargin, targetAspectRatio, false, true)
                    adjustRightByAspectRatio(rect, targetAspectRatio)
                } else {
                    // resize using x
                    adjustRight(rect, x, imageRect, imageWidth, snapMargin, targetAspectRatio, false, true)
                    adjustBottomByAspectRatio(rect, targetAspectRatio)
                }
            }
            CropHandle.LEFT -> {
                adjustLeft(rect, x, imageRect, snapMargin, targetAspectRatio, true, true)
                // Edge handles set one side, then resize the other axis symmetrically about the
                // centre to restore the ratio.
                fitVertically(rect, imageRect, targetAspectRatio)
            }
            CropHandle.TOP -> {
                adjustTop(rect, y, imageRect, snapMargin, targetAspectRatio, true, true)
                fitHorizontally(rect, imageRect, targetAspectRatio)
            }
            CropHandle.RIGHT -> {
                adjustRight(rect, x, imageRect, imageWidth, snapMargin, targetAspectRatio, true, true)
                fitVertically(rect, imageRect, targetAspectRatio)
            }
            CropHandle.BOTTOM -> {
                adjustBottom(rect, y, imageRect, imageHeight, snapMargin, targetAspectRatio, true, true)
                fitHorizontally(rect, imageRect, targetAspectRatio)
            }
            else -> {}
        }
    }

    /**
     * Resize the rectangle by the given x,y coordinates using the rectangle handle,
     * ignoring the current aspect ratio.<br></br>
     * Keep the crop window in the limit of the bitmap rect it is cropping and within min/max size.
     */
    private fun resizeFreely(
        rect: RectF,
        x: Float,
        y: Float,
        imageRect: RectF,
        imageWidth: Int,
        imageHeight: Int,
        snapMargin: Float
    ) {
        // Passing ratio 0 skips every aspect-ratio clamp in the adjust functions, so the anchor
        // flags have no effect here.
        when (type) {
            CropHandle.TOP_LEFT -> {
                adjustTop(rect, y, imageRect, snapMargin, 0f, false, false)
                adjustLeft(rect, x, imageRect, snapMargin, 0f, false, false)
            }
            CropHandle.TOP_RIGHT -> {
                adjustTop(rect, y, imageRect, snapMargin, 0f, false, false)
                adjustRight(rect, x, imageRect, imageWidth, snapMargin, 0f, false, false)
            }
            CropHandle.BOTTOM_LEFT -> {
                adjustBottom(rect, y, imageRect, imageHeight, snapMargin, 0f, false, false)
                adjustLeft(rect, x, imageRect, snapMargin, 0f, false, false)
            }
            CropHandle.BOTTOM_RIGHT -> {
                adjustBottom(rect, y, imageRect, imageHeight, snapMargin, 0f, false, false)
                adjustRight(rect, x, imageRect, imageWidth, snapMargin, 0f, false, false)
            }
            CropHandle.LEFT -> adjustLeft(rect, x, imageRect, snapMargin, 0f, false, false)
            CropHandle.TOP -> adjustTop(rect, y, imageRect, snapMargin, 0f, false, false)
            CropHandle.RIGHT -> adjustRight(rect, x, imageRect, imageWidth, snapMargin, 0f, false, false)
            CropHandle.BOTTOM -> adjustBottom(rect, y, imageRect, imageHeight, snapMargin, 0f, false, false)
            else -> {}
        }
    }

    /**
     * Adjust the left side of the rectangle to the input X value.<br></br>
     * Snap to the image edge if the value is within [snapMargin] of it.<br></br>
     * Enforce the minimum/maximum width of the rectangle and, if [targetAspectRatio] > 0,
     * limit the value so the resulting height stays within the size limits and the image rectangle.
     *
     * @param x                the new x position of the left side of the rectangle
     * @param imageRect        the rectangle of the image to bound the crop rectangle
     * @param snapMargin       the tolerance in which the crop rect will 'snap' to an edge
     * @param targetAspectRatio if > 0, it represents the ratio of width to height that will be maintained
     */
    private fun adjustLeft(
        rect: RectF,
        x: Float,
        imageRect: RectF,
        snapMargin: Float,
        targetAspectRatio: Float,
        anchorRight: Boolean,
        anchorLeft: Boolean
    ) {
        var x = x
        // Past the view's left edge the drag is damped. For example, x = -21 becomes -20 and
        // touchOffset.x grows by about 18.2, so pulling further outward meets resistance.
        if (x < 0) {
            x /= 1.05f
            touchOffset.x -= x / 1.1f
        }
        val rectLeft = imageRect.left
        // Overshooting the image rect shifts the touch offset by half the overshoot, so the finger
        // must come back that far before the edge moves again.
        if (x < rectLeft) {
            touchOffset.x -= (x - rectLeft) / 2f
        }
        // A touch left of the image edge also falls under this test, so the side is clamped onto
        // the image edge. The snap is repeated after the size limits because min/max can move x
        // back into the margin.
        if (x - rectLeft < snapMargin) {
            x = rectLeft
        }
        val rectRight = rect.right
        // The minimum is applied before the maximum, so if minWidth exceeds maxWidth, the maximum
        // wins.
        if (rectRight - x < minWidth) {
            x = rectRight - minWidth
        }
        if (rectRight - x > maxWidth) {
            x = rectRight - maxWidth
        }
        if (x - rectLeft < snapMargin) {
            x = rectLeft
        }
        // With a fixed ratio the height follows the width, so x is limited until the derived
        // height is within minHeight..maxHeight.
        if (targetAspectRatio > 0) {
            var newHeight = (rectRight - x) / targetAspectRatio
            val oppositeSide = rect.bottom
            if (newHeight < minHeight) {
                x = max(rectLeft, rectRight - minHeight * targetAspectRatio)
                newHeight = (rect.right - x) / targetAspectRatio
            }
            if (newHeight > maxHeight) {
                x = max(imageRect.left, rect.right - maxHeight * targetAspectRatio)
                newHeight = (rect.right - x) / targetAspectRatio
            }
            // When both flags are set, the height is later re-centred by fitVertically, so x is
            // only limited until the height fits within the image rect's height.
            if (anchorRight && anchorLeft) {
                // Limit the height to the height of the image rectangle
                x = max(x, max(imageRect.left, rect.right - imageRect.height() * targetAspectRatio))
            } else {
                // Check out of bounds and keep rect within
                if (anchorRight && oppositeSide - newHeight < imageRect.top) {
                    x = max(imageRect.left, rect.right - (oppositeSide - imageRect.top) * targetAspectRatio)
                    newHeight = (rect.right - x) / targetAspectRatio
                }
                if (anchorLeft && newHeight + rect.top > imageRect.bottom) {
                    x = max(x, max(imageRect.left, rect.right - (imageRect.bottom - rect.top) * targetAspectRatio))
                }
            }
        }
        // Only the left side is written. The top or bottom is derived by the caller afterwards.
        rect.left = x
    }

    /**
     * Adjust the right side of the rectangle to the input X value.<br></br>
     * Snap to the image edge if the value is within [snapMargin] of it.<br></br>
     * Enforce the minimum/maximum width of the rectangle and, if `targetAspectRatio` > 0,
     * limit the value so the resulting height stays within the size limits and the image rectangle.
     *
     * @param x                the new x position of the right side of the rectangle
     * @param imageRect        the rectangle of the image to bound the crop rectangle
     * @param imageWidth       the width of bitmap the crop window is attached to
     * @param snapMargin       the tolerance in which the crop rect will 'snap' to an edge
     * @param targetAspectRatio if > 0, it represents the ratio of width to height that will be maintained
     */
    private fun adjustRight(
        rect: RectF,
        x: Float,
        imageRect: RectF,
        imageWidth: Int,
        snapMargin: Float,
        targetAspectRatio: Float,
        anchorBottom: Boolean,
        anchorTop: Boolean
    ) {
        var x = x
        // This mirrors adjustLeft for the right side. For example, imageWidth + 21 becomes
        // imageWidth + 20 and touchOffset.x drops by about 18.2.
        if (x > imageWidth) {
            x = (x - imageWidth) / 1.05f + imageWidth
            touchOffset.x -= (x - imageWidth) / 1.1f
        }
        val imageRight = imageRect.right
        if (x > imageRight) {
            touchOffset.x -= (x - imageRight) / 2f
        }
        if (imageRight - x < snapMargin) {
            x = imageRight
        }
        val left = rect.left
        if (x - left < minWidth) {
            x = left + minWidth
        }
        if (x - left > maxWidth) {
            x = left + maxWidth
        }
        if (imageRight - x < snapMargin) {
            x = imageRight
        }
        // This mirrors adjustLeft. x is limited so the derived height respects the size limits and
        // stays inside the image rect.
        if (targetAspectRatio > 0) {
            var newHeight = (x - left) / targetAspectRatio
            val oppositeSide = rect.bottom
            if (newHeight < minHeight) {
                x = min(imageRight, left + minHeight * targetAspectRatio)
                newHeight = (x - rect.left) / targetAspectRatio
            }
            if (newHeight > maxHeight) {
                x = min(imageRect.right, rect.left + maxHeight * targetAspectRatio)
                newHeight = (x - rect.left) / targetAspectRatio
            }
            if (anchorBottom && anchorTop) {
                x = min(x, min(imageRect.right, rect.left + imageRect.height() * targetAspectRatio))
            } else {
                if (anchorBottom && oppositeSide - newHeight < imageRect.top) {
                    x = min(imageRect.right, rect.left + (oppositeSide - imageRect.top) * targetAspectRatio)
                    newHeight = (x - rect.left) / targetAspectRatio
                }
                if (anchorTop && newHeight + rect.top > imageRect.bottom) {
                    x = min(x, min(imageRect.right, rect.left + (imageRect.bottom - rect.top) * targetAspectRatio))
                }
            }
        }
        rect.right = x
    }

    /**
     * Adjust the top side of the rectangle to the input Y value.<br></br>
     * Snap to the image edge if the value is within [snapMargin] of it.<br></br>
     * Enforce the minimum/maximum height of the rectangle and, if `targetAspectRatio` > 0,
     * limit the value so the resulting width stays within the size limits and the image rectangle.
     *
     * @param y                the new y position of the top side of the rectangle
     * @param imageRect        the rectangle of the image to bound the crop rectangle
     * @param snapMargin       the tolerance in which the crop rect will 'snap' to an edge
     * @param targetAspectRatio if > 0, it represents the ratio of width to height that will be maintained
     */
    private fun adjustTop(
        rect: RectF,
        y: Float,
        imageRect: RectF,
        snapMargin: Float,
        targetAspectRatio: Float,
        anchorRight: Boolean,
        anchorLeft: Boolean
    ) {
        var y = y
        // This mirrors adjustLeft on the y axis. For example, y = -21 becomes -20 and
        // touchOffset.y grows by about 18.2.
        if (y < 0) {
            y /= 1.05f
            touchOffset.y -= y / 1.1f
        }
        val imageTop = imageRect.top
        if (y < imageTop) {
            touchOffset.y -= (y - imageTop) / 2f
        }
        // The snap happens both before and after the height limits, as in adjustLeft. The minimum
        // is checked before the maximum, so the maximum wins if they conflict.
        if (y - imageTop < snapMargin) {
            y = imageTop
        }
        val bottom = rect.bottom
        if (bottom - y < minHeight) {
            y = bottom - minHeight
        }
        if (bottom - y > maxHeight) {
            y = bottom - maxHeight
        }
        if (y - imageTop < snapMargin) {
            y = imageTop
        }
        // With a fixed ratio the width follows the height: width = height × ratio. y is limited
        // until that width is within minWidth..maxWidth and inside the image rect.
        if (targetAspectRatio > 0) {
            var newWidth = (bottom - y) * targetAspectRatio
            val oppositeSide = rect.right
            if (newWidth < minWidth) {
                y = max(imageTop, bottom - minWidth / targetAspectRatio)
                newWidth = (rect.bottom - y) * targetAspectRatio
            }
            if (newWidth > maxWidth) {
                y = max(imageRect.top, rect.bottom - maxWidth / targetAspectRatio)
                newWidth = (rect.bottom - y) * targetAspectRatio
            }
            if (anchorRight && anchorLeft) {
                y = max(y, max(imageRect.top, rect.bottom - imageRect.width() / targetAspectRatio))
            } else {
                if (anchorRight && oppositeSide - newWidth < imageRect.left) {
                    y = max(imageRect.top, rect.bottom - (oppositeSide - imageRect.left) / targetAspectRatio)
                    newWidth = (rect.bottom - y) * targetAspectRatio
                }
                if (anchorLeft && newWidth + rect.left > imageRect.right) {
                    y = max(y, max(imageRect.top, rect.bottom - (imageRect.right - rect.left) / targetAspectRatio))
                }
            }
        }
        rect.top = y
    }

    /**
     * Adjust the bottom side of the rectangle to the input Y value.<br></br>
     * Snap to the image edge if the value is within [snapMargin] of it.<br></br>
     * Enforce the minimum/maximum height of the rectangle and, if `targetAspectRatio` > 0,
     * limit the value so the resulting width stays within the size limits and the image rectangle.
     *
     * @param y                the new bottom side y position to apply
     * @param imageRect        the rectangle of the image to bound the crop rectangle
     * @param imageHeight      the height of bitmap the crop window is attached to
     * @param snapMargin       the tolerance in which the crop rect will 'snap' to an edge
     * @param targetAspectRatio if > 0, it represents the ratio of width to height that will be maintained
     */
    private fun adjustBottom(
        rect: RectF,
        y: Float,
        imageRect: RectF,
        imageHeight: Int,
        snapMargin: Float,
        targetAspectRatio: Float,
        anchorRight: Boolean,
        anchorLeft: Boolean
    ) {
        var y = y
        // This mirrors adjustRight on the y axis. The overshoot beyond imageHeight is damped and
        // taken out of the touch offset.
        if (y > imageHeight) {
            y = (y - imageHeight) / 1.05f + imageHeight
            touchOffset.y -= (y - imageHeight) / 1.1f
        }
        val bottom = imageRect.bottom
        if (y > bottom) {
            touchOffset.y -= (y - bottom) / 2f
        }
        if (bottom - y < snapMargin) {
            y = bottom
        }
        val top = rect.top
        if (y - top < minHeight) {
            y = top + minHeight
        }
        if (y - top > maxHeight) {
            y = top + maxHeight
        }
        if (bottom - y < snapMargin) {
            y = bottom
        }
        // This mirrors adjustTop, with the width measured from rect.top down to y.
        if (targetAspectRatio > 0) {
            var newWidth = (y - top) * targetAspectRatio
            val oppositeSide = rect.right
            if (newWidth < minWidth) {
                y = min(bottom, top + minWidth / targetAspectRatio)
                newWidth = (y - rect.top) * targetAspectRatio
            }
            if (newWidth > maxWidth) {
                y = min(imageRect.bottom, rect.top + maxWidth / targetAspectRatio)
                newWidth = (y - rect.top) * targetAspectRatio
            }
            if (anchorRight && anchorLeft) {
                y = min(y, min(imageRect.bottom, rect.top + imageRect.width() / targetAspectRatio))
            } else {
                if (anchorRight && oppositeSide - newWidth < imageRect.left) {
                    y = min(
                        imageRect.bottom, rect.top + (oppositeSide - imageRect.left) / targetAspectRatio
                    )
                    newWidth = (y - rect.top) * targetAspectRatio
                }
                if (anchorLeft && newWidth + rect.left > imageRect.right) {
                    y = min(
                        y, min(imageRect.bottom, rect.top + (imageRect.right - rect.left) / targetAspectRatio)
                    )
                }
            }
        }
        rect.bottom = y
    }

    /** Adjust the left value to maintain the aspect ratio given the bottom and top values  */
    private fun adjustLeftByAspectRatio(rect: RectF, aspectRatio: Float) {
        // This uses the current height, so it must run after the top or bottom has been set for
        // this move.
        rect.left = rect.right - rect.height() * aspectRatio
    }

    /** Adjust the top value to maintain the aspect ratio given the right and left values  */
    private fun adjustTopByAspectRatio(rect: RectF, aspectRatio: Float) {
        rect.top = rect.bottom - rect.width() / aspectRatio
    }

    /** Adjust the right value to maintain the aspect ratio given the top and bottom values  */
    private fun adjustRightByAspectRatio(rect: RectF, aspectRatio: Float) {
        rect.right = rect.left + rect.height() * aspectRatio
    }

    /** Adjust the bottom value to maintain the aspect ratio given the left and right values  */
    private fun adjustBottomByAspectRatio(rect: RectF, aspectRatio: Float) {
        rect.bottom = rect.top + rect.width() / aspectRatio
    }

    /**
     * Helper function to move the rectangle back onto the crop image bounds
     * when a side lies outside them or within the snap margin of them.
     */
    private fun snapToBounds(rect: RectF, cropImageRect: RectF, snapMargin: Float) {
        // This only translates the rect and never resizes it. It also pulls a side that lies
        // inside the image but within snapMargin of its edge onto that edge. For example, with
        // margin 10, left at 5 and the image left at 0, the rect shifts by -5. If the rect is
        // wider than the image, the right check runs last and wins.
        val left = rect.left
        if (left < cropImageRect.left + snapMargin) {
            // Adjust the left
            rect.offset(cropImageRect.left - left, 0f)
        }
        val top = rect.top
        if (top < cropImageRect.top + snapMargin) {
            // Adjust the top
            rect.offset(0f, cropImageRect.top - top)
        }
        val right = rect.right
        if (right > cropImageRect.right - snapMargin) {
            // Adjust the right
            rect.offset(cropImageRect.right - right, 0f)
        }
        val bottom = rect.bottom
        if (bottom > cropImageRect.bottom - snapMargin) {
            // Adjust the bottom
            rect.offset(0f, cropImageRect.bottom - bottom)
        }
    }

    /**
     * Adjust the rectangle to maintain the given aspect ratio, adjusting the top and bottom sides
     * to satisfy the constraint.<br></br>
     * The rect is then moved back inside the image rectangle vertically.
     */
    private fun fitVertically(rect: RectF, imageRect: RectF, targetAspectRatio: Float) {
        // We are doing this to maintain the center of the rectangle
        rect.inset(0f, (rect.height() - rect.width() / targetAspectRatio) / 2)
        // The inset above removes half the height difference from each side, and a negative inset
        // grows the rect, so the centre is kept. If the rect is taller than the image, the bottom
        // check runs last and wins.
        if (rect.top < imageRect.top) {
            rect.offset(0f, imageRect.top - rect.top)
        }
        if (rect.bottom > imageRect.bottom) {
            rect.offset(0f, imageRect.bottom - rect.bottom)
        }
    }

    /**
     * Adjust the rectangle to maintain the given aspect ratio, adjusting the left and right sides
     * to satisfy the constraint.<br></br>
     * The rect is then moved back inside the image rectangle horizontally.
     */
    private fun fitHorizontally(rect: RectF, imageRect: RectF, targetAspectRatio: Float) {
        // We are doing this to maintain the center of the rectangle
        rect.inset((rect.width() - rect.height() * targetAspectRatio) / 2, 0f)
        // The inset above keeps the centre in the same way. If the rect is wider than the image,
        // the right check runs last and wins.
        if (rect.left < imageRect.left) {
            rect.offset(imageRect.left - rect.left, 0f)
        }
        if (rect.right > imageRect.right) {
            rect.offset(imageRect.right - rect.right, 0f)
        }
    }

    enum class CropHandle {
        /** Move just the top left corner  */
        TOP_LEFT,

        /** Move just the top right corner  */
        TOP_RIGHT,

        /** Move just the bottom left corner  */
        BOTTOM_LEFT,

        /** Move just the bottom right corner  */
        BOTTOM_RIGHT,

        /** Move just the left edge  */
        LEFT,

        /** Move just the top edge  */
        TOP,

        /** Move just the right edge  */
        RIGHT,

        /** Move just the bottom edge  */
        BOTTOM,

        /** Move the whole rectangle  */
        CENTER
    }

    /**
     * slope is dx/dy, the same width-over-height sense as the aspect ratio. Equal y values give an
     * infinite or NaN float, and comparing either with "less than" is false, so the x branch is
     * taken.
     */
    companion object {

        /**
         * Helper function to calculate slope
         *
         * @param x1 x1
         * @param y1 y1
         * @param x2 x2
         * @param y2 y2
         * @return the slope from the given points
         */
        fun slope(x1: Float, y1: Float, x2: Float, y2: Float): Float = (x2 - x1) / (y2 - y1)
    }
}
