/*
 * Keeps a private raw HashMap, created empty for each instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ValueCache {
    private final Map values = new HashMap<>();
}
