package unnamed

/**
 * A medicine's information as the pharmacy screen shows it; lastUpdated is the server's date.
 */
data class MedicineInfo(
    val name: String,
    val description: String,
    val link: String,
    val lastUpdated: String?,
)
