/*
 * A text view that adds a font asset, drawn highlights, bullet lists and link-click routing.
 * readAttributes builds a HighlightAttributeReader, and only when a left drawable is given also
 * builds a HighlightDrawer, which onDraw uses to paint behind Spanned text. Setting
 * highlightedWord calls setHighlightedText, which removes earlier HighlightSpans and their
 * matching StyleSpans and then marks every case-insensitive match. activateClicks and
 * setOnLinkClickListener install a LinkClickMovementMethod that receives the link callbacks.
 */
package nl.melleRa.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import androidx.core.graphics.withTranslation
import javax.inject.Inject
import nl.melleRa.R
import unnamed.HighlightAttributeReader
import unnamed.HighlightDrawer
import unnamed.HighlightSpan
import unnamed.LinkClickMovementMethod
import unnamed.TypeFaceProvider

open class StyledTextView(context: Context, attrs: AttributeSet) : InjectableTextView(context, attrs) {

    @Inject lateinit var typeFaceProvider: TypeFaceProvider

    /**
     * Kept so that setHighlightedText can read textStyle for each match.
     */
    private var decoration: HighlightAttributeReader? = null
    /**
     * Stays null when no left drawable is configured; then no HighlightSpans are added and onDraw
     * draws only the normal text.
     */
    private var drawer: HighlightDrawer? = null

    /**
     * The word to highlight in the text.
     */
    var highlightedWord: String = ""
        set(value) {
            field = value
            // Runs for every assignment, so setting an empty string only clears the existing
            // highlights.
            setHighlightedText(value)
        }

    init {
        if (!isInEditMode) {
            readAttributes(attrs)
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val decoration = HighlightAttributeReader(context, attrs)
        this.decoration = decoration

        if (decoration.drawableLeft != null) {
            val paddingHorizontal = decoration.paddingHorizontal
            val paddingVertical = decoration.paddingVertical
            val drawableLeft = decoration.drawableLeft
            val drawableTop = decoration.drawableTop
            val drawableRight = decoration.drawableRight
            val drawableBottom = decoration.drawableBottom

            drawer = HighlightDrawer(paddingHorizontal, paddingVertical, drawableLeft, drawableTop, drawableRight, drawableBottom)
        }

        if (attrs != null && !isInEditMode) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TextInputLayoutAppearance)
            val customFontName = ta.getString(R.styleable.TextInputLayoutAppearance_fontAsset)
            setCustomFont(customFontName)
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val localDrawer = drawer
        val spanned = text
        val layout = layout
        // Falls back to plain drawing when there is no drawer, the text carries no spans or no
        // layout exists yet.
        if (localDrawer == null || spanned !is Spanned || layout == null) {
            super.onDraw(canvas)
            return
        }
        // Layout coordinates start at the text area, so the canvas is shifted by the total
        // padding, including compound drawables, before the drawer paints.
        val translationX = totalPaddingLeft.toFloat()
        val translationY = totalPaddingTop.toFloat()
        canvas.withTranslation(translationX, translationY) {
            localDrawer.draw(this, spanned, layout)
        }
        // The text is drawn after the highlights so that it appears on top of them.
        super.onDraw(canvas)
    }

    /**
     * Set bullet list items in the text view.
     *
     * @param list the items to show
     */
    open fun setBulletList(list: List<String>) {
        val text = list.joinToString(separator = "\n")
        val spannable = SpannableString(text)
        var start = 0
        // Each span covers an item plus its trailing newline, except the last item. For example,
        // with ["ab", "cde"] the text is "ab\ncde" and the spans are 0 to 3 and 3 to 6.
        list.forEachIndexed { index, item ->
            val end = start + item.length + if (index == list.size - 1) 0 else 1
            // The bullet gap is 16 pixels.
            spannable.setSpan(BulletSpan(16), start, end, 0)
            start = end
        }
        super.setText(spannable)
    }

    fun setHighlightedText(input: String) {
        // Earlier highlights are removed first so that repeated calls do not stack spans.
        clearHighlights()

        // Line breaks are matched as spaces; both have the same length, so offsets stay valid
        val formattedText = text.toString().replace("\n", " ")

        // An empty input, empty text or no match leaves the text with its highlights cleared and
        // nothing new added.
        if (input.isNotEmpty() && formattedText.isNotEmpty() && formattedText.contains(input, ignoreCase = true)) {
            val spannableString = SpannableString(text)
            // The input is escaped, so "a.b" matches only the literal text. range.last is
            // inclusive, so a match of "cat" at 4 becomes the end-exclusive pair (4, 7).
            Regex(Regex.escape(input), setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE))
                .findAll(formattedText)
                .map { it.range.first to it.range.last + 1 }
                .toList()
                .forEach { (start, end) ->
                    if (drawer != null) {
                        // The span carries its own start and end, which clearHighlights uses to
                        // find the StyleSpan added for the same range.
                        spannableString.setSpan(
                            HighlightSpan(start, end),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // When the reader has no text style, a match gets only the HighlightSpan.
                    decoration?.textStyle?.let {
                        spannableString.setSpan(StyleSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            setText(spannableString)
        }
    }

    private fun clearHighlights() {
        val spannableString = SpannableString(text)
        // Only HighlightSpans are collected; StyleSpans are removed only when their range is
        // exactly the same as a removed highlight's.
        val spannables = spannableString.getSpans(0, text.length, HighlightSpan::class.java)
        spannables.forEach { span ->
            spannableString.removeSpan(span)
            // The match's text style covers the same range; the text's own styles stay.
            spannableString.getSpans(span.start, span.end, StyleSpan::class.java)
                .filter { spannableString.getSpanStart(it) == span.start && spannableString.getSpanEnd(it) == span.end }
                .forEach { spannableString.removeSpan(it) }
        }
        // only reset the text when highlight spans were removed
        if (spannables.isNotEmpty()) {
            setText(spannableString)
        }
    }

    /**
     * Keeps the current bold and italic flags. Nothing changes when the provider is not injected
     * or returns null.
     */
    fun setCustomFont(customFontName: String?) {
        if (::typeFaceProvider.isInitialized) {
            val typeface = typeFaceProvider.getTypeface(
                assetName = customFontName,
                isBold = typeface.isBold,
                isItalic = typeface.isItalic,
            )
            if (typeface != null) {
                this.typeface = typeface
            }
        }
    }

    fun activateClicks(
        onLinkClicked: (linkId: String) -> Unit,
        onOtherClicked: ((linkId: String) -> Unit)? = null,
    ) {
        isClickable = false
        // The movement method receives both callbacks; onOtherClicked is optional.
        movementMethod = LinkClickMovementMethod(context, onLinkClicked, onOtherClicked)
    }

    /**
     * A tap on a link goes to the listener with the link's text and URL instead of opening it.
     */
    fun setOnLinkClickListener(listener: (linkText: String, url: String) -> Unit) {
        // The id passed to the callback is treated as a URL and matched against the first URLSpan
        // with that url. If no span matches, the listener gets the URL as both the text and the
        // URL.
        activateClicks({ url ->
            val spanned = text as? Spanned
            val span = spanned?.getSpans(0, spanned.length, URLSpan::class.java)?.firstOrNull { it.url == url }
            val linkText = span?.let { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() }
            listener(linkText ?: url, url)
        })
    }

    companion object
}
