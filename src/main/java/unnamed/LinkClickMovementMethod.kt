/*
 * Routes touches on a TextView through a GestureDetector. onTouchEvent records the widget and its
 * text, the detector decides between a tap and a long press, and linkAt turns the touch point into
 * a text offset and looks for a URLSpan there. Only found links reach the callbacks.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView

/**
 * Hands a tap on a link to onLinkClicked and a long press on one to onLinkLongClicked, with the
 * link's URL, instead of opening it. Touches outside links do nothing.
 */
class LinkClickMovementMethod(
    context: Context,
    private val onLinkClicked: (String) -> Unit,
    private val onLinkLongClicked: ((String) -> Unit)?,
) : LinkMovementMethod() {

    /**
     * These are kept in fields because the detector's callbacks receive only the event, and the
     * long press fires after a delay.
     */
    private var widget: TextView? = null
    private var buffer: Spannable? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true consumes the down event, so the rest of the gesture reaches onTouchEvent.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val link = linkAt(e) ?: return false
            onLinkClicked(link.url)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            linkAt(e)?.let { onLinkLongClicked?.invoke(it.url) }
        }
    })

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        this.widget = widget
        this.buffer = buffer
        return gestureDetector.onTouchEvent(event)
    }

    private fun linkAt(event: MotionEvent): URLSpan? {
        val widget = widget ?: return null
        val layout = widget.layout ?: return null
        // View coordinates become layout coordinates: x 120 with left padding 16 and no scroll
        // gives 104.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return buffer?.getSpans(offset, offset, URLSpan::class.java)?.firstOrNull()
    }
}
