/*
 * Converts the JSON body of an attachment upload response to and from
 * UploadAttachmentResponseBody, whose only property is a list of messages under the "messages"
 * key. Decoding walks the object's keys, hands the "messages" value to a list adapter obtained
 * once from Moshi and skips every other key. Encoding writes that one key back.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UploadAttachmentResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UploadAttachmentResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    /**
     * Asks Moshi for a List<Message> adapter, so each element goes through whatever adapter Moshi
     * holds for Message.
     */
    private val messagesAdapter: JsonAdapter<List<Message>> =
        moshi.adapter<List<Message>>(
            Types.newParameterizedType(
                MutableList::class.java,
                Message::class.java
            ),
            emptySet(),
            "messages"
        )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UploadAttachmentResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadAttachmentResponseBody {
        var messages: List<Message>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of "messages" in options. A JSON null fails at once, and
                // a repeated key keeps the last value read.
                0 -> messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messages",
                    "messages",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without the key, such as {}, reaches this point with messages still null and
        // fails as a missing property.
        return UploadAttachmentResponseBody(messages = messages ?: throw Util.missingProperty(
            "messages",
            "messages",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: UploadAttachmentResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
