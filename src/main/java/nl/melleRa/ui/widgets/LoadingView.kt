/*
 * Inflates a title and an illustration into this layout, shows or hides the illustration from a
 * styled attribute, and lets callers change the title text afterwards.
 */
package nl.melleRa.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import nl.melleRa.R

/**
 * Description: Widget that shows a loading state with an optional image and customizable text.
 */
@SuppressLint("InflateParams")
class LoadingView @JvmOverloads constructor(c: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(c, attrs, defStyle) {

    private var titleText: StyledTextView
    private var loadingImage: AppCompatImageView

    init {
        val view = inflate(context, R.layout.loading_view, this)

        titleText = view.findViewById(R.id.loading_view_title)
        loadingImage = view.findViewById(R.id.loading_view_image)

        // Only a view created with attributes changes the illustration's visibility; one built
        // from code keeps whatever the layout sets.
        attrs?.let { attributeSet ->
            val theme = context.theme
            val attributes = theme.obtainStyledAttributes(attributeSet, R.styleable.LoadingView, defStyle, 0)

            // The illustration shows only when showIllustrationHearts is true; the attribute
            // defaults to false, which hides it.
            val showHearts = attributes.getBoolean(R.styleable.LoadingView_showIllustrationHearts, false)
            attributes.recycle()
            loadingImage.visibility = if (showHearts) View.VISIBLE else View.GONE
        }

        // A polite live region announces text changes without interrupting ongoing speech.
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    /**
     * Set the text to be shown in [titleText]
     */
    fun setLoadingText(text: String) {
        titleText.text = text
    }

}
