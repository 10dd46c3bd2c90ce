/*
 * Shows an incoming video call over the lock screen, with a pulsing answer button and a
 * front-camera preview. It passes answer, back-press and permission results to an injected
 * presenter. If a call id extra is present, onCreate restarts the call service with it. Each
 * onStart clears the app's notifications and starts the presenter, and onStop tells it to stop
 * ringing. Answering swaps in the answer text and asks for the microphone and then the camera
 * permission, one request at a time. The CameraX preview is bound to this activity's lifecycle,
 * and the presenter can unbind it through stopCameraPreview.
 */
package nl.melleRa.features.video.presentation.ringing

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.features.video.services.VideoCallService
import unnamed.ActivityVideoRingingBinding
import unnamed.CameraPermissionChecker
import unnamed.Logger
import unnamed.NotificationHelper
import unnamed.ScreenLockHelper
import unnamed.SnackbarEvent
import unnamed.RingingStartType
import unnamed.VideoCallEvent
import unnamed.VideoRingingPresenter
import unnamed.VideoRingingView
import unnamed.startAnimationIfEnabled

class VideoRingingActivity : VideoRingingActivityBase(), VideoRingingView {

    @Inject
    lateinit var presenter: VideoRingingPresenter

    private lateinit var binding: ActivityVideoRingingBinding
    /**
     * Current dialog; showRingingDialog replaces it, and onDestroy dismisses it.
     */
    private var dialog: Dialog? = null
    /**
     * Stays null until the CameraX future resolves, so stopCameraPreview does nothing before then.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Back press cancels the ringing through the presenter instead of closing the screen directly.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            presenter.cancelRinging()
        }
    }

    override fun getScreenName(): String = "Video ringing"

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenLockHelper.showOverLockScreen(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_ringing)
        setupListeners()
        startCallService()
    }

    override fun onStart() {
        super.onStart()
        // Cancels every notification this app has shown, each time the screen starts.
        NotificationHelper.getNotificationManager(applicationContext).cancelAll()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStopRinging()
        super.onStop()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        ScreenLockHelper.hideOverLockScreen(activity)
        super.onDestroy()
    }

    private fun setupListeners() {
        binding.answerPhoneClickable.setOnClickListener { onAnswerClick() }
        // Only ACTION_DOWN reaches the presenter. Returning true consumes every touch event, so
        // answerPhone never delivers a click of its own.
        binding.answerPhone.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                presenter.onAnswerPressed()
            }
            true
        }
        onBackPressedDispatcher.addCallback(lifecycleOwner(), backPressCallback)
    }

    private fun startCallService() {
        // Without the extra, the service is neither stopped nor started.
        val callId = intent.getStringExtra(INTENT_VIDEO_CALL_ID)
        if (callId != null) {
            // Stops the call service, then starts it again with this call id as a non-foreground
            // service that observes the call and notifies the user.
            stopService(Intent(this, VideoCallService::class.java))
            startService(
                VideoCallService.createServiceIntent(
                    this,
                    isStartingObserver = true,
                    videoCallId = callId,
                    action = VideoCallEvent.START,
                    isForegroundService = false,
                    isNotifyingUser = true
                )
            )
        }
    }

    override fun setDoctorName(doctorName: String) {
        binding.clientName.text = doctorName
    }

    override fun showIncomingUi() {
        binding.cameraPreviewMessage.visibility = View.GONE
        binding.answerPhoneText.visibility = View.GONE
        binding.answerPhone.visibility = View.VISIBLE
        // The pulse repeats forever, with a 666 ms start offset before each run.
        val pulse = AnimationUtils.loadAnimation(this, R.anim.pulse)
        pulse.repeatCount = Animation.INFINITE
        pulse.startOffset = 666
        startAnimationIfEnabled(applicationContext, binding.answerPhone, pulse)

        // The provider resolves asynchronously. The listener runs on the main executor, so
        // bindCamera can touch views.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({ bindCamera(cameraProviderFuture) }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // get() returns at once because the listener only runs after the future has completed.
        cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        try {
            // unbindAll leaves the preview as the only bound use case. A failure, such as no
            // camera matching the selector, is logged and ringing continues without a preview.
            cameraProvider?.unbindAll()
            cameraProvider?.bindToLifecycle(this, cameraSelector, preview)
        } catch (e: Exception) {
            Logger.d(e, "Can't open camera")
        }
    }

    private fun onAnswerClick() {
        presenter.onAnswerClicked()
    }

    override fun stopCameraPreview() {
        cameraProvider?.unbindAll()
    }

    override fun showRingingDialog() {
        // Dismisses any earlier dialog so repeated calls never stack. The negative button just
        // closes, and the positive one opens app settings.
        dialog?.dismiss()
        dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.ringing_title)
            .setMessage(getString(R.string.ringing_message))
            .setNegativeButton(R.string.ringing_no, null)
            .setPositiveButton(R.string.ok) { _, _ -> openAppSettings() }
            .show()
    }

    /**
     * Both permissions are needed; each state is logged through the presenter.
     */
    override fun hasPermissions(): Boolean {
        val microphone = CameraPermissionChecker.isMicrophonePermissionGranted(this)
        val camera = CameraPermissionChecker.isCameraPermissionGranted(this)
        presenter.log("microphone allowed: $microphone")
        presenter.log("camera allowed: $camera")
        return microphone && camera
    }

    override fun showPreview() {
        binding.cameraPreviewMessage.visibility = View.VISIBLE
    }

    override fun getStartType(): RingingStartType {
        val name = intent.getStringExtra(INTENT_START_TYPE)
        // A missing extra is passed to fromName as an empty name.
        return RingingStartType.fromName(name ?: "")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result decides. An empty array, from an interrupted request, counts as
        // denied, and because permissions is then also empty, the presenter gets no denial call.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            presenter.log("Permissions ${permissions.joinToString(", ")} granted")
            presenter.onPermissionGranted()
        } else {
            presenter.log("Permissions ${permissions.joinToString(", ")} denied")
            permissions.firstOrNull()?.let {
                // True when no rationale may be shown, e.g. after `Don't ask again`.
                presenter.onPermissionDenied(!ActivityCompat.shouldShowRequestPermissionRationale(this, it))
            }
        }
    }

    override fun showAnswerLayout() {
        binding.answerPhoneText.visibility = View.VISIBLE
        binding.answerPhone.visibility = View.GONE

        // Asks for at most one permission per call: the microphone first, the camera only after
        // the microphone is granted, and nothing once both are granted.
        if (!CameraPermissionChecker.isMicrophonePermissionGranted(this)) {
            CameraPermissionChecker.requestMicrophonePermission(this)
        } else if (!CameraPermissionChecker.isCameraPermissionGranted(this)) {
            CameraPermissionChecker.requestCameraPermission(this)
        }
    }

    override fun showReconnectingSnackbar() {
        SnackbarEvent.showNeutral(getString(R.string.reconnecting))
    }

    override fun showEndedSnackbar() {
        SnackbarEvent.showNeutral(getString(R.string.call_ended))
    }

    override fun shouldCheckTimeout() = false

    override fun lifecycleOwner(): LifecycleOwner {
        return this
    }

    private fun openAppSettings() {
        // Opens the system details page for this app's own package.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", packageName, null)
            data = uri
            startActivity(this)
        }
    }

    companion object {
        private const val INTENT_START_TYPE = "intent_start_type"
        private const val INTENT_VIDEO_CALL_ID = "intent_video_call_id"

        fun createIntent(context: Context, startType: RingingStartType, videoCallId: String? = null): Intent {
            val intent = Intent(context, VideoRingingActivity::class.java)
            // NEW_TASK lets non-activity contexts start this screen, and with CLEAR_TASK the
            // existing task is cleared so the ringing screen becomes its only activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

            intent.putExtra(INTENT_START_TYPE, startType.name)
            // A null id is stored as a null extra and read back as null, so startCallService skips
            // the service.
            intent.putExtra(INTENT_VIDEO_CALL_ID, videoCallId)
            return intent
        }
    }
}
