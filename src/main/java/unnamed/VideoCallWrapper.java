package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells the wrapped provider whether the call screen is in the foreground.
 */
public final class VideoCallWrapper {
    private final VideoCallProvider provider;

    public VideoCallWrapper(final VideoCallProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "videoCallProvider");
        this.provider = provider;
    }

    public void setEnabled(final boolean enabled) {
        if (enabled) provider.registerForeground(); else provider.registerBackground();
    }
}
