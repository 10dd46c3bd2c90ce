package unnamed;

import android.net.Uri;
import java.util.Map;

/**
 * What a factory makes for a uri by default: its usual extractors.
 */

public final class ExtractorsFactoryDefaults {
    private ExtractorsFactoryDefaults() {
    }

    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
