/*
 * Runs single-track extraction as a state machine driven by read. In state 0, packets go to
 * processFrame until the subclass has filled in trackInfo. State 1 skips back to the first data
 * packet. State 2 writes one packet per call as a sample, and state 3 is end of input. read
 * returns 0 to continue, 1 when the caller must move input to seekPosition, and -1 at the end.
 */
package unnamed;

import java.io.IOException;

/**
 * Base class that reads a single-track stream packet by packet and writes its samples
 * to a track output. Also handles seeking within the stream.
 */
abstract class ProgressiveExtractor {

    abstract protected long countFrames(PacketBuffer packetBuffer);

    /**
     * Returns true while it still needs packets to finish setup and false once trackInfo is ready;
     * the long is the byte offset where the packet starts.
     */
    abstract protected boolean processFrame(PacketBuffer packetBuffer, long j, ExtractorTrackInfo extractorTrackInfo) throws MediaParseException;

    private static final class NoSeekMap implements StreamSeeker {
        @Override
        public long read(MediaInput input) {
            return -1;
        }

        public SeekIndex createSeekMap() {
            return new SeekIndex.Unseekable(-9223372036854775807L);
        }

        public void startSeek(long j) {
        }

    }

    /**
     * Filled by processFrame during setup. format is required, because setupOutput reads its
     * sample rate; seekMap is optional.
     */
    static class ExtractorTrackInfo {
        TrackFormat format;
        StreamSeeker seekMap;
    }

    private void checkInitialized() {
        StateChecks.checkNotNull(this.trackOutput);
        NullCasts.castNonNull(this.extractorOutput);
    }

    private boolean readSamples(MediaInput input) throws IOException {
        while (this.reader.readPacket(input)) {
            this.bytesUntilNextSample = input.getPosition() - this.positionBytes;
            // When setup finishes, positionBytes stays at the start of that packet and
            // bytesUntilNextSample holds its size. This lets readSampleData emit the packet as the
            // first sample instead of reading a new one.
            if (!processFrame(this.reader.getPayload(), this.positionBytes, this.trackInfo)) {
                return true;
            }
            this.positionBytes = input.getPosition();
        }
        this.state = 3;
        return false;
    }

    private int setupOutput(MediaInput input) throws IOException {
        if (!readSamples(input)) {
            return -1;
        }
        TrackFormat format = trackInfo.format;
        this.timescale = format.sampleRate;
        // reset never clears formatSent, so the format reaches the track output once even if setup
        // runs again.
        if (!this.formatSent) {
            this.trackOutput.format(format);
            this.formatSent = true;
        }
        StreamSeeker trackSeekMap = this.trackInfo.seekMap;
        if (trackSeekMap != null) {
            this.seekMap = trackSeekMap;
        } else if (input.getLength() == -1) {
            this.seekMap = new NoSeekMap();
        } else {
            PageHeader pageHeader = this.reader.getPageHeader();
            boolean z = true;
            if ((pageHeader.type & 4) == 0) {
                z = false;
            }
            // The page seeker spans from the first data byte to the end of input. It is given the
            // size and granule position of the last page read, plus whether bit 4 of that page's
            // type is set.
            this.seekMap = new PageSeeker(this, this.positionBytes, input.getLength(), pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, z);
        }
        this.state = 2;
        this.reader.trimPayload();
        return 0;
    }

    private int readSampleData(MediaInput input, SeekPosition seekPosition) throws IOException {
        long seekResult = this.seekMap.read(input);
        if (seekResult >= 0) {
            seekPosition.position = seekResult;
            return 1;
        }
        // Values below -1 carry a frame count: -5 sets framesWritten to 3.
        if (seekResult < -1) {
            setFramesWritten(-(seekResult + 2));
        }
        if (!this.seekMapSet) {
            this.extractorOutput.setSeekIndex((SeekIndex) StateChecks.checkNotNull(this.seekMap.createSeekMap()));
            this.seekMapSet = true;
        }
        // seekTargetUs holds a frame count, not microseconds, and -1 means no target, so every
        // packet with a non-negative count is written. With a target of 1000, a packet spanning
        // frames 900 to 1100 is the first one written, timestamped at frame 900, and the target is
        // then cleared.
        if (this.bytesUntilNextSample > 0 || this.reader.readPacket(input)) {
            this.bytesUntilNextSample = 0;
            PacketBuffer payload = this.reader.getPayload();
            long j = this.framesWritten;
            long countFrames = countFrames(payload);
            if (countFrames >= 0) {
                if (j + countFrames >= this.seekTargetUs) {
                    long samplesToUs = samplesToUs(j);
                    this.trackOutput.sampleData(payload, payload.limit());
                    this.trackOutput.sampleMetadata(samplesToUs, 1, payload.limit(), 0, null);
                    this.seekTargetUs = -1;
                }
            }
            this.framesWritten += countFrames;
            return 0;
        }
        this.state = 3;
        return -1;
    }

    protected long samplesToUs(long j) {
        // At 48000 Hz, 96000 frames give 2,000,000 microseconds.
        return (j * 1000000) / this.timescale;
    }

    protected long usToSamples(long j) {
        // At 48000 Hz, 500000 microseconds give 24000 frames.
        return (((long) this.timescale) * j) / 1000000;
    }

    public ProgressiveExtractor() {
        ExtractorTrackInfo extractorTrackInfo = new ExtractorTrackInfo();
        this.trackInfo = extractorTrackInfo;
    }

    void init(StreamOutput extractorOutput, SampleOutput trackOutput) {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        reset(true);
    }

    protected void reset(boolean z) {
        if (z) {
            this.trackInfo = new ExtractorTrackInfo();
            this.positionBytes = 0;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.seekTargetUs = -1;
        this.framesWritten = 0;
    }

    protected void setFramesWritten(long j) {
        this.framesWritten = j;
    }

    final void seek(long j, long j2) {
        this.reader.reset();
        if (j == 0) {
            // Seeking to 0 restarts setup from scratch if no seek index has been published yet.
            // Otherwise it goes to state 1 to skip to the first data packet.
            reset(!this.seekMapSet);
        } else if (this.state != 0) {
            long usToSamples = usToSamples(j2);
            this.seekTargetUs = usToSamples;
            ((StreamSeeker) NullCasts.castNonNull(this.seekMap)).startSeek(usToSamples);
            this.state = 2;
        }
    }

    final int read(MediaInput input, SeekPosition seekPosition) throws IOException {
        checkInitialized();
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    NullCasts.castNonNull(this.seekMap);
                    return readSampleData(input, seekPosition);
                } else if (i != 3) {
                    throw new IllegalStateException();
                } else {
                    return -1;
                }
            }
            input.skipFully((int) this.positionBytes);
            this.state = 2;
            return 0;
        }
        return setupOutput(input);
    }

    private final PacketReader reader = new PacketReader();
    private SampleOutput trackOutput;
    private StreamOutput extractorOutput;
    private boolean seekMapSet;
    private boolean formatSent;
    private StreamSeeker seekMap;
    private long seekTargetUs;
    private int timescale;
    private long framesWritten;
    private ExtractorTrackInfo trackInfo;
    private long bytesUntilNextSample;
    private long positionBytes;
    private int state;
}
