/*
 * Call-flow state whose only working step is starting a video call. startVideoCall requests call
 * info through the data source and passes the result to handleVideoInfo, which stores it on the
 * context and reports success or error. The client and pro paths differ in which data-source call
 * they use and in whether a start time is recorded. answer, endCall, execute and connectView only
 * log.
 */
package unnamed

import android.widget.FrameLayout

class VideoCallState(private val proApp: Boolean) : CallFlowState {

    /**
     * The data is stored on the context before the status is checked, so it is set even on error,
     * possibly to null. Any status other than SUCCESS or ERROR only stores it.
     */
    private fun handleVideoInfo(
        videoCallContext: VideoCallContext,
        resource: Resource<*>
    ) {
        videoCallContext.setVideoCallInfo(resource.data as VideoCallInfo?)

        if (resource.status == Resource.ResourceStatus.SUCCESS) {
            videoCallContext.onSuccess(VideoInfoSuccess(resource.data as VideoCallInfo?))
        } else if (resource.status == Resource.ResourceStatus.ERROR) {
            videoCallContext.onError(CallError(CallStatus.GET_VIDEO_INFO_ERROR))
        }
    }

    override suspend fun answer(
        videoCallContext: VideoCallContext,
        deepLinkContract: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
    ) {
        Logger.info("VideCallState --> answer")
    }

    override suspend fun startVideoCall(
        videoCallContext: VideoCallContext,
        deepLinkContract: VideoCallDataSource,
        callId: String
    ) {
        Logger.debug("VideCallState --> startVideoCall!")

        if (!proApp) {
            Logger.debug("VideCallState --> client app!")

            // The start time is recorded before the info request, and only on the client path.
            videoCallContext.setStartTime(System.currentTimeMillis())

            val resource = deepLinkContract.getVideoCallInfo(callId)
            handleVideoInfo(videoCallContext, resource)

        } else {
            Logger.debug("VideCallState --> pro app!")

            // The pro app looks the call up by its numeric id
            val dlCallId = callId.toLong()
            val resource = deepLinkContract.startVideoCall(dlCallId)
            handleVideoInfo(videoCallContext, resource)
        }
    }

    override suspend fun endCall(
        videoCallContext: VideoCallContext,
        deepLinkContract: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
        callStatus: CallStatus,
        fromUser: Boolean
    ) {
        Logger.info("VideCallState --> Ik hoef niets te doen! endCall")
    }

    override fun execute(
        videoCallContext: VideoCallContext,
        videoAudioRepository: AppEventListener,
        videoCallProvider: VideoCallProvider,
        fromUser: Boolean
    ) {
        Logger.info("VideCallState -->doNext Ik hoef niets te doen!")
    }

    override fun connectView(
        videoCallContext: VideoCallContext,
        videoCallProvider: VideoCallProvider,
        localVideo: FrameLayout,
        remoteVideo: FrameLayout
    ) {
        Logger.info("NoVideoCall -> connectView")
    }
}
