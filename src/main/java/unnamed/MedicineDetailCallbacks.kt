package unnamed

/**
 * What the pharmacy screen hands on to its presenter.
 */
interface MedicineDetailCallbacks {
    fun loadMedicineInfo()

    fun reload()

    fun onStop()

    fun openMedicineInfo(medicineInfo: MedicineInfo)

    fun openUrl(url: String)
}
