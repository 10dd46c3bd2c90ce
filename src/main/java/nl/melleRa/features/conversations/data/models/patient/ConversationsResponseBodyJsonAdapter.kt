/*
 * Turns a JSON object with "conversations" and "alerts" keys into a ConversationsResponseBody and
 * back, handing each list to a Moshi list adapter built once in the constructor. Reading fills two
 * locals as keys arrive in any order and builds the body after the closing brace; writing emits
 * both keys in a fixed order.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ConversationsResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationsResponseBody>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the 0 and 1
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversations", "alerts")

    private val conversationsAdapter: JsonAdapter<List<Conversation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Conversation::class.java),
            emptySet(), "conversations")

    private val alertsAdapter: JsonAdapter<List<Alert>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Alert::class.java),
            emptySet(), "alerts")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ConversationsResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ConversationsResponseBody {
        var conversations: List<Conversation>? = null
        var alerts: List<Alert>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversations = conversationsAdapter.fromJson(reader)
                1 -> alerts = alertsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name and value alike so the loop stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its list null here rather than failing.
        return ConversationsResponseBody(
            conversations = conversations,
            alerts = alerts,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationsResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversations")
        conversationsAdapter.toJson(writer, value_.conversations)
        writer.name("alerts")
        alertsAdapter.toJson(writer, value_.alerts)
        writer.endObject()
    }
}
