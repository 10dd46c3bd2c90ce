/*
 * Shows the profile editing screen as a list of sections and carries out what the presenter asks
 * for: switching between loading, error and data states, opening the media picker, the square
 * cropper or a date picker, and showing success snackbars. The presenter is started in onStart and
 * stopped in onStop, and the sections it delivers through showData go to an adapter that is
 * created lazily. A successful crop returns its content URI to the presenter through
 * onImageSelected. A settings screen that returns OK with an "editProfileType" extra leads to the
 * matching success snackbar.
 */
package nl.melleRa.views.bottommenu.editprofile

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.DateValidatorPointBackward
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.ui.widgets.StyledButton
import nl.melleRa.ui.widgets.StyledTextView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import unnamed.DateFormatter
import unnamed.EditProfileAdapter
import unnamed.EditProfileCallback
import unnamed.EditProfileTexts
import unnamed.FragmentEditProfileBinding
import unnamed.HiltFragment
import unnamed.ListDividerDecoration
import unnamed.MediaPickerBottomSheet
import unnamed.ProfileEditView
import unnamed.ProfileField
import unnamed.ScreenLockHelper
import unnamed.SnackbarFactory

class EditProfileFragment : HiltFragment(), ProfileEditView {

    @Inject
    lateinit var presenter: EditProfileCallback

    @Inject
    lateinit var resource: EditProfileTexts

    private var binding: FragmentEditProfileBinding? by nullableViewLifecycle()

    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * this is set in a property initializer rather than in a lifecycle method.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleSettingsResult(it)
    }

    /**
     * A snackbar is shown only for an OK result whose extra maps to a ProfileField; cancelled
     * results and missing or unmatched types do nothing.
     */
    private fun handleSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val value = result.data?.getStringExtra("editProfileType")
            ProfileField.fromType(value)?.let { field ->
                showSettingsType(field)
            }
        }
    }

    /**
     * Being lazy means requireActivity and the injected presenter and resource are read on first
     * use, which is setupRecyclerView in onViewCreated, after the fragment is attached.
     */
    private val adapter by lazy {
        EditProfileAdapter(
            requireActivity(),
            presenter,
            resource
        )
    }

    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        handleCropResult(result)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(ListDividerDecoration(requireContext()))
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@EditProfileFragment.adapter
        }
    }

    /**
     * Failed or cancelled crops, and results without a content URI, are dropped, and the presenter
     * gets no call.
     */
    private fun handleCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            result.uriContent?.let {
                presenter.onImageSelected(it)
            }
        }
    }

    /**
     * With fixAspectRatio set, the user cannot change the 1:1 frame, so the image sent on is
     * always square.
     */
    private fun launchCropper(uri: Uri) {
        // Square crop
        cropImageLauncher.launch(
            CropImageContractOptions(
                uri,
                CropImageOptions(fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentEditProfileBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }


    override fun showMediaPicker() {
        MediaPickerBottomSheet.newInstance(false).show(parentFragmentManager, "choose_media_type")
    }

    override fun showImagePicker(uri: Uri) {
        launchCropper(uri)
    }

    /**
     * Only these five fields have a success message, and any other field maps to null, so no
     * snackbar appears; none appears either when the view is gone.
     */
    override fun showSettingsType(settingsType: ProfileField) {
        val res = when (settingsType) {
            ProfileField.PIN_CODE -> R.string.update_pincode_success_message
            ProfileField.BIRTH_DATE -> R.string.update_birthdate_success_message
            ProfileField.FIRST_NAME -> R.string.update_first_name_success_message
            ProfileField.LAST_NAME -> R.string.update_last_name_success_message
            ProfileField.PROFILE_IMAGE -> R.string.update_image_success_message
            else -> null
        }

        res?.let { message ->
            view?.let { view ->
                SnackbarFactory(typeFaceProvider)
                    .makeSnackbar(view, getString(message))
                    .show()
            }
        }
    }

    override fun getBinder() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        setTitle(getString(R.string.my_data_title))
    }

    override fun showLoading() {
        binding?.setViewState(ViewState.LOADING)
    }

    /**
     * A null error falls back to the generic error text.
     */
    override fun showError(error: String?) {
        binding?.setViewState(ViewState.ERROR)
        binding?.errorView?.setErrorMessage(error ?: getString(R.string.generic_error))
        // Retry loads the sections again.
        binding?.errorView?.setOnRetryClickListener {
            onEditClick(it)
        }
    }

    private fun onEditClick(view: View?) {
        presenter.loadSections()
    }

    /**
     * The state switches to DATA before the list is handed to the adapter.
     */
    override fun showData(viewModels: List<Any>) {
        binding?.setViewState(ViewState.DATA)
        adapter.submit(viewModels)
    }

    override fun showDatePicker(inputEditText: EditText) {
        // The keyboard is hidden first so it does not stay over the picker dialog.
        ScreenLockHelper.hideKeyboard(requireActivity())

        val beforeText = inputEditText.text.toString()

        // The validator rejects dates after today, so a birth date cannot lie in the future.
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints.build())
            .setTitleText(R.string.date_picker_text)
            .setTheme(R.style.ThemeOverlay_MelleRa_DatePicker)

        val currentDate = DateFormatter.parse(beforeText)
        // Only a parsed value above zero is used as the initial selection; otherwise the picker
        // opens on its default date.
        if (currentDate > 0) {
            datePicker.setSelection(currentDate)
        }

        datePicker.build().also { picker ->
            picker.addOnPositiveButtonClickListener(DatePickedListener(inputEditText))
            picker.show(parentFragmentManager, "date")
        }
    }

    // Writes the picked date into the input field
    private class DatePickedListener(val text: EditText) : (Long?) -> Unit {
        /**
         * The picker's selection is in UTC milliseconds, so formatting it in UTC keeps the chosen
         * calendar day; for example, 0 becomes "01-01-1970".
         */
        fun setDateText(date: Long?) {
            text.setText(DateTime(date!!, DateTimeZone.UTC).toString("dd-MM-yyyy"))
        }

        override fun invoke(p1: Long?) {
            setDateText(p1)
        }
    }

    override fun getTrackingName(): String {
        return "EditProfile"
    }

    /**
     * Starting here and stopping in onStop ties the presenter's work to the fragment being
     * visible.
     */
    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        // The presenter is stopped before super.onStop, while the view is still in its started
        // state.
        presenter.stop()
        super.onStop()
    }
}
