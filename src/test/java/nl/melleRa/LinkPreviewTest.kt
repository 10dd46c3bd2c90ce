/*
 * Tests the link preview loader and the sheet that a tapped link opens, each against a local HTTP
 * server on a free port. The first test serves a page with Open Graph and description tags and
 * checks what the loader extracts from it. The second uses a ConversationsSession: the
 * practitioner sends a message with a link, the conversation is opened, and the test taps the link
 * and follows the sheet to the started VIEW intent. Both tests stop their servers in finally
 * blocks.
 */
package nl.melleRa

import android.content.Intent
import android.os.SystemClock
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.DialogLinkSelectedBottomSheetBinding
import unnamed.LinkSelectedBottomSheetDialogFragment
import unnamed.Resource

/** The preview of the first link in a message, fetched from the page it names; the sheet a tapped link opens. */
@RunWith(RobolectricTestRunner::class)
class LinkPreviewTest {

    @Test
    fun theFirstLinkOfAMessageGetsThePagesTitleTextAndImage() {
        // The expected preview takes og:title over the title tag, takes its text from the
        // description meta tag, and resolves the relative og:image against the page's host and
        // port.
        val page = """<html><head><title>Thuisarts</title>
            <meta property="og:title" content="Griep">
            <meta name="description" content="Wat u zelf kunt doen bij griep">
            <meta property="og:image" content="/img/griep.png">
            </head><body>niet gelezen</body></html>"""
        val web = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of 0 in sendResponseHeaders means chunked transfer, so the body can be written
        // without its size being known.
        web.createContext("/griep") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(page.toByteArray()) } }
        web.start()
        try {
            val url = "http://127.0.0.1:${web.address.port}/griep"
            val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
            val result = component.linkPreviewLoader().load(url)
            // The empty observer keeps the result observed while the main looper is idled below.
            result.observeForever { }
            awaitMainLooper { result.value?.status == Resource.ResourceStatus.SUCCESS }
            val preview = result.value!!.data!!
            assertTrue(preview.isValid)
            assertEquals("Griep", preview.title)
            assertEquals("Wat u zelf kunt doen bij griep", preview.description)
            assertEquals("http://127.0.0.1:${web.address.port}/img/griep.png", preview.imageUrl)
        } finally {
            web.stop(0)
        }
    }

    @Test
    fun aTappedLinkInAConversationOpensTheLinkSheetWhichOpensTheLink() {
        val session = ConversationsSession()
        val web = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // This server answers 404 with no body (length -1). The test checks only the link and the
        // sheet, not a preview.
        web.createContext("/griep") { it.sendResponseHeaders(404, -1); it.close() }
        web.start()
        try {
            val url = "https://127.0.0.1:${web.address.port}/griep" // messages link over https
            val started = runBlocking { session.component.conversationRepository().startNewConversation("Wat bij griep?").data!! }
            // The message carries the http form of the URL, while the sheet and the opened intent
            // are expected to show the https form.
            session.server.practitionerMessage(started.conversationId, "Lees ${url.replace("https", "http")}")
            val activity = session.openOnlyConversation()
            val messages = { activity.findViewById<RecyclerView>(R.id.recyclerView).let { rows -> (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.message) } } }
            // Returns the first message TextView that holds a URLSpan, or null while the rows are
            // still loading.
            val linked = { messages().firstOrNull { ((it.text as? Spanned)?.getSpans(0, it.text.length, URLSpan::class.java)).orEmpty().isNotEmpty() } }
            session.await { linked() != null }

            tap(linked()!!)
            val sheet = { fragments(activity.supportFragmentManager).filterIsInstance<LinkSelectedBottomSheetDialogFragment>().firstOrNull() }
            // Waits until the sheet is resumed, so it is shown and its binding can be read.
            session.await { sheet()?.isResumed == true }
            assertTrue(sheet()!!.binding is DialogLinkSelectedBottomSheetBinding)
            assertEquals(url, sheet()!!.binding.titleView.text.toString())

            sheet()!!.binding.contentLayout.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        } finally {
            web.stop(0)
            session.close()
        }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A tap in the middle of the text's first link. */
    private fun tap(view: TextView) {
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, URLSpan::class.java).first()
        // The midpoint of the span's offsets. For example, a link over characters 5 to 45 gives
        // offset 25, well inside the link.
        val offset = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2
        val line = view.layout.getLineForOffset(offset)
        // Layout coordinates exclude padding, so the total padding is added to get coordinates
        // within the view itself.
        val x = view.layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft
        val y = (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        val time = SystemClock.uptimeMillis()
        // A down and an up event 50 ms apart at the same point make a tap on the link's text.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
