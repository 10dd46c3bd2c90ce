/*
 * Converts ArchiveConversationRequestBody to and from a JSON object whose only field is "id",
 * which maps to the Kotlin property conversationId. For example, {"id": 42, "extra": true} reads
 * as conversationId 42, and writing that body produces {"id":42}.
 */
package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ArchiveConversationRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArchiveConversationRequestBody>() {
    /**
     * Index 0 of these options is "id", which selectName returns when it matches a field name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "conversationId",
    )

    override fun fromJson(reader: JsonReader): ArchiveConversationRequestBody {
        var conversationId1: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "id" throws instead of producing a body.
                0 -> conversationId1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "conversationId", "id",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Fields other than "id" are read past and ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArchiveConversationRequestBody(
            conversationId1 ?: throw Util.missingProperty("conversationId", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArchiveConversationRequestBody?) {
        if (value_ == null) {
            // A null body cannot be written; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.conversationId)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ArchiveConversationRequestBody").append(')')
    }
}
