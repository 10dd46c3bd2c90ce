/*
 * Converts UpdatePinCodeRequestBody to and from a JSON object with the keys "newPincode" and
 * "currentPincode" through Moshi. fromJson walks the object one key at a time, matches each key
 * against options and hands its value to the shared string adapter. Once the object is closed,
 * both values must be present. toJson delegates to writeBody, which writes both keys in a fixed
 * order. Keys that match neither name are skipped instead of failing the parse.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePinCodeRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePinCodeRequestBody>() {
        /**
         * Index 0 and index 1 here drive the branches in fromJson, so the order must stay in step
         * with them. The JSON keys use a lower-case "c" in "Pincode", unlike the Kotlin property
         * names.
         */
        private val options: JsonReader.Options =
                JsonReader.Options.of("newPincode", "currentPincode")
        private val stringAdapter: JsonAdapter<String> = moshi.adapter(
                String::class.java,
                emptySet(),
                "newPinCode"
        )

    override fun fromJson(reader: JsonReader): UpdatePinCodeRequestBody {
        reader.beginObject()
        var newPinCode: String? = null
        var currentPinCode: String? = null
        while (reader.hasNext()) {
            // selectName returns the index of a matched key or -1, so the else branch handles
            // every unknown key by skipping both its name and its value.
            when (reader.selectName(options)) {
                // An explicit JSON null for this key throws unexpectedNull instead of leaving the
                // field null.
                0 ->
                        newPinCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                            "newPinCode",
                            "newPincode",
                            reader
                    )
                1 ->
                        currentPinCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                            "currentPinCode",
                            "currentPincode",
                            reader
                    )
                else -> {
                                reader.skipName()
                                reader.skipValue()
                            }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here; passing these checks lets the
        // constructor below take both values as non-null.
        newPinCode
                ?: throw Util.missingProperty("newPinCode", "newPincode", reader)
        currentPinCode
                ?: throw Util.missingProperty(
                        "currentPinCode",
                        "currentPincode",
                        reader
                )
        return UpdatePinCodeRequestBody(newPinCode, currentPinCode)
    }

        override fun toJson(writer: JsonWriter, value: UpdatePinCodeRequestBody?) {
        writeBody(writer, value)
    }

    /**
     * A null body throws, and callers wanting null output must wrap the adapter in nullSafe().
     * Keys are written as new pin first, then current pin.
     */
    fun writeBody(writer: JsonWriter, body: UpdatePinCodeRequestBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newPincode")
        stringAdapter.toJson(writer, body.newPinCode)
        writer.name("currentPincode")
        stringAdapter.toJson(writer, body.currentPinCode)
        writer.endObject()
    }

    override fun toString(): String =
            StringBuilder(46)
                    .append("GeneratedJsonAdapter(").append("UpdatePinCodeRequestBody")
                    .append(')')
                    .toString()

}
