package com.azure.android.communication.calling;

/**
 * The incoming video stream.
 */
public abstract class IncomingVideoStream extends CallVideoStream {
    IncomingVideoStream(long cookie, boolean adopt) {
        super(cookie, adopt);
    }

    /**
     * Reference counting and the handle field come from CallVideoStream. This returns that
     * inherited handle unchanged.
     */
    long getHandle() {
        return handle;
    }

    /**
     * The CommunicationIdentifier of the remote participant this stream is coming from.
     *
     * @return String
     */
    public String getParticipantSourceId() {
        Out<String> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_incoming_video_stream_get_participant_source_id(handle, value));
        return value.value;
    }

}
