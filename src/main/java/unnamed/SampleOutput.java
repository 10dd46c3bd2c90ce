package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Takes the data and metadata of the samples of a track.
 */

public interface SampleOutput {
    /** Reads up to length bytes of sample data from the input; the count read. */
    int sampleData(FrameInput input, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, ReadStep.Failure, CopyStep.Failure, WriteStep.Failure, ParseStep.Failure, QueueStep.Failure, ParserException;

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
