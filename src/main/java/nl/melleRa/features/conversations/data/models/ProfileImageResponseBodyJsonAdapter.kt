/*
 * Maps ProfileImageResponseBody to a JSON object whose key Base64EncodedImage carries the property
 * base64EncodedImage. The property is nullable and has a default, so fromJson accepts a JSON null
 * and tracks in a bit mask whether the key is present. When the key is absent, it falls back to
 * Kotlin's default-arguments constructor, looked up once by reflection and cached.
 */
package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileImageResponseBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileImageResponseBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Base64EncodedImage")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "base64EncodedImage")

    @Volatile
    private var constructorRef: Constructor<ProfileImageResponseBody>? = null

    override fun fromJson(reader: JsonReader): ProfileImageResponseBody {
        var base64EncodedImage: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored as is and still clears the mask bit, so an explicit
                    // null counts as supplied.
                    base64EncodedImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} keeps mask0 at -1 and goes through the reflective constructor, which applies the
        // declared default null. {"Base64EncodedImage":"abc"} leaves -2 and calls the constructor
        // directly.
        return if (mask0 != 0xfffffffe.toInt()) {
            @Suppress("LocalVariableName")
            val localConstructorRef = constructorRef
            (
                    if (localConstructorRef == null) {
                        @Suppress("UNCHECKED_CAST")
                        val tmp = ProfileImageResponseBody::class.java.getDeclaredConstructor(
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        // The volatile field lets a constructor cached by one thread be seen by
                        // others; two threads may both do the lookup the first time.
                        constructorRef = tmp
                        tmp
                    } else localConstructorRef
                    ).newInstance(
                base64EncodedImage,
                mask0,
                null
            )
        } else {
            ProfileImageResponseBody(base64EncodedImage)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfileImageResponseBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Base64EncodedImage")
        stringAdapter.toJson(writer, value.base64EncodedImage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ProfileImageResponseBody" + ")"
    }
}
