/*
 * Zero-argument function, shared through INSTANCE, that builds the argument map for a deprecation
 * annotation: one entry mapping the catalog's message argument name to a string value "Deprecated
 * in Java".
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

/**
 * Supplies the arguments of the Deprecated annotation: its message "Deprecated in Java".
 */
final class AllValueArgumentsSupplier extends Lambda implements Function0 {
    public static final AllValueArgumentsSupplier INSTANCE = new AllValueArgumentsSupplier();

    AllValueArgumentsSupplier() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final Map invoke() {
        return MapsKt.mapOf(TuplesKt.to(BuiltInsCatalog.instance.getMessageArgumentName(), new StringValue("Deprecated in Java")));
    }
}
