/*
 * Maps Practitioner to and from a JSON object whose keys "behandelaarId", "naam" and "afwezig"
 * bind to practitionerId, name and absent. Reading collects each value into a nullable local as
 * its key appears, in any order, and skips unknown keys. A JSON null for any of the three stops
 * reading with an exception. A key that never appears fails only after the object is closed, when
 * the Practitioner is built. Writing, through writePractitioner, emits all three keys in a fixed
 * order and rejects a null value.
 */
package nl.melleRa.features.conversations.data.models.pro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PractitionerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Practitioner>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 for the id, 1 for the name, 2
     * for the absence flag, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("behandelaarId", "naam",
        "afwezig")

    private val practitionerIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "practitionerId")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val absentAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "absent")

    override fun fromJson(reader: JsonReader): Practitioner {
        // Each local stays null until its key is seen, and a repeated key keeps the last value.
        var practitionerId: Long? = null
        var name: String? = null
        var absent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property and its JSON key, for example
                // practitionerId and behandelaarId, so either side can be traced.
                0 -> practitionerId = practitionerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("practitionerId",
                    "behandelaarId", reader)

                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "naam",
                    reader)

                2 -> absent = absentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("absent",
                    "afwezig", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing-key checks run only after endObject, so the whole object has been consumed
        // before a missing property is reported.
        reader.endObject()
        return Practitioner(
            practitionerId = practitionerId ?: throw Util.missingProperty("practitionerId",
            "behandelaarId", reader),
            name = name ?: throw Util.missingProperty("name", "naam", reader),
            absent = absent ?: throw Util.missingProperty("absent", "afwezig", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Practitioner?) {
        writePractitioner(writer, value)
    }

    fun writePractitioner(writer: JsonWriter, practitioner: Practitioner?) {
        if (practitioner == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These keys match the read table, so the output of this method reads back through
        // fromJson unchanged.
        writer.name("behandelaarId")
        practitionerIdAdapter.toJson(writer, practitioner.practitionerId)
        writer.name("naam")
        nameAdapter.toJson(writer, practitioner.name)
        writer.name("afwezig")
        absentAdapter.toJson(writer, practitioner.absent)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("Practitioner").append(')').toString()
    }
}
