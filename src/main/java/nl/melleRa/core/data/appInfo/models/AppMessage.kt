/*
 * Server message with a nullable integer status and a text that defaults to empty, plus a
 * companion of named Long and Int constants.
 */
package nl.melleRa.core.data.appInfo.models

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AppMessage(
    @field:Json(name = "status") val status: Int? = null,
    @field:Json(name = "message") val message: String = ""
) {
    companion object {
        const val LAST_YEAR = 1493726461000L
        const val APP_ACTIVATE = 1
        const val SHOW_NEVER = 0
        const val SHOW_ONCE = 4
        const val SHOW_DAILY = 2
        const val SHOW_WEEKLY = 3
        const val DAYS_IN_WEEK = 7
    }
}
