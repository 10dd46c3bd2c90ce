package com.azure.android.communication.calling;

import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;

/**
 * Contains a collection of helper methods for invoking suppliers that may fail when a value is unset.
 */
class InternalObjectHelpers {

    /**
     * Invoke the given DoubleSupplier and return its result if successful. If the supplier throws an IllegalStateException,
     * this helper returns null instead. This helper is intended for use when a property should return null if the property is
     * unset on the native layer.
     * @param supplier a supplier provided by the caller to execute on the native layer
     * @return the Float as returned by the supplier, or null if the property is unset.
     */
    static Float extractFloatObject(DoubleSupplier supplier) {
        // Null tells the caller the native property is unset.
        Float result = null;
        // Return default if error
        try {
            // The double is narrowed to float, so for example 0.1 comes back as about 0.100000001.
            // Only IllegalStateException turns into null; other exceptions reach the caller.
            result = new Float(supplier.getAsDouble());
        }
        catch(IllegalStateException error) {
            // probably "not set" error
        }
        return result;
    }

    /**
     * Invoke the given IntSupplier and return its result if successful. If the supplier throws an IllegalStateException,
     * this helper returns null instead. This helper is intended for use when a property should return null if the property is
     * unset on the native layer.
     * @param supplier a supplier provided by the caller to execute on the native layer
     * @return the Integer as returned by the supplier, or null if the property is unset.
     */
    static Integer extractIntegerObject(IntSupplier supplier) {
        Integer result = null;
        // Return default if error
        try {
            // The int is autoboxed. As above, only IllegalStateException yields null.
            result = supplier.getAsInt();
        }
        catch(IllegalStateException error) {
            // probably "not set" error
        }
        return result;
    }
}
