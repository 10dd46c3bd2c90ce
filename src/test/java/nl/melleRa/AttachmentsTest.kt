/*
 * Exercises the screens behind a practitioner's attachment. tapAttachment has the server add the
 * file to a new conversation, opens it, finds the attachment's row among the message views and
 * returns the intent that the tap started. Each test then builds the screen named in that intent
 * with Robolectric. confirm answers the screens' dialogs, after which the tests check what reached
 * MediaStore, the share chooser or the notification manager. playing waits like session.await but
 * also moves the main looper's clock, which audio playback needs.
 */
package nl.melleRa

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import java.io.ByteArrayOutputStream
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import nl.melleRa.views.activities.content.ImageViewActivity
import nl.melleRa.views.attachment.general.DownloadAttachmentActivity
import nl.melleRa.views.attachment.media.MediaActivity
import nl.melleRa.views.attachment.media.MediaBackgroundService
import nl.melleRa.views.attachment.pdf.PdfActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.ConversationAttachment
import unnamed.FileDownloadView
import uk.co.senab.photoview.PhotoView

/**
 * A practitioner's attachment tapped in an opened conversation, through to its screen: an image
 * shown and saved, audio played with its media notification, a PDF shown and shared, another file
 * downloaded and saved.
 */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest {
    private val session = ConversationsSession()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() = session.close()

    @Test
    fun showsAnImageAndSavesItToThePhotos() {
        val image = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // The image row is tapped through its action image, and only once that view is visible and
        // has a click listener.
        val intent = tapAttachment("scan.png", "image/png", image) { row ->
            row.findViewById<View>(R.id.actionImage).takeIf { it.visibility == View.VISIBLE && it.hasOnClickListeners() }
        }
        val screen = Robolectric.buildActivity(ImageViewActivity::class.java, intent).setup().get()
        val photo = screen.findViewById<PhotoView>(R.id.photoView)
        session.await { photo.visibility == View.VISIBLE && photo.drawable != null }

        screen.findViewById<View>(R.id.bottomSave).performClick()
        confirm()
        // Saving after the confirmation writes exactly one row to the external Images collection,
        // typed image/jpeg although the attachment is a PNG.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    /** Undecodable bytes: the real decoder answers null where the legacy shadow makes up a picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anImageThatDoesNotDecodeOffersTheRetry() {
        val started = runBlocking { session.component.conversationRepository().startNewConversation("Hier de foto?").data!! }
        // The bytes are plain text, not an image, so with native graphics decoding fails and the
        // practitioner's image error button must appear.
        session.server.practitionerAttachment(started.conversationId, "scan.png", "image/png", "geen plaatje".toByteArray())
        val activity = session.openOnlyConversation()
        session.await { views(activity.findViewById(R.id.recyclerView)).any { it.id == R.id.buttonImageErrorPractitioner && it.visibility == View.VISIBLE } }
    }

    @Test
    fun playsAudioWithItsMediaNotification() {
        // 800 samples at 8000 Hz make a tenth of a second of silence.
        val wav = wav(8000, 800)
        val intent = tapAttachment("spraak.wav", "audio/x-wav", wav) { it }
        assertEquals(false, intent.getBooleanExtra("is_video", true))
        // The screen binds the media service; the test hosts it, as the system would.
        val service = Robolectric.buildService(MediaBackgroundService::class.java).create().get()
        // bindService in Robolectric returns the binder registered here for the service's
        // component.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaBackgroundService::class.java), service.onBind(null))

        val opened = Robolectric.buildActivity(MediaActivity::class.java, intent).setup()
        val screen = opened.get()
        // The screen's view model caches the downloaded media, which must equal the generated WAV
        // byte for byte.
        playing { screen.viewModel.mediaCache.value != null }
        assertArrayEquals(wav, screen.viewModel.mediaCache.value)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification 1 must exist, and its single action is titled "Pauzeren" while the audio
        // plays.
        playing { shadowOf(notifications).getNotification(1) != null }
        assertEquals("Pauzeren", shadowOf(notifications).getNotification(1).actions.single().title)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.playerView).visibility)
        assertEquals("Audio", screen.supportActionBar!!.title)

        // left for another app and come back to, the screen still holds its player
        opened.pause().stop().restart().start().resume()
        // After pause, stop, restart, start and resume, the player must not have fallen back to
        // STATE_IDLE.
        assertNotEquals(Player.STATE_IDLE, screen.findViewById<PlayerView>(R.id.playerView).player!!.playbackState)
    }

    @Test
    fun showsAPdfAndSharesIt() {
        // A minimal PDF: header, one catalog object, trailer and end marker.
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n".toByteArray()
        val intent = tapAttachment("uitslag.pdf", "application/pdf", pdf) { it }
        val screen = Robolectric.buildActivity(PdfActivity::class.java, intent).setup().get()
        session.await { screen.findViewById<View>(R.id.pdfView).visibility == View.VISIBLE }
        assertEquals("PDF", screen.supportActionBar!!.title)

        shadowOf(screen).clickMenuItem(R.id.menu_download)
        confirm()
        // The confirmed download menu starts a chooser; its wrapped share intent carries the file
        // as a Uri of the app's file provider, whose bytes must equal the sent PDF.
        val chooser = shadowOf(app).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val file = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("nl.melleRa.fileprovider", file.authority)
        assertArrayEquals(pdf, app.contentResolver.openInputStream(file)!!.use { it.readBytes() })
    }

    @Test
    fun downloadsAnotherFileAndSavesIt() {
        val csv = "datum;waarde\n01-02-2024;5,4\n".toByteArray()
        val intent = tapAttachment("waarden.csv", "text/csv", csv) { it }
        val screen = Robolectric.buildActivity(DownloadAttachmentActivity::class.java, intent).setup().get()
        // This screen opens its save dialog without any tap.
        session.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Downloaden", screen.supportActionBar!!.title)

        confirm()
        // Exactly one Downloads row, keeping the attachment's file name and type.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("waarden.csv", saved.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        assertEquals("text/csv", saved.contentValues.getAsString(MediaStore.Downloads.MIME_TYPE))
    }

    @Test
    fun showsTheServersErrorForAnAttachmentItDoesNotKnow() {
        // An attachment the server never received: the error view shows and names it, the download
        // button is gone, and no dialog opens.
        val intent = DownloadAttachmentActivity.createIntent(app, ConversationAttachment(999, 1, "weg.csv", "text/csv"))
        val screen = Robolectric.buildActivity(DownloadAttachmentActivity::class.java, intent).setup().get()
        val error = screen.findViewById<View>(R.id.errorView)
        session.await { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.downloadButton).visibility)
        assertTrue(error.contentDescription.toString(), error.contentDescription.contains("Onbekende bijlage 999"))
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    /**
     * The practitioner sends the file; the patient opens the conversation from the list and taps
     * the attachment's row (or the view that find picks in it). Returns the intent of the screen
     * that the tap started.
     */
    private fun tapAttachment(name: String, mime: String, data: ByteArray, find: (FileDownloadView) -> View?): Intent {
        val started = runBlocking { session.component.conversationRepository().startNewConversation("Hier de uitslag?").data!! }
        session.server.practitionerAttachment(started.conversationId, name, mime, data)
        val activity = session.openOnlyConversation()

        var target: View? = null
        // find runs over every FileDownloadView on each try, so the wait ends as soon as one of
        // them yields a target; passing { it } taps the row itself.
        session.await {
            target = views(activity.findViewById(R.id.recyclerView)).filterIsInstance<FileDownloadView>().firstNotNullOfOrNull(find)
            target != null
        }
        target!!.performClick()
        // The started activity is taken from the application shadow, where Robolectric records it.
        return shadowOf(app).nextStartedActivity
    }

    /** As session.await, with the clock moving: the player's own thread works on timed messages. */
    private fun playing(condition: () -> Boolean) {
        // Gives up after 20 seconds of wall time; each round advances the main looper 10 ms and
        // sleeps 10 ms, so both looper-posted and real-time work move on.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Returns the root followed by every descendant, in pre-order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs what the click posted to the main thread before the caller checks its
        // effects.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Silence as 8-bit mono PCM in a WAV file. */
    private fun wav(rate: Int, samples: Int): ByteArray {
        val out = ByteArrayOutputStream()
        // Writes the low n bytes of v, least significant first, as the little-endian WAV fields
        // need.
        fun int(v: Int, n: Int) = repeat(n) { out.write(v shr (8 * it) and 0xff) }
        // For 800 samples the RIFF size is 36 + 800 = 836, counting the rest of the header after
        // this field plus the data.
        out.write("RIFF".toByteArray()); int(36 + samples, 4); out.write("WAVEfmt ".toByteArray())
        // The fmt chunk: size 16, format 1 (PCM), 1 channel, the sample rate, a byte rate equal to
        // the rate since each sample is one byte, block align 1 and 8 bits per sample.
        int(16, 4); int(1, 2); int(1, 2); int(rate, 4); int(rate, 4); int(1, 2); int(8, 2)
        // 8-bit WAV samples are unsigned, so 128 is the zero level.
        out.write("data".toByteArray()); int(samples, 4); repeat(samples) { out.write(128) }
        return out.toByteArray()
    }
}
