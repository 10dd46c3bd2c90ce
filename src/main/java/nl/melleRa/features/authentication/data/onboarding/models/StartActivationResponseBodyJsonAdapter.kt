/*
 * Moshi adapter for StartActivationResponseBody. fromJson reads the keys NextStepCode, NextStep
 * and IsSuccessful into locals through their own adapters, skips unknown keys and builds the
 * result. toJson writes the same three keys in the same order. Because every property is nullable,
 * no key is treated as required.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StartActivationResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StartActivationResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("NextStepCode", "NextStep",
      "IsSuccessful")

  private val nextStepCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextStepCode")

  private val nextStepAdapter: JsonAdapter<NextStep?> = moshi.adapter(NextStep::class.java,
      emptySet(), "nextStep")

  /**
   * The boxed Boolean type is requested so the adapter can yield null for a null IsSuccessful.
   */
  private val isSuccessfulAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSuccessful")

  /**
   * Keys that never appear leave their local at null, so an empty object gives an instance with
   * all three properties null; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): StartActivationResponseBody {
    var nextStepCode: String? = null
    var nextStep: NextStep? = null
    var isSuccessful: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nextStepCode = nextStepCodeAdapter.fromJson(reader)
        1 -> nextStep = nextStepAdapter.fromJson(reader)
        2 -> isSuccessful = isSuccessfulAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartActivationResponseBody(
        nextStepCode = nextStepCode,
        nextStep = nextStep,
        isSuccessful = isSuccessful
    )
  }

  override fun toJson(writer: JsonWriter, value: StartActivationResponseBody?) {
    // Only a null top-level value is rejected; null properties are passed on to their own
    // adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("NextStepCode")
    nextStepCodeAdapter.toJson(writer, value.nextStepCode)
    writer.name("NextStep")
    nextStepAdapter.toJson(writer, value.nextStep)
    writer.name("IsSuccessful")
    isSuccessfulAdapter.toJson(writer, value.isSuccessful)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("StartActivationResponseBody").append(')')
    }
}
