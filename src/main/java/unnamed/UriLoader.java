/*
 * Glide model loader for Uris. The Factory wraps whichever GlideUrl-to-InputStream loader the
 * multi-factory builds, handles accepts only the two listed schemes, and buildLoadData rewraps the
 * Uri's string as a GlideUrl before delegating.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Turns http and https Uris into GlideUrl loads and hands them to the delegate loader.
 */
public class UriLoader implements ModelLoader<Uri, InputStream> {
    /**
     * The lookup is case-sensitive: a scheme of "HTTP", or the null scheme of a relative Uri, is
     * not handled.
     */
    private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));
    private final ModelLoader<GlideUrl, InputStream> delegate;

    public static class Factory implements DataLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> map(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }
    }

    public UriLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(Uri model) {
        return isSupportedUri(model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Uri model, int width, int height, Options options) {
        return loadUri(model, width, height, options);
    }

    public ModelLoader.LoadData loadUri(Uri uri, int width, int height, Options options) {
        // Width, height and options pass through unchanged; only the model type changes.
        final GlideUrl url = new GlideUrl(uri.toString());
        return delegate.buildLoadData(url, width, height, options);
    }

    public boolean isSupportedUri(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
