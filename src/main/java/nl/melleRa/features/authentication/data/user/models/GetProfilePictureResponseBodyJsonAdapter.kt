/*
 * Converts GetProfilePictureResponseBody to and from JSON using the keys Base64EncodedImage and
 * MimeType. fromJson matches each key against options and parses its value with the shared
 * stringAdapter. A missing, null or unknown key leaves that field null rather than failing. toJson
 * writes both keys every time and passes nulls through to stringAdapter.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetProfilePictureResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetProfilePictureResponseBody>() {

    override fun fromJson(reader: JsonReader): GetProfilePictureResponseBody {
        var base64EncodedImage: String? = null
        var mimeType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, so 0 is Base64EncodedImage and 1
            // is MimeType; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> base64EncodedImage = stringAdapter.fromJson(reader)
                1 -> mimeType = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys return -1, and both name and value must be skipped to leave the
                    // reader at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetProfilePictureResponseBody(
            base64EncodedImage = base64EncodedImage,
            mimeType = mimeType,
        )
    }

    override fun toJson(writer: JsonWriter, `value`: GetProfilePictureResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Base64EncodedImage")
        stringAdapter.toJson(writer, value.base64EncodedImage)
        writer.name("MimeType")
        stringAdapter.toJson(writer, value.mimeType)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GetProfilePictureResponseBody").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("Base64EncodedImage", "MimeType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "base64EncodedImage")
}
