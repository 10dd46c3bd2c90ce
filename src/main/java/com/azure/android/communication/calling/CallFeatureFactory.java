package com.azure.android.communication.calling;

/**
 * Names a call feature for Call.feature; the constants are in Features.
 */
public interface CallFeatureFactory<TCallFeature extends CallFeature> {
    Class<TCallFeature> getCallFeatureImpl();
}
