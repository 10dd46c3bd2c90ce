package unnamed;

import android.net.Uri;

import java.util.Map;

public final class FixedArrayFactory implements m12 {
    @Override
    public final g12[] a() {
        return d2.c();
    }

    @Override
    public g12[] b(Uri uri, Map map) {
        // Delegates to l12.a, passing this factory with the Uri and map.
        return l12.a(this, uri, map);
    }
}
