/*
 * Builds a raw list of quirk objects by calling thirteen static checks in a fixed sequence and
 * creating an instance of each class whose check returns true. The checks take no arguments, so
 * what is in the list depends only on what each check reads for itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class DeviceQuirksLoader {
    /**
     * Each provider is added only when its static check returns true. The list keeps the order of
     * these checks and is empty when none pass.
     */
    static List load() {
        // The list is a raw ArrayList, so its elements come back untyped, and a reader has to cast
        // each one to the quirk class it is looking for.
        ArrayList arrayList = new ArrayList();
        if (ImageCapturePixelHDRPlusQuirk.a()) {
            arrayList.add(new ImageCapturePixelHDRPlusQuirk());
        }
        if (ExtraCroppingQuirk.c()) {
            arrayList.add(new ExtraCroppingQuirk());
        }
        if (Nexus4AndroidLTargetAspectRatioQuirk.b()) {
            arrayList.add(new Nexus4AndroidLTargetAspectRatioQuirk());
        }
        // Each class has its own check method, with a name such as a, b, c, g or l. Adding a quirk
        // means calling that class's own check here, in the position the list order should have.
        if (ExcludedSupportedSizesQuirk.l()) {
            arrayList.add(new ExcludedSupportedSizesQuirk());
        }
        if (CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.a()) {
            arrayList.add(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
        }
        if (PreviewPixelHDRnetQuirk.a()) {
            arrayList.add(new PreviewPixelHDRnetQuirk());
        }
        if (StillCaptureFlashStopRepeatingQuirk.a()) {
            arrayList.add(new StillCaptureFlashStopRepeatingQuirk());
        }
        if (ExtraSupportedSurfaceCombinationsQuirk.g()) {
            arrayList.add(new ExtraSupportedSurfaceCombinationsQuirk());
        }
        if (FlashAvailabilityBufferUnderflowQuirk.a()) {
            arrayList.add(new FlashAvailabilityBufferUnderflowQuirk());
        }
        if (RepeatingStreamConstraintForVideoRecordingQuirk.b()) {
            arrayList.add(new RepeatingStreamConstraintForVideoRecordingQuirk());
        }
        if (TextureViewIsClosedQuirk.a()) {
            arrayList.add(new TextureViewIsClosedQuirk());
        }
        if (CaptureSessionOnClosedNotCalledQuirk.a()) {
            arrayList.add(new CaptureSessionOnClosedNotCalledQuirk());
        }
        if (TorchIsClosedAfterImageCapturingQuirk.a()) {
            arrayList.add(new TorchIsClosedAfterImageCapturingQuirk());
        }
        // Every call builds a new list with new instances, and nothing is cached here, so calling
        // load twice gives lists that are equal in content but hold different objects.
        return arrayList;
    }
}
