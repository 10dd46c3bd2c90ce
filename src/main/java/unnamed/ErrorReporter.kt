package unnamed

/**
 * Non-fatal errors worth a report. They go to the log.
 */
class ErrorReporter {
    fun report(message: String) {
        Logger.warning(message)
    }
}
