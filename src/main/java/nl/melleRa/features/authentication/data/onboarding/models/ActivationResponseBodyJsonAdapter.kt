/*
 * Maps ActivationResponseBody to and from a JSON object with six PascalCase keys. fromJson leaves
 * each field null until its key is seen and skips unknown keys. Because every constructor
 * parameter is nullable, it never throws for missing or null values. toJson writes all six keys in
 * a fixed order and passes null values on to the field adapters.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivationResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivationResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("NextStepCode", "Info",
      "Progress", "UserId", "IsSuccessful", "StartingCommandName")
  /**
   * One String adapter serves NextStepCode, Info and StartingCommandName, since the three share
   * the same type and carry no qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nextStepCode")
  /**
   * The boxed Double, Int and Boolean types give null-safe adapters, so a JSON null reads back as
   * null instead of failing.
   */
  private val progressAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "progress")
  private val userIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")
  private val isSuccessfulAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuccessful")

  override fun toString(): String = "GeneratedJsonAdapter(${"ActivationResponseBody"})"

  override fun fromJson(reader: JsonReader): ActivationResponseBody {
    var _reader: JsonReader = reader
    var nextStepCode: String? = null
    var information: String? = null
    var progress: Double? = null
    var userId: Int? = null
    var isSuccessful: Boolean? = null
    var startingCommandName: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // Example: {"Progress":0.5,"Extra":1} sets progress to 0.5, skips Extra through the -1
      // branch and leaves the other five fields null.
      when (_reader.selectName(options)) {
        0 -> nextStepCode = stringAdapter.fromJson(_reader)
        1 -> information = stringAdapter.fromJson(_reader)
        2 -> progress = progressAdapter.fromJson(_reader)
        3 -> userId = userIdAdapter.fromJson(_reader)
        4 -> isSuccessful = isSuccessfulAdapter.fromJson(_reader)
        5 -> startingCommandName = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ActivationResponseBody(
        nextStepCode = nextStepCode,
        information = information,
        progress = progress,
        userId = userId,
        isSuccessful = isSuccessful,
        startingCommandName = startingCommandName
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivationResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("NextStepCode")
    // A null field becomes a JSON null through the null-safe adapter. Whether its key then appears
    // in the output depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value.nextStepCode)
    writer.name("Info")
    stringAdapter.toJson(writer, value.information)
    writer.name("Progress")
    progressAdapter.toJson(writer, value.progress)
    writer.name("UserId")
    userIdAdapter.toJson(writer, value.userId)
    writer.name("IsSuccessful")
    isSuccessfulAdapter.toJson(writer, value.isSuccessful)
    writer.name("StartingCommandName")
    stringAdapter.toJson(writer, value.startingCommandName)
    writer.endObject()
  }
}
