package com.azure.android.communication.calling;

/**
 * Told by ProjectedObjectCache.getOrCreate when a wrapper for the handle already exists.
 */
interface ProjectedObjectCacheListener {
    void onCacheHit();
}
