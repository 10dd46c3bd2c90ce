/*
 * A read-only Map base whose clear, put, putAll and remove throw UnsupportedOperationException.
 * Concrete maps come from t35, which both the static factories and Builder call. Builder gathers
 * pairs in one flat array, optionally sorts them, and passes the array, the pair count and the
 * builder itself to t35.r. Lookups rest on the abstract get: containsKey and getOrDefault treat a
 * null result as a missing key. entrySet, keySet and values are each made once by the abstract
 * create methods and cached.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
   /**
    * These are transient, so they are not serialized and are rebuilt on first use after
    * deserialization.
    */
   private transient gr2 cachedEntrySet;
   private transient gr2 cachedKeySet;
   private transient ar2 cachedValues;
   static final Map.Entry[] EMPTY_ENTRY_ARRAY = new Map.Entry[0];

   public static Builder builder() {
      return new Builder();
   }

   public static ImmutableMap copyOfEntries(Iterable iterable) {
      // Only a Collection reveals its size up front. Any other Iterable starts at room for 4
      // pairs, and the array grows as entries arrive.
      int initialCapacity = iterable instanceof Collection ? ((Collection)iterable).size() : 4;
      Builder builder = new Builder(initialCapacity);
      builder.putAll2(iterable);
      return builder.build();
   }

   public static ImmutableMap copyOfMap(Map map) {
      // Returns the argument itself only when it is an ImmutableMap that is neither a SortedMap
      // nor partial. Every other map is copied entry by entry through a Builder.
      return map instanceof ImmutableMap && !(map instanceof SortedMap) && !((ImmutableMap)map).isPartial() ? (ImmutableMap)map : copyOfEntries(map.entrySet());
   }

   public static ImmutableMap emptyMap() {
      return t35.s;
   }

   public static ImmutableMap mapOfPair(Object k1, Object v1) {
      ao0.a(k1, v1);
      return t35.q(1, new Object[]{k1, v1});
   }

   public static ImmutableMap mapOfTwoPairs(Object k1, Object v1, Object k2, Object v2) {
      ao0.a(k1, v1);
      ao0.a(k2, v2);
      return t35.q(2, new Object[]{k1, v1, k2, v2});
   }

   public final void clear() {
      throw new UnsupportedOperationException();
   }

   public boolean containsKey(Object key) {
      // A key whose get result is null counts as absent.
      return this.get(key) != null;
   }

   public boolean containsValue(Object value) {
      return this.values().contains(value);
   }

   abstract gr2 createEntrySet();

   public boolean equals(Object object) {
      return xl3.c(this, object);
   }

   public abstract Object get(Object key);

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      Object result = this.get(key);
      // A null from get is treated as a missing key, so the default is returned.
      return result != null ? result : defaultValue;
   }

   public int hashCode() {
      return zg5.d(this.entrySet());
   }

   public gr2 entrySet() {
      gr2 result = this.cachedEntrySet;
      // Created on first call and reused afterwards. The keySet and values methods below follow
      // the same pattern.
      return result == null ? (this.cachedEntrySet = this.createEntrySet()) : result;
   }

   abstract gr2 createKeySet();

   public boolean isEmpty() {
      return this.size() == 0;
   }

   public gr2 keySet() {
      gr2 result = this.cachedKeySet;
      return result == null ? (this.cachedKeySet = this.createKeySet()) : result;
   }

   abstract boolean isPartial();

   public ar2 values() {
      ar2 result = this.cachedValues;
      return result == null ? (this.cachedValues = this.createValues()) : result;
   }

   public final Object put(Object k, Object v) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void putAll(Map map) {

      throw new UnsupportedOperationException();
   }

   public final Object remove( Object object) {
      throw new UnsupportedOperationException();
   }

   public String toString() {
      return xl3.i(this);
   }

   abstract ar2 createValues();

   ImmutableMap() {
   }

   public static class Builder {
      /**
       * Flat pair storage: the key at index 2i and its value at 2i+1. For example, 3 pairs use
       * slots 0 to 5.
       */
      Object[] keyValues;
      /**
       * Counts pairs, not array slots.
       */
      int size;
      /**
       * Set once the array has been handed to a built map. Sorting must then copy the array first,
       * so the earlier map's array is not reordered.
       */
      boolean keyValuesShared;
      /**
       * When non-null, buildInternal sorts the entries with an ordering derived from it before
       * creating the map.
       */
      Comparator comparator;
      /**
       * A recorded duplicate key. buildOrThrow turns it into an IllegalArgumentException.
       */
      DuplicateKeyException conflict;

      public Builder() {
         this(4);
      }

      Builder(int initialCapacity) {
         this.keyValues = new Object[2 * initialCapacity];
         this.size = 0;
         this.keyValuesShared = false;
      }

      private void ensureCapacity(int minCapacity) {
         int needed = 2 * minCapacity;
         if (needed > this.keyValues.length) {
            // The new array belongs only to this builder, so the shared flag is cleared.
            this.keyValues = Arrays.copyOf(this.keyValues, ar2.b.c(this.keyValues.length, needed));
            this.keyValuesShared = false;
         }

      }

      // keeps the last entry for every key
      private Object[] removeDuplicateEntries(Object[] entries, int n) {
         Set seen = new HashSet();
         BitSet dups = new BitSet();

         // Walks backwards so that the last pair for each key is kept and earlier ones are marked.
         // For keys a,b,a (n=3): i=2 adds a, i=1 adds b, and i=0 finds a already seen, so bit 0 is
         // set. The result then holds 4 slots: b and the later a.
         for(int i = n - 1; i >= 0; --i) {
            Object key = entries[2 * i];
            if (!seen.add(Objects.requireNonNull(key))) {
               dups.set(i);
            }
         }

         if (dups.isEmpty()) {
            return entries;
         } else {
            Object[] result = new Object[(n - dups.cardinality()) * 2];
            int in = 0;
            int out = 0;

            while (in < n * 2) {
               // in counts array slots, so in>>>1 gives the pair index that the bits refer to.
               if (dups.get(in >>> 1)) {
                  in += 2;
               } else {
                  Object key = entries[in++];
                  result[out++] = Objects.requireNonNull(key);
                  Object value = entries[in++];
                  result[out++] = Objects.requireNonNull(value);
               }
            }

            return result;
         }
      }

      public Builder put2(Object key, Object value) {
         // Grows the array before writing, so slots 2*size and 2*size+1 exist.
         this.ensureCapacity(this.size + 1);
         ao0.a(key, value);
         this.keyValues[2 * this.size] = key;
         this.keyValues[2 * this.size + 1] = value;
         ++this.size;
         return this;
      }

      public Builder putEntry(Map.Entry entry) {
         return this.put2(entry.getKey(), entry.getValue());
      }

      public Builder putAll2(Iterable entries) {
         if (entries instanceof Collection) {
            // Pre-sizes only for a Collection. Entries are still added one by one through
            // putEntry.
            this.ensureCapacity(this.size + ((Collection)entries).size());
         }

         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.putEntry(entry);
         }

         return this;
      }

      public ImmutableMap build() {
         return this.buildOrThrow();
      }

      public ImmutableMap buildOrThrow() {
         return this.buildInternal(true);
      }

      private ImmutableMap buildInternal(boolean throwIfDuplicateKeys) {
         if (throwIfDuplicateKeys && this.conflict != null) {
            throw this.conflict.toIllegalArgument();
         }

         int entryCount = this.size;
         Object[] entries;
         if (this.comparator == null) {
            entries = this.keyValues;
         } else {
            // A shared array is copied, trimmed to 2*entryCount slots, before sortEntries reorders
            // it in place.
            if (this.keyValuesShared) {
               this.keyValues = Arrays.copyOf(this.keyValues, 2 * entryCount);
            }

            entries = this.keyValues;
            // Only the non-throwing mode drops duplicates. buildOrThrow, the only caller shown,
            // passes true.
            if (!throwIfDuplicateKeys) {
               entries = this.removeDuplicateEntries(entries, this.size);
               if (entries.length < this.keyValues.length) {
                  // After duplicates are removed, the pair count is half the shorter array's
                  // length.
                  entryCount = entries.length >>> 1;
               }
            }

            sortEntries(entries, entryCount, this.comparator);
         }

         // From here on the array is owned jointly with the new map.
         this.keyValuesShared = true;
         ImmutableMap result = t35.r(entryCount, entries, this);
         // The builder itself is passed to t35.r, so this second check catches a conflict recorded
         // during that call.
         if (throwIfDuplicateKeys && this.conflict != null) {
            throw this.conflict.toIllegalArgument();
         }

         return result;
      }

      static void sortEntries(Object[] keyValues, final int size, final Comparator comparator) {
         // Only the first size pairs are wrapped and sorted. Any slots past them stay untouched.
         Map.Entry[] entries = new Map.Entry[size];

         int i;
         for(i = 0; i < size; ++i) {
            Object key = keyValues[2 * i];
            Object value = keyValues[2 * i + 1];
            entries[i] = new AbstractMap.SimpleImmutableEntry(Objects.requireNonNull(key), Objects.requireNonNull(value));
         }

         // Sorts with an ordering built from comparator through bd4 and xl3, then writes keys and
         // values back into the same flat array.
         Arrays.sort((Map.Entry[])entries, 0, size, bd4.a(comparator).c(xl3.j()));

         for(i = 0; i < size; ++i) {
            keyValues[2 * i] = entries[i].getKey();
            keyValues[2 * i + 1] = entries[i].getValue();
         }
      }

      /**
       * Not a Throwable: it only stores the key and both values until toIllegalArgument builds the
       * exception.
       */
      static final class DuplicateKeyException {
         private final Object key;
         private final Object value;
         private final Object otherValue;

         DuplicateKeyException(Object key, Object value, Object otherValue) {
            this.key = key;
            this.value = value;
            this.otherValue = otherValue;
         }

         IllegalArgumentException toIllegalArgument() {
            String keyString = String.valueOf(this.key);
            String valueString = String.valueOf(this.value);
            String otherKeyString = String.valueOf(this.key);
            String valueAlternativeString = String.valueOf(this.otherValue);
            // 39 is the fixed text length: 32 for the prefix, 1 for each "=" and 5 for " and ".
            // The key appears twice, so key a with values 1 and 2 gives "Multiple entries with
            // same key: a=1 and a=2".
            return new IllegalArgumentException((new StringBuilder(39 + keyString.length() + valueString.length() + otherKeyString.length() + valueAlternativeString.length())).append("Multiple entries with same key: ").append(keyString).append("=").append(valueString).append(" and ").append(otherKeyString).append("=").append(valueAlternativeString).toString());
         }
      }
   }
}
