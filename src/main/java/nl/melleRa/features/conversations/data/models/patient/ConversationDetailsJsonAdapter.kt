/*
 * Converts ConversationDetails to and from a JSON object that holds one required "messages" array.
 * The array is decoded through a List<Message> adapter built with Types.newParameterizedType, so
 * the element type is kept. fromJson fails both on an explicit JSON null and on a missing key.
 * Unknown keys are skipped.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConversationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages")
    private val messagesAdapter: JsonAdapter<List<Message>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(), "messages")

    override fun toJson(writer: JsonWriter, value: ConversationDetails?) {
        writeDetails(writer, value)
    }

    override fun fromJson(reader: JsonReader): ConversationDetails {
        // If this is still null after the loop, the key never appeared. An explicit JSON null has
        // already thrown inside branch 0.
        var messages: List<Message>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messages = messagesAdapter.fromJson(reader)
                    if (messages == null) {
                        throw Util.unexpectedNull("messages", "messages", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object before the missing check below. This means every name and value has
        // been consumed by then, with unknown ones skipped at -1.
        reader.endObject()
        return ConversationDetails(
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    fun writeDetails(writer: JsonWriter, details: ConversationDetails?) {
        if (details == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        messagesAdapter.toJson(writer, details.messages)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 matches the result exactly: 21 characters for the prefix, 19 for the
        // type name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("ConversationDetails")
            append(')')
        }
    }
}
