package unnamed

/**
 * The attachment types the app knows. subjectValue names the kind shown instead of the text of a
 * last message that is an attachment.
 */
enum class MimeType(val value: String, val subjectValue: String) {
    AUDIO_M4A("audio/m4a", "audio"),
    AUDIO_MP3("audio/mp3", "audio"),
    AUDIO_MPEG("audio/mpeg", "audio"),
    AUDIO_WAV("audio/wav", "audio"),
    DOC("application/msword", "document"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "document"),
    IMAGE_GIF("image/gif", "image"),
    IMAGE_JPG("image/jpg", "image"),
    IMAGE_JPEG("image/jpeg", "image"),
    IMAGE_PNG("image/png", "image"),
    TEXT_COMMA_SEPARATED_VALUES("text/comma-separated-values", "document"),
    TEXT_CSV("text/csv", "document"),
    XLS("application/vnd.ms-excel", "document"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "document"),
    PDF("application/pdf", "document"),
    VIDEO_MP4("video/mp4", "video");

    companion object {
        fun parse(value: String): MimeType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
