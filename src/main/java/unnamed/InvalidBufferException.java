/*
 * Reports input that cannot be decoded; the two factories give fixed messages for input cut off
 * inside a field and for malformed UTF-8.
 */
package unnamed;

import java.io.IOException;

/**
 * The bytes are not what was to be decoded.
 */

class InvalidBufferException extends IOException {
    InvalidBufferException(String message) {
        super(message);
    }

    static InvalidBufferException truncatedBuffer() {
        return new InvalidBufferException("The input ended unexpectedly in the middle of a field.");
    }

    static InvalidBufferException invalidUtf8() {
        return new InvalidBufferException("The input is not valid UTF-8.");
    }
}
