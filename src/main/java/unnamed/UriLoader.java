package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Turns http and https Uris into WebUrl loads and hands them to the delegate loader.
 */
public class UriLoader implements DataLoader<Uri, InputStream> {
    /**
     * Matching is exact and case-sensitive, so "HTTP" is not handled. A Uri with no scheme gives
     * null, which this set never contains.
     */
    private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));
    private final DataLoader<WebUrl, InputStream> delegate;

    public static class Factory implements DataLoaderFactory<Uri, InputStream> {
        @Override
        public DataLoader<Uri, InputStream> map(DataLoaderRegistry multiFactory) {
            return new UriLoader(multiFactory.build(WebUrl.class, InputStream.class));
        }
    }

    public UriLoader(DataLoader<WebUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(Uri model) {
        return isSupportedUri(model);
    }

    @Override
    public DataLoader.LoadData buildLoadData(Uri model, int width, int height, LoadOptions options) {
        return loadUri(model, width, height, options);
    }

    /**
     * The scheme is not checked here; the whole Uri string is passed on unchanged.
     */
    public DataLoader.LoadData loadUri(Uri uri, int width, int height, LoadOptions options) {
        final WebUrl url = new WebUrl(uri.toString());
        return delegate.buildLoadData(url, width, height, options);
    }

    public boolean isSupportedUri(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
