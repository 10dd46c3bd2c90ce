/*
 * Converts UploadAttachmentRequestBody to and from a JSON object with the keys conversationId,
 * Data, name, mimeType and lastMessageId. fromJson walks the object once and stores each
 * recognised value in a local. It builds the body only after endObject, so all five fields must be
 * present and non-null. toJson writes the same five keys in a fixed order, passing the values to
 * Long and String adapters taken from the Moshi instance at construction.
 */
package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadAttachmentRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadAttachmentRequestBody>() {
    /**
     * selectName returns the position of a key in this list, so this order must match branches 0
     * to 4 in fromJson. The JSON key is spelled Data while the property is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationId",
            "Data", "name", "mimeType", "lastMessageId")

    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "conversationId")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "data")

    /**
     * The capacity 49 is the exact result length: 21 characters of "GeneratedJsonAdapter(" plus 27
     * of the class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UploadAttachmentRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadAttachmentRequestBody {
        var conversationId: Long? = null
        var data: String? = null
        var name: String? = null
        var mimeType: String? = null
        var lastMessageId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key repeated in the input overwrites the earlier value. A JSON null value ends
                // parsing with unexpectedNull.
                0 -> conversationId = nullableLongAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("conversationId", "conversationId", reader)
                1 -> data = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "Data", reader)
                2 -> name = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                3 -> mimeType = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mimeType", "mimeType", reader)
                4 -> lastMessageId = nullableLongAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastMessageId", "lastMessageId", reader)
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadAttachmentRequestBody(

                conversationId = conversationId ?: throw Util.missingProperty("conversationId",
                        "conversationId", reader),
                data = data ?: throw Util.missingProperty("data_", "Data", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
                lastMessageId = lastMessageId ?: throw
                        Util.missingProperty("lastMessageId", "lastMessageId", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: UploadAttachmentRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationId")
        nullableLongAdapter.toJson(writer, value.conversationId)
        writer.name("Data")
        nullableStringAdapter.toJson(writer, value.data)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("mimeType")
        nullableStringAdapter.toJson(writer, value.mimeType)
        writer.name("lastMessageId")
        nullableLongAdapter.toJson(writer, value.lastMessageId)
        writer.endObject()
    }
}
