package unnamed;

import java.io.IOException;

/**
 * Gives the preview of a web page.
 */
public interface PreviewProvider {
    void clearCache();

    LinkPreviewData getPreview(String url) throws IOException;
}
