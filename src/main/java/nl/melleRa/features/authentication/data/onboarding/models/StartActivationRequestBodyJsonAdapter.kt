/*
 * Moshi adapter that converts StartActivationRequestBody to and from a JSON object with the keys
 * deviceId, emailStartToken and device. fromJson collects each value into a local and records in a
 * bit mask whether emailStartToken appeared. It then builds the instance through the primary
 * constructor, or through the default-argument constructor when the key was absent. toJson writes
 * all three keys in a fixed order.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nl.melleRa.core.device.domain.models.Device
import java.lang.reflect.Constructor

class StartActivationRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<StartActivationRequestBody>() {
  /**
   * The index in this list is what selectName returns; the property deviceInfo travels under the
   * JSON key device.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "emailStartToken",
      "device")

  private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val emailStartTokenAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "emailStartToken")

  private val deviceInfoAdapter: JsonAdapter<Device> = moshi.adapter(Device::class.java,
      emptySet(), "deviceInfo")

  @Volatile
  private var constructorCache: Constructor<StartActivationRequestBody>? = null

  override fun fromJson(reader: JsonReader): StartActivationRequestBody {
    // All bits set means every defaultable parameter is still to be defaulted; bit 1 belongs to
    // emailStartToken.
    var mask0 = -1
    var deviceId: String? = null
    var emailStartToken: String? = null
    var deviceInfo: Device? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = deviceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        1 -> {
          emailStartToken = emailStartTokenAdapter.fromJson(reader)
          // $mask inv of FIELD emailStartToken.
          mask0 = mask0 and 2.inv()
        }
        2 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo",
            "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning emailStartToken was present, even as an
    // explicit null. For example, a body with that key set to null takes this branch and yields
    // null for it, while a body without the key leaves mask0 at -1 and goes to the else branch.
    if (mask0 == 0xfffffffd.toInt()) {
      return StartActivationRequestBody(
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          emailStartToken = emailStartToken,
          deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader)
      )
    } else {
      val localConstructor = this.constructorCache ?:
          StartActivationRequestBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, Device::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // Passing mask0 with bit 1 set makes the constructor substitute the declared default for
      // emailStartToken; the required values still throw missingProperty when absent.
      return localConstructor.newInstance(
          deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          emailStartToken,
          deviceInfo ?: throw Util.missingProperty("deviceInfo", "device", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StartActivationRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    deviceIdAdapter.toJson(writer, value.deviceId)
    writer.name("emailStartToken")
    emailStartTokenAdapter.toJson(writer, value.emailStartToken)
    writer.name("device")
    deviceInfoAdapter.toJson(writer, value.deviceInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StartActivationRequestBody").append(')')
    }
}
