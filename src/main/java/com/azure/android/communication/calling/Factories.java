/*
 * Turns a raw native handle into the right Java wrapper when the declared return type is a base
 * type. Every method follows the same steps. A 0 handle gives null, sam_get_handle_type reports
 * the handle's concrete type after a status check, and a switch passes the handle and the
 * addReference flag unchanged to that subtype's getInstance. Any type a method does not list
 * throws IllegalArgumentException. Several handle types are accepted by more than one method, so
 * the result depends on which factory the caller picks as well as on the handle.
 */
package com.azure.android.communication.calling;

class Factories {
    /**
     * Accepts all four audio stream kinds, raw and non-raw, incoming and outgoing. For example, a
     * handle reported as REMOTE_INCOMING_AUDIO_STREAM comes back as a RemoteIncomingAudioStream.
     */
    static CallAudioStream CallAudioStreamFactory(
            final long handle, final boolean addReference) {
        // Zero means no native object, so null is returned without any native call, and no type
        // lookup is made.
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        // checkStatus is given the type query's status before handleType.value is read by the
        // switch.
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case RAW_INCOMING_AUDIO_STREAM:
                return RawIncomingAudioStream.getInstance(handle, addReference);
            case RAW_OUTGOING_AUDIO_STREAM:
                return RawOutgoingAudioStream.getInstance(handle, addReference);
            case REMOTE_INCOMING_AUDIO_STREAM:
                return RemoteIncomingAudioStream.getInstance(handle, addReference);
            case LOCAL_OUTGOING_AUDIO_STREAM:
                return LocalOutgoingAudioStream.getInstance(handle, addReference);
        // Reached for any type not listed above, for example a video stream handle passed to this
        // audio factory. The exception carries no message.
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Only TEAMS_CAPTIONS is recognised, so a captions handle of any other type throws.
     */
    static CallCaptions CallCaptionsFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case TEAMS_CAPTIONS:
                return TeamsCaptions.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Covers six feature types. A DOMINANT_SPEAKERS_CALL_FEATURE handle is routed to
     * DominantSpeakersCallFeature.getInstance with the caller's addReference flag, which decides
     * whether a cache-hit release listener is attached.
     */
    static CallFeature CallFeatureFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case RECORDING_CALL_FEATURE:
                return RecordingCallFeature.getInstance(handle, addReference);
            case TRANSCRIPTION_CALL_FEATURE:
                return TranscriptionCallFeature.getInstance(handle, addReference);
            case CAPTIONS_CALL_FEATURE:
                return CaptionsCallFeature.getInstance(handle, addReference);
            case DOMINANT_SPEAKERS_CALL_FEATURE:
                return DominantSpeakersCallFeature.getInstance(handle, addReference);
            case RAISE_HAND_CALL_FEATURE:
                return RaiseHandCallFeature.getInstance(handle, addReference);
            case LOCAL_USER_DIAGNOSTICS_CALL_FEATURE:
                return LocalUserDiagnosticsCallFeature.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Maps join, accept and start options handles to their classes. A handle of any other type
     * throws.
     */
    static CallOptions CallOptionsFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case JOIN_CALL_OPTIONS:
                return JoinCallOptions.getInstance(handle, addReference);
            case ACCEPT_CALL_OPTIONS:
                return AcceptCallOptions.getInstance(handle, addReference);
            case START_CALL_OPTIONS:
                return StartCallOptions.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * The widest video mapping, with five types. It combines the three outgoing types that
     * OutgoingVideoStreamFactory accepts with the two that IncomingVideoStreamFactory accepts.
     */
    static CallVideoStream CallVideoStreamFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case LOCAL_VIDEO_STREAM:
                return LocalVideoStream.getInstance(handle, addReference);
            case SCREEN_SHARE_OUTGOING_VIDEO_STREAM:
                return ScreenShareOutgoingVideoStream.getInstance(handle, addReference);
            case VIRTUAL_OUTGOING_VIDEO_STREAM:
                return VirtualOutgoingVideoStream.getInstance(handle, addReference);
            case REMOTE_VIDEO_STREAM:
                return RemoteVideoStream.getInstance(handle, addReference);
            case RAW_INCOMING_VIDEO_STREAM:
                return RawIncomingVideoStream.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Incoming subset of CallAudioStreamFactory. A RAW_OUTGOING_AUDIO_STREAM handle throws here,
     * although CallAudioStreamFactory maps it.
     */
    static IncomingAudioStream IncomingAudioStreamFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case RAW_INCOMING_AUDIO_STREAM:
                return RawIncomingAudioStream.getInstance(handle, addReference);
            case REMOTE_INCOMING_AUDIO_STREAM:
                return RemoteIncomingAudioStream.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Accepts only RAW_INCOMING_VIDEO_STREAM and REMOTE_VIDEO_STREAM. A LOCAL_VIDEO_STREAM handle
     * throws here, although CallVideoStreamFactory accepts it.
     */
    static IncomingVideoStream IncomingVideoStreamFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case RAW_INCOMING_VIDEO_STREAM:
                return RawIncomingVideoStream.getInstance(handle, addReference);
            case REMOTE_VIDEO_STREAM:
                return RemoteVideoStream.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Four locator types are recognised: group call, the two meeting locator kinds (by coordinates
     * or by link) and room call. Any other handle type throws.
     */
    static JoinMeetingLocator JoinMeetingLocatorFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case GROUP_CALL_LOCATOR:
                return GroupCallLocator.getInstance(handle, addReference);
            case TEAMS_MEETING_COORDINATES_LOCATOR:
                return TeamsMeetingCoordinatesLocator.getInstance(handle, addReference);
            case TEAMS_MEETING_LINK_LOCATOR:
                return TeamsMeetingLinkLocator.getInstance(handle, addReference);
            case ROOM_CALL_LOCATOR:
                return RoomCallLocator.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Only LOCAL_VIDEO_EFFECTS_FEATURE is recognised, so any other feature handle throws.
     */
    static LocalVideoStreamFeature LocalVideoStreamFeatureFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case LOCAL_VIDEO_EFFECTS_FEATURE:
                return LocalVideoEffectsFeature.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Outgoing subset of CallAudioStreamFactory. Raw and local outgoing audio streams are
     * accepted, and incoming ones throw.
     */
    static OutgoingAudioStream OutgoingAudioStreamFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case RAW_OUTGOING_AUDIO_STREAM:
                return RawOutgoingAudioStream.getInstance(handle, addReference);
            case LOCAL_OUTGOING_AUDIO_STREAM:
                return LocalOutgoingAudioStream.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Three outgoing video types are accepted. REMOTE_VIDEO_STREAM throws here, although
     * CallVideoStreamFactory maps it.
     */
    static OutgoingVideoStream OutgoingVideoStreamFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case LOCAL_VIDEO_STREAM:
                return LocalVideoStream.getInstance(handle, addReference);
            case SCREEN_SHARE_OUTGOING_VIDEO_STREAM:
                return ScreenShareOutgoingVideoStream.getInstance(handle, addReference);
            case VIRTUAL_OUTGOING_VIDEO_STREAM:
                return VirtualOutgoingVideoStream.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Tells outgoing raw audio stream options from incoming ones by the reported type. Any other
     * type, including raw audio stream properties, throws.
     */
    static RawAudioStreamOptions RawAudioStreamOptionsFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case RAW_OUTGOING_AUDIO_STREAM_OPTIONS:
                return RawOutgoingAudioStreamOptions.getInstance(handle, addReference);
            case RAW_INCOMING_AUDIO_STREAM_OPTIONS:
                return RawIncomingAudioStreamOptions.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Tells incoming raw audio stream properties from outgoing ones. An options handle passed here
     * throws, because only the two properties types are listed.
     */
    static RawAudioStreamProperties RawAudioStreamPropertiesFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case RAW_INCOMING_AUDIO_STREAM_PROPERTIES:
                return RawIncomingAudioStreamProperties.getInstance(handle, addReference);
            case RAW_OUTGOING_AUDIO_STREAM_PROPERTIES:
                return RawOutgoingAudioStreamProperties.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Narrower than OutgoingVideoStreamFactory: LOCAL_VIDEO_STREAM is not accepted, only
     * screen-share and virtual outgoing streams.
     */
    static RawOutgoingVideoStream RawOutgoingVideoStreamFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case SCREEN_SHARE_OUTGOING_VIDEO_STREAM:
                return ScreenShareOutgoingVideoStream.getInstance(handle, addReference);
            case VIRTUAL_OUTGOING_VIDEO_STREAM:
                return VirtualOutgoingVideoStream.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Only RAW_VIDEO_FRAME_BUFFER is recognised, so every accepted frame comes back as a
     * RawVideoFrameBuffer.
     */
    static RawVideoFrame RawVideoFrameFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case RAW_VIDEO_FRAME_BUFFER:
                return RawVideoFrameBuffer.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }

    /**
     * Only BACKGROUND_BLUR_EFFECT is recognised, so any other effect handle type throws
     * IllegalArgumentException.
     */
    static VideoEffect VideoEffectFactory(
            final long handle, final boolean addReference) {
        if (handle == 0) {
            return null;
        }

        // Parameter declarations
        Out<HandleType> handleType = new Out<HandleType>();

        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_get_handle_type(handle, handleType));
        switch (handleType.value) {
            case BACKGROUND_BLUR_EFFECT:
                return BackgroundBlurEffect.getInstance(handle, addReference);
        default: throw new IllegalArgumentException(); }
    }
}
