/*
 * Forwards lock and unlock to a wrapped Lock, which is reentrant by default.
 */
package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(protected val lock: Lock = ReentrantLock()) : Lockable {
  override fun lock() = lock.lock()
  override fun unlock() = lock.unlock()
}
