package unnamed;

import android.net.Uri;
import java.util.Map;

/**
 * Makes the extractors to try on a stream, for its uri and response headers if given.
 */

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(Uri uri, Map map);
}
