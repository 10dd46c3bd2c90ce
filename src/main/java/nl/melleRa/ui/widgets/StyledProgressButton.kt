/*
 * A text button with a progress state that inflates the same layout as StyledIconButton but sets
 * no icon. The label and the initial enabled state come from XML attributes. A tap on the inner
 * layout calls showProgress, which shows the spinner, selects and disables the view, and then
 * calls the stored listener; hideProgress reverses each of those steps. setEnabled mirrors the
 * state onto the inner layout and the label, and an accessibility delegate reports the view as a
 * button whose text is the label.
 */
package nl.melleRa.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import nl.melleRa.R

class StyledProgressButton @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(c, attrs, defStyleAttr) {

    private var clickListener: OnClickListener? = null
    private var progressBar: ProgressBar? = null
    private var relativeLayout: RelativeLayout? = null
    private var textView: StyledTextView? = null

    init {
        applyAttributes(attrs, defStyleAttr)
    }

    private fun applyAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        if (attrs != null && !isInEditMode) {
            val typedArray: TypedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.StyledProgressButton, defStyleAttr, 0)
            val text = typedArray.getString(R.styleable.StyledProgressButton_text_progress) ?: ""
            // When the attribute is absent, the button starts enabled.
            val isEnabled = typedArray.getBoolean(R.styleable.StyledProgressButton_enabled_progress, true)
            typedArray.recycle()
            val view = View.inflate(context, R.layout.layout_icon_button, this)
            progressBar = view.findViewById(R.id.progress_bar)
            relativeLayout = view.findViewById(R.id.relative_layout)
            textView = view.findViewById(R.id.icon_button_text_view)
            relativeLayout?.setOnClickListener {
                // Progress is shown before the listener is called, so the listener sees the button
                // already disabled.
                showProgress()
                clickListener?.onClick(this)
            }
            setText(text)
            // This must come after the children are found, since the setEnabled override also
            // applies the state to them.
            setEnabled(isEnabled)
        }

        // Expose this view as a button with the label's text to accessibility services
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            // This delegate is installed even when nothing was inflated, in which case textView is
            // null and the node text is null. The label is read each time node info is built, so
            // later text changes are reported.
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = android.widget.Button::class.java.name
                info.text = textView?.text
            }
        })
    }

    /**
     * Setting isEnabled to true re-enables the inner layout and the label through the override
     * below.
     */
    fun hideProgress() {
        progressBar?.visibility = View.GONE
        isSelected = false
        isEnabled = true
    }

    fun showProgress() {
        progressBar?.visibility = View.VISIBLE
        isSelected = true
        isEnabled = false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        relativeLayout?.isEnabled = enabled
        textView?.isEnabled = enabled
    }

    /**
     * Stores the listener for the inner layout's tap handler and also registers it on the frame
     * itself.
     */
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
}
