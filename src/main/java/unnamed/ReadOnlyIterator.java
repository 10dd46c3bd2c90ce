/*
 * Adapts nextElement to Iterator-style next and rejects removal by always throwing
 * UnsupportedOperationException.
 */
package unnamed;

abstract class ReadOnlyIterator implements ElementIterator
{
    @Override
    public final Object next() {
        return this.nextElement();
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
