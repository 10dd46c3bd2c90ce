package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the call's camera through the provider, which the constructor requires to be non-null.
 */
public final class VideoCallStarter {
    private final VideoCallProvider videoCallProvider;

    public VideoCallStarter(VideoCallProvider videoCallProvider) {
        Intrinsics.checkNotNullParameter(videoCallProvider, "videoCallProvider");
        this.videoCallProvider = videoCallProvider;
    }

    public final void start() {
        this.videoCallProvider.flipCamera();
    }
}
