/*
 * Maps AttachmentData to and from a JSON object holding one optional key, Data.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentData>() {
    /**
     * This is the only key, at index 0. The JSON name is capitalised while the property is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: AttachmentData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Data")
        nullableStringAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AttachmentData {
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value or a missing Data key both produce AttachmentData with data null,
                // so an empty object parses without error.
                0 -> data = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped along with its value, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttachmentData(
            data = data
        )
    }

    /**
     * 36 = 21 characters of the prefix + 14 of AttachmentData + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AttachmentData").append(')')
    }
}
