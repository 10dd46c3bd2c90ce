/*
 * Pairs each JVM primitive type except void with its one-letter descriptor; for example, LONG
 * gives J from getDesc.
 */
package unnamed;

/**
 * The JVM primitive types, with their descriptors.
 */
public enum PrimitiveJvmType {
    BOOLEAN("Z"),
    CHAR("C"),
    BYTE("B"),
    SHORT("S"),
    INT("I"),
    FLOAT("F"),
    LONG("J"),
    DOUBLE("D");

    private final String desc;

    PrimitiveJvmType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
