/*
 * Plays a video or audio attachment in an ExoPlayer view and lets the user save the played bytes.
 * onCreate binds the view model and its service, observes `mediaCache` to keep the latest bytes,
 * gives the player view its ExoPlayer and reads the `is_video` flag for the title and artwork. It
 * then hides the controls if the screen starts in landscape and hands the player and attachment to
 * the view model. The download menu item only acts once bytes have been cached; it asks for
 * confirmation and saves them as MP4 or MP3, depending on `isVideo`. Rotation toggles the
 * controls, leaving the screen requests picture-in-picture, and destroy releases the view model
 * and then the player.
 */
package nl.melleRa.views.attachment.media

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import unnamed.AppVersionProvider
import unnamed.ConversationAttachment
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.MediaBinding
import unnamed.MenuIds
import unnamed.MimeType
import unnamed.ResourceIds
import unnamed.ViewIds

class MediaActivity : MediaAttachmentBaseActivity() {

    companion object {
        /**
         * Stores `isVideo` under `is_video`; onCreate falls back to true when the extra is absent.
         */
        fun createIntent(activity: Activity, attachment: ConversationAttachment, isVideo: Boolean): Intent {
            val intent = Intent(activity, MediaActivity::class.java)
            intent.putExtra("intent_attachment", attachment)
            intent.putExtra("is_video", isVideo)
            return intent
        }
    }

    @Inject
    lateinit var viewModel: MediaPlayerViewModel
    @Inject
    lateinit var player: ByteArrayPlayer

    private lateinit var binding: MediaBinding
    /**
     * Null until `mediaCache` first emits, and while it is null the download menu item does
     * nothing.
     */
    private var downloadedBytes: ByteArray? = null

    private fun getAttachment(): ConversationAttachment? {
        return if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("intent_attachment", ConversationAttachment::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("intent_attachment") as? ConversationAttachment
        }
    }

    /**
     * Overwritten in onCreate from the intent, before any save or title choice reads it.
     */
    private var isVideo: Boolean = true

    /**
     * Looks the controller up by id, so a layout without that view leaves this as a no-op.
     */
    private fun hidePlayerControls() {
        activity.findViewById<View>(ViewIds.exo_controller)?.also {
            it.visibility = View.GONE
        }
    }

    private fun showPlayerControls() {
        activity.findViewById<View>(ViewIds.exo_controller)?.also {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Each emission replaces the previous array, so a save always uses the most recently emitted
     * bytes.
     */
    private fun cacheDownloadedBytes(bytes: ByteArray) {
        downloadedBytes = bytes
    }

    private fun confirmSave(bytes: ByteArray) {
        MaterialAlertDialogBuilder(this)
            .setTitle(ResourceIds.attachment_save_dialog_title)
            .setMessage(getString(ResourceIds.attachment_save_dialog_message))
            .setNegativeButton(ResourceIds.attachment_save_dialog_negative, null)
            .setPositiveButton(ResourceIds.attachment_save_dialog_positive) { di, i ->
                saveMedia(bytes, di, i)
            }
            .show()
    }

    /**
     * The MIME type follows `isVideo` alone, not the attachment's own type, and the filename is
     * null when the extra is missing.
     */
    private fun saveMedia(bytes: ByteArray, di: DialogInterface, i: Int) {
        val filename = getAttachment()?.filename
        if (isVideo) {
            AppVersionProvider.saveFile(this, bytes, MimeType.VIDEO_MP4, filename)
        } else {
            AppVersionProvider.saveFile(this, bytes, MimeType.AUDIO_MP3, filename)
        }
    }

    override fun getScreenName(): String = "Media"
    override fun shouldCheckTimeout(): Boolean = true

    /**
     * Orientations other than landscape and portrait leave the controls as they are.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                hidePlayerControls()
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                showPlayerControls()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.media)
        binding.setViewModel(viewModel)
        viewModel.bindService(activity)
        // Observed with this activity as lifecycle owner, so updates are delivered only while it
        // is active.
        viewModel.mediaCache.observe(this) { cacheDownloadedBytes(it) }
        binding.playerView.player = player.getExoPlayer()
        isVideo = intent.getBooleanExtra("is_video", true)

        if (isVideo) {
            setToolbarTitle(getString(ResourceIds.attachment_video))
        } else {
            val drawable = ContextCompat.getDrawable(this, DrawableIds.ic_audio)
            binding.playerView.defaultArtwork = drawable
            setToolbarTitle(getString(ResourceIds.attachment_audio))
        }

        // The initial configuration does not trigger onConfigurationChanged, so starting in
        // landscape needs its own check here.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hidePlayerControls()
        }

        // Without an attachment extra the player is never attached and nothing plays.
        getAttachment()?.also { attachment ->
            viewModel.attachPlayer(this, player, attachment)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(MenuIds.attachment_download, menu)
        return true
    }

    /**
     * The super result is returned even when the download item is handled; a tap before any bytes
     * are cached is silently ignored.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.menu_download_attachment) {
            downloadedBytes?.also {
                confirmSave(it)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The player and view model are released when the screen is destroyed; while it is in the
     * background, its media notification controls playback.
     */
    override fun onDestroy() {
        viewModel.release()
        player.release()
        super.onDestroy()
    }

    // Continue playback in picture-in-picture mode when the user leaves the screen
    override fun onUserLeaveHint() {
        // Picture-in-picture needs API 24 and the device feature; from API 26 the builder with
        // default parameters is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val paramsBuilder = PictureInPictureParams.Builder()
                    enterPictureInPictureMode(paramsBuilder.build())
                } else {
                    enterPictureInPictureMode()
                }
            }
        }
    }
}
