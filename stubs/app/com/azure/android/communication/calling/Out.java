package com.azure.android.communication.calling;

/**
 * Stand-in for the native bridge's out-parameter holder: the native side (NativeLibrary) fills
 * value.
 */
final class Out<T> {
    T value;
}
