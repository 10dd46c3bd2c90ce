package unnamed;

import java.util.Iterator;

public final class ProfileIterable implements Iterable, MappedMarker {

    private final Producer iteratorFactory;

    public ProfileIterable(Producer iteratorFactory) {
        Intrinsics.checkNotNullParameter(iteratorFactory, "iteratorFactory");
        this.iteratorFactory = iteratorFactory;
    }

    public Iterator iterator() {
        // Asks the factory on each call, so the iterable can be walked again if the factory
        // returns a new iterator.
        return new WrappedIterator((Iterator) this.iteratorFactory.produce());
    }
}
