package unnamed

/**
 * The attachment types the app knows. subjectValue names the kind shown instead of the text of a
 * last message that is an attachment.
 */
enum class MimeType(val value: String, val subjectValue: SubjectValue) {
    AUDIO_M4A("audio/m4a", SubjectValue.AUDIO),
    AUDIO_MP3("audio/mp3", SubjectValue.AUDIO),
    AUDIO_MPEG("audio/mpeg", SubjectValue.AUDIO),
    AUDIO_WAV("audio/x-wav", SubjectValue.AUDIO),
    DOC("application/msword", SubjectValue.DOCUMENT),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document", SubjectValue.DOCUMENT),
    IMAGE_GIF("image/gif", SubjectValue.IMAGE),
    IMAGE_JPG("image/jpg", SubjectValue.IMAGE),
    IMAGE_JPEG("image/jpeg", SubjectValue.IMAGE),
    IMAGE_PNG("image/png", SubjectValue.IMAGE),
    TEXT_COMMA_SEPARATED_VALUES("text/comma-separated-values", SubjectValue.DOCUMENT),
    TEXT_CSV("text/csv", SubjectValue.DOCUMENT),
    XLS("application/vnd.ms-excel", SubjectValue.DOCUMENT),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", SubjectValue.DOCUMENT),
    PDF("application/pdf", SubjectValue.DOCUMENT),
    VIDEO_MP4("video/mp4", SubjectValue.VIDEO);

    companion object {
        fun parse(value: String): MimeType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}

/** The kind of an attachment, as the list names a last message that is one. */
enum class SubjectValue { IMAGE, AUDIO, VIDEO, DOCUMENT }
