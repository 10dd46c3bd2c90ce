package unnamed

/**
 * The push service a token or a call came through.
 */
enum class CallSource {
    FIREBASE,
    PUSHY;

    companion object {
        fun fromName(name: String): CallSource? = entries.firstOrNull { it.name == name }
    }
}
