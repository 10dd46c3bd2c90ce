/*
 * Shows the hospital passed in through the navigation arguments and lets the user confirm it. When
 * the view is created, the hospital's image is loaded into `hospitalImage` with Glide, and the
 * hospital is also bound to the layout. A tap on the confirm button goes to the presenter. The
 * presenter then drives the loading indicator and the button's enabled state through the view
 * methods. The presenter is attached in `onStart` and detached in `onDestroyView`. The field-error
 * and validity callbacks do nothing here. `getFieldInfos` reports one field, keyed "hospital",
 * that holds the hospital's `healthCareId` as text.
 */
package nl.melleRa.views.appactivation.selecthospital.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.databinding.FragmentAppActivationConfirmHospitalBinding
import unnamed.ConfirmBaseFragment
import unnamed.ConfirmHospitalFragmentArgs
import unnamed.ConfirmHospitalPresenter
import unnamed.ConfirmHospitalView
import unnamed.FieldInfo
import unnamed.LoginStep
import unnamed.ScreenLockHelper

class AppActivationConfirmHospitalFragment :
        ConfirmBaseFragment(),
        ConfirmHospitalView {

    /**
     * This is null until `onCreateView` assigns it. Every use goes through `?.`, so a presenter
     * callback that arrives when there is no view does nothing.
     */
    private var binding by nullableViewLifecycle<FragmentAppActivationConfirmHospitalBinding>()
    /**
     * Must be set before `onStart`, because accessing an unset `lateinit` throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var presenter: ConfirmHospitalPresenter
    override val screenType: LoginStep
        get() = LoginStep.SELECT_ORGANIZATION

    private val args: ConfirmHospitalFragmentArgs by navArgs()

    override fun onDestroyView() {
        // The presenter is detached before `super.onDestroyView` runs, while the binding is still
        // set.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach()
    }

    private fun bindConfirmButton() {
        binding?.run {
            // The method reference makes the click listener ignore the clicked view and simply
            // call `presenter.confirm()`.
            confirmButton.setOnClickListener(::onConfirmClicked)
        }
    }

    private fun onConfirmClicked(view: View) {
        presenter.confirm()
    }

    private fun loadHospitalImage() {
        binding?.run {
            Glide
                .with(this@AppActivationConfirmHospitalFragment)
                .load(args.hospital.imageUrl)
                .into(hospitalImage)
            // Sets the layout's data-binding variable to the same hospital whose image was just
            // requested. The `args` delegate reads the navigation arguments at this point.
            hospital = args.hospital
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadHospitalImage()
        bindConfirmButton()
    }

    override fun showLoading() {
        binding?.confirmButton?.showProgress()
    }

    override fun hideLoading() {
        binding?.confirmButton?.hideProgress()
    }

    override fun setLiveRegion() {
        binding?.title?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE
    }

    override fun asView(): LifecycleOwner = this

    override fun hideKeyboard() {
        ScreenLockHelper.hideKeyboard(activity)
    }

    override fun enableButton() {
        binding?.confirmButton?.isEnabled = true
    }

    override fun disableButton() {
        binding?.confirmButton?.isEnabled = false
    }

    override fun showFieldError(fieldInfo: FieldInfo, message: String?) {

    }

    override fun clearFieldError(fieldInfo: FieldInfo) {

    }

    /**
     * The id is turned into text, so an id of 42 is reported as "42". No field type is given.
     */
    override fun getFieldInfos(): List<FieldInfo> = listOf(FieldInfo("hospital", args.hospital.healthCareId.toString(), null))

    override fun onFieldValid(fieldInfo: FieldInfo) {
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToParent` is false because the fragment's container adds the returned root view
        // itself.
        val inflatedBinding = FragmentAppActivationConfirmHospitalBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }
}
