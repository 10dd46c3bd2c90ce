/*
 * Converts ConversationStatus to and from a JSON object holding one optional isClosed flag.
 * fromJson keeps only isClosed and skips all other keys, so an empty object yields isClosed =
 * null, and toJson writes the flag back under the same name.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConversationStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isClosed")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClosed")

    override fun fromJson(reader: JsonReader): ConversationStatus {
        var isClosed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The boxed Boolean adapter lets "isClosed": null stay null instead of failing.
                0 -> isClosed = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationStatus(
                isClosed = isClosed
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isClosed")
        nullableBooleanAdapter.toJson(writer, value.isClosed)
        writer.endObject()
    }

    /**
     * 40 covers the 21-character prefix, 18 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConversationStatus").append(')')
    }
}
