package unnamed;

/**
 * Data read is not in the expected form.
 */
public class vm2 extends java.io.IOException {
}
