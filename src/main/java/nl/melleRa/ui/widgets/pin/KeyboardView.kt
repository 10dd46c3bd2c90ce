/*
 * Provides a PIN keypad that inflates a compact or standard keyboard layout and forwards each key
 * press to a KeyboardListener as a KeyboardButton. Nothing is inflated until configure runs.
 * configure stores the flags and callback, then initLayout, bindButtons and setButtonListeners
 * rebuild the keys from scratch in that order. The compact and landscape flags are read only once,
 * at construction. Touches that arrive while the window is obscured are checked before dispatch,
 * and touchEnabled controls whether they are reported.
 */
package nl.melleRa.ui.widgets.pin

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import unnamed.IdResources
import unnamed.KeyboardButton
import unnamed.KeyboardListener
import unnamed.LayoutResources
import unnamed.StyleableResources

class KeyboardView @JvmOverloads constructor(
    mContext: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds the ten digits, clear and, only when showFingerprint is true, the fingerprint key.
     * bindButtons rebuilds it on every configure.
     */
    private val buttons: MutableList<View> = mutableListOf()
    private var showFingerprint: Boolean = false
    /**
     * Once an obscured touch clears this flag, it stays false until configure passes true again.
     */
    private var touchEnabled: Boolean = true

    private var callback: KeyboardListener? = null

    private val compactLayout: Boolean
    private val secondLineInLandscape: Boolean

    init {
        // Without attrs the TypedArray is null, so both flags fall back to false.
        val a = attrs?.let {
            mContext.theme.obtainStyledAttributes(it, StyleableResources.keyboardView, defStyleAttr, 0)
        }
        compactLayout = a?.getBoolean(StyleableResources.keyboardViewCompactLayout, false) ?: false
        secondLineInLandscape = a?.getBoolean(StyleableResources.keyboardViewSecondLineInLandscape, false) ?: false
        a?.recycle()
        // The default filter drops the obscured touches that come after the first.
        filterTouchesWhenObscured = true
    }

    /** configure parameters */
    fun configure(
        touchEnabled: Boolean,
        showFingerprint: Boolean,
        callback: KeyboardListener
    ) {
        this.touchEnabled = touchEnabled
        this.showFingerprint = showFingerprint
        this.callback = callback

        // Calling configure again replaces the layout and listeners, so a changed showFingerprint
        // takes effect.
        initLayout()
    }

    private fun initLayout() {
        // Clearing first stops a repeated configure from stacking a second keyboard on top of the
        // first.
        this.removeAllViews()

        if (compactLayout) {
            inflate(context, LayoutResources.keyboardCompact, this)
        } else {
            inflate(context, LayoutResources.keyboard, this)
        }

        bindButtons()
    }

    private fun bindButtons() {
        buttons.clear()
        buttons.add(findViewById<View>(IdResources.button0))
        buttons.add(findViewById<View>(IdResources.button1))
        buttons.add(findViewById<View>(IdResources.button2))
        buttons.add(findViewById<View>(IdResources.button3))
        buttons.add(findViewById<View>(IdResources.button4))
        buttons.add(findViewById<View>(IdResources.button5))
        buttons.add(findViewById<View>(IdResources.button6))
        buttons.add(findViewById<View>(IdResources.button7))
        buttons.add(findViewById<View>(IdResources.button8))
        buttons.add(findViewById<View>(IdResources.button9))
        buttons.add(findViewById<View>(IdResources.buttonClear))
        // Nullable lookup: a layout without this id simply gets no fingerprint key. When the key
        // is hidden it is left out of buttons, so it gets no click listener.
        val fingerprintButton = findViewById<KeyboardButtonView>(IdResources.buttonFingerprint)
        if (fingerprintButton != null) {
            if (showFingerprint) {
                fingerprintButton.setIconVisible(true)
                buttons.add(fingerprintButton)
            } else {
                fingerprintButton.setIconVisible(false)
            }
        }
        // Every listed id must resolve to a KeyboardButtonView, because the cast here would throw
        // for any other view or a missing one.
        buttons.forEach {
            (it as KeyboardButtonView).displaySecondLineInLandscape = secondLineInLandscape
        }
        setButtonListeners()
    }

    private fun setButtonListeners() {
        for (button in buttons) {
            (button as KeyboardButtonView).setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        // Before configure there is no callback, so clicks produce neither haptic feedback nor
        // events.
        if (callback == null) return

        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

        // Ids not listed here are ignored, but the haptic tap above has already fired for them.
        when (view.id) {
            IdResources.button0 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_0)
            IdResources.button1 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_1)
            IdResources.button2 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_2)
            IdResources.button3 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_3)
            IdResources.button4 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_4)
            IdResources.button5 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_5)
            IdResources.button6 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_6)
            IdResources.button7 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_7)
            IdResources.button8 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_8)
            IdResources.button9 -> callback?.onKeyboardClick(KeyboardButton.BUTTON_9)
            IdResources.buttonClear -> callback?.onKeyboardClick(KeyboardButton.BUTTON_CLEAR)
            IdResources.buttonFingerprint -> callback?.onKeyboardClick(KeyboardButton.BUTTON_FINGERPRINT)
        }
    }

    // The first touch that arrives while the window is obscured is swallowed and reported once.
    override fun onFilterTouchEventForSecurity(event: MotionEvent?): Boolean {
        // A null event is treated as having no flags and goes straight to the default filter.
        val flags: Int = event?.flags ?: 0
        // Example: an event with FLAG_WINDOW_IS_OBSCURED while touchEnabled is true calls
        // onObscuredTouch and is dropped. The next obscured event finds touchEnabled false, goes
        // to super, and is dropped there because filterTouchesWhenObscured is set. Events without
        // the flag pass through unchanged.
        if ((flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED) > 0 && touchEnabled) {
            touchEnabled = false
            callback?.onObscuredTouch()

            return false
        }

        return super.onFilterTouchEventForSecurity(event)
    }
}
