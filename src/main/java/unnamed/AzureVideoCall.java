package unnamed;

import android.content.Context;

import com.azure.android.communication.calling.Call;
import com.azure.android.communication.calling.CallAgent;
import com.azure.android.communication.calling.LocalVideoStream;
import com.azure.android.communication.calling.OutgoingVideoOptions;
import com.azure.android.communication.calling.StartCallOptions;
import com.azure.android.communication.common.CommunicationUserIdentifier;

/**
 * Azure Video Call implementation.
 */
public final class AzureVideoCall extends AbstractVideoCall {
    private final Context context;

    public AzureVideoCall(Context context, VideoCallLogRepository videoCallLogRepository) {
        super(context, videoCallLogRepository);

        this.context = context;
    }

    private final ConversationDirections getAzureSession() {
        VideoCallInfo info = getVideoCallInfo();
        CallSession session = info == null ? null : info.getSession();
        // Any session that is not a ConversationDirections counts as absent.
        return session instanceof ConversationDirections ? (ConversationDirections) session : null;
    }

    @Override
    public String getCommunicationToken() {
        ConversationDirections session = getAzureSession();
        final String it = session == null ? null : session.getToken();
        // Never null: a missing session or token gives an empty string.
        return it != null ? it : "";
    }

    @Override
    public ServiceType getProvider() {
        return ServiceType.AZURE_COMMUNICATION_SERVICE;
    }

    @Override
    public void joinCall() {
        StartCallOptions startCallOptions = new StartCallOptions();
        LocalVideoStream localVideoStream = getLocalVideoStream();
        // Without a local stream the call starts with no outgoing video options.
        if (localVideoStream != null) {
            OutgoingVideoOptions videoOptions = new OutgoingVideoOptions();
            videoOptions.setOutgoingVideoStreams(CollectionUtils.listOf(localVideoStream));
            startCallOptions.setOutgoingVideoOptions(videoOptions);
        }
        Call call = null;
        CallAgent callAgent = getCallAgent();
        // With no call agent nothing is started and setCall receives null.
        if (callAgent != null) {
            ConversationDirections session = getAzureSession();
            String userId = session == null ? null : session.getUserId();
            Call callStarted = callAgent.startCall(
                    context,
                    CollectionUtils.listOf(new CommunicationUserIdentifier(
                            userId == null ? "" : userId
                    )),
                    startCallOptions
            );
            if (callStarted != null) {
                // onCallCreated sees the new call before setCall records it.
                onCallCreated(callStarted);
                call = callStarted;
            }
        }
        // Always runs, so a failed or skipped start still passes null to setCall.
        setCall(call);
    }
}
