package unnamed

import java.lang.reflect.Array as ReflectArray

/** Helpers that copy the elements of a collection into an array. */
object CollectionArrays {

  /**
   * One zero-length array is shared by every empty result, since it has no slots to change.
   */
  private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

  /** See [Collection.toArray]. */
  @JvmStatic
  fun toArray(collection: Collection<Any>): Array<Any?> {
    // size only sizes the first array. The loop trusts the iterator, which may yield fewer or more
    // elements than size.
    val size = collection.size
    if (size == 0) {
      return EMPTY_ARRAY
    }
    val itr = collection.iterator()
    if (!itr.hasNext()) {
      return EMPTY_ARRAY
    }
    var r: Array<Any?> = arrayOfNulls(size)
    var i = 0
    while (true) {
      r[i++] = itr.next()
      if (i < r.size) {
        if (!itr.hasNext()) {
          // Collection shrunk; return a copy of our array that's the correct length.
          return r.copyOf(i)
        }
        continue
      }
      // Array is full; return it unless the collection has more elements, then grow it.
      itr.hasNext() || return r

      // Grow by about half, capped just below Int.MAX_VALUE.
      var newCapacity = (i * 3 + 1) ushr 1
      if (newCapacity <= i) {
        if (i >= Int.MAX_VALUE - 2) {
          throw OutOfMemoryError()
        }
        newCapacity = Int.MAX_VALUE - 2
      }
      r = r.copyOf(newCapacity)
    }
  }

  /** See [Collection.toArray]. */
  @JvmStatic
  fun toArray(collection: Collection<Any>, arr: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
      // For an empty collection, null in slot 0 marks the end; the rest of arr is left as it was.
      if (!arr.isEmpty()) {
        arr[0] = null
      }
      return arr
    }

    val itr = collection.iterator()
    if (!itr.hasNext()) {
      if (arr.isNotEmpty()) {
        arr[0] = null
      }
      return arr
    }

    // arr is reused when large enough. Otherwise a new array of arr's component type is made.
    var r = if (size <= arr.size) {
      arr
    } else {
      ReflectArray.newInstance(
        arr.javaClass.componentType, size
      ) as Array<Any?>
    }
    var i = 0
    while (true) {
      r[i++] = itr.next()
      if (i < r.size) {
        if (!itr.hasNext()) {
          // Collection shrunk; return an array with only the initial elements filled.
          if (r === arr) {
            arr[i] = null // Null-terminate.
            return arr
          } else {
            // A newly allocated array is trimmed instead of null-terminated.
            return r.copyOf(i)
          }
        }
        continue
      }
      // Array is full; return it unless the collection has more elements, then grow it.
      itr.hasNext() || return r

      // Grow by about half, capped just below Int.MAX_VALUE.
      var newCapacity = (i * 3 + 1) ushr 1
      if (newCapacity <= i) {
        if (i >= Int.MAX_VALUE - 2) {
          throw OutOfMemoryError()
        }
        newCapacity = Int.MAX_VALUE - 2
      }
      r = r.copyOf(newCapacity)
    }
  }
}
