package unnamed;

/**
 * A key template: a0 names the key type.
 */
public interface KeyTemplate {
    String a0();
}
