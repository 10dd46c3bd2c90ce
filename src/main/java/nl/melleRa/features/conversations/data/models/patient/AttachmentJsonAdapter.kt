/*
 * Maps Attachment to and from JSON, with the MIME type carried under the lowercase key mimetype.
 * attachmentId, messageId and mimeType are required and non-null, while filename may be null or
 * missing. fromJson gathers values by key index and builds the Attachment after endObject. toJson
 * writes the four keys in declaration order.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attachment>() {
    /**
     * The key is mimetype, not mimeType. Indices 0 to 3 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentId",
            "messageId", "mimetype", "filename")

    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "attachmentId")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "mimeType")

    /**
     * This second String adapter has its result left unchecked and is used only for filename, so a
     * null is allowed.
     */
    private val nullableStringAdapter1: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "filename")

    override fun toJson(writer: JsonWriter, value: Attachment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentId")
        nullableLongAdapter.toJson(writer, value.attachmentId)
        writer.name("messageId")
        nullableLongAdapter.toJson(writer, value.messageId)
        writer.name("mimetype")
        nullableStringAdapter.toJson(writer, value.mimeType)
        writer.name("filename")
        nullableStringAdapter1.toJson(writer, value.filename)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Attachment {
        var attachmentId: Long? = null
        var messageId: Long? = null
        var mimeType: String? = null
        var filename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both ids share one Long adapter. A null value for either raises unexpectedNull
                // with the property name and JSON key.
                0 -> attachmentId = nullableLongAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("attachmentId", "attachmentId", reader)
                1 -> messageId = nullableLongAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messageId", "messageId", reader)
                2 -> mimeType = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mimeType", "mimetype", reader)
                3 -> filename = nullableStringAdapter1.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"attachmentId":1,"messageId":2,"mimetype":"image/png"} yields Attachment(1, 2,
        // "image/png", null), while dropping messageId makes this throw missingProperty.
        return Attachment(
            attachmentId = attachmentId ?: throw Util.missingProperty("attachmentId",
                    "attachmentId", reader),
            messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
            mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimetype", reader),
            filename = filename
        )
    }

    /**
     * 32 = 21 characters of the prefix + 10 of Attachment + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Attachment").append(')')
    }
}
