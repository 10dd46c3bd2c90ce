package unnamed;

import java.util.List;

/**
 * Pages of lists kept by name.
 */

public interface PageListCache {
    List getPage(String name, int page);
}
