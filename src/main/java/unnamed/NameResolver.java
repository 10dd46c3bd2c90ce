package unnamed;

public interface NameResolver {
    String getName(final FunctionDecl functionDescriptor);

    boolean hasCustomName(final FunctionDecl functionDescriptor);

    String getFallbackName();

    abstract class Defaults {
        public static String getNameFor(final NameResolver $this, final FunctionDecl functionDescriptor) {
            Intrinsics.f(functionDescriptor, "functionDescriptor");
            // Returns the fallback only when there is no custom name; otherwise it returns null.
            return !$this.hasCustomName(functionDescriptor) ? $this.getFallbackName() : null;
        }
    }
}
