/*
 * Tries once, at class initialization, to load two classes by name, keeps the results in static
 * fields, and derives from them whether the fallback path applies.
 */
package unnamed;

abstract class ClassAvailability {
    private static final Class<?> memoryClass = loadClass("libcore.io.Memory");
    private static final boolean robolectricPresent = !ClassAvailability.useStub && loadClass("org.robolectric.Robolectric") != null;
    private static boolean useStub;

    private static Class<?> loadClass(String str) {
        try {
            return Class.forName(str);
        } catch (Throwable th) {
            return null;
        }
    }

    static Class<?> getMemoryClass() {
        return memoryClass;
    }

    static boolean isUsingFallback() {
        // True when the stub flag is set, or when the Memory class loaded and Robolectric did not.
        return useStub || (memoryClass != null && !robolectricPresent);
    }
}
