package unnamed

/** What came of a shared file's URI (FileResolver, ShareAttachmentHolder). */
enum class UriStatus { SUCCESS, INVALID_URI, INVALID_CONTENT, INVALID_MIME_TYPE, FILE_TOO_LARGE }
