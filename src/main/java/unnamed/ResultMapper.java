/*
 * Passes a map through MapperModule.INSTANCE, then hands the output to xl4.c.
 */
package unnamed;

import java.util.Map;

public abstract class ResultMapper implements ks4 {
    public static MappedValue fromMap(Map result) {
        return xl4.c(MapperModule.INSTANCE.map(result));
    }
}
