/*
 * Shows a bottom sheet with two actions: the top container captures with the camera and the middle
 * container opens the system photo picker, limited to images. Camera capture first checks the
 * camera permission and requests it if missing. On denial, a dialog offers to open this app's
 * settings page. Results from both paths go to the injected MediaPickerObserver through addMedia,
 * and the sheet then dismisses. Whether several images may be picked is set through newInstance
 * before the sheet is shown, and survives recreation through the saved-state bundle. The dialog
 * opens fully expanded.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class MediaPickerBottomSheet : HiltBottomSheetFragment() {

    @Inject
    lateinit var typeFaceProvider: TypeFaceProvider

    @Inject
    lateinit var chooseMediaTypeNavigation: ChooseMediaTypeNavigation

    @Inject
    lateinit var addMediaPicker: MediaPickerObserver

    /**
     * Kept in saved state, so a recreated instance restores the last value; defaults to true.
     */
    private var allowMultiple = true
    /**
     * Fallback source for a camera result that carries no "images" extra; read only in
     * handleCaptureResult.
     */
    private var cameraUri: Uri? = null

    /**
     * The launchers are registered as field initialisers, so registration happens when the
     * fragment is constructed, before it starts, as the Activity Result API requires.
     */
    private val cameraLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        handleCaptureResult(result)
    }

    private val permissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted) {
            // Calls launchCameraCapture again, which re-checks the permission before starting the
            // camera intent.
            launchCameraCapture()
        } else {
            MaterialAlertDialogBuilder(requireContext(), typeFaceProvider.dialogTheme())
                .setTitle(StringIds.permission_dialog_title)
                .setMessage(StringIds.permission_dialog_message)
                .setNegativeButton(StringIds.permission_dialog_negative, null)
                .setPositiveButton(StringIds.permission_dialog_positive, { _, _ -> openAppSettings() })
                .show()
        }
    }

    /**
     * A cancelled single pick gives null, so nothing is added and the sheet stays open.
     */
    private val singlePickLauncher = registerForActivityResult(
        PickVisualMedia(),
    ) { uri ->
        uri?.let { onMediaSelected(listOf(it)) }
    }

    /**
     * The picker allows at most 3 items. A cancel gives an empty list, which onMediaSelected turns
     * into a dismiss without adding anything.
     */
    private val multiplePickLauncher = registerForActivityResult(
        PickMultipleVisualMedia(3),
    ) { uris ->
        onMediaSelected(uris)
    }

    lateinit var binding: LinearContainersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved flag wins; the current value, true by default, is used when
        // the key is missing.
        savedInstanceState?.let { allowMultiple = it.getBoolean(KEY_ALLOW_MULTIPLE, allowMultiple) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_ALLOW_MULTIPLE, allowMultiple)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LinearContainersBinding.bind(inflater.inflate(CoreLayoutIds.linear_containers, container))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        // Makes the sheet open fully expanded instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    /**
     * The value is read when the middle container is clicked, so it decides which picker launcher
     * runs.
     */
    fun setMultipleSelection(allowMultiple: Boolean) {
        this.allowMultiple = allowMultiple
    }

    private fun bindClickListeners() {
        binding.topContainer.setOnClickListener {
            launchCameraCapture()
        }
        binding.middleContainer.setOnClickListener {
            launchMediaPicker()
        }
    }

    private fun handleCaptureResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Sources are chosen in priority order: the "images" string array extra, parsed into
            // Uris; otherwise cameraUri; otherwise an empty list. For example, an extra of two
            // strings gives two Uris and cameraUri is ignored. Unlike onMediaSelected, addMedia is
            // called here even when the list is empty.
            val srcMedias: List<Uri> = result.data?.getStringArrayExtra("images")?.let { imageSrcPaths ->
                imageSrcPaths.map { Uri.parse(it) }
            } ?: cameraUri?.let { listOf(it) } ?: emptyList()
            addMediaPicker.addMedia(srcMedias)
            dismiss()
        } else {
            // Any result other than RESULT_OK, such as a cancel, dismisses without adding media.
            dismiss()
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Builds a package URI from this app's package name, so the settings page for this app
            // opens; with no context attached, startActivity is skipped.
            data = Uri.fromParts("package", context?.packageName, null)
        }
        context?.startActivity(intent)
    }

    private fun launchCameraCapture() {
        if (CameraPermissionChecker.hasCameraPermission(requireActivity())) {
            cameraLauncher.launch(chooseMediaTypeNavigation.createCameraIntent())
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun launchMediaPicker() {
        if (allowMultiple) {
            multiplePickLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        } else {
            singlePickLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        }
    }

    private fun onMediaSelected(srcMediaUri: List<Uri>) {
        // An empty selection skips addMedia, but dismiss still runs.
        if (srcMediaUri.isNotEmpty()) {
            addMediaPicker.addMedia(srcMediaUri)
        }
        dismiss()
    }

    companion object {
        private const val KEY_ALLOW_MULTIPLE = "allow_multiple"

        /**
         * The factory sets the flag on the new instance, and onSaveInstanceState carries it across
         * recreation.
         */
        fun newInstance(allowMultiple: Boolean) = MediaPickerBottomSheet().apply {
            setMultipleSelection(allowMultiple)
        }
    }
}
