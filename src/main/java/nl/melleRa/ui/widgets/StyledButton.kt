package nl.melleRa.ui.widgets

import android.content.Context
import android.util.AttributeSet
import javax.inject.Inject
import nl.melleRa.R
import unnamed.TypeFaceProvider

/**
 * Description: Customizable button. It supports changing the default font
 *              from a style attribute.
 */
class StyledButton(context: Context, attrs: AttributeSet) : InjectableButton(context, attrs) {

    @Inject lateinit var typeFaceProvider: TypeFaceProvider

    init {
        // This is skipped in the layout editor preview.
        if (!isInEditMode) {
            readCustomFont(context, attrs)
        }
    }

    private fun readCustomFont(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.StyledView)
        val customFontName = attributes.getString(R.styleable.StyledView_customFont)
        setCustomFont(customFontName)
        // The typed array must be released after reading.
        attributes.recycle()
    }

    /**
     * Sets a custom font overriding the font specified in the theme
     */
    private fun setCustomFont(customFontName: String?) {
        // Without an injected provider, the theme font stays in place.
        if (this::typeFaceProvider.isInitialized) {
            // Keeps the bold and italic style of the current typeface. A null result leaves the
            // font unchanged.
            val tf = typeFaceProvider.getTypeface(customFontName, this.typeface.isBold, this.typeface.isItalic)
            if (tf != null) {
                typeface = tf
            }
        }
    }
}
