/*
 * Builds fixed-size pools that work as a stack over an array: acquire pops the last released
 * object, or asks the factory for a new one, and release pushes objects until the array is full.
 */
package unnamed;

/**
 * Pools whose objects a factory makes when the pool is empty.
 */
final class ObjectPools {
    private ObjectPools() {
    }

    interface Factory<T> {
        T newInstance();
    }

    interface Poolable {
        ReleasableGuard getVerifier();
    }

    /** A thread-safe pool that keeps up to size released objects. */
    static <T> ObjectPool pool(int size, Factory<T> factory) {
        return new ObjectPool() {
            private final Object[] pool = new Object[size];
            private int count;

            @Override
            public synchronized Object acquire() {
                if (count == 0) {
                    return factory.newInstance();
                }
                Object instance = pool[--count];
                // Clearing the slot stops the pool from holding an object it has handed out.
                pool[count] = null;
                return instance;
            }

            @Override
            public synchronized boolean release(Object obj) {
                // When the pool is full the object is not kept, and false tells the caller so;
                // with size 0 every release returns false.
                if (count == pool.length) {
                    return false;
                }
                pool[count++] = obj;
                return true;
            }

            @Override
            public synchronized void releaseAll(Object[] objects, int size) {
                for (int i = 0; i < size; i++) {
                    release(objects[i]);
                }
            }
        };
    }
}
