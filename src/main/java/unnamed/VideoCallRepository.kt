/*
 * Talks to the video-call backend through apiRepository.sendRequest and bdApi and turns each
 * response into a Resource. startVideoCall and getVideoCallInfo parse a call-info response into a
 * VideoCallInfo and remember it in currentVideoCall. uploadVideoCallLogs and updateVideoCallStatus
 * then read that stored call's id, so one of the first two must have succeeded before them;
 * otherwise they send an empty id. A response with no body becomes an error carrying the reported
 * error type, while a body flag with a null body becomes a PARSE_ERROR.
 */
package unnamed

import android.content.Context
import nl.melleRa.features.video.data.models.GetVideoCallInfoRequestBody
import nl.melleRa.features.video.data.models.StartVideoCallRequestBody
import nl.melleRa.features.video.data.models.UpdateVideoCallRequest
import nl.melleRa.features.video.data.models.UpdateVideoCallResponseBody
import nl.melleRa.features.video.data.models.UploadVideoCallLogsRequest
import nl.melleRa.features.video.data.models.VideoCallInfoResponseBody

class VideoCallRepository(
    private val context: Context,
    private val bdApi: BdApi,
    private val apiRepository: ApiRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val generalUserDataRepository: GeneralUserDataRepository
) : VideoCallDataSource {
    /**
     * Holds the last call built by buildVideoCallState and is shared with the log upload and
     * status update calls; it is only replaced here, never cleared.
     */
    private var currentVideoCall: VideoCallInfo? = null


    /**
     * Starts a call as the doctor side; isDoctor = true makes buildAcsCallInfo prefer the doctor
     * password as the token.
     */
    override suspend fun startVideoCall(requestId: Long): Resource<VideoCallInfo> {
        val requestPayload = StartVideoCallRequestBody(clientConversationID = requestId)
        val response = apiRepository.sendRequest(
            body = requestPayload,
            responseClass = VideoCallInfoResponseBody::class.java,
            send = {
                bdApi.startVideoCall(body = it)
            })

        // If hasResponseBody is true but responseBody is null, the result is PARSE_ERROR; with no
        // body at all, the response's own error type is kept.
        return (if (response.hasResponseBody()) {
            response.responseBody?.let {
                Resource.success(buildVideoCallState(it, isDoctor = true))
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, response.errorMessage)
        } else {
            Resource.error(context, response.errorType, response.errorMessage)
        })
    }


    override suspend fun uploadVideoCallLogs(list: List<VideoCallLog>): Resource<Boolean> {
        // A missing call id becomes an empty string and a missing user id becomes 0, so the
        // request is still sent.
        val requestPayload = UploadVideoCallLogsRequest(videoCallId = currentVideoCall?.videoCallId ?: "",
                                                        deviceId = deviceInfoRepository.getDeviceId(),
                                                        userId = generalUserDataRepository.getUserId() ?: 0,
                                                        messages = list)

        val response = apiRepository.sendRequest(
            body = requestPayload,
            responseClass = UpdateVideoCallResponseBody::class.java,
            send = {
                bdApi.uploadVideoCallLogs(body = it)
            })

        // The body's content is not inspected; any non-null body counts as success.
        return (if (response.hasResponseBody()) {
            response.responseBody?.let {
                Resource.success(true)
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, response.errorMessage)
        } else {
            Resource.error(context, response.errorType, response.errorMessage)
        })
    }

    /**
     * Joins an existing call as the non-doctor side, which also replaces currentVideoCall.
     */
    override suspend fun getVideoCallInfo(videoCallId: String): Resource<VideoCallInfo> {
        val requestPayload = GetVideoCallInfoRequestBody(videoCallId = videoCallId, deviceId = deviceInfoRepository.getDeviceId())

        val response = apiRepository.sendRequest(
            body = requestPayload,
            responseClass = VideoCallInfoResponseBody::class.java,
            send = {
                bdApi.getVideoCallInfo(body = it)
            })

        return (if (response.hasResponseBody()) {
            response.responseBody?.let {
                Resource.success(buildVideoCallState(it, isDoctor = false))
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, response.errorMessage)
        } else {
            Resource.error(context, response.errorType, response.errorMessage)
        })
    }


    override suspend fun updateVideoCallStatus(status: CallStatus): Resource<Boolean> {
        val videoCallId = currentVideoCall?.videoCallId

        Logger.debug("Update status for videoCallId: ${videoCallId ?: ""}")
        Logger.debug("Update status for device: ${deviceInfoRepository.getDeviceId()}")
        Logger.debug("Update status for status: ${status.code}")

        // Uses the same empty-string fallback as the log upload when no call has been stored yet.
        val requestPayload = UpdateVideoCallRequest(
            videoCallId = currentVideoCall?.videoCallId ?: "",
            deviceId = deviceInfoRepository.getDeviceId(),
            status = status.code
        )

        val response = apiRepository.sendRequest(
            body = requestPayload,
            responseClass = UpdateVideoCallResponseBody::class.java,
            send = {
                bdApi.updateVideoCallStatus(body = it)
            }
        )

        return if (response.hasResponseBody()) {
            response.responseBody?.let {
                Resource.success(true)
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, response.errorMessage)
        } else {
            Resource.error(context, response.errorType, response.errorMessage)
        }
    }

    private fun buildVideoCallState(response: VideoCallInfoResponseBody, isDoctor: Boolean): VideoCallInfo {
        // Azure Communication Service is given as the default value for the provider code in the
        // response.
        val service = ServiceType.fromCode(
            value = response.videoCallProvider,
            defaultValue = ServiceType.AZURE_COMMUNICATION_SERVICE
        )

        // MOCK gets no metadata, so videoCallData is null for it.
        val metadata = when (service) {
            ServiceType.AZURE_COMMUNICATION_SERVICE -> buildAcsCallInfo(response, isDoctor)
            ServiceType.TEAMS -> buildTeamsCallInfo(response)
            ServiceType.MOCK -> null
        }

        val videoCallInfo = VideoCallInfo(
            videoCallId = response.videoCallId,
            videoCallProvider = service,
            videoCallData = metadata,
        )

        // Storing the call here is a side effect that later status updates and log uploads depend
        // on.
        currentVideoCall = videoCallInfo

        return videoCallInfo
    }

    /**
     * Fields are passed by position, with each null replaced by an empty string.
     */
    private fun buildTeamsCallInfo(response: VideoCallInfoResponseBody): TeamsVideoCallData {
        return TeamsVideoCallData(
            response.acsUserAccessToken ?: "",
            response.useAlternateVideoCallUrl ?: "",
            response.doctorName ?: "",
        )
    }

    /**
     * Every null field becomes an empty string. For example, a doctor with no password but an
     * access token T gets T, while the non-doctor side always gets the access token.
     */
    private fun buildAcsCallInfo(response: VideoCallInfoResponseBody, isDoctor: Boolean): AzureCallInfo {
        return AzureCallInfo(
            acsUserAccessToken = if (isDoctor) {
                // For the doctor, prefer the doctor password and fall back to the regular acs user access token
                response.doctorPassWord ?: (response.acsUserAccessToken ?: "")
            } else {
                response.acsUserAccessToken ?: ""
            },
            acsPractitionerIdentifier = response.acsPractitionerIdentifier ?: "",
            doctorName = response.doctorName ?: ""
        )
    }
}
