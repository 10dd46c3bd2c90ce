/*
 * Reads and writes ConversationResponseBody as an object with a single conversation key, whose
 * value goes through the ConversationDetails adapter. No other key is read or written; any others
 * in the input are skipped and not kept.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConversationResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversation")

    private val conversationDetailsAdapter: JsonAdapter<ConversationDetails?> =
            moshi.adapter(ConversationDetails::class.java, emptySet(), "conversation")

    override fun fromJson(reader: JsonReader): ConversationResponseBody {
        // A missing conversation key leaves this null, as does an explicit null; both give a body
        // with no conversation.
        var conversation: ConversationDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversation = conversationDetailsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationResponseBody(
                conversation = conversation
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation")
        conversationDetailsAdapter.toJson(writer, value.conversation)
        writer.endObject()
    }

    /**
     * 46 is the label's exact length: 21 prefix characters, 24 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ConversationResponseBody").append(')')
    }
}
