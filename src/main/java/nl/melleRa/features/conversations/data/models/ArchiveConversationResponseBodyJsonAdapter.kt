/*
 * Reads any JSON object into an ArchiveConversationResponseBody and writes one as an empty object
 * {}. The body has no properties, so parsing only checks that the input is an object and consumes
 * it.
 */
package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ArchiveConversationResponseBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArchiveConversationResponseBody>() {
    /**
     * With no names in the options, selectName returns -1 for every field, so each field is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): ArchiveConversationResponseBody {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A new empty body is returned no matter which fields the object held.
        return ArchiveConversationResponseBody()
    }

    override fun toJson(writer: JsonWriter, value_: ArchiveConversationResponseBody?) {
        if (value_ == null) {
            // A null body throws; nullSafe() is needed to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ArchiveConversationResponseBody").append(')')
    }
}
