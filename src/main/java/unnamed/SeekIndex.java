/*
 * Indexes a stream's entries for seeking, then feeds its frames to a SampleOutput. While indexing,
 * addSample pairs each timestamp with the current flush count; while reading, setFrameSize and
 * readFrame copy each frame, emit metadata and advance currentIndex. Times are frame index ×
 * durationUs / sampleRate.
 */
package unnamed;

import androidx.core.util.Preconditions;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

final class SeekIndex {

    protected final SampleOutput output;

    private final long durationUs;
    private final int sampleRate;

    private final int primaryTag;
    private final int secondaryTag;

    private long[] timestamps;
    private int[] sizes;
    private int size;
    private int currentIndex;
    private int flushCount;
    private int frameSize;
    private int bytesRemaining;

    public SeekIndex(int tag, int slotNumber, long durationUs, int sampleRate, SampleOutput output) {
        // Only slots 1 and 2 are allowed; other values throw IllegalArgumentException.
        Preconditions.checkArgument(slotNumber == 1 || slotNumber == 2);
        this.durationUs = durationUs;
        this.sampleRate = sampleRate;
        this.output = output;
        primaryTag = encodeTag(tag, slotNumber == 2 ? 1667497984 : 1651965952);
        // Slot 1 has no second tag, so matchesTag effectively compares only primaryTag.
        secondaryTag = slotNumber == 2 ? encodeTag(tag, 1650720768) : -1;
        timestamps = new long[512];
        sizes = new int[512];
    }

    private static int encodeTag(int trackNumber, int chunkType) {
        // The tens and units digits each add 48 and fill the low two bytes, OR'd with the chunk
        // type; for track 3 that is 48 | (51 << 8) = 13104.
        return trackNumber / 10 + 48 | trackNumber % 10 + 48 << 8 | chunkType;
    }

    private long sampleToTimeUs(int sampleIndex) {
        // Long arithmetic because durationUs is long; e.g. durationUs 1000000, sampleRate 25,
        // index 10 gives 400000.
        return sampleIndex * durationUs / sampleRate;
    }

    private SeekPoint seekPointAt(int i) {
        return new SeekPoint(
                (long) sizes[i] * getFrameDurationUs(),
                timestamps[i]);
    }

    public void advanceIndex() {
        currentIndex++;
    }

    public void addSample(long timeUs) {
        // Full arrays grow by half, e.g. 512 to 768 entries.
        if (size == sizes.length) {
            long[] newTimestamps = Arrays.copyOf(timestamps, (timestamps.length * 3) / 2);
            int[] newSizes = Arrays.copyOf(sizes, (sizes.length * 3) / 2);
            timestamps = newTimestamps;
            sizes = newSizes;
        }
        timestamps[size] = timeUs;
        // Stores the flush count at this sample, not a byte size; it never decreases, so sizes
        // stays sorted for the binary searches.
        sizes[size] = flushCount;
        size++;
    }

    public void trimArrays() {
        timestamps = Arrays.copyOf(timestamps, size);
        sizes = Arrays.copyOf(sizes, size);
    }

    public long getCurrentTimeUs() {
        return sampleToTimeUs(currentIndex);
    }

    public long getFrameDurationUs() {
        return sampleToTimeUs(1);
    }

    public SeekMap.SeekPoints getSeekPoints(long j) {

        // Converts j to a frame number, finds the last entry at or below it, and returns that
        // entry alone on an exact match, otherwise paired with the next entry.
        int index = Util.binarySearchFloor(sizes, (int) (j / getFrameDurationUs()), true, true);
        if (sizes[index] == ((int) (j / getFrameDurationUs()))) {
            return new SeekMap.SeekPoints(seekPointAt(index));
        }
        SeekPoint seekPoint = seekPointAt(index);
        if (index + 1 < timestamps.length) {
            return new SeekMap.SeekPoints(seekPoint, seekPointAt(index + 1));
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    public boolean matchesTag(int fourCc) {
        return primaryTag == fourCc || secondaryTag == fourCc;
    }

    public void incrementFlushCount() {
        flushCount++;
    }

    public boolean isCurrentSync() {
        // The current frame counts as sync when its index was recorded by addSample.
        return Arrays.binarySearch(sizes, currentIndex) >= 0;
    }

    public boolean readFrame(FrameInput input)
            throws EOFException, InterruptedIOException, ReadStep.Failure,
            CopyStep.Failure,
            WriteStep.Failure, ParseStep.Failure, QueueStep.Failure, ParserException {
        // sampleData returns how many bytes it took; the frame ends when none remain, and empty
        // frames advance the index without metadata.
        bytesRemaining -=
                output.sampleData(
                        input, bytesRemaining, false);
        boolean readingFrame = bytesRemaining == 0;
        if (readingFrame) {
            if (frameSize > 0) {
                output.sampleMetadata(
                        getCurrentTimeUs(),
                        isCurrentSync() ? 1 : 0,
                        frameSize,
                        0,
                        null);
            }
            advanceIndex();
        }
        return readingFrame;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
        bytesRemaining = frameSize;
    }

    public void seekToTime(long timeUs) {
        // With no entries reading restarts at frame 0; otherwise the entry at or before timeUs
        // gives the frame to resume from.
        if (size == 0) {
            currentIndex = 0;
        } else {
            int sampleIndex = Util.binarySearchFloor(timestamps, timeUs, true, true);
            currentIndex = sizes[sampleIndex];
        }
    }
}
