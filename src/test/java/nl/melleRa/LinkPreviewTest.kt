package nl.melleRa

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.Resource

/** The preview of the first link in a message, fetched from the page it names. */
@RunWith(RobolectricTestRunner::class)
class LinkPreviewTest {

    @Test
    fun theFirstLinkOfAMessageGetsThePagesTitleTextAndImage() {
        val page = """<html><head><title>Thuisarts</title>
            <meta property="og:title" content="Griep">
            <meta name="description" content="Wat u zelf kunt doen bij griep">
            <meta property="og:image" content="/img/griep.png">
            </head><body>niet gelezen</body></html>"""
        val web = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        web.createContext("/griep") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(page.toByteArray()) } }
        web.start()
        try {
            val url = "http://127.0.0.1:${web.address.port}/griep"
            val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
            val result = component.linkPreviewLoader().load(url)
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
}
