/*
 * Converts UpdateBirthDateRequestBody to and from a JSON object with one required string key,
 * newBirthDate. fromJson throws when that key holds null or is absent, and it ignores every other
 * key. toJson emits only that key. The value is passed through as text, with no date parsing or
 * format check.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateBirthDateRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBirthDateRequestBody>() {

    override fun fromJson(reader: JsonReader): UpdateBirthDateRequestBody {
        var newBirthDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null fails immediately through unexpectedNull, and a second newBirthDate key
                // replaces the first.
                0 -> newBirthDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newBirthDate", "newBirthDate", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The local stays nullable during the loop, so absence is caught only here, after
        // endObject.
        return UpdateBirthDateRequestBody(
            newBirthDate = newBirthDate ?: throw Util.missingProperty("newBirthDate", "newBirthDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: UpdateBirthDateRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newBirthDate")
        stringAdapter.toJson(writer, value.newBirthDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UpdateBirthDateRequestBody").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("newBirthDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newBirthDate")
}
