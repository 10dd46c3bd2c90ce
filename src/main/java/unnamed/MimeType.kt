package unnamed

/**
 * The media types the app sends and opens.
 */
enum class MimeType(val value: String) {
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png"),
    PDF("application/pdf"),
    VIDEO_MP4("video/mp4"),
    AUDIO_MP3("audio/mp3"),
    AUDIO_M4A("audio/m4a"),
    AUDIO_MPEG("audio/mpeg")
}
