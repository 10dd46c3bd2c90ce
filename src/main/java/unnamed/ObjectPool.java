/*
 * Declares pooling operations: acquire an object, release one, or release an array with a size.
 */
package unnamed;

interface ObjectPool {
  Object acquire();
  boolean release(Object obj);
  void releaseAll(Object[] obj, int size);
}
