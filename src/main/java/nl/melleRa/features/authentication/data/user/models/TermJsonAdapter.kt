/*
 * Converts Term to and from JSON with the capitalized keys Id, Text and ActiveFrom. fromJson fills
 * each field from its matching key and skips the rest. Every field is nullable, so absent or null
 * keys simply yield null. toJson writes all three keys in fixed order, so a round trip keeps the
 * same names.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TermJsonAdapter(moshi: Moshi) : JsonAdapter<Term>() {

    override fun fromJson(reader: JsonReader): Term {
        var id: Int? = null
        var text: String? = null
        var activeFrom: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // integerAdapter is built from the boxed Integer type, so a JSON null here gives a
                // null id instead of an error.
                0 -> id = integerAdapter.fromJson(reader)
                1 -> text = stringAdapter.fromJson(reader)
                2 -> activeFrom = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Term(
            id = id,
            text = text,
            activeFrom = activeFrom,
        )
    }

    override fun toJson(writer: JsonWriter, `value`: Term?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        integerAdapter.toJson(writer, value.id)
        writer.name("Text")
        stringAdapter.toJson(writer, value.text)
        writer.name("ActiveFrom")
        stringAdapter.toJson(writer, value.activeFrom)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Term").append(')') }

    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Text", "ActiveFrom")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by Text and ActiveFrom, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
}
