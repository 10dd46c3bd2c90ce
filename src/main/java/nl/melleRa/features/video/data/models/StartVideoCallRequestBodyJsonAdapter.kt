/*
 * Converts StartVideoCallRequestBody to and from a one-key JSON object. The property
 * clientConversationID is read from and written to the JSON key "clientGesprekId". JSON that uses
 * the property's own name is therefore skipped as unknown and then fails as missing. A null value
 * or a missing key throws.
 */
package nl.melleRa.features.video.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StartVideoCallRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartVideoCallRequestBody>() {
    /**
     * The only option sits at index 0, which the single named branch in fromJson matches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("clientGesprekId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java,
            emptySet(),
            "clientConversationID")

    override fun fromJson(reader: JsonReader): StartVideoCallRequestBody {
        var clientConversationID: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"clientGesprekId":42} yields clientConversationID 42, while a JSON
                // null throws instead of defaulting.
                0 -> clientConversationID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientConversationID",
                        "clientGesprekId",
                        reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartVideoCallRequestBody(
            clientConversationID = clientConversationID ?: throw Util.missingProperty("clientConversationID", "clientGesprekId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartVideoCallRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientGesprekId")
        // This writes the same key that fromJson reads, so a written body reads back unchanged.
        longAdapter.toJson(writer, value_.clientConversationID)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("StartVideoCallRequestBody").append(')')
    }
}
