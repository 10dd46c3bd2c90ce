/*
 * Converts UploadProfilePictureRequestBody to and from a JSON object whose keys are
 * "Base64EncodedImage" and "MimeType". fromJson reads keys in any order, matches them against
 * options and passes their values to one shared string adapter. Both values must be present and
 * non-null, or it throws. toJson goes through writeBody, which writes the two keys in a fixed
 * order. Keys outside options are skipped.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadProfilePictureRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UploadProfilePictureRequestBody>() {
        /**
         * Key matching is exact and case-sensitive: a JSON key spelled "base64EncodedImage" falls
         * through to the else branch, is skipped, and then causes missingProperty below. Index 0
         * is the image and index 1 is the MIME type, matching the when branches.
         */
        private val options: JsonReader.Options =
                JsonReader.Options.of("Base64EncodedImage", "MimeType")
        private val stringAdapter: JsonAdapter<String> = moshi.adapter(
                String::class.java,
                emptySet(),
                "base64EncodedImage"
        )

    override fun fromJson(reader: JsonReader): UploadProfilePictureRequestBody {
        reader.beginObject()
        var base64EncodedImage: String? = null
        var mimeType: String? = null
        while (reader.hasNext()) {
            // For example, {"MimeType":"image/png","Base64EncodedImage":"..."} reaches index 1,
            // then index 0, because reading order does not matter.
            when (reader.selectName(options)) {
                0 ->
                        base64EncodedImage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                            "base64EncodedImage",
                            "Base64EncodedImage",
                            reader
                    )
                1 ->
                        mimeType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                            "mimeType",
                            "MimeType",
                            reader
                    )
                else -> {
                                reader.skipName()
                                reader.skipValue()
                            }
            }
        }
        reader.endObject()
        // Runs only after endObject, so it catches keys that were absent, not keys that were null.
        base64EncodedImage
                ?: throw Util.missingProperty("base64EncodedImage", "Base64EncodedImage", reader)
        mimeType
                ?: throw Util.missingProperty("mimeType", "MimeType", reader)
        return UploadProfilePictureRequestBody(base64EncodedImage, mimeType)
    }

        override fun toJson(writer: JsonWriter, value: UploadProfilePictureRequestBody?) {
        writeBody(writer, value)
    }

    /**
     * Throws on a null body and otherwise writes the image first, then the MIME type, using the
     * same capitalized keys that fromJson expects.
     */
    fun writeBody(writer: JsonWriter, body: UploadProfilePictureRequestBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Base64EncodedImage")
        stringAdapter.toJson(writer, body.base64EncodedImage)
        writer.name("MimeType")
        stringAdapter.toJson(writer, body.mimeType)
        writer.endObject()
    }

    override fun toString(): String =
            StringBuilder(53)
                    .append("GeneratedJsonAdapter(").append("UploadProfilePictureRequestBody")
                    .append(')')
                    .toString()

}
