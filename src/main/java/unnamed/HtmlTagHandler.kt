package unnamed

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader

/**
 * Renders the list tags that HtmlUtils renames before parsing (Html does not know them): items of an
 * "unordered" list get a bullet, items of an "ordered" list a number ("1. ").
 */
class HtmlTagHandler : Html.TagHandler {

    /** One entry per open list: the number of its next item, or 0 for bullets. */
    private val lists = ArrayDeque<Int>()
    private val itemStarts = ArrayDeque<Int>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag.lowercase()) {
            "unordered", "ordered" -> {
                startLine(output)
                if (opening) lists.addLast(if (tag.equals("ordered", true)) 1 else 0) else lists.removeLastOrNull()
            }
            "listitem" -> if (opening) {
                startLine(output)
                itemStarts.addLast(output.length)
                val number = lists.lastOrNull() ?: 0
                if (number > 0) {
                    output.append("$number. ")
                    lists[lists.lastIndex] = number + 1
                }
            } else {
                val start = itemStarts.removeLastOrNull() ?: return
                startLine(output)
                val indent = INDENT * lists.size.coerceAtLeast(1)
                val span = if ((lists.lastOrNull() ?: 0) > 0) LeadingMarginSpan.Standard(indent) else BulletSpan(indent)
                output.setSpan(span, start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun startLine(output: Editable) {
        if (output.isNotEmpty() && output[output.length - 1] != '\n') {
            output.append('\n')
        }
    }

    private companion object {
        const val INDENT = 16
    }
}
