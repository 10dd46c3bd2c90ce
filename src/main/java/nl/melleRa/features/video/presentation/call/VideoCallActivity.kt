/*
 * Runs the screen for a live video call, which appears over the lock screen. It passes button
 * taps, back presses and headset plug broadcasts to an injected presenter, and the presenter
 * drives the UI through the VideoCallView overrides. onCreate binds the layout, applies the
 * optional client name, shows the connecting state and wires listeners before calling
 * presenter.start(). Resume, pause and stop are relayed so the presenter follows the lifecycle.
 * While the screen is resumed the volume keys control the voice call stream. Leaving the app
 * switches to picture-in-picture where the device supports it.
 */
package nl.melleRa.features.video.presentation.call

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import nl.melleRa.R
import unnamed.ActivityVideoCallBinding
import unnamed.ScreenLockHelper
import unnamed.SnackbarEvent
import unnamed.VideoCallPresenter
import unnamed.VideoCallView

class VideoCallActivity : VideoCallActivityBase(), VideoCallView {

    @Inject
    lateinit var presenter: VideoCallPresenter

    private lateinit var binding: ActivityVideoCallBinding
    /**
     * Holds the last leave or error dialog so onPause can close it; cancelling the leave dialog
     * clears it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Enabled from the start, so every back press opens the leave confirmation instead of closing
     * the activity.
     */
    private val backPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                openLeaveDialog()
            }
        }

    /**
     * Every ACTION_HEADSET_PLUG broadcast is forwarded without reading its extras; the presenter
     * decides when it is registered and unregistered.
     */
    private val headsetReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.onHeadsetPlugChanged()
        }
    }

    override fun getScreenName(): String {
        return "Video chat"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of the content view being set.
        ScreenLockHelper.showOverLockScreen(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_call)
        readIntentExtras()
        setupListeners()
        // Comes last because the presenter may call back into view methods that read the lateinit
        // binding, which throws if it is not yet assigned.
        presenter.start()
    }

    override fun onDestroy() {
        ScreenLockHelper.hideOverLockScreen(activity)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        presenter.onPause()
        // Returns the volume keys to default behaviour once the call screen is no longer in the
        // foreground; onResume switches them back to the voice call stream.
        volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        volumeControlStream = AudioManager.STREAM_VOICE_CALL
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // In picture-in-picture the action bar, local preview and client name are hidden, and the
        // remote video is left as it was; leaving the mode restores them.
        if (isInPictureInPictureMode) {
            supportActionBar?.hide()

            binding.localVideoView.visibility = View.GONE
            binding.clientName.visibility = View.GONE
        } else {
            supportActionBar?.show()

            binding.localVideoView.visibility = View.VISIBLE
            binding.clientName.visibility = View.VISIBLE
        }
    }

    override fun onUserLeaveHint() {
        // Picture-in-picture needs API 24 and the system feature. API 26+ uses the params
        // overload, and older versions use the no-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            } else {
                enterPictureInPictureMode()
            }
        }
    }

    override fun onStop() {
        // The presenter is told the view is gone in onStop, before super.onStop, not in onDestroy.
        presenter.onViewDestroyed()
        super.onStop()
    }

    private fun setupListeners() {
        binding.endCall.setOnClickListener { onEndCallClick() }
        binding.cameraControl.setOnClickListener { onCameraClick() }
        binding.microphoneControl.setOnClickListener { onMicrophoneClick() }
        onBackPressedDispatcher.addCallback(lifecycleOwner(), backPressCallback)
    }

    private fun readIntentExtras() {
        val clientName = intent.getStringExtra(INTENT_CLIENT_NAME)
        if (clientName != null) setTitleText(clientName)
        // Starts in the connecting state with 0 elapsed seconds until the presenter reports
        // otherwise.
        showCallState(true, 0)
    }

    // region Actions
    private fun onMicrophoneClick() {
        presenter.onMicrophoneClicked()
    }

    private fun onCameraClick() {
        presenter.onSwitchCameraClicked()
    }

    private fun onEndCallClick() {
        presenter.onHangUpClicked()
    }
    // endregion

    // region Dialogs
    private fun openLeaveDialog() {
        // Confirming goes through the presenter instead of finishing directly; declining dismisses
        // the dialog and forgets it.
        dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.leave_title)
            .setMessage(R.string.leave_message)
            .setPositiveButton(R.string.leave_yes) { _, _ -> onEndConfirmed() }
            .setNegativeButton(R.string.leave_no) { dialog, _ -> onLeaveCancelled(dialog) }
            .show()
    }

    /**
     * Used only by the error dialog's OK button; it finishes without notifying the presenter.
     */
    private fun onLeaveConfirmed() {
        finish()
    }

    private fun onEndConfirmed() {
        presenter.onBackPressConfirmed()
    }

    private fun onLeaveCancelled(dialog: DialogInterface) {
        dialog.dismiss()
        this.dialog = null
    }
    // endregion

    override fun setTitleText(title: String) {
        setToolbarTitle(title)
    }

    override fun unregisterHeadsetReceiver() {
        // Must follow a matching registerHeadsetReceiver, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        applicationContext.unregisterReceiver(headsetReceiver)
    }

    override fun setMicrophoneState(enabled: Boolean) {
        if (enabled) {
            binding.microphoneControl.setImageResource(R.drawable.ic_mic_on)
            binding.microphoneControl.contentDescription = getString(R.string.mic_on)
        } else {
            binding.microphoneControl.setImageResource(R.drawable.ic_mic_off)
            binding.microphoneControl.contentDescription = getString(R.string.mic_off)
        }
    }

    override fun getLocalVideoView(): FrameLayout {
        return binding.localVideoView
    }

    /**
     * With active true, the duration and connecting indicator show and the remote view is
     * INVISIBLE, so it keeps its space. With false, the reverse. The text is set either way, e.g.
     * (true, 0) formats call_time with 0.
     */
    override fun showCallState(active: Boolean, elapsedSeconds: Int) {
        if (active) {
            binding.callDuration.visibility = View.VISIBLE
            binding.connectingIndicator.visibility = View.VISIBLE
            binding.remoteVideoView.visibility = View.INVISIBLE
        } else {
            binding.callDuration.visibility = View.GONE
            binding.connectingIndicator.visibility = View.GONE
            binding.remoteVideoView.visibility = View.VISIBLE
        }
        binding.callDuration.text = getString(R.string.call_time, elapsedSeconds)
    }

    override fun lifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * A null message falls back to the generic error text, and OK closes the activity.
     */
    override fun showErrorDialog(message: String?) {
        dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.error_title)
            .setMessage(message ?: getString(R.string.error_message))
            .setPositiveButton(R.string.ok) { _, _ -> onLeaveConfirmed() }
            .show()
    }

    override fun showReconnectingSnackbar() {
        SnackbarEvent.showNeutral(getString(R.string.reconnecting))
    }

    override fun showEndedSnackbar() {
        SnackbarEvent.showNeutral(getString(R.string.call_ended))
    }

    override fun shouldCheckTimeout() = false

    /**
     * hasExtra separates "not given" from a stored 0, e.g. createIntent without conversationId
     * returns null here, not 0.
     */
    override fun getConversationId(): Long? = if (intent.hasExtra(INTENT_CONVERSATION_ID)) {
        intent.getLongExtra(INTENT_CONVERSATION_ID, 0L)
    } else {
        null
    }

    override fun getRemoteVideoView(): FrameLayout {
        return binding.remoteVideoView
    }

    override fun registerHeadsetReceiver() {
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        // From API 33, RECEIVER_NOT_EXPORTED limits delivery to system and own-app broadcasts,
        // which still includes headset plug events. The application context keeps the registration
        // independent of this activity instance.
        if (Build.VERSION.SDK_INT >= 33) {
            applicationContext.registerReceiver(headsetReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            applicationContext.registerReceiver(headsetReceiver, filter)
        }
    }

    companion object {
        private const val INTENT_CLIENT_NAME = "intent_client_name"
        private const val INTENT_CONVERSATION_ID = "intent_conversation_id"

        /**
         * Only non-null arguments become extras, which is what getConversationId relies on.
         */
        fun createIntent(
            activity: Activity,
            conversationId: Long? = null,
            clientName: String? = null
        ): Intent {
            val intent = Intent(activity, VideoCallActivity::class.java)
            clientName?.let { intent.putExtra(INTENT_CLIENT_NAME, it) }
            conversationId?.let { intent.putExtra(INTENT_CONVERSATION_ID, it) }
            return intent
        }
    }
}
