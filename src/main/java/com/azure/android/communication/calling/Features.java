package com.azure.android.communication.calling;

/**
 * Extensions for retrieving Features.
 */
public final class Features {

    /**
     * Returns a new instance from which you can
     * extend the Call Client to support the RecordingCallFeature in a Call.
     */
    public static final CallFeatureFactory<RecordingCallFeature> RECORDING = new CallFeatureFactory<RecordingCallFeature>() {
        // Each constant only names a class. RecordingCallFeature matches the
        // RECORDING_CALL_FEATURE case in Factories.CallFeatureFactory.
        @Override
        public Class<RecordingCallFeature> getCallFeatureImpl() { return RecordingCallFeature.class; }
    };

    /**
     * Returns an instance of the TranscriptionCallFeature.
     */
    public static final CallFeatureFactory<TranscriptionCallFeature> TRANSCRIPTION = new CallFeatureFactory<TranscriptionCallFeature>() {
        @Override
        public Class<TranscriptionCallFeature> getCallFeatureImpl() { return TranscriptionCallFeature.class; }
    };

    /**
     * Returns an instance of the DominantSpeakersCallFeature.
     */
    public static final CallFeatureFactory<DominantSpeakersCallFeature> DOMINANT_SPEAKERS = new CallFeatureFactory<DominantSpeakersCallFeature>() {
        @Override
        public Class<DominantSpeakersCallFeature> getCallFeatureImpl() { return DominantSpeakersCallFeature.class; }
    };

    /**
     * Returns a LocalVideoEffectsFeature from which you can
     * enable the LocalVideoEffects feature.
     */
    public static final LocalVideoStreamFeatureFactory<LocalVideoEffectsFeature> LOCAL_VIDEO_EFFECTS = new LocalVideoStreamFeatureFactory<LocalVideoEffectsFeature>() {
        // This constant is a LocalVideoStreamFeatureFactory rather than a CallFeatureFactory. Its
        // class matches the single LOCAL_VIDEO_EFFECTS_FEATURE case in Factories.
        @Override
        public Class<LocalVideoEffectsFeature> getLocalVideoStreamFeatureImpl() { return LocalVideoEffectsFeature.class; }
    };

    /**
     * Returns an instance of the LocalUserDiagnosticsCallFeature.
     */
    public static final CallFeatureFactory<LocalUserDiagnosticsCallFeature> LOCAL_USER_DIAGNOSTICS = new CallFeatureFactory<LocalUserDiagnosticsCallFeature>() {
        @Override
        public Class<LocalUserDiagnosticsCallFeature> getCallFeatureImpl() { return LocalUserDiagnosticsCallFeature.class; }
    };

    /**
     * Returns an instance of the RaiseHandCallFeature.
     */
    public static final CallFeatureFactory<RaiseHandCallFeature> RAISED_HANDS = new CallFeatureFactory<RaiseHandCallFeature>() {
        // The constant is named RAISED_HANDS, while the class it returns is RaiseHandCallFeature.
        @Override
        public Class<RaiseHandCallFeature> getCallFeatureImpl() { return RaiseHandCallFeature.class; }
    };

    /**
     * Returns an instance of the CaptionsCallFeature.
     */
    public static final CallFeatureFactory<CaptionsCallFeature> CAPTIONS = new CallFeatureFactory<CaptionsCallFeature>() {
        @Override
        public Class<CaptionsCallFeature> getCallFeatureImpl() { return CaptionsCallFeature.class; }
    };

    // Prevent instantiation.
    private Features() {}
}
