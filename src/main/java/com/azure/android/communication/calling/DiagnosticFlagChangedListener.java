package com.azure.android.communication.calling;

/**
 * Listener for a diagnostic flag that changed.
 */
public interface DiagnosticFlagChangedListener {
    void onDiagnosticFlagChanged(DiagnosticFlagChangedEvent args);
}
