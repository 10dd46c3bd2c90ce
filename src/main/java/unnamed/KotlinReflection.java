package unnamed;

/**
 * Reflection objects of classes and properties.
 */
public final class KotlinReflection {
    private KotlinReflection() {
    }

    /** The Kotlin class of a Java class. */
    public static Object b(Class<?> cls) {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(cls);
    }

    /** The property of a reference. */
    public static KPropertyArray g(KPropertyReference reference) {
        return reference;
    }
}
