package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Moshi's own adapters (the models' generated ones among them), except that a reply that does not
 * fit its model fails with JsonParseException, which ApiRepository reads as PARSE_ERROR.
 */
class JsonConverterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*> {
        val adapter = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? =
                try {
                    adapter.fromJson(reader)
                } catch (e: JsonDataException) {
                    throw JsonParseException(e)
                } catch (e: JsonEncodingException) {
                    throw JsonParseException(e)
                }

            override fun toJson(writer: JsonWriter, value: Any?) = adapter.toJson(writer, value)

            override fun toString() = adapter.toString()
        }
    }
}
