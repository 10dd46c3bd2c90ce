/*
 * Converts StartNewConversationRequestBody to and from a JSON object whose single required key,
 * vraag, holds the question property. fromJson skips other keys and checks for vraag only after
 * the object ends. toJson writes the property under the same key.
 */
package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartNewConversationRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartNewConversationRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vraag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "question"
    )

    override fun fromJson(reader: JsonReader): StartNewConversationRequestBody {
        var question: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for vraag throws immediately, and a repeated vraag keeps the last
                // value.
                0 -> question = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "question",
                    "vraag",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"vraag":"Hello"} yields question "Hello", while {} or {"other":1} throws the
        // missing-property exception naming both question and vraag.
        return StartNewConversationRequestBody(question = question ?: throw Util.missingProperty(
            "question",
            "vraag",
            reader
        ))
    }

    override fun toJson(writer: JsonWriter, value: StartNewConversationRequestBody?) {
        // Null bodies are rejected here; as the message says, writing a nullable value needs the
        // adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vraag")
        stringAdapter.toJson(writer, value.question)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StartNewConversationRequestBody)"
    }
}
