/*
 * Converts StartNewConversationResponseBody to and from a JSON object whose only key read is
 * conversations. The list adapter that Moshi builds for ConversationNL handles each element. This
 * class only walks the outer object, skips other keys, and requires conversations to be present
 * and non-null.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StartNewConversationResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartNewConversationResponseBody>() {
    private val options = JsonReader.Options.of("conversations")

    /**
     * Built from List and ConversationNL as a parameterized type, so Moshi can choose the element
     * adapter despite generic erasure.
     */
    private val listOfConversationNLAdapter =
        moshi.adapter<List<ConversationNL>>(
            Types.newParameterizedType(List::class.java, ConversationNL::class.java),
            setOf(),
            "conversations"
        )

    override fun fromJson(reader: JsonReader): StartNewConversationResponseBody {
        var conversations: List<ConversationNL>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversations = listOfConversationNLAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conversations", "conversations", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty is thrown; an empty array is valid and gives
        // an empty list.
        return StartNewConversationResponseBody(
            conversations = conversations
                ?: throw Util.missingProperty("conversations", "conversations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StartNewConversationResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("conversations")
        listOfConversationNLAdapter.toJson(writer, value.conversations)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"StartNewConversationResponseBody"})"
}
