package unnamed;

import java.io.InputStream;

public abstract class StreamParser {
    public static final pe4 parseFrom(InputStream stream) {
        vu2.f(stream, "<this>");

        pe4 result;
        try {
            r40 header = r40.g.a(stream);
            mr4 preference = null;
            if (header.h()) {
                w02 extensionRegistry = w02.d();
                w40.a(extensionRegistry);
                preference = mr4.X(stream, extensionRegistry);
            }
            result = fa6.a(preference, header);
        } catch (Throwable e) {
            // On failure, the stream and error go to gn0.a before the rethrow; on success, gn0.a
            // gets null.
            try {
                throw e;
            } finally {
                gn0.a(stream, e);
            }
        }
        gn0.a(stream, null);
        return result;
    }
}
