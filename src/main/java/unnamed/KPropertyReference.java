package unnamed;

/**
 * A reference to a property: its owner, name and JVM signature.
 */
public final class KPropertyReference implements KPropertyArray {
    private final Object owner;
    private final String name;
    private final String signature;

    public KPropertyReference(Object owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
