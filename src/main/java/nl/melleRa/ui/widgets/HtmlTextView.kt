/*
 * Renders its text as HTML: every setText call, including the one from setBulletList, goes through
 * toSpanned before reaching the base view. The custom font is read from the customFont attribute,
 * and only outside the layout editor.
 */
package nl.melleRa.ui.widgets

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import nl.melleRa.R
import unnamed.HtmlTagHandler

/**
 * Description: This customized [TextView] adds support for rendering HTML tags.
 */
class HtmlTextView(context: Context, attrs: AttributeSet) : StyledTextView(context, attrs) {

    init {
        if (!isInEditMode) {
            readCustomFont(context, attrs)
        }
    }

    private fun toSpanned(text: CharSequence): Spanned {
        // HTML collapses plain newlines, so each one becomes a break tag; for example "a\nb" still
        // shows on two lines.
        val parsed = text.toString().replace("\n", "<br />", false)

        // From API 24 the text is parsed in legacy mode with HtmlTagHandler; older versions parse
        // it without that handler.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(parsed, Html.FROM_HTML_MODE_LEGACY, null, HtmlTagHandler())
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(parsed)
        }
    }

    private fun readCustomFont(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.StyledView)
        val customFontName = attributes.getString(R.styleable.StyledView_customFont)
        setCustomFont(customFontName)
        attributes.recycle()
    }

    override fun setBulletList(list: List<String>) {
        // Each string becomes one list item, appended unescaped, so any markup inside an item is
        // parsed too; assigning text then runs through setText and toSpanned.
        val html = buildString {
            append("<html><body>")
            append("<ul>")
            list.forEach { part ->
                append("<li>")
                append(part)
                append("</li>")
            }
            append("</ul>")
            append("</body></html>")
        }

        text = html
    }

    /**
     * Set value of textView
     */
    override fun setText(sequence: CharSequence?, bufferType: BufferType?) {
        super.setText(toSpanned(sequence ?: ""), bufferType)
    }
}
