package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One line of a call's log. */
typealias VideoCallLog = String

/**
 * The log lines of each call, kept in memory until they are uploaded or sent with a crash report.
 */
class VideoCallLogRepository {

    private val logs = HashMap<String, MutableList<VideoCallLog>>()

    @Synchronized
    fun addLog(videoCallId: String, provider: String, message: String) {
        val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date())
        logs.getOrPut(videoCallId) { mutableListOf() }.add("$time $provider: $message")
    }

    @Synchronized
    fun getLogs(videoCallId: String): List<VideoCallLog> = logs[videoCallId].orEmpty().toList()

    @Synchronized
    fun clearLogs(videoCallId: String) {
        logs.remove(videoCallId)
    }
}
