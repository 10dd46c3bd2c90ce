/*
 * Wraps a loaded resource in a pooled holder that defers recycling while locked. obtain takes an
 * instance from the pool and locks it, recycle only marks it while it is locked, and unlock
 * carries out a pending recycle. Once the wrapped resource is recycled, the holder drops it and
 * goes back to the pool.
 */
package unnamed;

import com.bumptech.glide.util.Preconditions;

final class PooledLockedResource implements LoadedResource, ObjectPools.Poolable {
    private static final ObjectPool pool = ObjectPools.pool(20, new ObjectPools.Factory() {
        @Override
        public PooledLockedResource newInstance() {
            return new PooledLockedResource();
        }
    });
    private boolean isLocked;
    private boolean isRecycled;
    private final ReleasableGuard stateVerifier = ReleasableGuard.create();
    private LoadedResource wrapped;

    private void init(LoadedResource resource) {
        this.isRecycled = false;
        this.isLocked = true;
        this.wrapped = resource;
    }

    static PooledLockedResource obtain(LoadedResource resource) {
        PooledLockedResource pooledLockedResource = (PooledLockedResource) Preconditions.checkNotNull((PooledLockedResource) pool.acquire());
        pooledLockedResource.init(resource);
        return pooledLockedResource;
    }

    private void release() {
        // Clears the reference before pooling, so an idle pooled holder keeps no resource
        // reachable.
        this.wrapped = null;
        pool.release(this);
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.checkNotReleased();
        this.isRecycled = true;
        // The order does not matter: recycle then unlock, or unlock then recycle, both reach
        // exactly one wrapped.recycle() and release.
        if (!this.isLocked) {
            this.wrapped.recycle();
            release();
        }
    }

    @Override
    public int size() {
        // These delegating getters need wrapped to be set, which holds from obtain until the
        // recycle that releases the holder.
        return this.wrapped.size();
    }

    @Override
    public Class resourceClass() {
        return this.wrapped.resourceClass();
    }

    @Override
    public ReleasableGuard getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public Object get() {
        return this.wrapped.get();
    }

    /**
     * Only one unlock is allowed per obtain, because init relocks the holder; a second unlock
     * throws IllegalStateException.
     */
    synchronized void unlock() {
        this.stateVerifier.checkNotReleased();
        if (this.isLocked) {
            this.isLocked = false;
            if (this.isRecycled) {
                // Calling the synchronized recycle from here is fine, because Java monitors are
                // reentrant.
                recycle();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }
}
