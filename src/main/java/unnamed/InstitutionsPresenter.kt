package unnamed

/**
 * Loads the organisations, filters them by name and takes the one picked.
 */
interface InstitutionsPresenter {
    fun loadInstitutions()

    fun onStop()

    fun filterInstitutions(text: String)

    fun onItemClick(item: Any)
}
