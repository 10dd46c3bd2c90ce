package com.azure.android.communication.calling;

/**
 * Listener for a diagnostic quality that changed.
 */
public interface DiagnosticQualityChangedListener {
    void onDiagnosticQualityChanged(DiagnosticQualityChangedEvent args);
}
