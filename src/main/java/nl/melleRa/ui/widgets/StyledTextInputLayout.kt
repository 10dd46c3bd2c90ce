/*
 * Applies a font asset named in XML to a text input layout. The init block wraps the context in
 * TextInputLayoutTheme, reads fontAsset and asks the injected provider for a typeface that keeps
 * the current bold and italic flags. Any result is then set on the layout and on the placeholder
 * view.
 */
package nl.melleRa.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.TextView
import javax.inject.Inject
import nl.melleRa.R
import unnamed.TypeFaceProvider

class StyledTextInputLayout(context: Context, attrs: AttributeSet) : InjectableTextInputLayout(context, attrs) {

    @Inject lateinit var typeFaceProvider: TypeFaceProvider

    init {
        if (!isInEditMode) {
            // The attributes are resolved against this wrapped theme, so values from
            // TextInputLayoutTheme apply when the XML omits them.
            val customTheme = ContextThemeWrapper(context, R.style.TextInputLayoutTheme)
            applyAttributes(customTheme, attrs)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayoutAppearance)
        val customFontName = ta.getString(R.styleable.TextInputLayoutAppearance_fontAsset)
        setCustomFont(customFontName)
        ta.recycle()
    }

    private fun setCustomFont(customFontName: String?) {
        // If the provider has not been injected yet during construction, the font step is skipped.
        if (::typeFaceProvider.isInitialized) {
            val isBold = typeface?.isBold ?: false
            val isItalic = typeface?.isItalic ?: false
            val typeface = typeFaceProvider.getTypeface(
                assetName = customFontName,
                isBold = isBold,
                isItalic = isItalic
            )
            // A null typeface leaves the current font unchanged.
            if (typeface != null) {
                this.typeface = typeface
                val textView = findViewById<TextView>(com.google.android.material.R.id.textinput_placeholder)
                textView?.typeface = typeface
            }
        }
    }
}
