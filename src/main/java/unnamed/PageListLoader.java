/*
 * Each loadPage call looks up a PageListCache in ServiceRegistry and returns the page stored under
 * this loader's cache name, or a new empty list when none is registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PageListLoader {

    private final String cacheName;

    public PageListLoader(String cacheName) {
        this.cacheName = cacheName;
    }

    public List loadPage(int page) {
        PageListCache pageListCache = ServiceRegistry.get(PageListCache.class);

        List result;
        if (pageListCache == null) {
            result = new ArrayList();
        } else {
            result = pageListCache.getPage(cacheName, page);
        }

        return result;
    }

}
