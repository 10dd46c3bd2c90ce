/*
 * Lets the user take one photo with CameraX, review it, and hand it back to the caller as a
 * content URI. onCreate either restores a saved photo or requests the camera permission, and a
 * grant binds a live preview plus an ImageCapture use case to this activity's lifecycle. A capture
 * is turned into an upright bitmap, and the screen switches to a review mode with retake and save
 * buttons. Save writes a JPEG to a URI from OutputFileProvider and finishes with RESULT_OK.
 * capturedBitmap decides which mode is showing (null means live preview), and zoomRatio holds the
 * linear zoom in 0..1 that both the buttons and the pinch gesture act on.
 */
package nl.melleRa.views.picker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.AudioManager
import android.media.MediaActionSound
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as v5
import androidx.camera.core.Camera as ya0
import androidx.camera.core.CameraSelector as re0
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException as gp2
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat as xu0
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture as zf3
import unnamed.ActivityCameraBinding
import unnamed.ActivityUtils
import unnamed.ErrorReporter
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.OutputFileProvider
import unnamed.StringIds
import java.io.File

/**
 * Finishes with RESULT_OK and an "images" extra on save, or with RESULT_CANCELED and an empty
 * intent on cancel.
 */
class CameraMediaTypeActivity: BaseCaptureActivity() {

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires; the granted flag is forwarded as is.
     */
    private val permissionLauncher = registerForActivityResult(v5()) {
        onCameraPermissionResult(it)
    }

    override fun getScreenTitle() = "Camera picker"
    override fun showsBackNavigation() = true
    private lateinit var binding: ActivityCameraBinding

    /**
     * Must be assigned before a capture error occurs, because onError reports through it; reading
     * it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var sendNonFatalError: ErrorReporter

    /**
     * The selector last passed to bindCamera; it stays null until the first bind.
     */
    private var cameraSelector: re0? = null
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: ya0? = null
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * Linear zoom from 0 to 1, not the camera's zoom ratio; it is clamped in setZoomLevel and
     * drives updateZoomButtons.
     */
    private var zoomRatio = 0f
    /**
     * Non-null exactly while the review mode is shown; back handling and onSaveInstanceState both
     * depend on this.
     */
    private var capturedBitmap: Bitmap? = null
    /**
     * Created on the first capture in normal ringer mode and released in onDestroy.
     */
    private var shutterSound: MediaActionSound? = null

    /**
     * In review mode, back discards the photo and returns to the live camera instead of leaving
     * the activity.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (capturedBitmap == null) {
                finish()
            } else {
                showLivePreview()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_camera)
        binding.setupListeners()
        // If the cached file is missing or can't be decoded, decodeFile yields null and the
        // permission path below runs instead.
        savedInstanceState?.getString(BITMAP)?.let { path ->
            capturedBitmap = BitmapFactory.decodeFile(path)
        }
        if (capturedBitmap != null) {
            showCapturedPreview()
        } else {
            // The callback binds the camera on a grant, so the live preview starts only through
            // this request.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroy() {
        // Unbinding releases the camera before the activity goes away.
        cameraProvider?.unbindAll()
        shutterSound?.release()
        shutterSound = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null while the live preview is shown, so a restore then takes the permission path.
        // The image is kept in a cache file, since a full-resolution bitmap is too large for the bundle.
        capturedBitmap?.let { bitmap ->
            val file = File(cacheDir, BITMAP)
            // Quality 100 keeps the restored image as close as JPEG allows to the captured one.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            outState.putString(BITMAP, file.path)
        }
    }

    /**
     * Written as an extension on the binding so view names resolve to binding properties, while
     * this@CameraMediaTypeActivity names the activity.
     */
    private fun ActivityCameraBinding.setupListeners() {
        onBackPressedDispatcher.addCallback(this@CameraMediaTypeActivity, backPressCallback)
        cameraCaptureButton.setOnClickListener { onTakePhotoClick(it) }
        cameraRetakeButton.setOnClickListener { onRetakeClick(it) }
        cameraSaveButton.setOnClickListener { onSaveClick(it) }
        cameraCancelButton.setOnClickListener { onCancelClick(it) }
        cameraSwapCameraButton.setOnClickListener { onSwapCameraClick(it) }
        cameraZoomOutButton.setOnClickListener { onZoomOutClick(it) }
        cameraZoomInButton.setOnClickListener { onZoomInClick(it) }
        scaleDetector = ScaleGestureDetector(this@CameraMediaTypeActivity,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val zoomState = camera?.cameraInfo?.zoomState?.value
                    val oldZoomRatio = zoomState?.zoomRatio ?: 1f
                    // Multiplies the current ratio by the pinch factor; for example, ratio 2.0
                    // with a scale factor of 1.1 asks for 2.2.
                    val newZoomRatio = oldZoomRatio * detector.scaleFactor
                    camera?.cameraControl?.setZoomRatio(newZoomRatio)
                    // The slider-style zoomRatio is synced from the camera's linear zoom so the
                    // buttons reflect the pinch result.
                    camera?.cameraInfo?.zoomState?.value?.let { newZoomState ->
                        zoomRatio = newZoomState.linearZoom
                    }
                    updateZoomButtons()
                    return true
                }
            })
    }

    // Touch handling
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch that reaches the activity is fed to the pinch detector and consumed.
        scaleDetector?.onTouchEvent(event)
        return true
    }

    // Permission handling
    private fun onCameraPermissionResult(isPermissionAllowed: Boolean) {
        if (isPermissionAllowed) {
            bindCamera(re0.DEFAULT_BACK_CAMERA)
        } else {
            // The negative button only dismisses the dialog, leaving no camera bound and the
            // capture button doing nothing.
            showPermissionRequestDialog()
        }
    }

    private fun showPermissionRequestDialog() {
        AlertDialogBuilder(this, typeFaceProvider.dialogTheme())
            .setTitle(StringIds.label_camera_permission_title)
            .setMessage(StringIds.label_camera_permission_text)
            .setNegativeButton(StringIds.label_camera_permission_negative_button, null)
            .setPositiveButton(StringIds.label_camera_permission_positive_button) { _, _ ->
                openAppSettings()
            }.show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens the details page of this app, where the user can grant the
            // permission.
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    // On click handling
    private fun onZoomOutClick(it: View) {
        it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        // For example, 0.5 becomes 0.3; from 0.1 the request is -0.1, which setZoomLevel clamps to
        // 0.
        setZoomLevel(zoomRatio - ZOOM_ADJUSTMENT)
        updateZoomButtons()
    }

    private fun onZoomInClick(it: View) {
        it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        setZoomLevel(zoomRatio + ZOOM_ADJUSTMENT)
        updateZoomButtons()
    }

    private fun onSwapCameraClick(it: View) {
        // Toggles between the back and the front camera. A selector that is still null becomes the back one.
        cameraSelector = if (cameraSelector == re0.DEFAULT_BACK_CAMERA) {
            re0.DEFAULT_FRONT_CAMERA
        } else {
            re0.DEFAULT_BACK_CAMERA
        }
        // The cast can't fail because the property was assigned a non-null selector just above.
        bindCamera(cameraSelector as re0)
    }

    private fun onCancelClick(it: View) {
        activity.setResult(Activity.RESULT_CANCELED, Intent())
        activity.finish()
    }

    private fun onSaveClick(it: View) {
        saveCapturedImage()
    }

    private fun onRetakeClick(it: View) {
        showLivePreview()
    }

    private fun onTakePhotoClick(it: View) {
        takePicture()
    }

    // UI updates
    private fun updateZoomButtons() {
        // The buttons are disabled at the bounds: at 0 zoom-out is off, and at 1 zoom-in is off.
        binding.cameraZoomOutButton.isEnabled = zoomRatio > 0f
        binding.cameraZoomInButton.isEnabled = zoomRatio < 1f
    }

    private fun showCapturedPreview() {
        binding.cameraImagePreview.setImageBitmap(capturedBitmap)
        binding.cameraImagePreview.visibility = View.VISIBLE
        binding.cameraRetakeButton.visibility = View.VISIBLE
        binding.cameraSaveButton.visibility = View.VISIBLE
        binding.cameraCaptureButton.visibility = View.GONE
        binding.cameraSwapCameraButton.visibility = View.GONE
        binding.cameraZoomInButton.visibility = View.GONE
        binding.cameraZoomOutButton.visibility = View.GONE
    }

    private fun showLivePreview() {
        // Clearing the photo first makes back finish the activity again and stops
        // onSaveInstanceState from caching it.
        capturedBitmap = null
        binding.cameraImagePreview.visibility = View.GONE
        binding.cameraRetakeButton.visibility = View.GONE
        binding.cameraSaveButton.visibility = View.GONE
        binding.cameraCaptureButton.visibility = View.VISIBLE
        binding.cameraSwapCameraButton.visibility = View.VISIBLE
        binding.cameraZoomInButton.visibility = View.VISIBLE
        binding.cameraZoomOutButton.visibility = View.VISIBLE
        // Rebinds with the last selector, or the back camera if none was set.
        bindCamera(cameraSelector ?: re0.DEFAULT_BACK_CAMERA)
    }

    // Zoom handling
    private fun setZoomLevel(zoom: Float) {
        // Clamps into 0..1; for example, 1.2 becomes 1, and -0.1 becomes 0.
        zoomRatio = zoom
        when {
            zoom > 1f -> zoomRatio = 1f
            zoom < 0f -> zoomRatio = 0f
        }
        // CameraX maps linear zoom 0..1 across the camera's supported zoom range; nothing happens
        // while no camera is bound.
        camera?.cameraControl?.setLinearZoom(zoomRatio)
    }

    // Camera and capture handling
    private fun bindCamera(selector: re0) {
        cameraSelector = selector
        // getInstance returns a future; the listener runs on the main thread once the provider is
        // ready.
        val cameraProvider = ProcessCameraProvider.getInstance(this)
        cameraProvider.addListener({
            bindCameraToLifecycle(cameraProvider, selector)
        }, xu0.getMainExecutor(this))
    }

    private fun bindCameraToLifecycle(
        cameraProvider: zf3<ProcessCameraProvider>,
        selector: re0,
    ) {
        // get() doesn't block here because the listener runs only after the future has completed.
        this.cameraProvider = cameraProvider.get()
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        }
        // A fresh ImageCapture is built on every bind, so takePicture always uses the one tied to
        // the current camera.
        this.imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            .build()
        try {
            // Unbinding first lets a camera swap rebind the same use-case types without clashing
            // with the previous binding.
            this.cameraProvider?.unbindAll()
            this.camera = this.cameraProvider?.bindToLifecycle(
                this,
                selector,
                preview,
                this.imageCapture
            )
            // After a swap, zoomRatio is reset from the new camera, falling back to 0.5 if its
            // zoom state has no value yet.
            this.camera?.let { camera ->
                zoomRatio = camera.cameraInfo.zoomState.value?.linearZoom ?: 0.5f
            }
        } catch (e: Exception) {
            // On failure the error is only logged, and camera keeps its previous value.
            Logger.error(e, "Can't open camera")
        }
    }

    private fun saveCapturedImage() {
        // INVISIBLE hides the buttons so they can't be tapped again during the write, without
        // shifting the layout.
        binding.cameraRetakeButton.visibility = View.INVISIBLE
        binding.cameraSaveButton.visibility = View.INVISIBLE
        val handler = Handler(Looper.getMainLooper())
        // Posting defers the write to a later main-loop message, so the visibility change is
        // handled first; the write still runs on the main thread.
        handler.post { writeBitmapToFile() }
    }

    private fun writeBitmapToFile() {
        val outputUri = OutputFileProvider.createImageUri(this@CameraMediaTypeActivity)
        // If the stream can't be opened, nothing is written, but the result below is still
        // RESULT_OK.
        activity.contentResolver.openOutputStream(outputUri)?.use {
            capturedBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // The extra is an array holding exactly one URI string.
                putExtra("images", arrayOf(outputUri.toString()))
            }
        )
        activity.finish()
    }

    private fun playShutterFeedback() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Silent mode gives no feedback, vibrate mode only vibrates, and normal mode plays the
        // shutter click and vibrates.
        when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {
                // Ignore
            }
            AudioManager.RINGER_MODE_VIBRATE -> {
                ActivityUtils.vibrate(this, VIBRATE_FEEDBACK)
            }
            AudioManager.RINGER_MODE_NORMAL -> {
                (shutterSound ?: MediaActionSound().also { shutterSound = it })
                    .play(MediaActionSound.SHUTTER_CLICK)
                ActivityUtils.vibrate(this, VIBRATE_FEEDBACK)
            }
        }
    }

    private fun takePicture() {
        // Before the first successful bind imageCapture is null, so a tap does nothing.
        imageCapture?.takePicture(xu0.getMainExecutor(this),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // The sensor frame may not be upright; for example, 90 rotates the bitmap a
                    // quarter turn, swapping its width and height.
                    val rotationDegrees = image.imageInfo.rotationDegrees
                    val matrix = Matrix()
                    if (rotationDegrees != 0) {
                        matrix.postRotate(rotationDegrees.toFloat())
                    }
                    val bitmap = image.toBitmap()
                    // Applies the rotation to a new bitmap; filter true smooths the result when
                    // the matrix is not an identity.
                    capturedBitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                    showCapturedPreview()
                    // The proxy is closed only after its pixels have been copied into the bitmap,
                    // which frees it for the next capture.
                    image.close()
                    playShutterFeedback()
                }

                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                override fun onError(exception: gp2) {
                    super.onError(exception)
                    val errorReport = "Photo capture failed: ${exception.message}"
                    Logger.error(exception, errorReport)
                    sendNonFatalError.report(errorReport)
                    activity.finish()
                }
            }
        ) ?: return
    }

    companion object {
        /**
         * Each zoom button tap moves the linear zoom by 0.2, so five taps span the full 0..1
         * range.
         */
        private const val ZOOM_ADJUSTMENT = .2f
        /**
         * Used both as the bundle key and as the name of the cache file that holds the photo
         * across recreation.
         */
        private const val BITMAP = "bitmap"
        private const val VIBRATE_FEEDBACK = 200L

        /**
         * Builds the explicit intent that callers use to launch this screen for a result.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CameraMediaTypeActivity::class.java)
        }
    }
}
