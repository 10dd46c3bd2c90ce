package unnamed;

import android.net.Uri;

/**
 * Makes the settings of one package's configuration.
 */
public final class FlagFactory {
    private final Uri uri;

    public FlagFactory(Uri uri) {
        this.uri = uri;
    }

    public ConfigFlag<Boolean> createFlag(String name, boolean defaultValue) {
        return new ConfigFlag<>(name, defaultValue);
    }
}
