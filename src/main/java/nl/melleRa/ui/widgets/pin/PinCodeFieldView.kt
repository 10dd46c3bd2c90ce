/*
 * Shows PIN progress as a row of card dots in a container inflated from a layout. setPinLength
 * recreates the dots and selects the first. highlightDot marks one position with the selected
 * stroke and a blinking cursor, and fills every dot before it. Inflation is skipped without attrs
 * or in edit mode, which leaves dotContainer uninitialised, so setPinLength needs a view inflated
 * from XML at runtime.
 */
package nl.melleRa.ui.widgets.pin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import unnamed.ColorResources
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.startAnimationIfEnabled

class PinCodeFieldView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr) {

    private val context: Context = mContext
    private var dots: MutableList<MaterialCardView> = arrayListOf()
    private var selectedIndex: Int = 0
    private lateinit var dotContainer: ViewGroup

    init {
        inflateDots(attrs)
    }

    private fun inflateDots(attrs: AttributeSet?) {
        if (attrs == null || isInEditMode) {
            return
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflating with this view as root attaches the layout to it, so the returned view is
        // searched for the container.
        val view: View = inflater.inflate(LayoutResources.pinCodeField, this)
        dotContainer = view.findViewById(IdResources.dotContainer)
    }

    fun highlightDot(index: Int) {
        selectedIndex = index

        // If index equals dots.size, no dot gets the cursor and all are filled. If index is
        // negative, no dot gets the cursor and none are filled.
        for (i in dots.indices) {
            if (index == i) {
                val color = ContextCompat.getColor(context, ColorResources.selectedDotStroke)
                dots[i].setStrokeColor(color)
                dots[i].findViewById<View>(IdResources.dotCursor).visibility = View.VISIBLE

                // The alpha fades from 0 to 1 over 500 ms, reverses and repeats without end, so
                // the cursor blinks until its animation is cleared.
                val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
                alphaAnimation.duration = 500
                alphaAnimation.repeatMode = Animation.REVERSE
                alphaAnimation.repeatCount = Animation.INFINITE
                startAnimationIfEnabled(context, dots[i].findViewById(IdResources.dotCursor), alphaAnimation)
            } else {
                val color = ContextCompat.getColor(context, ColorResources.dotStroke)
                dots[i].setStrokeColor(color)
                val dotView = dots[i].findViewById<View>(IdResources.dotCursor)
                // This stops the blink on a dot that held the cursor before, so hiding it leaves
                // no running animation.
                dotView.clearAnimation()
                dots[i].findViewById<View>(IdResources.dotCursor).visibility = View.GONE
            }
            // Example: index 3 fills dots 0, 1 and 2, because index - 1 >= i holds only there. The
            // filled count therefore equals index.
            dots[i].findViewById<View>(IdResources.dotFilled).isVisible = index - 1 >= i
        }
    }

    fun setPinLength(length: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dotContainer.removeAllViews()
        dots = arrayListOf()

        for (i in 0 until length) {
            // With attachToRoot false, inflate returns the dot itself for the cast, and it is
            // added to the container explicitly.
            val dot: MaterialCardView = inflater.inflate(LayoutResources.pinCodeDot, dotContainer, false) as MaterialCardView
            dotContainer.addView(dot)
            dots.add(dot)
        }

        // With length 0 there are no dots, so this call changes nothing.
        highlightDot(0)
    }

    companion object
}
