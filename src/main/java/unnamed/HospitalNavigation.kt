package unnamed

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/**
 * Where the hospital screen's taps lead: the dialer, the map app and the hospital switch; and the
 * conversation with the hospital.
 */
interface HospitalNavigation {
    fun openHospitalSwitch()

    fun openCallIntent(healthCareInfo: HealthCareInfo)

    fun openMapsIntent(healthCareInfo: HealthCareInfo)

    fun openConversation(healthCareName: String)

    fun openConversationInfo(conversationInfo: ConversationInfo)
}
