/*
 * Maps PractitionerNL to and from a JSON object whose keys behandelaarId, naam and afwezig match
 * the property names, so unlike the Practitioner adapter no key is renamed. fromJson collects the
 * fields while looping over the keys, skips unknown ones, and builds the object only after the
 * object is closed. toJson writes the same three keys in declaration order.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PractitionerNLJsonAdapter(moshi: Moshi) : JsonAdapter<PractitionerNL>() {
    /**
     * selectName returns the position in this list, 0 to 2, or -1 for any other key, and that
     * value selects the branch of the when in fromJson.
     */
    private val options = JsonReader.Options.of(
        "behandelaarId",
        "naam",
        "afwezig",
    )

    private val behandelaarIdAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        setOf(),
        "behandelaarId"
    )

    private val naamAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "naam")

    private val afwezigAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(),
        "afwezig"
    )

    override fun fromJson(reader: JsonReader): PractitionerNL {
        var behandelaarId: Long? = null
        var naam: String? = null
        var afwezig: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three fields throws unexpectedNull at once, because
                // none of them accepts null.
                0 -> behandelaarId = behandelaarIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("behandelaarId", "behandelaarId", reader)

                1 -> naam = naamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("naam", "naam", reader)

                2 -> afwezig = afwezigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("afwezig", "afwezig", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null here never appeared in the object, so missingProperty is thrown
        // naming its key; for example, an object with only naam and afwezig fails on
        // behandelaarId.
        return PractitionerNL(
            behandelaarId = behandelaarId ?: throw Util.missingProperty(
                "behandelaarId",
                "behandelaarId",
                reader
            ),
            naam = naam ?: throw Util.missingProperty("naam", "naam", reader),
            afwezig = afwezig ?: throw Util.missingProperty("afwezig", "afwezig", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PractitionerNL?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("behandelaarId")
        behandelaarIdAdapter.toJson(writer, value.behandelaarId)
        writer.name("naam")
        naamAdapter.toJson(writer, value.naam)
        writer.name("afwezig")
        afwezigAdapter.toJson(writer, value.afwezig)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PractitionerNL"})"
}
