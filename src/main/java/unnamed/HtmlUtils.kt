/*
 * Turns chat text and HTML into forms for display, plain text or link previews, mostly by parsing
 * with Jsoup and rewriting the node tree. Text entering textToHtml has its list tags renamed to
 * listitem, ordered and unordered before parsing, and decodeListTags maps them back.
 * flattenListItems and unwrapListItemParagraphs act only on those listitem elements. addHtmlUrls
 * and extractFirstUrl share one URL pattern and both pass matches through normalizeUrl. fetchHtml
 * reads a page only up to its head, for callers that need the head's markup.
 */
package unnamed

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import androidx.core.text.HtmlCompat
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeTraversor

object HtmlUtils {
    /**
     * Leaves a listitem alone when its only child is a p. Otherwise every nested p is unwrapped
     * into the item, and the item itself is renamed to p, so each item becomes one paragraph.
     */
    private fun flattenListItems(doc: Document): Document {
        doc.select("listitem").forEach { item ->
            // If it only contains a single p element, don't do anything
            if (item.childNodeSize() == 1 && item.firstElementChild()?.normalName() == "p") {
                return@forEach
            }

            if (item.childNodeSize() > 0) {
                item.select("p").forEach {
                    it.unwrap()
                }

                item.tagName("p")
            }
        }
        return doc
    }

    private fun linkifyTextNode(node : TextNode, matches : Sequence<MatchResult>) {
        // For each match modify node content
        val text = node.wholeText
        val sb = StringBuilder()
        var last = 0
        matches.forEach { match ->
            val url = match.value

            val a = "<a href=\"${Entities.escape(normalizeUrl(url)).replace("\"", "&quot;")}\">${Entities.escape(url)}</a>"
            sb.append(Entities.escape(text.substring(last, match.range.first)))
            sb.append(a)
            last = match.range.last + 1
        }
        sb.append(Entities.escape(text.substring(last)))

        // Reparse the new node content
        val f =  Jsoup.parse(sb.toString()).body()
        f.childNodes().forEach {
            node.before(it)
        }
        node.remove()
    }

    private fun normalizeUrl(url: String): String {
        return when {
            url.startsWith("http://", ignoreCase = true) ->
                url.replace("http://", "https://", ignoreCase = true)
            !url.startsWith("https://", ignoreCase = true) ->
                "https://$url"
            else ->
                url
        }
    }

    /**
     * Example: "text/html; charset=utf-8" splits on ";" into a part that trims to "charset=utf-8",
     * which yields "utf-8". Null is returned when no part contains "charset=".
     */
    private fun parseCharset(contentType: String): String? {
        val params = contentType.split(":")
        if(params.isNotEmpty()) {
            for (param in params[0].split(";")) {
                val t = param.trim()
                if (t.contains("charset=")) {
                    return t.substring("charset=".length).trim()
                }
            }
        }
        return null
    }

    /**
     * A root rejected by the filter yields nothing. Child elements are searched only when the
     * filter is non-null and accepts them, so with a null filter only the root's direct text
     * children are returned.
     */
    private fun collectTextNodes(node: Element, filter: ((node : Element) -> Boolean)?): List<TextNode> {
        if(filter != null && !filter(node)) {
            return emptyList()
        }

        val results = mutableListOf<TextNode>()
        node.childNodes().forEach {
            when (it) {
                is TextNode -> {
                    results.add(it)
                }
                is Element -> {
                    if (filter != null && filter(it)) {
                        results.addAll(collectTextNodes(it, filter))
                    }
                }
            }
        }
        return results
    }

    /**
     * The header is lowercased before parsing. The platform default charset is used when the
     * header is missing, has no charset, or names one Charset.forName rejects.
     */
    private fun detectCharset(connection : HttpURLConnection) : Charset {
        val contentType = connection.contentType
        if(!contentType.isNullOrEmpty()) {
            val charsetStr = parseCharset(contentType.lowercase())
            if(!charsetStr.isNullOrEmpty()) {
                try {
                    return Charset.forName(charsetStr)
                } catch (e: Exception) {
                    Logger.log(e)
                }
            }
        }
        return Charset.defaultCharset()
    }

    /**
     * childNodeSize counts text nodes too, so an item is changed only when a lone p is its only
     * node of any kind. The p's children are moved up, and the empty p is removed.
     */
    private fun unwrapListItemParagraphs(doc : Document) : Document {
        doc.select("listitem").forEach { item ->
            // Unwrap a single p element inside a list item
            if (item.childNodeSize() <= 1) {
                val p = item.firstElementChild()
                if (p?.normalName() == "p") {
                    item.appendChildren(p.childNodes())
                    p.remove()
                }
            }
        }
        return doc
    }

    /**
     * Only exact, attribute-free, lowercase tags are replaced. An empty paragraph gets a br so
     * that it still yields a line break.
     */
    private fun encodeListTags(html: String) : String {
        return html.
            replace("<ul>", "<unordered>").
            replace("</ul>", "</unordered>").
            replace("<ol>", "<ordered>").
            replace("</ol>", "</ordered>").
            replace("<li>", "<listitem>").
            replace("</li>", "</listitem>").
            replace("<p></p>", "<p><br></p>")
    }

    fun decodeListTags(html: String) : String {
        return html.
        replace("<unordered>", "<ul>").
        replace("</unordered>", "</ul>").
        replace("<ordered>", "<ol>").
        replace("</ordered>", "</ol>").
        replace("<listitem>", "<li>").
        replace("</listitem>", "</li>").
        replace("<p><br></p>", "<p></p>")
    }

    /**
     * The lookaheads skip an occurrence when a closing </a> follows it before any other "<".
     * Matching ignores case, but the link text is always the medicine argument as given.
     */
    fun linkMedicine(medicine : String, message : String) : String {
        val a = "<a href='exampleapp://$medicine'>$medicine</a>"
        val regex = Regex("(?!<a[^>]*>)(" + Regex.escape(medicine) + ")(?![^<]*</a>)",
            setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE, RegexOption.DOT_MATCHES_ALL))
        return message.replace(regex, a)
    }

    fun addHtmlUrls(message : String) : String {
        try {
            val doc = Jsoup.parse(message)
            // Pretty printing is off, so the whitespace around the inserted links is kept as
            // written.
            doc.outputSettings().prettyPrint(false)

            val textNodes = collectTextNodes(doc.body(), { node ->
                // Skip elements that are links
                node.normalName() != "a"
            })
            textNodes.forEach { node ->
                val regex = Regex("""(?i)\b((?:https?://|www\d{0,3}[.]|[a-z0-9.\-]+[.][a-z]{2,4}/)(?:[^\s()<>]|\(([^\s()<>]|(\([^\s()<>]+\)))*\))+(?:\(([^\s()<>]|(\([^\s()<>]+\)))*\)|[^\s`!()\[\]{};:'".,<>?Â«»â€œ˜™]))""",
                    setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE, RegexOption.DOT_MATCHES_ALL))
                val matches = regex.findAll(node.wholeText)
                // Text nodes with no URL are left untouched, so they are not escaped and
                // re-parsed.
                if(matches.count() > 0) {
                    linkifyTextNode(node, matches)
                }
            }

            return doc.html()
        } catch ( e : Exception) {
            Logger.logException(e, "Error adding html urls")
            // On any parsing or rewriting error, the message is returned unchanged.
            return message
        }
    }

    /**
     * This escapes HTML entities, so "&" becomes "&amp;". It does not percent-encode.
     */
    fun urlEncode(input : String) : String {
        return Entities.escape(input)
    }

    fun extractFirstUrl(message : String) : String? {
        val regex = Regex("""(?i)\b((?:https?://|www\d{0,3}[.]|[a-z0-9.\-]+[.][a-z]{2,4}/)(?:[^\s()<>]|\(([^\s()<>]|(\([^\s()<>]+\)))*\))+(?:\(([^\s()<>]|(\([^\s()<>]+\)))*\)|[^\s`!()\[\]{};:'".,<>?Â«»â€œ˜™]))""",
            setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE, RegexOption.DOT_MATCHES_ALL))
        val match = regex.find(message)
        return match?.let { normalizeUrl(it.value) }
    }

    fun flattenHtml(html: String) : String {
        val doc = Jsoup.parse(html)

        flattenListItems(doc)
        doc.outputSettings().prettyPrint(false)

        return doc.body().html()
    }

    @Throws(IOException::class)
    fun fetchHtml(link : URL) : String {
        // The charset is taken from the Content-Type header before the body is read.
        val connection = link.openConnection() as HttpURLConnection
        val charset = detectCharset(connection)
        val inputStream = connection.inputStream
        val responseReader = InputStreamReader(inputStream, charset)
        val responseStr = StringBuffer()

        var headClosed = false
        responseReader.forEachLine { line ->
            if (headClosed) return@forEachLine
            // Cut the line after </head> and close the document with an empty body
            if(line.contains("</head>")) {
                headClosed = true
                val index = line.indexOf("</head>")
                // index + 7 keeps the "</head>" tag itself, which is seven characters long, and
                // the stub body makes the result a complete document.
                val newLine = line.substring(0, index + 7) + "<body></body></html>"
                responseStr.append(newLine + "\r\n")
            } else {
                responseStr.append(line + "\r\n")
            }
        }

        return responseStr.toString()
    }

    fun toPlainText(html: String): String {
        val doc = Jsoup.parse(html)

        // Merge the contents of list items before extracting the text
        flattenListItems(doc)

        return doc.text()
    }

    fun removeLinks(html : String) : String {
        val doc = Jsoup.parse(html)
        doc.select("a").forEach { link ->
            link.replaceWith(TextNode(link.text()))
        }
        return doc.body().html()
    }


    fun textToHtml(input: String): String {
        // Newlines become br tags before parsing, and list tags are renamed so that lone
        // paragraphs can be unwrapped by unwrapListItemParagraphs. The whole document is returned,
        // not just the body.
        val doc = Jsoup.parse(encodeListTags(input.replace("\n", "<br>")))
        doc.outputSettings().prettyPrint(false)

        unwrapListItemParagraphs(doc)

        // Run the body handler over the body element
        NodeTraversor.traverse(BodyNodeHandler(), doc.body())

        return doc.html()
    }

    fun setHtmlText(textView: TextView, text: String, handler : Html.TagHandler? ) {
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, handler)
        // Trimming strips the leading and trailing whitespace and newlines that block tags produce
        // in the converted text.
        textView.text = textView.text.trim()
        // Without this movement method the link spans would not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
