/*
 * Converts VideoCallInfoResponseBody to and from JSON. fromJson collects each of the ten keys into
 * a local, using a non-null string adapter for videoCallId and nullable adapters for the rest,
 * then builds the object once the closing brace is read. toJson forwards to writeBody, which
 * writes all ten keys in the same order as the option table. Only videoCallId can make reading
 * fail; every other key may be missing or null and then stays null.
 */
package nl.melleRa.features.video.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoCallInfoResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoCallInfoResponseBody>() {
  /**
   * The key spellings match the Json names on the data class, not the property names, and their
   * index order drives the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoCallId",
      "videocallProvider", "acsPractitionerIdentifier", "acsUserAccessToken",
      "useAlternateVideocallUrl", "docterPassWord", "patientUserName", "patientPassWord",
      "docterUserName", "docterName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "videoCallId")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null decodes to null instead of failing
   * as a primitive int adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "videoCallProvider")

  /**
   * One instance serves all nine nullable string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "acsPractitionerIdentifier")

  public override fun toJson(writer: JsonWriter, value: VideoCallInfoResponseBody?) {
    writeBody(writer, value)
  }

  public override fun fromJson(reader: JsonReader): VideoCallInfoResponseBody {
    var videoCallId: String? = null
    var videoCallProvider: Int? = null
    var acsPractitionerIdentifier: String? = null
    var acsUserAccessToken: String? = null
    var useAlternateVideoCallUrl: String? = null
    var doctorPassWord: String? = null
    var patientUserName: String? = null
    var patientPassWord: String? = null
    var doctorUserName: String? = null
    var doctorName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> videoCallId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCallId",
            "videoCallId", reader)
        // No null check here: a JSON null leaves the field null, the same as an absent key.
        1 -> videoCallProvider = nullableIntAdapter.fromJson(reader)
        2 -> acsPractitionerIdentifier = nullableStringAdapter.fromJson(reader)
        3 -> acsUserAccessToken = nullableStringAdapter.fromJson(reader)
        4 -> useAlternateVideoCallUrl = nullableStringAdapter.fromJson(reader)
        5 -> doctorPassWord = nullableStringAdapter.fromJson(reader)
        6 -> patientUserName = nullableStringAdapter.fromJson(reader)
        7 -> patientPassWord = nullableStringAdapter.fromJson(reader)
        8 -> doctorUserName = nullableStringAdapter.fromJson(reader)
        9 -> doctorName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only videoCallId is checked. For example, a body containing just docterName still fails with
    // a missing-property error.
    return VideoCallInfoResponseBody(
        videoCallId = videoCallId ?: throw Util.missingProperty("videoCallId", "videoCallId",
            reader),
        videoCallProvider = videoCallProvider,
        acsPractitionerIdentifier = acsPractitionerIdentifier,
        acsUserAccessToken = acsUserAccessToken,
        useAlternateVideoCallUrl = useAlternateVideoCallUrl,
        doctorPassWord = doctorPassWord,
        patientUserName = patientUserName,
        patientPassWord = patientPassWord,
        doctorUserName = doctorUserName,
        doctorName = doctorName
    )
  }

  /**
   * Throws on a null body rather than writing JSON null; callers that need null output must wrap
   * the adapter with nullSafe.
   */
  public fun writeBody(writer: JsonWriter, body: VideoCallInfoResponseBody?) {
    if (body == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("videoCallId")
    stringAdapter.toJson(writer, body.videoCallId)
    writer.name("videocallProvider")
    // Null values are passed to the writer as well, so whether the key shows up depends on the
    // writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, body.videoCallProvider)
    writer.name("acsPractitionerIdentifier")
    nullableStringAdapter.toJson(writer, body.acsPractitionerIdentifier)
    writer.name("acsUserAccessToken")
    nullableStringAdapter.toJson(writer, body.acsUserAccessToken)
    writer.name("useAlternateVideocallUrl")
    nullableStringAdapter.toJson(writer, body.useAlternateVideoCallUrl)
    writer.name("docterPassWord")
    nullableStringAdapter.toJson(writer, body.doctorPassWord)
    writer.name("patientUserName")
    nullableStringAdapter.toJson(writer, body.patientUserName)
    writer.name("patientPassWord")
    nullableStringAdapter.toJson(writer, body.patientPassWord)
    writer.name("docterUserName")
    nullableStringAdapter.toJson(writer, body.doctorUserName)
    writer.name("docterName")
    nullableStringAdapter.toJson(writer, body.doctorName)
    writer.endObject()
  }

  /**
   * 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("VideoCallInfoResponseBody").append(')') }
}
