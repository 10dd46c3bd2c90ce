/*
 * Reads the value of a given property from a builder object.
 */
package unnamed;

public interface PropertyReader {

    Object read(Object builder, KPropertyArray property);
}
