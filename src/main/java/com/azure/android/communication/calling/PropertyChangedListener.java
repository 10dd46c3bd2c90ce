package com.azure.android.communication.calling;

/**
 * Listener for a property that changed.
 */
public interface PropertyChangedListener {
    void onPropertyChanged(PropertyChangedEvent args);
}
