/*
 * Reads and writes SecureResponseBody as a JSON object with one optional "payload" string.
 * fromJson records in a bit mask whether the "payload" key appeared. If it did, the primary
 * constructor receives the value that was read, null included. If it did not, the Kotlin
 * default-argument constructor is called by reflection so that the declared default applies. That
 * constructor is cached in constructorRef and reused on later calls. Unknown keys are skipped.
 * toJson writes "payload" and rejects a null body.
 */
package nl.melleRa.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SecureResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SecureResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "payload")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SecureResponseBody" + ")"

    override fun fromJson(reader: JsonReader): SecureResponseBody {
        var payload: String? = null
        // All bits set means every constructor parameter still takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks payload as supplied, which turns -1 into -2.
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present even if its value was JSON null, so {"payload":null} builds
        // the body directly with payload null.
        return if (mask0 == -2) {
            SecureResponseBody(
                payload = payload
            )
        } else {
            // This constructor takes the parameter, the mask and a marker; a mask of -1 makes it
            // use the default for payload.
            val localConstructor: Constructor<SecureResponseBody> =
                this.constructorRef ?: SecureResponseBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                payload,
                mask0,
                /*DefaultConstructorMarker*/ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SecureResponseBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("payload")
        stringAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor stored by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SecureResponseBody>? = null
}
