package unnamed;

/**
 * What a ReflectiveFactory makes.
 */
public interface ReflectiveResult {
}
