package unnamed

import androidx.lifecycle.LiveData

/** Answers the ringing call. */
class AnswerVideoCallUseCase(private val videoCallContext: VideoCallContext) {
    operator fun invoke(): LiveData<Resource<Boolean?>> = fetchInBackground {
        videoCallContext.answer()
        Resource.success(true)
    }
}

/** Milliseconds since the call was looked up. */
class GetVideoCallDurationUseCase(private val videoCallContext: VideoCallContext) {
    operator fun invoke(): Long = videoCallContext.callDuration()
}

class GetVideoCallInfoUseCase(private val videoCallContext: VideoCallContext) {
    operator fun invoke(): VideoCallInfo? = videoCallContext.getVideoCallInfo()
}

class GetVideoCallMutedStateUseCase(private val videoCallProvider: VideoCallProvider) {
    operator fun invoke(): Boolean = videoCallProvider.isMuted()
}

class ObserveVideoCallStateUseCase(private val videoCallContext: VideoCallContext) {
    operator fun invoke(): LiveData<CallFlowState> = videoCallContext.videoCallState()
}

/** Mutes an unmuted call and unmutes a muted one; returns whether it is muted now. */
class SwitchVideoCallMicrophoneUseCase(private val videoCallProvider: VideoCallProvider) {
    operator fun invoke(): Boolean {
        val muted = !videoCallProvider.isMuted()
        videoCallProvider.setMuted(muted)
        return muted
    }
}

/** A headset came or went: the call's audio is routed again. */
class UpdateVideoCallHeadsetPlugUseCase(
    private val videoCallContext: VideoCallContext,
    private val appEventListener: AppEventListener,
) {
    operator fun invoke() {
        appEventListener.showDialog(videoCallContext.getVideoCallInfo()?.videoCallId)
    }
}
