/*
 * Joins a video call through the Azure Communication Services calling library. getAzureSession
 * reads the session from getVideoCallInfo, and both the token and the callee id come from it.
 * joinCallInternal builds start options, starts a call to the practitioner identifier through the
 * call agent, then reports the call with onCallCreated and stores it with setCall.
 */
package unnamed;

import android.content.Context;

import com.azure.android.communication.calling.Call;
import com.azure.android.communication.calling.CallAgent;
import com.azure.android.communication.calling.LocalVideoStream;
import com.azure.android.communication.calling.OutgoingVideoOptions;
import com.azure.android.communication.calling.StartCallOptions;
import com.azure.android.communication.common.CommunicationUserIdentifier;

import kotlin.collections.CollectionsKt;

/**
 * Azure Video Call implementation.
 */
public final class AzureVideoCall extends AbstractVideoCall {
    /**
     * Kept because startCall needs a context when the call is placed.
     */
    private final Context context;

    public AzureVideoCall(Context context, VideoCallLogRepository videoCallLogRepository) {
        super(context, videoCallLogRepository);

        this.context = context;
    }

    private final AzureCallInfo getAzureSession() {
        VideoCallInfo info = getVideoCallInfo();
        VideoCallData session = info == null ? null : info.getVideoCallData();
        // Any session that is not an AzureCallInfo counts as absent.
        return session instanceof AzureCallInfo ? (AzureCallInfo) session : null;
    }

    @Override
    public String getCommunicationToken() {
        AzureCallInfo session = getAzureSession();
        final String it = session == null ? null : session.getAcsUserAccessToken();
        // Returns an empty string rather than null when there is no Azure session or no token.
        return it != null ? it : "";
    }

    @Override
    public ServiceType getProvider() {
        return ServiceType.AZURE_COMMUNICATION_SERVICE;
    }

    @Override
    public void joinCallInternal() {
        StartCallOptions startCallOptions = new StartCallOptions();
        LocalVideoStream localVideoStream = getLocalVideoStream();
        // Without a local stream, no outgoing video options are set on the start options.
        if (localVideoStream != null) {
            OutgoingVideoOptions videoOptions = new OutgoingVideoOptions();
            videoOptions.setOutgoingVideoStreams(CollectionsKt.listOf(localVideoStream));
            startCallOptions.setOutgoingVideoOptions(videoOptions);
        }
        Call call = null;
        CallAgent callAgent = getCallAgent();
        if (callAgent != null) {
            AzureCallInfo session = getAzureSession();
            String userId = session == null ? null : session.getAcsPractitionerIdentifier();
            // The callee is a single user: the practitioner identifier, or an empty identifier
            // when the session or id is missing.
            Call callStarted = callAgent.startCall(
                    context,
                    CollectionsKt.listOf(new CommunicationUserIdentifier(
                            userId == null ? "" : userId
                    )),
                    startCallOptions
            );
            if (callStarted != null) {
                onCallCreated(callStarted);
                call = callStarted;
            }
        }
        // Runs even when there is no agent or startCall returned null, so the stored call is then
        // replaced with null.
        setCall(call);
    }
}
