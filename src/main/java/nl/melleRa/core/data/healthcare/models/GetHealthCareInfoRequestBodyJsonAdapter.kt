/*
 * Moshi adapter for GetHealthCareInfoRequestBody, translating between the object and {"id": n}.
 * fromJson collects the id while walking the object's keys and ignores the others, then constructs
 * the body. toJson writes only the id key, so no other property is emitted.
 */
package nl.melleRa.core.data.healthcare.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetHealthCareInfoRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetHealthCareInfoRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    /**
     * Delegates to Moshi's registered adapter for Int, which reads and writes the JSON number.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetHealthCareInfoRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): GetHealthCareInfoRequestBody {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "id": null throws unexpectedNull; for {"id":3,"id":5} the later value 5
                    // wins.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent id, e.g. {}, throws missingProperty after the object has been fully consumed.
        return GetHealthCareInfoRequestBody(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetHealthCareInfoRequestBody?) {
        val body: GetHealthCareInfoRequestBody = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("id")
        idAdapter.toJson(writer, body.id)

        writer.endObject()
    }
}
