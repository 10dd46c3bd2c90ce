/*
 * Opens class-path resources as streams. A missing resource is logged as a warning and null is
 * returned rather than an exception being thrown.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceInputStreamLoader implements InputStreamLoader {

  private static final Logger logger =
          Logger.getLogger(ResourceInputStreamLoader.class.getName());

  @Override
  public InputStream openStream(String resourceName) {
    // Class.getResourceAsStream resolves a name without a leading slash relative to this class's
    // package, and a name with a leading slash from the class-path root.
    final InputStream input = ResourceInputStreamLoader.class.getResourceAsStream(resourceName);
    if (input == null) {
      logger.log(Level.WARNING, String.format("File %s not found", resourceName));
    }
    // May be null, so callers must check before reading.
    return input;
  }
}
