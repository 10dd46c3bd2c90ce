/*
 * Exposes an image's name together with its raw byte content.
 */
package unnamed;

public interface NamedImage {

  String getName();

  byte[] getImageBytes();
}
