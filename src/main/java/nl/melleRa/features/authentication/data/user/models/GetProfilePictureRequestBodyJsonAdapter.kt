/*
 * Reads and writes GetProfilePictureRequestBody as a JSON object with no fields. fromJson walks
 * the whole object, discards every member and returns a fresh empty body. toJson writes {} for any
 * non-null value and throws on null.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetProfilePictureRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetProfilePictureRequestBody>() {

    override fun fromJson(reader: JsonReader): GetProfilePictureRequestBody {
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
        return GetProfilePictureRequestBody()
    }

    override fun toJson(writer: JsonWriter, `value`: GetProfilePictureRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetProfilePictureRequestBody").append(')') }

    /**
     * Built with no names, so selectName returns -1 for every key and each member goes to the skip
     * branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()
}
