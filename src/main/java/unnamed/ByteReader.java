/*
 * Single-method contract that reads into buffer at offset for length bytes and returns an int;
 * callers must handle end-of-stream, interruption, malformed data and source errors.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Reads raw bytes.
 */
public interface ByteReader {
    int read(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, NetworkSource.SourceException, AssetSource.SourceException, DatagramSource.SourceException, FileSource.SourceException, ResourceSource.SourceException, MalformedDataException;
}
