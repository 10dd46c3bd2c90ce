/*
 * Maps a class to its TypeInfo through a single resolve call.
 */
package unnamed;

interface TypeResolver {
    TypeInfo resolve(Class<?> curr);
}
