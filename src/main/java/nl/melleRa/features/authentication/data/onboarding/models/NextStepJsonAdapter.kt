/*
 * Converts NextStep to and from a JSON object with the keys "PreparationCommand", "Code" and
 * "RequiresPreparation", using one adapter per value type from the supplied Moshi. All three
 * fields are optional, so fromJson does not throw for a missing key or a null value and fails only
 * if an inner adapter rejects a value. The nested command object is handed to the NextStepCommand
 * adapter that Moshi resolves, not parsed here.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextStepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NextStep>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("PreparationCommand", "Code", "RequiresPreparation")

    /**
     * Moshi resolves this adapter when NextStepJsonAdapter is constructed, so a NextStepCommand
     * type with no usable adapter fails at construction rather than at the first parse.
     */
    private val commandAdapter: JsonAdapter<NextStepCommand?> =
        moshi.adapter(NextStepCommand::class.java, emptySet(), "preparationCommand")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requiresPreparation")

    override fun fromJson(reader: JsonReader): NextStep {
        var preparationCommand: NextStepCommand? = null
        var code: String? = null
        var requiresPreparation: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null leaves preparationCommand null. A nested object such as
                // {"PreperationRequired":true} is read wholly by commandAdapter before the loop
                // moves on to the next key.
                0 -> preparationCommand = commandAdapter.fromJson(reader)
                1 -> code = stringAdapter.fromJson(reader)
                2 -> requiresPreparation = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NextStep(
            preparationCommand = preparationCommand,
            code = code,
            requiresPreparation = requiresPreparation
        )
    }

    override fun toJson(writer: JsonWriter, value: NextStep?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PreparationCommand")
        // Fields go out in the fixed order command, code, flag, each through its own adapter,
        // whatever order they were read in.
        commandAdapter.toJson(writer, value.preparationCommand)
        writer.name("Code")
        stringAdapter.toJson(writer, value.code)
        writer.name("RequiresPreparation")
        booleanAdapter.toJson(writer, value.requiresPreparation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NextStep)"
}
