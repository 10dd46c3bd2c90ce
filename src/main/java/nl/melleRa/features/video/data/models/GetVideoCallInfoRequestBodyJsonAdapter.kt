/*
 * Converts GetVideoCallInfoRequestBody to and from a JSON object with the string keys videoCallId
 * and deviceId. Reading matches each key by its index in options, throws on a JSON null or a
 * missing key, and skips any other key. Writing emits both keys in a fixed order.
 */
package nl.melleRa.features.video.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetVideoCallInfoRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetVideoCallInfoRequestBody>() {
    /**
     * The order here fixes the indices 0 and 1 that the when branches in fromJson test.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("videoCallId",
            "deviceId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "videoCallId")

    override fun fromJson(reader: JsonReader): GetVideoCallInfoRequestBody {
        var videoCallId: String? = null
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so
                // {"videoCallId":"a","videoCallId":"b"} keeps "b".
                0 -> videoCallId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCallId",
                        "videoCallId",
                        reader)

                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "deviceId",
                        reader)

                -1 -> {
                    // selectName returns -1 for an unknown key; the name and its whole value, even
                    // a nested object, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetVideoCallInfoRequestBody(
            videoCallId = videoCallId ?: throw Util.missingProperty("videoCallId", "videoCallId", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetVideoCallInfoRequestBody?) {
        if (value_ == null) {
            // Null input is rejected here; wrapping the adapter with nullSafe writes null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoCallId")
        stringAdapter.toJson(writer, value_.videoCallId)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GetVideoCallInfoRequestBody").append(')')
    }
}
