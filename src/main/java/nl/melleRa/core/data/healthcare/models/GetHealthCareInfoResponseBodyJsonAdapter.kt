/*
 * Moshi adapter converting {"Ziekenhuis": {...}} to and from GetHealthCareInfoResponseBody.
 * Reading walks the keys, hands the nested object to the HealthCareInstitution adapter obtained
 * from Moshi, and skips everything else. The key must appear with a non-null value. Writing
 * mirrors this with the single key and the same nested adapter.
 */
package nl.melleRa.core.data.healthcare.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetHealthCareInfoResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetHealthCareInfoResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Ziekenhuis")
    /**
     * Resolved once when this adapter is constructed and reused for every read and write.
     */
    private val healthCareAdapter: JsonAdapter<HealthCareInstitution> =
        moshi.adapter(HealthCareInstitution::class.java, emptySet(), "healthCare")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetHealthCareInfoResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): GetHealthCareInfoResponseBody {
        var healthCare: HealthCareInstitution? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "Ziekenhuis": null throws; the nested adapter consumes the whole inner
                    // object, which leaves the reader at the next key.
                    healthCare = healthCareAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "healthCare",
                        "Ziekenhuis",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key, e.g. {"Status":1}, fails here with missingProperty.
        return GetHealthCareInfoResponseBody(
            healthCare = healthCare ?: throw Util.missingProperty(
                "healthCare",
                "Ziekenhuis",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: GetHealthCareInfoResponseBody?) {
        val body: GetHealthCareInfoResponseBody = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("Ziekenhuis")
        healthCareAdapter.toJson(writer, body.healthCare)

        writer.endObject()
    }
}
