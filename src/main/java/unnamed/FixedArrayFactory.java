package unnamed;

import android.net.Uri;

import java.util.Map;

public final class FixedArrayFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return ContainerExtractors.c();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Delegates to ExtractorsFactoryDefaults.createExtractors, passing this factory with the Uri and map.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
