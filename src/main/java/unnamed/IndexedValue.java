/*
 * Immutable pair of an int position and an arbitrary value with value equality: two instances are
 * equal when their indexes match and their values are equal or both null; component1 and
 * component2 allow Kotlin destructuring.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
   private final int index;
   private final Object value;

   public IndexedValue(int index, Object value) {
      this.index = index;
      this.value = value;
   }

   public final int getIndex() {
      return this.index;
   }

   public final Object getValue() {
      return this.value;
   }

   public final int component1() {
      return this.index;
   }

   public final Object component2() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IndexedValue)) {
         return false;
      } else {
         IndexedValue indexedValue = (IndexedValue)other;
         if (this.index != indexedValue.index) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, indexedValue.value);
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: index 2 with a null value hashes to 2 * 31 + 0 = 62, matching the null-safe
      // comparison in equals.
      return this.index * 31 + (this.value == null ? 0 : this.value.hashCode());
   }

   @Override
   public String toString() {
      return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
   }
}
