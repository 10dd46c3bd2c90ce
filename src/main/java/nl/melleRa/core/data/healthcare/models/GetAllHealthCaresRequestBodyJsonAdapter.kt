/*
 * Moshi adapter for the property-less request body: reading accepts any JSON object and discards
 * every member, and writing always emits an empty object {}.
 */
package nl.melleRa.core.data.healthcare.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetAllHealthCaresRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetAllHealthCaresRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetAllHealthCaresRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): GetAllHealthCaresRequestBody {
        reader.beginObject()
        while (reader.hasNext()) {
            // With no option names, selectName always returns -1, so every key, e.g. {"x":1}, is
            // skipped together with its value.
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        return GetAllHealthCaresRequestBody()
    }

    override fun toJson(writer: JsonWriter, value: GetAllHealthCaresRequestBody?) {
        // A null value is rejected; wrap the adapter with nullSafe() to allow it.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.endObject()
    }
}
