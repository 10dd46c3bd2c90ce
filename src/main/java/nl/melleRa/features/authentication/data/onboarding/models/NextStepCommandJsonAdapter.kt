/*
 * Reads and writes NextStepCommand as a one-key JSON object, "PreperationRequired", whose Boolean
 * value may be absent or null. fromJson accepts any other keys by skipping them, so {"Other":1}
 * yields a command whose preparationRequired is null.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextStepCommandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NextStepCommand>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("PreperationRequired")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "preparationRequired")

    override fun fromJson(reader: JsonReader): NextStepCommand {
        var preparationRequired: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // When the key repeats, the last value read wins.
                0 -> preparationRequired = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NextStepCommand(
            preparationRequired = preparationRequired
        )
    }

    override fun toJson(writer: JsonWriter, value: NextStepCommand?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is spelled exactly as in options, so an object written here reads back to the
        // same value.
        writer.name("PreperationRequired")
        booleanAdapter.toJson(writer, value.preparationRequired)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NextStepCommand)"
}
