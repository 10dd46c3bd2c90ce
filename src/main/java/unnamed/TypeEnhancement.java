package unnamed;

import java.util.Map;

/**
 * The qualifiers of a type and of its arguments, by position.
 */

public final class TypeEnhancement {
    private final Map map;

    public TypeEnhancement(Map map) {
        this.map = map;
    }
}
