package unnamed

import android.content.Context
import android.widget.FrameLayout

/**
 * The controller of the current call, picked by the server's videocallProvider when the call is
 * set up: ACS or the mock. No controller joins Teams meetings, so a Teams call can't be set up.
 */
class VideoCallProvider(
    private val context: Context,
    private val videoCallLogRepository: VideoCallLogRepository,
) : VideoCallController {

    @Volatile
    private var controller: VideoCallController? = null

    private var statusListener: CallStatusListener? = null

    /** False when no controller carries the provider. */
    fun select(serviceType: ServiceType): Boolean {
        controller?.clearServices()
        controller = when (serviceType) {
            ServiceType.AZURE_COMMUNICATION_SERVICE -> AzureVideoCall(context, videoCallLogRepository)
            ServiceType.MOCK -> MockVideoCallController(context)
            ServiceType.TEAMS -> null
        }
        controller?.setStatusListener(statusListener)
        return controller != null
    }

    override fun getProvider(): ServiceType = controller?.getProvider() ?: ServiceType.AZURE_COMMUNICATION_SERVICE

    override fun setStatusListener(listener: CallStatusListener?) {
        statusListener = listener
        controller?.setStatusListener(listener)
    }

    override fun initCall(videoCallInfo: VideoCallInfo) {
        controller?.initCall(videoCallInfo)
    }

    override fun startDialing() {
        controller?.startDialing()
    }

    override fun attachViews(localVideoLayout: FrameLayout, remoteVideoLayout: FrameLayout) {
        controller?.attachViews(localVideoLayout, remoteVideoLayout)
    }

    override fun flipCamera() {
        controller?.flipCamera()
    }

    override fun isMuted(): Boolean = controller?.isMuted() ?: false

    override fun setMuted(mute: Boolean) {
        controller?.setMuted(mute)
    }

    override fun registerForeground() {
        controller?.registerForeground()
    }

    override fun registerBackground() {
        controller?.registerBackground()
    }

    override fun endCall(stoppedByStatus: CallStatus) {
        controller?.endCall(stoppedByStatus)
    }

    /** The call is over: its controller lets go of the SDK and is dropped. */
    override fun clearServices() {
        controller?.clearServices()
        controller = null
    }
}
