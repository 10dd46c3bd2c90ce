package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * The input an extractor reads: tryReadFully may meet the end of input, readFully may not.
 */

public interface ExtractorInput {
    boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException;

    void readFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException;
}
