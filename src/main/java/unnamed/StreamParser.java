/*
 * Reads a Kotlin built-ins binary stream. It reads the version header first, and then, only if
 * that version is compatible with the current compiler, it parses a PackageFragment with the
 * built-ins protobuf extensions registered. It returns a Pair of the fragment and the header,
 * where the fragment is null when the version is incompatible. The stream is closed on both
 * success and failure.
 */
package unnamed;

import java.io.InputStream;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

public abstract class StreamParser {
    public static final Pair parseFrom(InputStream stream) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(stream, "<this>");

        Pair result;
        try {
            // Reading the header first leaves the stream positioned at the protobuf body that
            // parseFrom consumes.
            BuiltInsBinaryVersion header = BuiltInsBinaryVersion.Companion.readFrom(stream);
            ProtoBuf.PackageFragment preference = null;
            if (header.isCompatibleWithCurrentCompilerVersion()) {
                ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.newInstance();
                // Without this registration, built-ins extension fields in the fragment would not
                // be recognised as extensions.
                BuiltInsProtoBuf.registerAllExtensions(extensionRegistry);
                preference = ProtoBuf.PackageFragment.parseFrom(stream, extensionRegistry);
            }
            // The header is returned even when no fragment was parsed, so callers can inspect the
            // incompatible version.
            result = TuplesKt.to(preference, header);
        } catch (Throwable e) {
            // On failure, the stream and error go to closeFinally before the rethrow; on success,
            // closeFinally gets null.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }
        CloseableKt.closeFinally(stream, null);
        return result;
    }
}
