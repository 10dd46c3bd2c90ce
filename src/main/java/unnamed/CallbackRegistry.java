/*
 * Collects ResolvedReference values keyed by id or by name, depending on which factory built the
 * registry; accept stores each value under its extracted key and find looks keys up.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class CallbackRegistry implements ReferenceConsumer {

  interface KeyExtractor {

    Object extract(ResolvedReference resolvedReference);
  }

  private final KeyExtractor  keyExtractor;
  private final ConcurrentMap entries = new ConcurrentHashMap<>();


  private CallbackRegistry(KeyExtractor keyExtractor) {
    this.keyExtractor = keyExtractor;
  }


  static CallbackRegistry createByIdRegistry() {
    return new CallbackRegistry(new KeyExtractor() {
      @Override
      public Integer extract(final ResolvedReference resolvedReference) {
        return resolvedReference.getId();
      }
    });
  }


  static CallbackRegistry createByNameRegistry() {
    return new CallbackRegistry(new KeyExtractor() {

      @Override
      public String extract(final ResolvedReference resolvedReference) {
        return resolvedReference.getName();
      }
    });
  }

  @Override
  public void accept(final ResolvedReference value) {
    // A later value with an equal key replaces the earlier one, and ConcurrentHashMap throws
    // NullPointerException if the extracted key is null.
    entries
        .put(
            keyExtractor.extract(value),
            value
        );
  }


  KeyExtractor getKeyExtractor() {
    return keyExtractor;
  }

  ResolvedReference find(final Object key) {

    // A null key returns null without reaching the map, because ConcurrentHashMap.get throws on
    // null.
    return key != null
        ? (ResolvedReference) entries.get(key)
        : null;
  }
}
