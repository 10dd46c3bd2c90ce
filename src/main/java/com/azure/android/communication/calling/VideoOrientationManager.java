/*
 * Tracks the display rotation for video on Android and passes changes on. A single shared instance
 * owns an OrientationEventListener. When the sensor reports an angle that differs from the last
 * recorded rotation, the instance reads the display rotation and stores it. It then gives the
 * matching device orientation to the DeviceManager, if one is set, and notifies every registered
 * callback. start enables the listener, and stop disables it only once no callbacks remain.
 */
package com.azure.android.communication.calling;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Random;

/**
 * Manager orientation callback.
 */
class VideoOrientationManager {
    public interface OrientationChangedCallback {
        /**
         * causeId is a random value that ties together the log lines of one change.
         */
        void onOrientationChanged(final int causeId);
    }

    private static final String TAG = "VideoOrientationManager";
    private static VideoOrientationManager instance;
    private static final Random random = new Random();
    private final WindowManager        windowManager;
    private       boolean              isEnabled               = false;
    private       OrientationEventListener orientationEventListener;
    private final ArrayList<OrientationChangedCallback> orientationChangedCallbacks;
    private DeviceManager deviceManager;

    /**
     * Holds the last display rotation in degrees; -1 means none has been recorded, so the first
     * rotation check always proceeds.
     */
    private int displayOrientation = -1;

    /**
     * Creates the orientation event listener when a window manager is available.
     */
    private VideoOrientationManager(final Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            orientationEventListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(final int orientation) {
                    // The sensor angle only gates the check. If the sensor reads 45 while the
                    // stored rotation is 0, updateVideoRotation still returns early when the
                    // display has not turned.
                    final int causeId = random.nextInt();
                    if (orientation != displayOrientation) {
                        Log.debug6(TAG, "onOrientationChanged %d causeId: 0x%08x", orientation, causeId);
                        updateVideoRotation(causeId);
                    }
                }
            };
        } else {
            Log.error(TAG, "Could not get WindowManager for WINDOW_SERVICE");
        }
        orientationChangedCallbacks = new ArrayList<>();
    }

    private void fireOrientationChangedCallback(final int causeId) {
        // Callbacks run in the order they were added, and a callback added twice is called twice.
        for (final OrientationChangedCallback callback : orientationChangedCallbacks) {
            callback.onOrientationChanged(causeId);
        }
    }

    public static VideoOrientationManager getInstance(final Context context) {
        if (instance == null) {
            instance = new VideoOrientationManager(context);
        }
        return instance;
    }

    private void updateVideoRotation(final int causeId) {
        // getRotation returns a step from 0 to 3, so this gives 0, 90, 180 or 270 degrees.
        @SuppressWarnings("deprecation") final int rotationCCW = windowManager.getDefaultDisplay().getRotation() * 90;
        if (displayOrientation == rotationCCW) {
            return;
        }

        Log.debug1(TAG, "updateVideoRotation %d causeId: 0x%08x", rotationCCW, causeId);
        displayOrientation = rotationCCW;
        if (deviceManager != null) {
            // The device orientation is the clockwise counterpart: 90 becomes 270, and 0 becomes
            // 360, which the modulo turns back into 0.
            deviceManager.setDeviceOrientation((360 - rotationCCW) % 360);
        }

        fireOrientationChangedCallback(causeId);
    }


    public void addCallback(final OrientationChangedCallback orientationChangedCallback) {
        orientationChangedCallbacks.add(orientationChangedCallback);
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public void removeCallback(final OrientationChangedCallback orientationChangedCallback) {
        // Removes one occurrence of the callback; stop keeps the listener enabled while any
        // callbacks remain.
        orientationChangedCallbacks.remove(orientationChangedCallback);
    }

    void setDeviceManager(final DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * Starts the event listener and notifies the callbacks.
     */
    public void start() {
        // On the first enable, start fires the callbacks without reading the rotation, so
        // displayOrientation may still be -1 at that point.
        final int causeId = random.nextInt();
        if (orientationEventListener != null && orientationEventListener.canDetectOrientation()) {
            if (!isEnabled) {
                orientationEventListener.enable();
                Log.debug1(TAG, "enable orientation event listener");
                isEnabled = true;
                fireOrientationChangedCallback(causeId);
            } else {
                Log.debug1(TAG, "Orientation event listener already enabled causeId: 0x%08x", causeId);
            }
        } else {
            Log.warn(TAG, "can not detect orientation events causeId: 0x%08x", causeId);
        }
    }

    /**
     * Stops the orientation listener once no callbacks remain.
     */
    public void stop() {
        // Callers must remove their callbacks before calling stop, or the listener stays enabled.
        if (isEnabled && orientationChangedCallbacks.isEmpty()) {
            orientationEventListener.disable();
            isEnabled = false;
            Log.debug1(TAG, "enable orientation event listener");
        }
    }
}
