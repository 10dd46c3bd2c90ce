package unnamed

import kotlinx.parcelize.Parcelize

/**
 * An ACS call: the user's access token and the practitioner to call.
 */
@Parcelize
class AzureCallInfo(
    val acsUserAccessToken: String,
    val acsPractitionerIdentifier: String,
    private val doctorName: String,
) : VideoCallData(doctorName)
