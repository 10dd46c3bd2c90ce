package unnamed

import java.io.File

/** A file shared from another app: its copy in the cache, its type and its data as base64. */
class FileData(val file: File, val mimeType: String, val data: String)
