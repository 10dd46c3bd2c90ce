package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned

/**
 * Draws a background behind each HighlightSpan of a text, in layout coordinates. A match on one line
 * gets drawableLeft; one that wraps gets drawableTop on its first line, drawableRight on the lines
 * between and drawableBottom on its last. A missing drawable falls back to drawableLeft.
 */
class HighlightDrawer(
    private val paddingHorizontal: Int,
    private val paddingVertical: Int,
    private val drawableLeft: Drawable?,
    private val drawableTop: Drawable?,
    private val drawableRight: Drawable?,
    private val drawableBottom: Drawable?,
) {

    fun draw(canvas: Canvas, text: Spanned, layout: Layout) {
        for (span in text.getSpans(0, text.length, HighlightSpan::class.java)) {
            val startLine = layout.getLineForOffset(span.start)
            val endLine = layout.getLineForOffset(span.end)
            val startX = layout.getPrimaryHorizontal(span.start).toInt() - paddingHorizontal
            val endX = layout.getPrimaryHorizontal(span.end).toInt() + paddingHorizontal
            if (startLine == endLine) {
                drawLine(canvas, layout, drawableLeft, startLine, startX, endX)
            } else {
                drawLine(canvas, layout, drawableTop, startLine, startX, lineRight(layout, startLine))
                for (line in startLine + 1 until endLine) {
                    drawLine(canvas, layout, drawableRight, line, lineLeft(layout, line), lineRight(layout, line))
                }
                drawLine(canvas, layout, drawableBottom, endLine, lineLeft(layout, endLine), endX)
            }
        }
    }

    private fun lineLeft(layout: Layout, line: Int) = layout.getLineLeft(line).toInt() - paddingHorizontal

    private fun lineRight(layout: Layout, line: Int) = layout.getLineRight(line).toInt() + paddingHorizontal

    private fun drawLine(canvas: Canvas, layout: Layout, drawable: Drawable?, line: Int, left: Int, right: Int) {
        val background = drawable ?: drawableLeft ?: return
        background.setBounds(left, layout.getLineTop(line) - paddingVertical, right, layout.getLineBottom(line) + paddingVertical)
        background.draw(canvas)
    }
}
