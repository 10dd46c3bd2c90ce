/*
 * Represents one keypad key, built from a layout with two text lines and an icon that are filled
 * from XML attributes. The key is announced to accessibility services as a button. In landscape
 * the second line is made INVISIBLE unless displaySecondLineInLandscape is true. The init block
 * applies that rule once, while the flag still holds false, and the setter applies it again each
 * time a parent changes the flag. Touches on child views are also passed to this view's own touch
 * handling.
 */
package nl.melleRa.ui.widgets.pin

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.StyleableResources

class KeyboardButtonView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    private val firstLineView: TextView
    private val secondLineView: TextView
    private val iconView: ImageView

    /**
     * The setter reads the orientation at the moment it is called. In portrait the second line is
     * always VISIBLE, whatever the value.
     */
    var displaySecondLineInLandscape: Boolean = false
        set(value) {
            field = value
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            secondLineView.visibility = if (isLandscape && !value) View.INVISIBLE else View.VISIBLE
        }

    init {
        val rootView: View = inflate(context, LayoutResources.keyboardButton, this)

        firstLineView = rootView.findViewById(IdResources.firstLineText)
        secondLineView = rootView.findViewById(IdResources.secondLineText)
        iconView = rootView.findViewById(IdResources.icon)

        // A view created from code has no attrs, so its texts, icon and content description stay
        // as the layout inflated them.
        attrs?.let {
            val text: String?
            val secondLineText: String?
            val icon: Drawable?
            val iconDescription: String?
            val a = mContext.theme.obtainStyledAttributes(it, StyleableResources.keyboardButtonView, defStyleAttr, 0)
            text = a.getString(StyleableResources.keyboardButtonViewText)
            secondLineText = a.getString(StyleableResources.keyboardButtonViewSecondLineText)
            icon = a.getDrawable(StyleableResources.keyboardButtonViewIcon)
            iconDescription = a.getString(StyleableResources.keyboardButtonViewIconDescription)
            a.recycle()

            text?.let { title ->
                firstLineView.text = title
                // The first-line text also becomes the spoken description, and an icon description
                // can replace it below.
                contentDescription = title
            }

            val orientation = resources.configuration.orientation
            val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE

            secondLineText?.let {
                secondLineView.text = secondLineText
            }
            // INVISIBLE rather than GONE keeps the line's space, so keys keep the same height in
            // both states.
            secondLineView.visibility =
                if (isLandscape && !displaySecondLineInLandscape) View.INVISIBLE else View.VISIBLE

            icon?.let {
                iconView.setImageDrawable(it)
                iconView.visibility = View.VISIBLE
                // An icon without a description keeps the text-based description set above, or
                // none if there was no text.
                contentDescription = iconDescription ?: contentDescription
            }
        }
    }

    fun setIconVisible(visible: Boolean) {
        // INVISIBLE keeps the icon's slot, so hiding the fingerprint icon does not shift the grid.
        iconView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Feeding the event to onTouchEvent lets this view track presses even when a child is
        // under the finger. Returning false still delivers the event to that child.
        onTouchEvent(event)
        return false
    }
}
