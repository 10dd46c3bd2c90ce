package unnamed;

import java.util.Set;

/**
 * A scope that knows the names of its classes.
 */

public interface ClassNameScope extends ContainedScope {
    Set<Name> getClassNames();
}
