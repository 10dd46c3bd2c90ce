/*
 * Reads and writes an AttachmentResponseBody as a JSON object whose one known key is "Attachment".
 * The value under that key is handled by an AttachmentData adapter obtained from Moshi. toJson and
 * fromJson share that adapter, and toJson only forwards to writeBody.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentResponseBody>() {
    /**
     * Matching is case-sensitive, so only "Attachment" with a capital A reaches branch 0. A key
     * such as "attachment" gets -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Attachment")
    private val attachmentAdapter: JsonAdapter<AttachmentData> =
        moshi.adapter(AttachmentData::class.java, emptySet(), "attachment")

    override fun toJson(writer: JsonWriter, value: AttachmentResponseBody?) {
        writeBody(writer, value)
    }

    override fun fromJson(reader: JsonReader): AttachmentResponseBody {
        // Stays null when the key never appears, so a body without an attachment still decodes
        // without an error.
        var attachment: AttachmentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attachment = attachmentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttachmentResponseBody(
            attachment = attachment
        )
    }

    fun writeBody(writer: JsonWriter, body: AttachmentResponseBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Attachment")
        attachmentAdapter.toJson(writer, body.attachment)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 44 is the exact result length: 21 characters for the prefix, 22 for the
        // type name and 1 for the closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("AttachmentResponseBody")
            append(')')
        }
    }
}
