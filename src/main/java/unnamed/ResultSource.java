package unnamed;

import java.util.Collection;

/**
 * A request that lists its entries and creates an annotation source for an FqName.
 */
public interface ResultSource extends Request {

    boolean hasEntries();

    Collection<?> getEntries();

    AnnotationSource createFor(FqName id);

}
