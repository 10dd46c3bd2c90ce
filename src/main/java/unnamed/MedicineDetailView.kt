package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The pharmacy screen as its presenter sees it: the medicine it was opened for and the owner its
 * data is observed with.
 */
interface MedicineDetailView {
    fun getMedicineId(): String?

    fun getState(): LifecycleOwner

    fun showLoading()

    fun showError(errorMessage: String?)

    fun showMedicineInfo(medicineInfo: MedicineInfo)
}
