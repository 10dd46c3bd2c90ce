package unnamed;

import java.io.IOException;

/**
 * Subclass of IOException, so code handling I/O errors also catches malformed-data failures.
 */
public final class InvalidDataException extends IOException {

  /** @param message A detail message describing the error. */
  public InvalidDataException(String message) {
    super(message);
  }
}
