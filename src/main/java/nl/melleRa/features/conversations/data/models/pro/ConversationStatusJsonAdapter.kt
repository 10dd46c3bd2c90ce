/*
 * Reads and writes ConversationStatus objects whose only known key is "isClosed". That field is
 * optional, so decoding never raises a missing-property error.
 */
package nl.melleRa.features.conversations.data.models.pro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConversationStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isClosed")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClosed")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConversationStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationStatus {
        var isClosed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave isClosed null, so {} decodes to
                // ConversationStatus(isClosed = null).
                0 -> isClosed = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationStatus(isClosed = isClosed)
    }

    /**
     * Unlike fromJson, this method refuses a null value; callers that need null support wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ConversationStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isClosed")
        booleanAdapter.toJson(writer, value.isClosed)
        writer.endObject()
    }
}
