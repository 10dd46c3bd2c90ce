package unnamed

/** True for the attachment types the app can show or save. */
class AttachmentSharableChecker {
    fun execute(mimeType: String): Boolean = MimeType.parse(mimeType) != null
}
