package nl.melleRa.ui.widgets

import android.content.Context
import android.util.AttributeSet
import javax.inject.Inject
import nl.melleRa.R
import unnamed.TypeFaceProvider

/**
 * Text field of a StyledTextInputLayout. It takes the font of its fontAsset attribute, or the
 * default font.
 */
class StyledTextInputEditText(context: Context, attrs: AttributeSet) : InjectableTextInputEditText(context, attrs) {

    @Inject lateinit var typeFaceProvider: TypeFaceProvider

    init {
        if (!isInEditMode) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayoutAppearance)
            val customFontName = ta.getString(R.styleable.TextInputLayoutAppearance_fontAsset)
            ta.recycle()
            typeFaceProvider.getTypeface(customFontName, typeface?.isBold ?: false, typeface?.isItalic ?: false)
                ?.let { typeface = it }
        }
    }
}
