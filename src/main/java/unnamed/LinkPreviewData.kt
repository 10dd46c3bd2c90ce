package unnamed

/** What a web page says about itself: its title, description, site and image. */
data class LinkPreviewData(
    val url: String?,
    val title: String?,
    val description: String?,
    val siteUrl: String?,
    val imageUrl: String?,
) {
    /** A preview is worth showing once the page has a title. */
    val isValid: Boolean get() = !title.isNullOrBlank()
}
