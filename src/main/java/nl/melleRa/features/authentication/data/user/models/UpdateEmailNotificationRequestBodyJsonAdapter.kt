/*
 * Converts UpdateEmailNotificationRequestBody to and from JSON under the key Enabled, with a
 * capital E, although the Kotlin property is enabled. fromJson requires that key to hold a
 * boolean. Null throws unexpectedNull and absence throws missingProperty, and each names both
 * spellings. toJson always writes exactly one Enabled member.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateEmailNotificationRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEmailNotificationRequestBody>() {

    override fun fromJson(reader: JsonReader): UpdateEmailNotificationRequestBody {
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A lowercase enabled key does not match options, so it is skipped and the flag
                // stays unset.
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "Enabled", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing Enabled key raises missingProperty once the whole object has been consumed.
        return UpdateEmailNotificationRequestBody(
            enabled = enabled ?: throw Util.missingProperty("enabled", "Enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: UpdateEmailNotificationRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("UpdateEmailNotificationRequestBody").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("Enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")
}
