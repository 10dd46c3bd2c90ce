/*
 * Reads and writes PayloadResponse as a JSON object whose six keys come in pairs that differ only
 * in the case of the first letter. selectName matches names exactly. Lower-case "isSuccess",
 * "code" and "info" fill the first three fields, and "IsSuccess", "Code" and "Info" fill the
 * numbered ones. Every field is optional: absent keys and JSON nulls leave the field null, and
 * unknown keys are skipped, so an incomplete object is never rejected. toJson writes all six keys
 * in the order of the options list.
 */
package nl.melleRa.core.network.repository.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayloadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayloadResponse>() {
    /**
     * Positions 0 to 5 in this list are the branch numbers in fromJson, so reordering the names
     * would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isSuccess", "code", "info", "IsSuccess", "Code", "Info")

    /**
     * Asking for the boxed Boolean and Integer types gives adapters that can return null for a
     * JSON null, which fits the nullable fields.
     */
    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isSuccess")
    private val integerAdapter =
        moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "code")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "info")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PayloadResponse" + ")"

    override fun fromJson(reader: JsonReader): PayloadResponse {
        reader.beginObject()
        var isSuccess: Boolean? = null
        var code: Int? = null
        var info: String? = null
        var isSuccess2: Boolean? = null
        var code2: Int? = null
        var info2: String? = null
        while (reader.hasNext()) {
            // For example, {"IsSuccess":true,"code":5,"extra":0} gives isSuccess2 true and code 5,
            // skips "extra", and leaves the other four fields null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isSuccess = booleanAdapter.fromJson(reader)
                }

                1 -> {
                    code = integerAdapter.fromJson(reader)
                }

                2 -> {
                    info = stringAdapter.fromJson(reader)
                }

                3 -> {
                    isSuccess2 = booleanAdapter.fromJson(reader)
                }

                4 -> {
                    code2 = integerAdapter.fromJson(reader)
                }

                5 -> {
                    info2 = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return PayloadResponse(
            isSuccess = isSuccess,
            code = code,
            info = info,
            isSuccess2 = isSuccess2,
            code2 = code2,
            info2 = info2
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayloadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("isSuccess")
        booleanAdapter.toJson(writer, value_.isSuccess)

        writer.name("code")
        integerAdapter.toJson(writer, value_.code)

        writer.name("info")
        stringAdapter.toJson(writer, value_.info)

        // The numbered fields are written under the capitalized keys, so the output reads back
        // into the same fields.
        writer.name("IsSuccess")
        booleanAdapter.toJson(writer, value_.isSuccess2)

        writer.name("Code")
        integerAdapter.toJson(writer, value_.code2)

        writer.name("Info")
        stringAdapter.toJson(writer, value_.info2)
        writer.endObject()
    }
}
