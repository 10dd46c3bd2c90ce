/*
 * Reads and writes Practitioner as a JSON object with the keys practitionerId, name and isAbsent.
 * Each recognised key is parsed into a nullable local, and unknown keys are skipped. The object is
 * built after endObject, and missingProperty is thrown for any of the three keys left unset.
 * toJson writes the same three keys in the same order.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PractitionerJsonAdapter(moshi: Moshi) : JsonAdapter<Practitioner>() {

    /**
     * The JSON key isAbsent differs from the property name absent; selectName returns index 2 for
     * it, and that branch stores the value in absent.
     */
    private val options = JsonReader.Options.of(
        "practitionerId",
        "name",
        "isAbsent",
    )

    private val practitionerIdAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        setOf(),
        "practitionerId"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")

    private val absentAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(),
        "absent"
    )

    override fun fromJson(reader: JsonReader): Practitioner {
        var practitionerId: Long? = null
        var name: String? = null
        var absent: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> practitionerId = practitionerIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("practitionerId", "practitionerId", reader)
                1 -> name =
                    nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // The error names both the property absent and the JSON key isAbsent, so the
                // message points at the key actually used in the payload.
                2 -> absent = absentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "absent",
                    "isAbsent",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Duplicate keys are not rejected: for each key, the value read last is the one passed to
        // the constructor.
        return Practitioner(
            practitionerId = practitionerId ?: throw Util.missingProperty(
                "practitionerId",
                "practitionerId",
                reader
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            absent = absent ?: throw Util.missingProperty("absent", "isAbsent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Practitioner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("practitionerId")
        practitionerIdAdapter.toJson(writer, value.practitionerId)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        // Writing isAbsent rather than absent keeps the output readable by fromJson, so the flag
        // survives a round trip.
        writer.name("isAbsent")
        absentAdapter.toJson(writer, value.absent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Practitioner"})"
}
