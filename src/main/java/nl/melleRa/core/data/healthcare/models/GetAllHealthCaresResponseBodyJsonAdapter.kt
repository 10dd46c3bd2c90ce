/*
 * Moshi adapter mapping the JSON object {"Zorginstellingen": [...]} to and from
 * GetAllHealthCaresResponseBody. fromJson scans the object's keys, passes the array to a list
 * adapter built from the shared Moshi instance, and skips unknown keys. It builds the body only
 * after endObject, and only once the key has been seen. toJson writes the single key back through
 * the same list adapter.
 */
package nl.melleRa.core.data.healthcare.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetAllHealthCaresResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetAllHealthCaresResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Zorginstellingen")
    /**
     * Built once per adapter instance; MutableList resolves to java.util.List, and the element
     * adapter comes from Moshi's registry for HealthCareInstitution.
     */
    private val healthCaresAdapter: JsonAdapter<List<HealthCareInstitution>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                HealthCareInstitution::class.java
            ),
            emptySet(),
            "healthCares"
        )

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GetAllHealthCaresResponseBody").append(')')
    }

    override fun fromJson(reader: JsonReader): GetAllHealthCaresResponseBody {
        var healthCares: List<HealthCareInstitution>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of storing null; a repeated key overwrites
                    // the earlier list.
                    healthCares = healthCaresAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "healthCares",
                        "Zorginstellingen",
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

        // An absent key, e.g. {} or {"Other":1}, leaves healthCares null, and missingProperty is
        // thrown.
        return GetAllHealthCaresResponseBody(
            healthCares = healthCares ?: throw Util.missingProperty(
                "healthCares",
                "Zorginstellingen",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: GetAllHealthCaresResponseBody?) {
        val body: GetAllHealthCaresResponseBody = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("Zorginstellingen")
        healthCaresAdapter.toJson(writer, body.healthCares)

        writer.endObject()
    }
}
