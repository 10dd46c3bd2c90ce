/*
 * Converts Device objects to and from JSON, including the case where optional keys are missing and
 * Device's own defaults must apply. fromJson reads keys into locals and clears one bit in the mask
 * i for each defaultable property it sees. If all seven appeared, it calls the constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor through reflection, passing
 * the mask so unset properties get their defaults. That constructor is cached in a volatile field
 * shared across calls. toJson hands off to writeDevice, which emits all twelve keys.
 */
package nl.melleRa.core.device.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<Device>() {
    /**
     * Index order must match the when branches and the mask: the property at index n clears bit 1
     * shl n. The key "PushyToken" is capitalized while the property is pushyToken, and writeDevice
     * writes the same spelling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId",
        "mobileNumber",
        "gcmToken",
        "PushyToken",
        "appVersion",
        "installationID",
        "deviceType",
        "os",
        "osVersion",
        "deviceName",
        "apnsToken",
        "voipToken",
    )

    /**
     * deviceIdAdapter serves only the required deviceId, while mobileNumberAdapter reads and
     * writes every nullable string property.
     */
    private val deviceIdAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation?>(), "deviceId")
    private val mobileNumberAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation?>(), "mobileNumber")

    @Volatile
    private var constructorCache: Constructor<Device>? = null

    /**
     * 28 is the exact length: 21 characters for "GeneratedJsonAdapter(", 6 for "Device" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("Device")
        append(')')
    }

    override fun toJson(writer: JsonWriter, value: Device?) {
        writeDevice(writer, value)
    }

    override fun fromJson(reader: JsonReader): Device {
        reader.beginObject()

        // Starts at -1, all bits set, meaning every parameter takes its default; each defaultable
        // key found clears its bit, from 0x20 for installationID (index 5) up to 0x800 for
        // voipToken (index 11).
        var i = -1
        var deviceId: String? = null
        var mobileNumber: String? = null
        var gcmToken: String? = null
        var pushyToken: String? = null
        var appVersion: String? = null
        var installationID: String? = null
        var deviceType: String? = null
        var os: String? = null
        var osVersion: String? = null
        var deviceName: String? = null
        var apnsToken: String? = null
        var voipToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for deviceId throws immediately; deviceId has no default, so it
                // never touches the mask.
                0 -> {
                    deviceId = deviceIdAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                }

                // mobileNumber through appVersion (indexes 1 to 4) have no defaults and clear no
                // bit; when absent they stay null.
                1 -> {
                    mobileNumber = mobileNumberAdapter
                        .fromJson(reader)
                }

                2 -> {
                    gcmToken = mobileNumberAdapter
                        .fromJson(reader)
                }

                3 -> {
                    pushyToken = mobileNumberAdapter
                        .fromJson(reader)
                }

                4 -> {
                    appVersion = mobileNumberAdapter
                        .fromJson(reader)
                }

                5 -> {
                    installationID = mobileNumberAdapter
                        .fromJson(reader)
                    // Clearing the bit records that the key was present even if its value was
                    // null, so "installationID": null gives null rather than the deviceId
                    // fallback.
                    i = i and 0x00000020.inv()
                }

                6 -> {
                    deviceType = mobileNumberAdapter.fromJson(reader)
                    i = i and 0x00000040.inv()
                }

                7 -> {
                    os = mobileNumberAdapter
                        .fromJson(reader)
                    i = i and 0x00000080.inv()
                }

                8 -> {
                    osVersion = mobileNumberAdapter
                        .fromJson(reader)
                    i = i and 0x00000100.inv()
                }

                9 -> {
                    deviceName = mobileNumberAdapter.fromJson(reader)
                    i = i and 0x00000200.inv()
                }

                10 -> {
                    apnsToken = mobileNumberAdapter
                        .fromJson(reader)
                    i = i and 0x00000400.inv()
                }

                11 -> {
                    voipToken = mobileNumberAdapter
                        .fromJson(reader)
                    i = i and 0x00000800.inv()
                }
            }
        }

        reader.endObject()

        // 0xfffff01f is -1 with bits 5 through 11 cleared, so all seven defaultable keys were
        // present, no default is needed, and the ordinary constructor is called.
        if (i == 0xfffff01f.toInt()) {
            return Device(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                mobileNumber = mobileNumber,
                gcmToken = gcmToken,
                pushyToken = pushyToken,
                appVersion = appVersion,
                installationID = installationID,
                deviceType = deviceType,
                os = os,
                osVersion = osVersion,
                deviceName = deviceName,
                apnsToken = apnsToken,
                voipToken = voipToken,
            )
        }

        // Kotlin's default-argument constructor takes the twelve Strings plus an int mask and a
        // marker parameter; it is looked up once and kept in constructorCache.
        val constructor = this.constructorCache ?: run {
            val constructorTmp = Device::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            this.constructorCache = constructorTmp
            constructorTmp
        }

        // Bits still set in i tell the constructor which parameters to replace with defaults; JSON
        // holding only deviceId leaves i = -1, so installationID becomes deviceId and osVersion
        // comes from getSystemVersion. The missing-deviceId check runs while the arguments are
        // built, before the call.
        return constructor.newInstance(
            deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            mobileNumber,
            gcmToken,
            pushyToken,
            appVersion,
            installationID,
            deviceType,
            os,
            osVersion,
            deviceName,
            apnsToken,
            voipToken,
            i,
            null,
        )
    }

    /**
     * Writes every property under the keys fromJson reads, so output parses back; a null Device
     * throws, so nullable uses need nullSafe().
     */
    fun writeDevice(writer: JsonWriter, value_: Device?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceId")
        deviceIdAdapter.toJson(writer, value_.deviceId)
        writer.name("mobileNumber")
        mobileNumberAdapter.toJson(writer, value_.mobileNumber)
        writer.name("gcmToken")
        mobileNumberAdapter.toJson(writer, value_.gcmToken)
        // The capitalized key must match "PushyToken" in options, or a round trip would drop
        // pushyToken.
        writer.name("PushyToken")
        mobileNumberAdapter.toJson(writer, value_.pushyToken)
        writer.name("appVersion")
        mobileNumberAdapter.toJson(writer, value_.appVersion)
        writer.name("installationID")
        mobileNumberAdapter.toJson(writer, value_.installationID)
        writer.name("deviceType")
        mobileNumberAdapter.toJson(writer, value_.deviceType)
        writer.name("os")
        mobileNumberAdapter.toJson(writer, value_.os)
        writer.name("osVersion")
        mobileNumberAdapter.toJson(writer, value_.osVersion)
        writer.name("deviceName")
        mobileNumberAdapter.toJson(writer, value_.deviceName)
        writer.name("apnsToken")
        mobileNumberAdapter
            .toJson(writer, value_.apnsToken)
        writer.name("voipToken")
        mobileNumberAdapter.toJson(writer, value_.voipToken)
        writer.endObject()
    }
}
