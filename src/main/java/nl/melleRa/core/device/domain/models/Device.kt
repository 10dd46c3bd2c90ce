/*
 * Holds a device's identifiers, push tokens and platform details, exchanged as JSON through
 * DeviceJsonAdapter. When a caller omits them, defaults come from android.os.Build. installationID
 * falls back to deviceId. The os, type, version and name fields describe the running Android
 * device. equals, hashCode and toString are written out by hand over the same twelve properties,
 * so adding a property means updating all three and the adapter.
 */
package nl.melleRa.core.device.domain.models

import android.os.Build
import com.squareup.moshi.JsonClass

/**
 * Lets Moshi find DeviceJsonAdapter by name in this package instead of reflecting over the class.
 */
@JsonClass(generateAdapter = true)
public class Device public constructor(
  public val deviceId: String,
  public val mobileNumber: String?,
  public val gcmToken: String?,
  public val pushyToken: String?,
  public val appVersion: String?,
  installationID: String? = deviceId,
  public val deviceType: String? = "Android",
  public val os: String? = "Android",
  public val osVersion: String? = getSystemVersion(),
  public val deviceName: String? = "${Build.MANUFACTURER} ${Build.PRODUCT}",
  public val apnsToken: String? = null,
  public val voipToken: String? = null,
) {

  /**
   * Set from the constructor parameter, whose default is deviceId; only code inside Device can
   * reassign it, and it takes part in equals and hashCode.
   */
  public var installationID: String? = installationID
    private set

  override fun toString(): String {
    return "Device(deviceId=$deviceId, mobileNumber=$mobileNumber, gcmToken=$gcmToken, pushyToken=$pushyToken" +
      ", appVersion=$appVersion, installationID=$installationID, deviceType=$deviceType, os=$os," +
      " osVersion=$osVersion, deviceName=$deviceName, apnsToken=$apnsToken, voipToken=$voipToken)"
  }

  /**
   * Compares all twelve properties one by one, returning false at the first that differs.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is Device) {
      return false
    }

    if (deviceId != other.deviceId) {
      return false
    }

    if (mobileNumber != other.mobileNumber) {
      return false
    }

    if (gcmToken != other.gcmToken) {
      return false
    }

    if (pushyToken != other.pushyToken) {
      return false
    }

    if (appVersion != other.appVersion) {
      return false
    }

    if (installationID != other.installationID) {
      return false
    }

    if (deviceType != other.deviceType) {
      return false
    }

    if (os != other.os) {
      return false
    }

    if (osVersion != other.osVersion) {
      return false
    }

    if (deviceName != other.deviceName) {
      return false
    }
    if (apnsToken != other.apnsToken) {
      return false
    }
    if (voipToken != other.voipToken) {
      return false
    }

    return true
  }

  /**
   * Combines the same properties as equals with a multiplier of 31, a null property adding 0, so
   * equal devices always hash equally.
   */
  override fun hashCode(): Int {
    var result = deviceId.hashCode()
    result = 31 * result + (mobileNumber?.hashCode() ?: 0)
    result = 31 * result + (gcmToken?.hashCode() ?: 0)
    result = 31 * result + (pushyToken?.hashCode() ?: 0)
    result = 31 * result + (appVersion?.hashCode() ?: 0)
    result = 31 * result + (installationID?.hashCode() ?: 0)
    result = 31 * result + (deviceType?.hashCode() ?: 0)
    result = 31 * result + (os?.hashCode() ?: 0)
    result = 31 * result + (osVersion?.hashCode() ?: 0)
    result = 31 * result + (deviceName?.hashCode() ?: 0)
    result = 31 * result + (apnsToken?.hashCode() ?: 0)
    result = 31 * result + (voipToken?.hashCode() ?: 0)
    return result
  }

  public companion object {

    /**
     * Builds RELEASE-SDK_INT/PREVIEW_SDK_INT; for example release "13" on API level 33 with no
     * preview gives "13-33/0".
     */
    public fun getSystemVersion(): String {
      val sdkInt = Build.VERSION.SDK_INT
      // PREVIEW_SDK_INT exists only from API level 23 (M), so older devices report 0 in its place.
      val prev = if (sdkInt >= Build.VERSION_CODES.M) {
        Build.VERSION.PREVIEW_SDK_INT
      } else {
        0
      }
      return "${Build.VERSION.RELEASE}-$sdkInt/$prev"
    }
  }
}
