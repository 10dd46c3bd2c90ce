/*
 * Parses and writes ReplyToConversationResponseBody as a JSON object with the single key messages.
 * The list adapter that Moshi supplies parses the array and its elements. This adapter only finds
 * the key, skips all other keys, and requires messages to be present and non-null.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReplyToConversationResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReplyToConversationResponseBody>() {
    private val options = JsonReader.Options.of("messages")

    /**
     * The List<Message> type is built as a parameterized type because erasure would otherwise lose
     * the element type at runtime.
     */
    private val listOfMessageAdapter =
        moshi.adapter<List<Message>>(
            Types.newParameterizedType(List::class.java, Message::class.java),
            setOf(),
            "messages"
        )

    override fun fromJson(reader: JsonReader): ReplyToConversationResponseBody {
        var messages: List<Message>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messages = listOfMessageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "messages", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and gives an empty list; only a missing or null messages key
        // fails.
        return ReplyToConversationResponseBody(
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReplyToConversationResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("messages")
        listOfMessageAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"ReplyToConversationResponseBody"})"
}
