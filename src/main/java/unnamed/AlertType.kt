package unnamed

/** The style of an alert, by the server's Type code. */
enum class AlertType(val code: Int) {
    INFO(0),
    SUCCESS(1),
    WARNING(2),
    DANGER(3);

    companion object {
        fun fromCode(code: Int): AlertType? = entries.firstOrNull { it.code == code }
    }
}
