/*
 * Converts UploadVideoCallLogsRequest to and from a JSON object with the keys videoCallId,
 * deviceId, userId and messages, all four required and non-null. Reading walks the object once,
 * matches each key against a fixed option table and hands the value to a per-type adapter taken
 * from the Moshi instance at construction. Writing emits the same four keys in a fixed order
 * through those same adapters, and toJson only forwards to writeRequest.
 */
package nl.melleRa.features.video.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UploadVideoCallLogsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UploadVideoCallLogsRequest>() {
  /**
   * Positions here are the indexes selectName returns, so branches 0 to 3 in fromJson must stay in
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoCallId", "deviceId",
      "userId", "messages")

  /**
   * One instance serves both videoCallId and deviceId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "videoCallId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "messages")

  public override fun toJson(writer: JsonWriter, value: UploadVideoCallLogsRequest?) {
    writeRequest(writer, value)
  }

  public override fun fromJson(reader: JsonReader): UploadVideoCallLogsRequest {
    var videoCallId: String? = null
    var deviceId: String? = null
    var userId: Int? = null
    var messages: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught after the loop; a
        // repeated key simply overwrites the earlier value.
        0 -> videoCallId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCallId",
            "videoCallId", reader)
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        2 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        3 -> messages = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
            "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared. For example, an object holding only
    // videoCallId and deviceId fails on userId.
    return UploadVideoCallLogsRequest(
        videoCallId = videoCallId ?: throw Util.missingProperty("videoCallId", "videoCallId", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  public fun writeRequest(writer: JsonWriter, request: UploadVideoCallLogsRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("videoCallId")
    stringAdapter.toJson(writer, request.videoCallId)
    writer.name("deviceId")
    stringAdapter.toJson(writer, request.deviceId)
    writer.name("userId")
    intAdapter.toJson(writer, request.userId)
    writer.name("messages")
    listAdapter.toJson(writer, request.messages)
    writer.endObject()
  }

  /**
   * 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UploadVideoCallLogsRequest").append(')') }
}
