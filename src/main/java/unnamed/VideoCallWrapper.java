package unnamed;

/**
 * Passes the enabled state through to the wrapped provider unchanged.
 */
public final class VideoCallWrapper {
    private final VideoCallProvider provider;

    public VideoCallWrapper(final VideoCallProvider provider) {
        Intrinsics.f(provider, "videoCallProvider");
        this.provider = provider;
    }

    public void setEnabled(final boolean enabled) {
        provider.setEnabled(enabled);
    }
}
