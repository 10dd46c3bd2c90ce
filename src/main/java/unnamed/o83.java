package unnamed;

/**
 * A key template: a0 names the key type.
 */
public interface o83 {
    String a0();
}
