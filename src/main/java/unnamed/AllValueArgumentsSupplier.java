package unnamed;

import java.util.Map;

/**
 * Supplies the arguments of the Deprecated annotation: its message "Deprecated in Java".
 */
final class AllValueArgumentsSupplier extends FunctionBase implements ib2 {
    /**
     * It has no fields, so one shared instance serves every descriptor.
     */
    public static final AllValueArgumentsSupplier INSTANCE = new AllValueArgumentsSupplier();

    AllValueArgumentsSupplier() {
        // Arity 0: the supplier takes no arguments.
        super(0);
    }

    @Override
    public final Map e() {
        // The map has a single entry: the message argument name mapped to the fixed text.
        return MapUtils.mapOf(fa6.a(BuiltInsCatalog.instance.getMessageArgumentName(), new vt5("Deprecated in Java")));
    }
}
