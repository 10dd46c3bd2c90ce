package unnamed

import androidx.lifecycle.LiveData
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import unnamed.Resource.ResourceStatus

/**
 * Loads the user's hospital into the view each time it resumes. The address and city open the map,
 * the phone number the dialer, and the confirmed menu action the hospital switch.
 */
class HealthCarePresenter(
    private val view: HealthCareView,
    private val navigation: HospitalNavigation,
    private val viewModel: HealthCareInfoViewModel,
) {
    private var healthCareInfo: HealthCareInfo? = null
    private var liveData: LiveData<Resource<HealthCareInfo?>>? = null

    fun onResume() {
        load()
    }

    fun onPause() {
        liveData?.removeObservers(view.getRouter())
    }

    fun onRetryClick() {
        load()
    }

    fun onAddressClick() {
        healthCareInfo?.let { navigation.openMapsIntent(it) }
    }

    fun onCityClick() {
        onAddressClick()
    }

    fun onPhoneClick() {
        healthCareInfo?.let { navigation.openCallIntent(it) }
    }

    /** A tap on the content itself does nothing. */
    fun onHideClick() {
    }

    fun onConfirmClick() {
        navigation.openHospitalSwitch()
    }

    private fun load() {
        liveData?.removeObservers(view.getRouter())
        liveData = viewModel.loadHealthCareInfo().also { data ->
            data.observe(view.getRouter()) { resource -> show(resource) }
        }
    }

    private fun show(resource: Resource<HealthCareInfo?>) {
        when (resource.status) {
            ResourceStatus.LOADING -> view.showLoading()
            ResourceStatus.SUCCESS -> resource.data?.let {
                healthCareInfo = it
                view.hideLoading()
                view.showHealthCareInfo(it)
            }
            ResourceStatus.ERROR, ResourceStatus.SESSION_TIMEOUT -> {
                view.hideLoading()
                view.showError(resource.message)
            }
        }
    }
}
