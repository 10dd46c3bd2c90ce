package unnamed;

import java.io.IOException;

/**
 * Gives the preview of a web page.
 */
public interface PreviewProvider {
    void clearCache();

    LinkPreview2 getPreview(String url) throws IOException;
}
