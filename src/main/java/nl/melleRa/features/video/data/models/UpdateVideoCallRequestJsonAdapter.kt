/*
 * Converts UpdateVideoCallRequest to and from a JSON object with the keys videoCallId, deviceId
 * and status. One string adapter serves both string fields and an int adapter serves status.
 * fromJson fills three nullable locals while scanning keys in any order, then builds the request
 * only if all three were seen. A JSON null, a missing key or a null value to write throws, and
 * unknown keys are skipped.
 */
package nl.melleRa.features.video.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateVideoCallRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateVideoCallRequest>() {
    /**
     * Indices 0, 1 and 2 follow this order and map to the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("videoCallId",
            "deviceId",
            "status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(),
            "videoCallId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java,
            emptySet(),
            "status")

    override fun fromJson(reader: JsonReader): UpdateVideoCallRequest {
        var videoCallId: String? = null
        var deviceId: String? = null
        // The locals start as null so that a key never seen can be told apart from a real status
        // of 0.
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> videoCallId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCallId",
                        "videoCallId",
                        reader)

                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "deviceId",
                        reader)

                // status must be a JSON number that fits an Int; for example, {"status":2} sets 2.
                2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status",
                        reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so when several keys are missing the exception
        // names videoCallId first.
        return UpdateVideoCallRequest(
            videoCallId = videoCallId ?: throw Util.missingProperty("videoCallId", "videoCallId", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateVideoCallRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoCallId")
        stringAdapter.toJson(writer, value_.videoCallId)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("status")
        // Keys are written in declaration order: videoCallId, deviceId, status.
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UpdateVideoCallRequest").append(')')
    }
}
