/*
 * Stores the selected health care provider's details in SharedPreferences and also keeps the last
 * written HealthCareInfo in memory for the lifetime of this object. setHealthCareInfo writes both
 * layers at once. resetHealthCare clears them when the provider id changes, after which
 * getHealthCareInfo can only rebuild a partial object from preferences. Reads of the whole object
 * prefer the in-memory copy, while the single-value getters go straight to preferences. Integer
 * ids are stored with 0 meaning absent, and the getters turn that into null.
 */
package unnamed

import android.content.SharedPreferences

import androidx.core.content.edit

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

class SharedPrefsHealthCareCache(
    private val preferences: SharedPreferences
) : HealthCareDataRepository {
    /**
     * Set only by setHealthCareInfo and cleared by resetHealthCare; while it is non-null,
     * getHealthCareInfo returns it without reading preferences.
     */
    private var healthCareInfo: HealthCareInfo? = null

    override fun resetHealthCare(id: Int): Boolean {
        // An id of 0 or below never resets anything, and the method returns false.
        if (id > 0) {
            val currentId = getHealthCareId()
            // A reset happens when no id is stored, a different id is stored, or the KCC flag is
            // missing. Example: with 7 stored and the flag present, a call with 7 returns false
            // and keeps everything, while a call with 8 drops the memory copy, stores 8, removes
            // the cached fields and returns true.
            if (currentId == null || currentId != id || !preferences.contains(KEY_HAS_KCC)) {
                // Cleared first so that the next getHealthCareInfo cannot return details belonging
                // to the previous provider.
                healthCareInfo = null
                setHealthCareId(id)
                preferences.edit {
                    remove(KEY_HAS_KCC)
                    remove(KEY_IMAGE_URL)
                    remove(KEY_INSTANCE_ID)
                    remove(KEY_LOGO_URL)
                    remove(KEY_NAME)
                }
                return true
            }
        }
        return false
    }

    override fun setHealthCareInfo(healthCareInfo: HealthCareInfo) {
        this.healthCareInfo = healthCareInfo
        preferences.edit {
            putInt(KEY_HEALTH_CARE_ID, healthCareInfo.healthCareId)
            putBoolean(KEY_HAS_KCC, healthCareInfo.hasKCC)
            putString(KEY_IMAGE_URL, healthCareInfo.imageUrl)
            putInt(KEY_INSTANCE_ID, healthCareInfo.instanceID)
            putString(KEY_LOGO_URL, healthCareInfo.logoUrl)
            putString(KEY_NAME, healthCareInfo.name)
        }
    }

    // Returns the cached info, or rebuilds a partial one from preferences when the flag is set.
    override fun getHealthCareInfo(includeLogoUrl: Boolean): HealthCareInfo? {
        // The memory copy is returned even when includeLogoUrl is false; the flag only chooses
        // between a rebuilt object and null when there is no memory copy.
        return healthCareInfo ?: when (includeLogoUrl) {
            true -> {
                val healthCareId = preferences.getInt(KEY_HEALTH_CARE_ID, 0)
                val hasKCC = preferences.getBoolean(KEY_HAS_KCC, false)
                val imageUrl = getImageUrl()
                val instanceID = preferences.getInt(KEY_INSTANCE_ID, 0)
                val logoUrl = getLogoUrl().orEmpty()
                val name = getHealthCareName().orEmpty()
                // Fields not kept in preferences get empty, false, zero or null values. A missing
                // name or logo becomes an empty string, a missing image URL stays null, and
                // missing ids become 0.
                HealthCareInfo(
                    healthCareId,
                    instanceID,
                    name,
                    "",
                    false,
                    hasKCC,
                    null,
                    null,
                    null,
                    null,
                    0.0,
                    0.0,
                    null,
                    null,
                    null,
                    null,
                    logoUrl,
                    imageUrl
                )
            }
            else -> null
        }
    }

    override fun getHealthCareId(): Int? {
        // takeIf maps the stored default of 0, or any negative value, to null.
        return preferences.getInt(KEY_HEALTH_CARE_ID, 0).takeIf { it > 0 }
    }

    override fun getImageUrl(): String? {
        return preferences.getString(KEY_IMAGE_URL, null)
    }

    override fun getLogoUrl(): String? {
        return preferences.getString(KEY_LOGO_URL, null)
    }

    override fun getHealthCareName(): String? {
        return preferences.getString(KEY_NAME, null)
    }

    override fun getKccName(): String? {
        return preferences.getString(KEY_KCC_NAME, null)
    }

    override fun getKccSubtitle(): String? {
        return preferences.getString(KEY_KCC_SUBTITLE, null)
    }

    override fun getKccInstanceId(): Int? {
        // Reads the same key that setHealthCareInfo fills from instanceID.
        return preferences.getInt(KEY_INSTANCE_ID, 0).takeIf { it > 0 }
    }

    fun setHealthCareId(id: Int?) {
        // A null id writes nothing. A written id does not touch the in-memory copy, so
        // getHealthCareInfo may still return an object with the old id.
        id?.also {
            preferences.edit { putInt(KEY_HEALTH_CARE_ID, it) }
        }
    }

    companion object {
        private const val KEY_HAS_KCC = "health_care_has_kcc"
        private const val KEY_HEALTH_CARE_ID = "health_care_id"
        private const val KEY_IMAGE_URL = "health_care_image_url"
        private const val KEY_INSTANCE_ID = "health_care_instance_id"
        private const val KEY_LOGO_URL = "health_care_logo_url"
        private const val KEY_NAME = "health_care_name"
        private const val KEY_KCC_NAME = "health_care_kcc_name"
        private const val KEY_KCC_SUBTITLE = "health_care_kcc_subtitle"
    }

}
