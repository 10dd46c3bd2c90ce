package com.azure.android.communication.calling;

/**
 * Quality reported by a diagnostic.
 */
public enum DiagnosticQuality {

}
