/*
 * Runs one video call on the Azure Communication Services calling SDK and reports its progress as
 * CallStatus values. initCall builds the CallClient, device manager and call agent. attachViews
 * then either sets up local video and calls the subclass's joinCallInternal, or moves existing
 * views into new layouts. SDK listeners registered in onCallCreated turn call, participant and
 * stream events into updateStatus calls and view changes on the main looper. clearServices tears
 * it all down, and each step is logged per call id through videoCallLogRepository.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

import com.azure.android.communication.calling.Call
import com.azure.android.communication.calling.CallAgent
import com.azure.android.communication.calling.CallClient
import com.azure.android.communication.calling.CallState
import com.azure.android.communication.calling.CameraFacing
import com.azure.android.communication.calling.DeviceManager
import com.azure.android.communication.calling.DiagnosticFlagChangedListener
import com.azure.android.communication.calling.DiagnosticQualityChangedListener
import com.azure.android.communication.calling.Features
import com.azure.android.communication.calling.LocalVideoStream
import com.azure.android.communication.calling.ParticipantsUpdatedListener
import com.azure.android.communication.calling.PropertyChangedListener
import com.azure.android.communication.calling.RemoteParticipant
import com.azure.android.communication.calling.RemoteVideoStream
import com.azure.android.communication.calling.VideoStreamState
import com.azure.android.communication.common.CommunicationTokenCredential
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Subclasses supply the token and the actual join, and must store the started call with setCall,
 * because every SDK listener here reads the call field rather than the event source.
 */
abstract class AbstractVideoCall(
    private val appContext: Context,
    private val videoCallLogRepository: VideoCallLogRepository
) : VideoCallController {

    /**
     * Starts as UNKNOWN and is written only through updateStatus; getCallStatus and attachViews
     * read it back.
     */
    private val callStatus: MutableConnectionState<CallStatus> =
        MutableConnectionState(CallStatus.UNKNOWN)

    /**
     * Created by initCall, disposed and replaced on a second initCall, and disposed and cleared by
     * clearServices.
     */
    private var callAgent: CallAgent? = null
    private var call: Call? = null

    private var localVideoStream: LocalVideoStream? = null
    private var deviceManager: DeviceManager? = null

    /**
     * Holds the last setMuted choice, so a choice made before the call connects can be applied
     * when it reaches CONNECTED.
     */
    private var muted: Boolean = false

    private var localVideoLayout: FrameLayout? = null
    private var remoteVideoLayout: FrameLayout? = null

    private var localVideoView: VideoStreamView? = null
    /**
     * One view per added participant, matched to participants by identifier. It is changed only
     * inside main-looper posts, and clearServices swaps in a new empty list.
     */
    private var remoteVideoViews: MutableList<VideoStreamView> = mutableListOf()

    private var statusListener: CallStatusListener? = null

    /**
     * Its videoCallId is the key under which every log line is stored and later cleared.
     */
    open var videoCallInfo: VideoCallInfo? = null
    /**
     * Set only in initCall and nulled in clearServices, so participant notifications outside that
     * window update no views.
     */
    private var participantsListener: ParticipantsListener? = null

    companion object {
        /**
         * logException forwards only this many of the newest stored lines to Crashlytics.
         */
        private const val MAX_LOG_ENTRIES = 35
    }

    fun getCallAgent() = callAgent
    fun getLocalVideoStream() = localVideoStream
    open fun getCallStatus() = callStatus.getValue()

    // region Public API

    fun setCall(call: Call?){
        // Only stores the call and registers nothing, yet the state and participant listeners read
        // this field to decide what to do.
        this.call = call
    }

    /**
     * Hooks every listener onto the new call. Participants already present are added here
     * directly, because the updated-listener is only called for later changes.
     */
    fun onCallCreated(call: Call) {
        logInfo("Call ${call.id} created. Start local video and listeners.")
        val feature = call.feature(Features.LOCAL_USER_DIAGNOSTICS)
        feature.mediaDiagnostics.addDiagnosticListener(diagnosticFlagListener)
        feature.networkDiagnostics.addDiagnosticListeners(diagnosticFlagListener, diagnosticQualityListener)
        call.addOnOutgoingAudioStateChangedListener(outgoingAudioStateListener)
        call.addOnStateChangedListener(callStateListener)
        call.addOnRemoteParticipantsUpdatedListener(participantsUpdatedListener)
        if (call.remoteParticipants.isNotEmpty()) {
            logInfo("Call already have ${call.remoteParticipants.size} participants")
            addRemoteParticipants(call.remoteParticipants)
        } else {
            logInfo("Call doesn't have any participants yet")
        }
    }

    /**
     * Listener callbacks run on the caller's thread before the observable status changes. The four
     * ended statuses also trigger onCallEnded after onStatusChanged.
     */
    open fun updateStatus(status: CallStatus) {
        statusListener?.onStatusChanged(status)

        if (listOf(
                CallStatus.CALL_ENDED,
                CallStatus.CALL_ENDED_BY_LOCAL,
                CallStatus.CALL_ENDED_BY_REMOTE,
                CallStatus.CALL_FAILED
            ).contains(status)
        ) {
            statusListener?.onCallEnded(status)
        }

        // setValue is used only on the main looper, while any other thread goes through postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callStatus.setValue(status)
        } else {
            callStatus.postValue(status)
        }
    }

    // endregion

    // region Listeners

    private val callStateListener = PropertyChangedListener {
        logInfo("Call state updated to ${call?.state}")
        // Maps SDK states to CallStatus. For example, CONNECTED with zero remote participants
        // gives RINGING and with one or more gives IN_CALL. CONNECTING gives DIALING, RINGING and
        // IN_LOBBY both give RINGING, DISCONNECTED gives CALL_ENDED_BY_REMOTE, NONE gives
        // CALL_FAILED, and any other state is only logged.
        when (call?.state) {
            CallState.CONNECTED -> {
                logInfo("First remote state ${call?.remoteParticipants?.firstOrNull()?.state}")
                if (call?.remoteParticipants?.isEmpty() == true) {
                    updateStatusWithLogging(CallStatus.RINGING)
                } else {
                    updateStatusWithLogging(CallStatus.IN_CALL)
                }

                // Applies the mute choice last stored by setMuted.
                if (muted) {
                    // Before CONNECTED, setMuted only records the choice, so this is where a
                    // pre-connect mute actually reaches the call.
                    call?.muteOutgoingAudio(appContext)
                } else {
                    call?.unmuteOutgoingAudio(appContext)
                }
            }
            CallState.CONNECTING -> updateStatusWithLogging(CallStatus.DIALING)
            CallState.RINGING -> updateStatusWithLogging(CallStatus.RINGING)
            CallState.DISCONNECTED -> updateStatusWithLogging(CallStatus.CALL_ENDED_BY_REMOTE)
            CallState.IN_LOBBY -> updateStatusWithLogging(CallStatus.RINGING)
            CallState.NONE -> updateStatusWithLogging(CallStatus.CALL_FAILED)
            else -> {
                logInfo("Not handled call state type ${call?.state}")
            }
        }
    }

    /**
     * Registered on both media and network diagnostics, and writes each flag change as a "name -
     * value" line to the console log and the per-call log.
     */
    private val diagnosticFlagListener = DiagnosticFlagChangedListener {
        "${it.name} - ${it.value}".let { log ->
            logInfo(log)
            Logger.e(log)
        }
    }

    /**
     * Registered only on network diagnostics, for quality changes.
     */
    private val diagnosticQualityListener = DiagnosticQualityChangedListener { notification ->
        "${notification.name} - ${notification.value}".let { log ->
            logInfo(log)
            Logger.e(log)
        }
    }
    private val outgoingAudioStateListener = PropertyChangedListener {
        logInfo("Call is ${if (call?.isOutgoingAudioMuted == true) "muted" else "unmuted"}")
    }

    private val participantsUpdatedListener =
        ParticipantsUpdatedListener { it ->
            logInfo("Remote video stream updated. Total added participants ${it.addedParticipants.size} | Total removed participants: ${it.removedParticipants.size}")
            // Adding and removing both post to the main looper, so the view list changes after the
            // checks below. Those checks read call.remoteParticipants, not the views.
            addRemoteParticipants(it.addedParticipants)
            removeRemoteParticipants(it.removedParticipants)

            // If all participants left a connected call, end the call locally
            if (call?.state == CallState.CONNECTED && call?.remoteParticipants?.isEmpty() == true) {
                logInfo("No remote participants available. Quit call!")
                endCall(CallStatus.CALL_ENDED_BY_REMOTE)
            } else if (getCallStatus() == CallStatus.RINGING && it.addedParticipants.isNotEmpty()) {
                logInfo("There are participants now. Switch to status IN_CALL!")
                updateStatusWithLogging(CallStatus.IN_CALL)
            }
        }

    // endregion

    // region Abstract methods

    abstract fun getCommunicationToken(): String
    /**
     * getCommunicationToken feeds the credential built in initCall. attachViews calls
     * joinCallInternal only while the status is START_DIALING, after createLocalVideo has run.
     */
    abstract fun joinCallInternal()

    // endregion

    // region Private functions

    private fun logException(e: Exception) {
        // Sends at most MAX_LOG_ENTRIES stored lines, then the exception, and swallows an
        // IllegalStateException from that path. The finally block clears this call's stored logs
        // whether or not forwarding succeeded.
        try {
            videoCallLogRepository.getLogs(videoCallInfo?.videoCallId ?: "").takeLast(MAX_LOG_ENTRIES).forEach {
                FirebaseCrashlytics.getInstance().log(it)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: IllegalStateException) {
            Logger.log(e)
        } finally {
            videoCallLogRepository.clearLogs(videoCallInfo?.videoCallId ?: "")
        }
    }

    /**
     * The console line carries the provider name as a prefix, while the repository receives the
     * provider name and the message as separate values.
     */
    private fun logInfo(msg: String) {
        "${getProvider().name} -> $msg".let {
            Logger.e(it)
            videoCallLogRepository.addLog(videoCallInfo?.videoCallId ?: "", getProvider().name, msg)
        }
    }

    private fun updateRemoteParticipantViews(list: List<RemoteParticipant>) {
        // Rebuilds the whole remote layout on the main looper. Every view is removed and then
        // re-added in list order, and each view's stream is re-chosen from the participant with
        // the same identifier in the passed list. Views whose participant is absent from that list
        // get a null stream.
        Handler(Looper.getMainLooper()).post {
            remoteVideoLayout?.removeAllViews()
            logInfo("Total remoteParticipantViews ${remoteVideoViews.size}")
            remoteVideoViews.forEach { participantView ->
                val participant = list.firstOrNull() { it.identifier == participantView.identifier }
                if (participant != null) {
                    logInfo("Update incomingVideoStreams. Total streams: ${participant.incomingVideoStreams.size} ")
                    // Takes the last qualifying stream. For example, with streams [A STARTED, B
                    // AVAILABLE, C STOPPED], C fails the state test and B wins over A because it
                    // comes later.
                    val selected = participant.incomingVideoStreams.lastOrNull {
                        it is RemoteVideoStream && listOf(VideoStreamState.AVAILABLE, VideoStreamState.STARTED).contains(it.state)
                    } as RemoteVideoStream?
                    logInfo("Found stream ${selected?.sourceType} ")
                    participantView.setRemoteVideoStream(selected)
                } else {
                    participantView.setRemoteVideoStream(null)
                }
                remoteVideoLayout?.addView(participantView)
            }
        }
    }

    /**
     * Without msg this only updates status and logs it. With msg it also records a
     * RuntimeException, then sets CALL_FAILED, then calls onCallEnded with the original status.
     * The listener therefore sees the original status followed by CALL_FAILED.
     */
    private fun updateStatusWithLogging(status: CallStatus, msg: String? = null) {
        updateStatus(status)
        logInfo("Update status to $status (with code: ${status.code})")
        if (msg != null) {
            logInfo("Error message: $msg")
            logException(RuntimeException(msg))
            updateStatus(CallStatus.CALL_FAILED)
            statusListener?.onCallEnded(status)
        }
    }

    // endregion

    private fun addRemoteParticipants(participants: List<RemoteParticipant>) {
        // Tells the listener first, which posts its own stream re-selection. Each participant gets
        // a new view, plus a stream-state listener that logs the event and asks for that
        // participant's streams to be re-chosen.
        Handler(Looper.getMainLooper()).post {
            participantsListener?.onParticipantsChanged(participants)
            participants.forEach { remoteParticipant ->
                val remoteParticipantView = VideoStreamView(appContext, videoCallLogRepository, call?.id ?: "", remoteParticipant)

                remoteVideoViews.add(remoteParticipantView)

                logInfo("total streams for participant: ${remoteParticipant.incomingVideoStreams.size}")
                remoteParticipant.addOnVideoStreamStateChangedListener { videoStreamStateChangedEvent ->
                    ("videoStreamStateChangedListener: " +
                            "Stream: ( " +
                            "id:${videoStreamStateChangedEvent.stream.id} | " +
                            "state:${videoStreamStateChangedEvent.stream.state} | " +
                            "type:${videoStreamStateChangedEvent.stream.type} | " +
                            "direction:${videoStreamStateChangedEvent.stream.direction} | " +
                            "sourceType:${videoStreamStateChangedEvent.stream.sourceType} )").let { streamInfo ->
                        logInfo(
                            if (!videoStreamStateChangedEvent.message.isNullOrBlank())
                                "$streamInfo | Message: ${videoStreamStateChangedEvent.message}"
                            else streamInfo
                        )
                    }
                    participantsListener?.onParticipantsChanged(listOf(remoteParticipant))
                }
                // Queued once per participant, and each queued refresh redraws the full list.
                scheduleViewRefresh()
            }
        }
    }

    /**
     * filter builds a separate list, so removing views from remoteVideoViews inside forEach does
     * not disturb the iteration.
     */
    private fun removeRemoteParticipants(participants: List<RemoteParticipant>) {
        Handler(Looper.getMainLooper()).post {
            remoteVideoViews.filter { view -> participants.any { it.identifier == view.identifier } }.forEach { view ->
                view.release()
                view.removeFromParent()
                remoteVideoViews.remove(view)
            }
            scheduleViewRefresh()
        }
    }

    /**
     * Each view is detached from any former parent before addView, because Android rejects adding
     * a child that already has a parent.
     */
    private fun scheduleViewRefresh() {
        Handler(Looper.getMainLooper()).post {
            remoteVideoLayout?.removeAllViews()
            remoteVideoViews.forEach {
                it.removeFromParent()
                remoteVideoLayout?.addView(it)
            }
        }
    }

    /**
     * The local view is created and attached even when no camera is found. The stream prefers a
     * front camera, falls back to the first one listed, and is not created when the list is empty.
     * With no deviceManager, localVideoStream stays unset.
     */
    private fun createLocalVideo() {
        logInfo("Total devices deviceManager?.cameraList?: ${deviceManager?.cameras?.size}")
        // Create local stream
        VideoStreamView(appContext, videoCallLogRepository, call?.id ?: "").let { view ->
            localVideoLayout?.addView(view)
            view.also { localVideoView = it }
        }

        (deviceManager?.cameras?.firstOrNull { it.cameraFacing == CameraFacing.FRONT }
            ?: deviceManager?.cameras?.firstOrNull())?.also { cameraSource ->

            LocalVideoStream(cameraSource, appContext).also { localStream ->
                logInfo("Create local video stream")

                // Only logs stream state changes. The displayed stream is set on the view just
                // below.
                localStream.addOnStateChangedListener {
                    ("LocalVideo -> StateChangedListener: " +
                            "Stream: ( " +
                            "id:${it.stream.id} | " +
                            "state:${it.stream.state} | " +
                            "type:${it.stream.type} | " +
                            "direction:${it.stream.direction} | " +
                            "sourceType:${it.stream.sourceType} )").let { streamInfo ->
                        logInfo(
                            if (!it.message.isNullOrBlank())
                                "$streamInfo | Message: ${it.message}"
                            else streamInfo
                        )
                    }
                }
                localVideoView?.setLocalVideoStream(localStream)
                // Kept for flipCamera's source switch and for stopVideo in endCall.
                localVideoStream = localStream
            }
        }
    }

    /**
     * Views are released before their layouts are dropped, and listeners are removed from the call
     * before the call reference is nulled. If the order were reversed, the SDK listeners could no
     * longer be unregistered.
     */
    override fun clearServices() {
        logInfo("Clear services")
        // Clear local video stream
        localVideoView?.release()
        localVideoLayout?.removeAllViews()
        localVideoLayout = null

        // Clear remote video stream
        remoteVideoViews.forEach { view ->
            view.release()
        }
        remoteVideoViews = mutableListOf()
        remoteVideoLayout?.removeAllViews()
        remoteVideoLayout = null

        // Clear listeners
        participantsListener = null
        call?.removeOnOutgoingAudioStateChangedListener(outgoingAudioStateListener)
        call?.removeOnStateChangedListener(callStateListener)
        call?.removeOnRemoteParticipantsUpdatedListener(participantsUpdatedListener)
        call?.feature(Features.LOCAL_USER_DIAGNOSTICS)?.also { feature ->
            feature.mediaDiagnostics.removeDiagnosticListener(diagnosticFlagListener)
            feature.networkDiagnostics.removeDiagnosticListeners(diagnosticFlagListener, diagnosticQualityListener)
        }
        // Disposing the agent here means a later join needs initCall to create a new one.
        callAgent?.dispose()
        callAgent = null
        call = null
        deviceManager = null
    }

    // region Implementation of controller

    override fun startDialing() {
        // attachViews tests for exactly this status to choose between a fresh join and reattaching
        // views.
        updateStatus(CallStatus.START_DIALING)
    }

    override fun setStatusListener(listener: CallStatusListener?) {
        statusListener = listener
    }

    override fun flipCamera() {
        // Null when there is no local stream, and a null facing, like FRONT, makes BACK the
        // target.
        val currentCameraFace = localVideoStream?.source?.cameraFacing
        logInfo("Total local camera streams: ${call?.outgoingVideoStreams?.size}")
        val desiredCameraFacing = if (currentCameraFace == CameraFacing.BACK) {
            CameraFacing.FRONT
        } else {
            CameraFacing.BACK
        }

        // Nothing is switched when no camera has the wanted facing, or when deviceManager or the
        // camera list is null.
        deviceManager?.cameras?.firstOrNull { it.cameraFacing == desiredCameraFacing }?.let { cameraDeviceInfo ->
            logInfo(if (currentCameraFace == CameraFacing.BACK) "Flip camera to front" else "Flip camera to back")
            // Switches the source of the existing stream, so the local view and the call keep the
            // same LocalVideoStream object.
            localVideoStream?.switchSource(cameraDeviceInfo)
        }
    }

    /**
     * Before CONNECTED the mute state lives only in `muted`. Once connected it is read from the
     * call; `muted` also keeps the last choice made through setMuted.
     */
    override fun isMuted(): Boolean {
        if (call?.state == CallState.CONNECTED) {
            return call?.isOutgoingAudioMuted ?: false
        } else {
            return muted
        }

    }

    /**
     * The choice is always stored. It reaches the call now only when the call is CONNECTED;
     * otherwise callStateListener applies it on connect.
     */
    override fun setMuted(mute: Boolean) {
        muted = mute
        if (call?.state == CallState.CONNECTED) {
            if (mute) {
                call?.muteOutgoingAudio(appContext)
            } else {
                call?.unmuteOutgoingAudio(appContext)
            }
        }
    }

    override fun attachViews(localVideoLayout: FrameLayout, remoteVideoLayout: FrameLayout) {
        this.localVideoLayout = localVideoLayout
        this.remoteVideoLayout = remoteVideoLayout

        // Any status other than START_DIALING, UNKNOWN included, takes the reattach branch. Remote
        // views are only detached here, and the participantsListener call posts
        // updateRemoteParticipantViews, which adds them to the new remote layout.
        if (callStatus.getValue() != CallStatus.START_DIALING) {
            logInfo("Call already active, so let's add to views again")
            localVideoLayout.removeAllViews()
            this.localVideoView?.removeFromParent()
            this.localVideoView?.let { localVideoLayout.addView(it) }
            remoteVideoLayout.removeAllViews()
            this.remoteVideoViews.forEach {
                it.removeFromParent()
            }
            participantsListener?.onParticipantsChanged(
                call?.remoteParticipants ?: emptyList()
            )
        } else {
            logInfo("Join call")
            // Local video must exist before joinCallInternal, since the local stream is created
            // here and nowhere else.
            createLocalVideo()
            joinCallInternal()
        }
    }

    /**
     * Only writes a log line, as does registerBackground.
     */
    override fun registerForeground() {
        Logger.e("registerToForeground")
    }

    override fun endCall(stoppedByStatus: CallStatus) {
        logInfo("End call will be called")

        // Local video is stopped before hangUp, while the call can still take stopVideo.
        localVideoStream?.let {
            logInfo("Local video stream will be stopped")
            call?.stopVideo(appContext, it)
        }

        call?.hangUp()
        // No message is passed, so this never takes the failure path of updateStatusWithLogging.
        updateStatusWithLogging(stoppedByStatus)
    }

    override fun initCall(videoCallInfo: VideoCallInfo) {
        // Set first so the status log lines below are stored under this call's id.
        this.videoCallInfo = videoCallInfo
        updateStatusWithLogging(CallStatus.USER_ANSWERED_SO_INIT_STARTED)
        try {
            CallClient().also { client ->
                deviceManager = client.getDeviceManager(appContext).get()
                val credential = CommunicationTokenCredential(
                    getCommunicationToken()
                )
                callAgent?.dispose()
                callAgent = client.createCallAgent(appContext, credential).get()
                participantsListener = object : ParticipantsListener {
                    override fun onParticipantsChanged(list: List<RemoteParticipant>) {
                        updateRemoteParticipantViews(list)
                    }
                }
            }
            updateStatusWithLogging(CallStatus.CONFIGURE_METHOD_FINISHED)
        } catch (e: Exception) {
            logInfo("Could not init agent because of ${e.message}")
            // Any exception from the token, the credential or the SDK futures ends here. Passing
            // the message routes it through logException and on to CALL_FAILED.
            updateStatusWithLogging(
                CallStatus.REGISTRATIONSERVICE_REGISTER_TO_SERVER_FAILS,
                e.message
            )
        }
    }

    /**
     * Only writes a log line, like registerForeground.
     */
    override fun registerBackground() {
        Logger.e("registerToBackground")
    }

    // endregion
}
