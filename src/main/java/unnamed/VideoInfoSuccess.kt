package unnamed

/** The server described the call. */
class VideoInfoSuccess(val videoCallInfo: VideoCallInfo?)
