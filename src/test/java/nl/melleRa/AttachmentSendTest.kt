/*
 * Runs attachment sending in a conversation with Robolectric. The attach button opens a picker
 * sheet, and a picked file or a camera photo comes back as an activity result, after which the
 * conversation starts ShareImageActivity. Its share button starts
 * SendAttachmentToConversationService, which the test runs itself. The sent message is then read
 * from the conversation cache, and its upload is downloaded again from the server. DeviceCamera is
 * installed before and removed after each test, and the ConversationsSession is closed afterwards.
 */
package nl.melleRa

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import java.io.File
import kotlinx.coroutines.runBlocking
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import nl.melleRa.features.conversations.presentation.image.ShareImageActivity
import nl.melleRa.features.conversations.services.SendAttachmentToConversationService
import nl.melleRa.views.picker.CameraMediaTypeActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MediaPickerBottomSheet
import unnamed.MessageStatus

/** A photo picked in a conversation, cropped on the share screen and sent to the server. */
@RunWith(RobolectricTestRunner::class)
class AttachmentSendTest {
    private val session = ConversationsSession()

    @Before
    fun camera() = DeviceCamera.install()

    @After
    fun close() {
        DeviceCamera.uninstall()
        session.close()
    }

    /**
     * Searches each fragment and then its child fragments depth first, so a sheet added by a
     * nested fragment is found too; returns null while none is attached.
     */
    private fun findSheet(fragments: FragmentManager): MediaPickerBottomSheet? =
        fragments.fragments.firstNotNullOfOrNull { it as? MediaPickerBottomSheet ?: findSheet(it.childFragmentManager) }

    @Test
    fun sendsAPhotoPickedInAConversation() {
        val conversation = runBlocking { session.component.conversationRepository().startNewConversation("Zie foto").data!! }
        val app = RuntimeEnvironment.getApplication()
        // A 40 by 30 red PNG in the app's files dir, handed back below as the picker's result.
        val photo = File(app.filesDir, "wond.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        val activity = session.openOnlyConversation()

        session.await { activity.findViewById<android.view.View>(R.id.attachButton)?.isShown == true }
        activity.findViewById<android.view.View>(R.id.attachButton).performClick()
        session.await { findSheet(activity.supportFragmentManager)?.view != null }
        val sheet = findSheet(activity.supportFragmentManager)!!
        // The middle entry of the sheet starts an activity for result, which the test answers with
        // the photo's file Uri as data.
        sheet.binding.middleContainer.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        session.await { shadowOf(activity).peekNextStartedActivity()?.component?.className == ShareImageActivity::class.java.name }

        // Robolectric records started activities instead of launching them, so the share screen is
        // built from the recorded intent.
        val share = Robolectric.buildActivity(ShareImageActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        share.findViewById<Button>(R.id.shareButton).performClick()
        val send = shadowOf(app).nextStartedService
        assertEquals(SendAttachmentToConversationService::class.java.name, send.component!!.className)
        assertTrue(share.isFinishing)
        // Services are only recorded too, so the recorded intent is run through create and one
        // onStartCommand with start id 1.
        Robolectric.buildService(SendAttachmentToConversationService::class.java, send).create().startCommand(0, 1)

        val cache = session.component.conversationDataSource()
        // The last cached message that carries attachments, or null while none has been written.
        fun sent() = (cache.getMessages(conversation.conversationId) as List<ConversationMessage>?).orEmpty()
            .lastOrNull { it.attachments.isNotEmpty() }
        session.await { sent()?.messageStatus == MessageStatus.SUCCESS }
        val attachment = sent()!!.attachments.single()
        // The PNG goes out as image/jpeg, and the downloaded bytes begin with FF D8, the JPEG
        // start-of-image marker, so the picture was re-encoded before upload.
        assertEquals("image/jpeg", attachment.mimeType)
        val uploaded = runBlocking { session.component.conversationRepository().downloadAttachment(attachment).data!! }
        assertTrue(uploaded.size > 2 && uploaded[0] == 0xFF.toByte() && uploaded[1] == 0xD8.toByte())

        // a picked file that is gone by the time it is sent: nothing is sent in its place
        send.putExtra("conversation_attachment_uri", Uri.fromFile(File(app.filesDir, "weg.png")).toString())
        Robolectric.buildService(SendAttachmentToConversationService::class.java, send).create().startCommand(0, 1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Still exactly one message with attachments, so the missing file added none.
        assertEquals(1, (cache.getMessages(conversation.conversationId) as List<ConversationMessage>).count { it.attachments.isNotEmpty() })
    }

    /** With its only photo removed, the share screen has nothing to send. */
    @Test
    fun removingTheOnlyPhotoLeavesNothingToSend() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.filesDir, "wond.png").apply {
            // The share screen gets the photo directly through the image_uris extra, without a
            // conversation.
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(app, ShareImageActivity::class.java).putParcelableArrayListExtra("image_uris", arrayListOf(Uri.fromFile(photo)))
        val share = Robolectric.buildActivity(ShareImageActivity::class.java, intent).setup().get()
        session.await { share.findViewById<Button>(R.id.saveButton).isEnabled }
        share.findViewById<android.view.View>(R.id.removeButton).performClick()
        assertFalse(share.findViewById<Button>(R.id.saveButton).isEnabled)
        assertFalse(share.findViewById<Button>(R.id.shareButton).isEnabled)
    }

    /** The camera screen once the device's camera is bound to it. */
    private fun openCamera(intent: Intent): CameraMediaTypeActivity {
        val camera = Robolectric.buildActivity(CameraMediaTypeActivity::class.java, intent).setup().get()
        // Returns only once DeviceCamera reports camera id "0" open, so capture clicks reach a
        // bound camera.
        session.await { DeviceCamera.openCameraId == "0" }
        return camera
    }

    /**
     * The camera chosen in the picker opens the app's camera screen on the device's back camera (the
     * stand-in, its sensor turned 90 degrees); the photo taken there is shown upright and, saved,
     * reaches the share screen.
     */
    @Test
    fun sendsAPhotoTakenWithTheCamera() {
        runBlocking { session.component.conversationRepository().startNewConversation("Zie foto").data!! }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = session.openOnlyConversation()
        session.await { activity.findViewById<android.view.View>(R.id.attachButton)?.isShown == true }
        activity.findViewById<android.view.View>(R.id.attachButton).performClick()
        session.await { findSheet(activity.supportFragmentManager)?.view != null }
        findSheet(activity.supportFragmentManager)!!.binding.topContainer.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The top entry of the sheet must start the app's own camera screen.
        assertEquals(CameraMediaTypeActivity::class.java.name, picker.intent.component!!.className)

        val camera = openCamera(picker.intent)
        camera.findViewById<android.view.View>(R.id.cameraCaptureButton).performClick()
        val taken = camera.findViewById<ImageView>(R.id.cameraImagePreview)
        session.await { taken.isShown }
        val photo = (taken.drawable as BitmapDrawable).bitmap
        // The preview is the frame turned a quarter: a frame 4 wide and 3 high would show 3 wide
        // and 4 high.
        assertEquals(DeviceCamera.FRAME.height to DeviceCamera.FRAME.width, photo.width to photo.height)
        camera.findViewById<android.view.View>(R.id.cameraSaveButton).performClick()
        session.await { camera.isFinishing }
        val result = shadowOf(camera)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The camera's result is passed back to the conversation, which then starts the share
        // screen with the saved file in image_uris.
        shadowOf(activity).receiveResult(picker.intent, result.resultCode, result.resultIntent)
        session.await { shadowOf(activity).peekNextStartedActivity()?.component?.className == ShareImageActivity::class.java.name }
        val uri = shadowOf(activity).nextStartedActivity.getParcelableArrayListExtra("image_uris", Uri::class.java)!!.single()
        val jpeg = File(uri.path!!).readBytes()
        assertTrue(jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())
        val saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        // The saved JPEG decodes to the preview's size, so the file carries the same rotation as
        // the shown picture.
        assertEquals(photo.width to photo.height, saved.width to saved.height)
    }

    /** A capture that the camera fails closes the camera screen without a photo. */
    @Test
    fun aFailedCaptureClosesTheCameraWithoutAPhoto() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Set on DeviceCamera before the screen opens; the screen must then finish with
        // RESULT_CANCELED and never show a preview.
        DeviceCamera.captureFails = true
        val camera = openCamera(CameraMediaTypeActivity.createIntent(app))
        camera.findViewById<android.view.View>(R.id.cameraCaptureButton).performClick()
        session.await { camera.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).resultCode)
        assertFalse(camera.findViewById<android.view.View>(R.id.cameraImagePreview).isShown)
    }
}
