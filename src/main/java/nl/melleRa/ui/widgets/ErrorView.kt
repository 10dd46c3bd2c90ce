/*
 * Inflates a title, a message and a retry button into this layout and keeps references to them for
 * the setters. The message setter builds the accessibility description from the title's current
 * text, so setTitle must be called first for the description to include the title.
 */
package nl.melleRa.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import nl.melleRa.R

/**
 * Description: Customizable error warning with a title, a message and an optional retry button.
 */
@SuppressLint("InflateParams")
class ErrorView @JvmOverloads constructor(c: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(c, attrs, defStyle) {

    private var titleView: StyledTextView
    private var messageView: StyledTextView
    private var retryButton: StyledButton

    init {
        val view = inflate(context, R.layout.error_view, this)

        titleView = view.findViewById(R.id.error_view_title)
        messageView = view.findViewById(R.id.error_view_message)
        retryButton = view.findViewById(R.id.error_view_retry_btn)

        // A polite live region lets screen readers announce a changed error without cutting into
        // ongoing speech.
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    fun setErrorMessage(message: String?) {
        // A null message falls back to the generic error string.
        val messageToShow = message ?: context.getString(R.string.error_generic)
        contentDescription = "${titleView.text} $messageToShow"
        messageView.text = messageToShow
    }

    fun setOnRetryClickListener(listener: View.OnClickListener) {
        retryButton.setOnClickListener(listener)
        // The button is only ever made visible here; this class never hides it again.
        retryButton.visibility = View.VISIBLE
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
