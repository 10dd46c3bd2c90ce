package com.azure.android.communication.calling;

/**
 * Names a local video stream feature for LocalVideoStream.feature; the constants are in Features.
 */
public interface LocalVideoStreamFeatureFactory<TLocalVideoStreamFeature extends LocalVideoStreamFeature> {
    Class<TLocalVideoStreamFeature> getLocalVideoStreamFeatureImpl();
}
