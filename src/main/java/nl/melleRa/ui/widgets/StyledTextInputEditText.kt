package nl.melleRa.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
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

    private var textChangedWatcher: TextWatcher? = null

    /** Calls listener with the new text after each change; replaces an earlier listener. */
    fun setOnTextChangedListener(listener: (String) -> Unit) {
        clearTextChangedListener()
        textChangedWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) = listener(s?.toString().orEmpty())
        }.also { addTextChangedListener(it) }
    }

    fun clearTextChangedListener() {
        textChangedWatcher?.let { removeTextChangedListener(it) }
        textChangedWatcher = null
    }

    /** A field for a longer text: several lines that wrap. */
    fun setupMultiLine() {
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        isSingleLine = false
        minLines = 4
    }
}
