/*
 * Resolves names for function descriptors; Defaults.getNameFor checks the descriptor is not null,
 * then returns the fallback name only when no custom name exists, and null otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface NameResolver {
    String getName(final FunctionDescriptor functionDescriptor);

    boolean hasCustomName(final FunctionDescriptor functionDescriptor);

    String getFallbackName();

    abstract class Defaults {
        public static String getNameFor(final NameResolver $this, final FunctionDescriptor functionDescriptor) {
            Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
            return !$this.hasCustomName(functionDescriptor) ? $this.getFallbackName() : null;
        }
    }
}
