/*
 * Builds a compound button from styled XML attributes. The init block reads the background, icon,
 * label, text colour, icon side and a progress flag, inflates a layout into this frame and routes
 * taps on the inner relative layout to handleClick. handleClick may call showLoading first and
 * then passes the frame to the listener stored by setOnClickListener. When attrs is null or the
 * view is in edit mode, nothing is inflated, so the child references stay null and the text and
 * enabled setters have no visible effect.
 */
package nl.melleRa.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import nl.melleRa.R

class StyledIconButton @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(c, attrs, defStyleAttr) {

    /**
     * Each value is the integer read from the icon_position attribute, and fromValue maps it back:
     * 0 gives LEFT, 1 gives RIGHT, and any other integer, such as 5, falls back to LEFT.
     */
    enum class IconPosition(val value: Int) {
        LEFT(0),
        RIGHT(1);

        companion object {
            fun fromValue(value: Int): IconPosition {
                return when (value) {
                    0 -> LEFT
                    1 -> RIGHT
                    else -> LEFT
                }
            }
        }
    }

    /**
     * Holds the listener given to setOnClickListener, so that handleClick can call it with this
     * frame after a tap on the inner layout.
     */
    private var clickListener: OnClickListener? = null
    private var progressBar: ProgressBar? = null
    private var relativeLayout: RelativeLayout? = null
    private var textView: StyledTextView? = null
    /**
     * Assigned only inside applyAttributes before setDrawable reads it, so it stays unset when
     * attrs is null or in edit mode.
     */
    private lateinit var iconPosition: IconPosition

    init {
        applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            if (!isInEditMode) {
                val typedArray: TypedArray =
                    context.theme.obtainStyledAttributes(attrs, R.styleable.StyledIconButton, defStyleAttr, 0)

                // Falls back to blue_button_drawable when the background attribute is absent.
                val valueResourceId = typedArray.getResourceId(R.styleable.StyledIconButton_background, R.drawable.blue_button_drawable)
                var imageDrawable = typedArray.getDrawable(R.styleable.StyledIconButton_drawable)
                val text = typedArray.getString(R.styleable.StyledIconButton_text) ?: ""
                val textColourResourceId = typedArray.getResourceId(R.styleable.StyledIconButton_text_color, R.color.white)
                // Resolved once, defaulting to white, and used both for the label colour and for
                // the icon tint.
                val textColour = ContextCompat.getColor(context, textColourResourceId)
                if (imageDrawable != null) {
                    // The drawable is wrapped before setTint so that DrawableCompat can apply the
                    // tint to it.
                    imageDrawable = DrawableCompat.wrap(imageDrawable)
                    DrawableCompat.setTint(imageDrawable, textColour)
                }
                val showProgressOnClick = typedArray.getBoolean(R.styleable.StyledIconButton_show_progress_on_click, false)
                val iconPositionValue = typedArray.getInt(R.styleable.StyledIconButton_icon_position, IconPosition.LEFT.value)
                // Every attribute is read before recycle, because the TypedArray must not be used
                // after it is recycled.
                typedArray.recycle()

                // Has to be set before setDrawable runs below, which branches on it.
                iconPosition = IconPosition.fromValue(iconPositionValue)

                val view = View.inflate(context, R.layout.layout_icon_button, this)
                progressBar = view.findViewById(R.id.progress_bar)
                relativeLayout = view.findViewById(R.id.relative_layout)
                textView = view.findViewById(R.id.icon_button_text_view)

                relativeLayout?.setBackgroundResource(valueResourceId)
                textView?.setTextColor(textColour)

                // Taps land on the inner layout rather than on the frame; handleClick still
                // reports the frame itself to the listener.
                relativeLayout?.setOnClickListener {
                    handleClick(showProgressOnClick)
                }

                setDrawable(imageDrawable)
                setText(text)
            }
        }
    }

    /**
     * The progress bar is shown before the listener runs, so the listener already sees the button
     * disabled and selected.
     */
    private fun handleClick(showProgressOnClick: Boolean) {
        if (showProgressOnClick) {
            showLoading()
        }
        clickListener?.onClick(this)
    }

    private fun setDrawable(imageDrawable: Drawable?) {
        // compoundDrawablePadding is in pixels, so the gap is 16 px on every screen density.
        textView?.compoundDrawablePadding = BETWEEN_DRAWABLE_MARGIN
        when (iconPosition) {
            IconPosition.LEFT -> {
                // A null drawable simply clears the left slot; RIGHT uses the end slot in the same
                // way.
                textView?.setCompoundDrawablesWithIntrinsicBounds(imageDrawable, null, null, null)
            }

            IconPosition.RIGHT -> {
                textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, imageDrawable, null)
            }
        }
    }

    /**
     * Setting isEnabled goes through the override below, which also disables the inner layout so
     * further taps are ignored.
     */
    fun showLoading() {
        progressBar?.visibility = View.VISIBLE
        isSelected = true
        isEnabled = false
    }

    /**
     * The inner layout is what receives taps, so the state must reach it as well as the label.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        relativeLayout?.isEnabled = enabled
        textView?.isEnabled = enabled
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
        super.setOnClickListener(l)
    }

    fun setText(text: String) {
        textView?.text = text
    }

    /** The label, for code that reads or sets it as a property. */
    var text: CharSequence?
        get() = textView?.text
        set(value) {
            textView?.text = value
        }

    companion object {
        private const val BETWEEN_DRAWABLE_MARGIN = 16
    }
}
