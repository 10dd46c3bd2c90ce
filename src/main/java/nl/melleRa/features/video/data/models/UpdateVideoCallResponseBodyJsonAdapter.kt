/*
 * Reads and writes UpdateVideoCallResponseBody as a JSON object with no known keys: fromJson
 * discards every key and returns a new instance, and toJson always writes {}.
 */
package nl.melleRa.features.video.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UpdateVideoCallResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateVideoCallResponseBody>() {
    /**
     * An empty option set makes selectName return -1 for every key, so only the skip branch ever
     * runs.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UpdateVideoCallResponseBody {
        // beginObject throws unless the next value is an object, so an array or a null body fails
        // here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateVideoCallResponseBody()
    }

    override fun toJson(writer: JsonWriter, value_: UpdateVideoCallResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdateVideoCallResponseBody").append(')')
    }
}
