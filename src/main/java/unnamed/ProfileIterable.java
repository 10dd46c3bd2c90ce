/*
 * Iterable that calls the factory function on every iterator call and wraps the iterator it
 * returns in WrappedIterator, so each traversal starts from whatever the factory produces.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ProfileIterable implements Iterable, KMappedMarker {

    private final Function0 iteratorFactory;

    public ProfileIterable(Function0 iteratorFactory) {
        Intrinsics.checkNotNullParameter(iteratorFactory, "iteratorFactory");
        this.iteratorFactory = iteratorFactory;
    }

    public Iterator iterator() {
        return new WrappedIterator((Iterator) this.iteratorFactory.invoke());
    }
}
