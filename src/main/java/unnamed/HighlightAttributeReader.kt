/*
 * Reads the highlight attributes of a StyledTextView once, at construction, into read-only fields.
 * The drawables and paddings match the constructor parameters of HighlightDrawer.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import nl.melleRa.R

/**
 * Reads how a StyledTextView highlights search matches from its XML attributes.
 */
class HighlightAttributeReader(context: Context, attrs: AttributeSet?) {

    /**
     * Each drawable is null when its attribute is set neither in the XML nor by a style or theme.
     */
    val drawableLeft: Drawable?
    val drawableTop: Drawable?
    val drawableRight: Drawable?
    val drawableBottom: Drawable?
    val paddingHorizontal: Int
    val paddingVertical: Int

    /**
     * The Typeface style given to the matches, or null when the attribute is not set.
     */
    val textStyle: Int?

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StyledTextView)
        drawableLeft = a.getDrawable(R.styleable.StyledTextView_highlightDrawableLeft)
        drawableTop = a.getDrawable(R.styleable.StyledTextView_highlightDrawableTop)
        drawableRight = a.getDrawable(R.styleable.StyledTextView_highlightDrawableRight)
        drawableBottom = a.getDrawable(R.styleable.StyledTextView_highlightDrawableBottom)
        // Dimensions are converted to whole pixels, and an unset padding is 0.
        paddingHorizontal = a.getDimensionPixelSize(R.styleable.StyledTextView_highlightPaddingHorizontal, 0)
        paddingVertical = a.getDimensionPixelSize(R.styleable.StyledTextView_highlightPaddingVertical, 0)
        // hasValue tells an unset style apart from one set to 0, which getInt alone would report
        // as 0 in both cases.
        textStyle = if (a.hasValue(R.styleable.StyledTextView_highlightTextStyle)) {
            a.getInt(R.styleable.StyledTextView_highlightTextStyle, 0)
        } else null
        // Recycling must come after the last read, because the array may be reused once it is
        // returned.
        a.recycle()
    }
}
