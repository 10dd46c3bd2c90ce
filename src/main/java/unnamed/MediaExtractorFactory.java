/*
 * Extractor factory: the plain method takes its array from the stream extractor, and the
 * uri-and-map variant delegates to a shared default helper.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class MediaExtractorFactory implements ExtractorsFactory {
    public final Extractor[] createExtractors() {
        return StreamExtractor.newExtractors();
    }

    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
