/*
 * Converts ConversationsResponseBody to and from JSON with Moshi, using the single key
 * "conversations". Reading walks the object name by name and matches each name against the options
 * table. It hands a match to a list adapter for Conversation, which is built once from the Moshi
 * instance, and it drops every other member. Writing goes through writeBody, which rejects a null
 * body and otherwise always writes the key before passing the list to that same adapter.
 */
package nl.melleRa.features.conversations.data.models.pro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConversationsResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationsResponseBody>() {
    /**
     * selectName returns 0 for "conversations" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversations")

    private val conversationsAdapter: JsonAdapter<List<Conversation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Conversation::class.java), emptySet(),
            "conversations")

    override fun fromJson(reader: JsonReader): ConversationsResponseBody {
        // Starts null, so an object without the key still builds a body with conversations null.
        var conversations: List<Conversation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value.
                0 -> conversations = conversationsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationsResponseBody(
            conversations = conversations
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationsResponseBody?) {
        writeBody(writer, value)
    }

    fun writeBody(writer: JsonWriter, body: ConversationsResponseBody?) {
        if (body == null) {
            // Throws instead of writing JSON null; callers that need null output wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversations")
        conversationsAdapter.toJson(writer, body.conversations)
        writer.endObject()
    }

    override fun toString(): String {
        // Gives the adapter a readable name in logs and error messages.
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("ConversationsResponseBody").append(')').toString()
    }
}
