/*
 * Reads and writes ReplyToConversationRequestBody as a JSON object with three required keys:
 * conversationId, text and lastMessageId, where the JSON key text carries the message property.
 * fromJson fills one nullable local per key, skips unknown keys, and builds the body only after
 * the object ends, throwing if any key was absent. toJson writes all three keys in a fixed order.
 */
package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplyToConversationRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplyToConversationRequestBody>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 that fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversationId",
        "text",
        "lastMessageId"
    )

    /**
     * One Long adapter serves both conversationId and lastMessageId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "conversationId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun fromJson(reader: JsonReader): ReplyToConversationRequestBody {
        var conversationId: Long? = null
        var message: String? = null
        var lastMessageId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversationId = longAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "conversationId",
                    "conversationId",
                    reader
                )
                // A null message is reported under both the property name message and the JSON
                // name text.
                1 -> message = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "message",
                    "text",
                    reader
                )
                2 -> lastMessageId = longAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "lastMessageId",
                    "lastMessageId",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so {"text":"hi"} fails on conversationId
        // first. {"conversationId":1,"text":"hi","lastMessageId":7} builds the body with message
        // "hi".
        return ReplyToConversationRequestBody(
            conversationId = conversationId ?: throw Util.missingProperty(
                "conversationId",
                "conversationId",
                reader
            ),
            message = message ?: throw Util.missingProperty(
                "message",
                "text",
                reader
            ),
            lastMessageId = lastMessageId ?: throw Util.missingProperty(
                "lastMessageId",
                "lastMessageId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReplyToConversationRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationId")
        longAdapter.toJson(writer, value.conversationId)
        // The message is written under text, the same key that fromJson reads.
        writer.name("text")
        stringAdapter.toJson(writer, value.message)
        writer.name("lastMessageId")
        longAdapter.toJson(writer, value.lastMessageId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReplyToConversationRequestBody)"
    }
}
