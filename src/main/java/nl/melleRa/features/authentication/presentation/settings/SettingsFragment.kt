/*
 * Shows the settings list and is driven by an injected presenter, which calls back through the
 * screen callbacks to switch the bound view between loading, error and data states, open dialogs,
 * ask for camera or microphone permission and start a biometric prompt. Permission results and
 * dialog outcomes go back to the presenter, mostly as a refresh. The presenter observes only
 * between onResume and onPause, and onPause also cancels a running biometric prompt. Only one
 * dialog is held: each new one dismisses the previous one, and onDestroyView closes it without
 * running its dismiss callback.
 */
package nl.melleRa.features.authentication.presentation.settings

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nl.melleRa.features.authentication.databinding.FragmentSettingsBinding
import unnamed.ScreenCallbacks
import unnamed.SettingsAdapter
import unnamed.SettingsPresenter
import unnamed.SettingsResource
import unnamed.StringResources

class SettingsFragment :
    SettingsFragmentBase(),
    ScreenCallbacks {
    /**
     * Kept so onPause can cancel authentication; each onRetry replaces it.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private var dialog: Dialog? = null
    /**
     * Set in onCreateView and nullable, so every access goes through a safe call and does nothing
     * while there is no view.
     */
    private var binding: FragmentSettingsBinding? by nullableViewLifecycle()
    /**
     * Activity result launchers must be registered before the fragment is created, so both are
     * registered as properties during construction.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onCameraPermissionResult(isGranted)
    }

    private val audioPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onAudioPermissionResult(isGranted)
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        handlePermissionResult(Manifest.permission.CAMERA, isGranted)
    }

    private fun onAudioPermissionResult(isGranted: Boolean) {
        handlePermissionResult(Manifest.permission.RECORD_AUDIO, isGranted)
    }

    /**
     * A grant only reloads the list. On a denial the presenter decides what to show from the flag.
     */
    private fun handlePermissionResult(
        permission: String,
        isGranted: Boolean
    ) {
        if (isGranted) {
            presenter.refresh()
        } else {
            // True when no rationale may be shown anymore, e.g. after "Don't ask again"
            val shouldShowDialog = !ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                permission
            )
            presenter.onStatusChanged(shouldShowDialog)
        }
    }

    private fun setupRetryButton() {
        binding?.errorView?.setOnRetryClickListener { onRetryClicked() }
    }

    private fun onRetryClicked() {
        presenter.refresh()
    }

    /**
     * Lazy, so the injected presenter and resource are read on first use in setupRecyclerView or
     * showItems, not during construction while they are still uninitialized.
     */
    private val adapter: SettingsAdapter by lazy {
        SettingsAdapter(
            requireActivity(),
            presenter,
            resource
        )
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * The positive button also dismisses the dialog, so its dismiss listener then refreshes as
     * well.
     */
    private fun onErrorDialogConfirmed() {
        presenter.openAppSettings()
    }

    private fun onErrorDialogCancelled() {
        presenter.refresh()
    }

    private fun onPermissionDialogCancelled() {
        presenter.refresh()
    }

    private fun onPermissionDialogConfirmed() {
        presenter.refresh()
    }

    @Inject
    lateinit var presenter: SettingsPresenter

    @Inject
    lateinit var resource: SettingsResource

    /**
     * Each call builds a new prompt limited to strong biometrics. Only success is handled, so
     * errors, the negative button and failed attempts leave the presenter untouched.
     */
    override fun onRetry() {
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    presenter.onFingerprintEnabled()
                }
            }
        )
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .setTitle(getString(StringResources.biometricPromptTitle))
            .setNegativeButtonText(getString(StringResources.biometricPromptNegativeButton))
            .build()
        biometricPrompt?.authenticate(promptInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Both cancelling and confirming this informational dialog only reload the settings.
     */
    override fun showPermissionAlreadyGranted() {
        dialog?.dismiss()

        dialog = MaterialAlertDialogBuilder(requireContext(), typeFaceProvider.dialogTheme())
            .setTitle(StringResources.settingsDialogTitle)
            .setMessage(getString(StringResources.infoDialogMessage))
            .setOnCancelListener { onPermissionDialogCancelled() }
            .setPositiveButton(StringResources.dialogPositiveButton) { _, _ ->
                onPermissionDialogConfirmed()
            }.show()
    }

    override fun getState() = this

    override fun showLoadingState() {
        binding?.viewState = ViewState.LOADING
    }

    override fun recreateScreen() {
        activity?.recreate()
    }

    /**
     * The retry button set up in setupRetryButton leaves this state by refreshing through the
     * presenter.
     */
    override fun showMessage(message: String) {
        binding?.viewState = ViewState.ERROR
        binding?.errorView?.setErrorMessage(message)
    }

    override fun showItems(items: List<*>) {
        binding?.viewState = ViewState.DATA
        adapter.setItems(items)
    }

    /**
     * The negative button has no handler of its own, but every way of closing the dialog runs the
     * dismiss listener. Because of that, the list refreshes after confirming, declining or
     * cancelling.
     */
    override fun showPermissionDeniedDialog() {
        dialog?.dismiss()

        dialog = MaterialAlertDialogBuilder(requireContext(), typeFaceProvider.dialogTheme())
            .setTitle(StringResources.settingsDialogTitle)
            .setMessage(getString(StringResources.confirmationDialogMessage))
            .setPositiveButton(StringResources.dialogPositiveButton) { _, _ ->
                onErrorDialogConfirmed()
            }
            .setNegativeButton(StringResources.dialogNegativeButton, null)
            .setOnDismissListener { _ ->
                onErrorDialogCancelled()
            }.show()
    }

    override fun requestMicrophonePermission() {
        audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    override fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override val trackingName = "SettingsFragment"

    override fun onResume() {
        super.onResume()
        presenter.startObserving()
    }

    override fun onPause() {
        // Observation stops before the base class pauses, mirroring startObserving in onResume.
        presenter.onStop()
        biometricPrompt?.cancelAuthentication()

        super.onPause()
    }

    override fun onDestroyView() {
        // An open dialog is closed with the view; its dismiss callback is dropped so no reload runs.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Both setup calls depend on the binding assigned in onCreateView, which runs before this.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRetryButton()

        setTitle(getString(StringResources.settingsTitle))
    }
}
