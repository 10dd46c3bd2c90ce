/*
 * Holds a name and an integer count in public final fields that the constructor sets once.
 */
package unnamed;

public final class NamedCount implements NamedCountable {
    public final int count;

    public final String name;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
