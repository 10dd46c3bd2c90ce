package unnamed;

/**
 * Finds what is known of a class; MixInSource gives the mix-in class that annotates another.
 */
public abstract class ClassIntrospector {
    public interface MixInSource {
        Class<?> findMixInClassFor(Class<?> cls);
    }
}
