package unnamed

/**
 * The file types the server accepts, as MIME types.
 */
enum class MimeType(val value: String) {
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png");
}
