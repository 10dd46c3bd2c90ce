/*
 * Converts UpdateEmailRequestBodyOld to and from a JSON object whose only recognized key is
 * newEmail. fromJson throws if newEmail is null or missing and skips all other keys. toJson writes
 * only newEmail. No email format is checked here, so any string value is accepted.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateEmailRequestBodyOldJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEmailRequestBodyOld>() {

    override fun fromJson(reader: JsonReader): UpdateEmailRequestBodyOld {
        var newEmail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null throws unexpectedNull at once, naming the property and the JSON path; a
                // repeated key keeps the last value.
                0 -> newEmail = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newEmail", "newEmail", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is detected only after endObject and is reported by missingProperty.
        return UpdateEmailRequestBodyOld(
            newEmail = newEmail ?: throw Util.missingProperty("newEmail", "newEmail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: UpdateEmailRequestBodyOld?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newEmail")
        stringAdapter.toJson(writer, value.newEmail)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateEmailRequestBodyOld").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("newEmail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newEmail")
}
