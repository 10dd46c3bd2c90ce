/*
 * Checks the microphone and camera runtime permissions and turns a missing one into a
 * CallingCommunicationException. The options-based throwIfNotAppropriatePermissions works out
 * which permissions a call needs. The boolean overload queries only those, and determineErrorCode
 * picks the error for whichever check failed.
 */
package com.azure.android.communication.calling;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

class PermissionUtility {
    /**
     * Expects at least one flag to be false, as the throwing overload below guarantees; for
     * example, audio false with video true gives NO_AUDIO_PERMISSION.
     */
    static CallingCommunicationErrors determineErrorCode(final boolean audioGranted, final boolean videoGranted) {
        if (!audioGranted && !videoGranted) {
            return CallingCommunicationErrors.NO_AUDIO_AND_VIDEO_PERMISSION;
        } else if (!audioGranted) {
            return CallingCommunicationErrors.NO_AUDIO_PERMISSION;
        } else {
            return CallingCommunicationErrors.NO_VIDEO_PERMISSION;
        }
    }

    static boolean hasAudioAndVideoPermission(final Context context) {
        return PermissionUtility.hasAudioPermission(context) && PermissionUtility
            .hasVideoPermission(context);
    }

    static boolean hasAudioPermission(final Context context) {
        // Above Android 6.0 (VERSION_CODES.M) ContextCompat does the check, otherwise
        // PermissionChecker does; only PERMISSION_GRANTED counts as granted.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M
            ? ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            : PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean hasVideoPermission(final Context context) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M
            ? ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            : PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ;
    }

    static void throwIfNotAppropriatePermissions(final Context context,
                                                 final VideoOptions videoOptions,
                                                 final AudioOptions audioOptions) {
        // Audio is required only for present, unmuted AudioOptions, while any non-null
        // VideoOptions requires the camera, so two null options never throw.
        throwIfNotAppropriatePermissions(context,
            audioOptions != null && !audioOptions.isMuted(),
            videoOptions != null);
    }

    static void throwIfNotAppropriatePermissions(final Context context,
                                                 final boolean audioRequired,
                                                 final boolean videoRequired) {
        // A permission that is not required counts as granted, so only required ones are queried;
        // audio required and denied with video not required gives false and true, which maps to
        // NO_AUDIO_PERMISSION.
        final boolean hasAudioPermission = !audioRequired || PermissionUtility.hasAudioPermission(context);
        final boolean hasVideoPermission = !videoRequired || PermissionUtility.hasVideoPermission(context);
        if (!hasAudioPermission || !hasVideoPermission) {
            throw new CallingCommunicationException(PermissionUtility
                .determineErrorCode(hasAudioPermission, hasVideoPermission));
        }
    }
}
