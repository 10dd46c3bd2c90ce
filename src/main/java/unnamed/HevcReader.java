/*
 * Splits an H.265 stream into NAL units, turning them into sample metadata, a track format and SEI
 * output. consume forwards every byte to the sink, finds start codes, and at each one closes the
 * ended unit (finishNalUnit) before opening the next (finishOtherNal), with body bytes going
 * through appendNalData. Parameter-set buffers feed the one-time format; SEI buffers feed the
 * SeiHandler. createTracks must run before consume.
 */
package unnamed;

import java.util.Collections;

public final class HevcReader implements PesStreamReader {
    private final SeiHandler output;

    private String trackId;
    private SampleSink trackOutput;
    private SampleFlagTracker sampleTracker;

    private final boolean[] seenPrefix;
    private final NalBuffer vpsBuffer;

    private final NalBuffer spsBuffer;
    private final NalBuffer ppsBuffer;

    private final NalBuffer prefixSeiBuffer;
    private final NalBuffer suffixSeiBuffer;

    private final ParsableBytes scratch;

    private long pendingTimeUs;
    /**
     * Once true, the VPS, SPS and PPS buffers are no longer started, fed or ended, and the
     * tracker's emit paths are enabled.
     */
    private boolean formatWritten;
    /**
     * Bytes handed to consume since the last reset, used to turn chunk offsets into absolute
     * stream positions.
     */
    private long bytesSeen;

    public HevcReader(final SeiHandler output) {
        this.output = output;
        seenPrefix = new boolean[3];
        // Each buffer collects one H.265 NAL unit type: 32 VPS, 33 SPS, 34 PPS, 39 prefix SEI, 40
        // suffix SEI.
        vpsBuffer = new NalBuffer(32, 128);
        spsBuffer = new NalBuffer(33, 128);
        ppsBuffer = new NalBuffer(34, 128);
        prefixSeiBuffer = new NalBuffer(39, 128);
        suffixSeiBuffer = new NalBuffer(40, 128);
        pendingTimeUs = -9223372036854775807L;
        scratch = new ParsableBytes();
    }

    private void assertReady() {
        Checks.checkStateNotNull(trackOutput);
        NullCasts.castNonNull(sampleTracker);
    }

    /**
     * Closes the NAL unit that ended at a start code: tracker first, then parameter sets while no
     * format exists, then each completed SEI unit.
     */
    private void finishNalUnit(
            final long position,
            final int nalSize,
            final int lengthToByte,
            final long timeUs) {
        sampleTracker.onPrefix(position, nalSize, formatWritten);
        if (!formatWritten) {
            vpsBuffer.end(lengthToByte);
            spsBuffer.end(lengthToByte);
            ppsBuffer.end(lengthToByte);
            // The format is written at the first start code where all three parameter sets are
            // complete, and only once.
            if (vpsBuffer.isCompleted()
                    && spsBuffer.isCompleted()
                    && ppsBuffer.isCompleted()) {
                trackOutput.format(buildMediaFormat(
                        trackId,
                        vpsBuffer,
                        spsBuffer,
                        ppsBuffer));
                formatWritten = true;
            }
        }

        if (prefixSeiBuffer.end(lengthToByte)) {
            final NalBuffer seiBuffer = prefixSeiBuffer;
            final int unescapedLength = NalUnits.unescapeStream(
                    seiBuffer.nalData,
                    seiBuffer.nalLength);
            scratch.reset(
                    prefixSeiBuffer.nalData,
                    unescapedLength);
            // Skips five bytes: the three ahead of the NAL data, which parseSps also skips, and
            // the two-byte NAL unit header.
            scratch.setPosition(5);
            output.consume(timeUs, scratch);
        }

        // If the found suffix NALU is valid, output suffixSeiBuffer's data.
        if (suffixSeiBuffer.end(lengthToByte)) {
            final NalBuffer seiBuffer = suffixSeiBuffer;
            final int unescapedLength = NalUnits.unescapeStream(
                    seiBuffer.nalData,
                    seiBuffer.nalLength);
            scratch.reset(
                    suffixSeiBuffer.nalData,
                    unescapedLength);
            scratch.setPosition(5);
            output.consume(timeUs, scratch);
        }
    }

    /**
     * Feeds bytes [offset, limit) of the current NAL unit to the tracker, which may read a
     * first-slice flag from them, and to each buffer still in use.
     */
    private void appendNalData(
            final byte[] nalData,
            final int offset,
            final int limit) {
        sampleTracker.readFirstSliceFlag(
                nalData,
                offset,
                limit);

        if (!formatWritten) {
            vpsBuffer.append(
                    nalData,
                    offset,
                    limit);

            spsBuffer.append(
                    nalData,
                    offset,
                    limit);

            ppsBuffer.append(
                    nalData,
                    offset,
                    limit);
        }
        prefixSeiBuffer.append(
                nalData,
                offset,
                limit);

        suffixSeiBuffer.append(
                nalData,
                offset,
                limit);
    }

    private static TrackFormat buildMediaFormat(
            final String trackId,
            final NalBuffer vpsBuffer,
            final NalBuffer spsBuffer,
            final NalBuffer ppsBuffer) {
        // Packs VPS, SPS and PPS back to back into one initialization entry; lengths 24, 40 and 10
        // give 74 bytes, SPS at 24, PPS at 64.
        final byte[] vps = new byte[vpsBuffer.nalLength + spsBuffer.nalLength + ppsBuffer.nalLength];
        System.arraycopy(vpsBuffer.nalData, 0, vps, 0, vpsBuffer.nalLength);
        System.arraycopy(spsBuffer.nalData, 0, vps, vpsBuffer.nalLength, spsBuffer.nalLength);
        System.arraycopy(ppsBuffer.nalData, 0, vps, vpsBuffer.nalLength + spsBuffer.nalLength, ppsBuffer.nalLength);

        // Parses the SPS from index 3, past the three bytes ahead of the NAL data, for the codec
        // string, size and pixel aspect ratio.
        final NalUnits.SpsData spsData = NalUnits.parseSps(spsBuffer.nalData, 3, spsBuffer.nalLength);
        final String codecs = CodecStrings.buildHevcCodecString(
                spsData.profileSpace,
                spsData.tierFlag,
                spsData.profileIdc,
                spsData.profileCompatibilityFlags,
                spsData.constraintBytes,
                spsData.levelIdc);
        return new TrackFormat.Builder()
                .setId(trackId)
                .setSampleMimeType("video/hevc")
                .setCodecs(codecs)
                .setWidth(spsData.width)
                .setHeight(spsData.height)
                .setPixelWidthHeightRatio(spsData.pixelWidthHeightRatio)
                .setInitializationData(Collections.singletonList(vps))
                .build();
    }

    /**
     * Opens the NAL unit of the given type; must follow finishNalUnit, because onPrefix reads
     * tracker state that onNalUnit overwrites.
     */
    private void finishOtherNal(
            final long readPosition,
            final int lengthToByte,
            final int type,
            final long pesTimeUs) {
        sampleTracker.onNalUnit(
                readPosition,
                lengthToByte,
                type,
                pesTimeUs,
                formatWritten);

        if (!formatWritten) {
            vpsBuffer.start(type);
            spsBuffer.start(type);
            ppsBuffer.start(type);
        }

        prefixSeiBuffer.start(type);
        suffixSeiBuffer.start(type);
    }

    @Override
    public void consume(final ParsableBytes data) {
        assertReady();
        while (data.bytesLeft() > 0) {
            int offset = data.getPosition();
            final int limit = data.limit();
            final byte[] dataArray = data.getData();
            // The whole chunk is counted up front, so positions below are found by subtracting
            // back from its end.
            bytesSeen += data.bytesLeft();
            trackOutput.sampleData(data, data.bytesLeft());

            while (offset < limit) {
                final int nalUnitOffset = NalUnits.findNalUnit(
                        dataArray,
                        offset,
                        limit,
                        seenPrefix);

                // No start code before limit: the rest belongs to the current NAL unit and the
                // chunk is finished.
                if (nalUnitOffset == limit) {
                    appendNalData(
                            dataArray,
                            offset,
                            limit);
                    return;
                }

                final int nalUnitType = NalUnits.getH265NalUnitType(
                        dataArray,
                        nalUnitOffset);

                // Negative when findNalUnit reports a start code beginning before offset; then
                // nothing is appended and its magnitude goes to finishNalUnit.
                final int lengthToNalUnit = nalUnitOffset - offset;
                if (lengthToNalUnit > 0) {
                    appendNalData(
                            dataArray,
                            offset,
                            nalUnitOffset);
                }

                final int bytesWrittenPastPosition = limit - nalUnitOffset;
                // With bytesSeen 150 after a 50-byte chunk and a start code at index 20, 30 bytes
                // lie past it and its absolute position is 120.
                final long absolutePosition = bytesSeen - bytesWrittenPastPosition;

                finishNalUnit(
                        absolutePosition,
                        bytesWrittenPastPosition,
                        lengthToNalUnit < 0 ? -lengthToNalUnit : 0,
                        pendingTimeUs);

                finishOtherNal(
                        absolutePosition,
                        bytesWrittenPastPosition,
                        nalUnitType,
                        pendingTimeUs);

                // Skips the three start-code bytes, so the next appended bytes begin with the NAL
                // unit header.
                offset = nalUnitOffset + 3;
            }
        }
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void reset() {
        // Clears scan state, buffers and tracker flags, but keeps formatWritten, the track id and
        // the sink.
        bytesSeen = 0L;
        pendingTimeUs = -9223372036854775807L;
        NalUnits.clearPrefixFlags(seenPrefix);
        vpsBuffer.reset();
        spsBuffer.reset();
        ppsBuffer.reset();
        prefixSeiBuffer.reset();
        suffixSeiBuffer.reset();
        if (sampleTracker != null) {
            sampleTracker.reset();
        }
    }

    @Override
    public void createTracks(
            final TrackOutputFactory extractorOutput,
            final TsReader.TrackIds idGenerator) {
        idGenerator.generateNewId();
        trackId = idGenerator.getFormatId();
        // 2 is the video track type
        trackOutput = extractorOutput.track(
                idGenerator.getTrackId(),
                2);
        sampleTracker = new SampleFlagTracker(
                trackOutput);
        output.createTracks(
                extractorOutput,
                idGenerator);
    }

    @Override
    public void setPendingTimeUs(
            final long pendingTimeUs,
            final int flags) {
        // The value -9223372036854775807 leaves the previous time in place; flags are not used.
        if (pendingTimeUs != -9223372036854775807L) {
            this.pendingTimeUs = pendingTimeUs;
        }
    }

    /**
     * timeUs holds the start position of the current NAL unit and prevTimeUs that of the current
     * sample; offsetUs and lastSyncUs hold their times.
     */
    private static final class SampleFlagTracker {
        private final SampleSink trackOutput;

        private long timeUs;
        private long offsetUs;
        private int prefixBytes;
        private boolean keyFrame;
        private boolean keyFrameFlag;
        private boolean firstSliceFlag;
        private boolean inPrefix;
        private boolean waitingForFlags;
        private long prevTimeUs;
        private long lastSyncUs;
        private boolean seenSample;
        private boolean sawAuPrefix;

        public SampleFlagTracker(
                final SampleSink trackOutput) {
            this.trackOutput = trackOutput;
        }

        /**
         * Types 32 to 35 and 39 are prefix units; 36 to 38 and above 40 are neither kind.
         */
        private static boolean isPrefixNalType(final int type) {
            return type >= 32 && type <= 35 || type == 39;
        }

        private static boolean isSuffixNalType(final int type) {
            return type < 32 || type == 40;
        }

        /**
         * Skipped while lastSyncUs holds -9223372036854775807. Size is the byte distance from
         * sample start to current unit, e.g. 1000 and 1800 give 800.
         */
        private void emitSample(final int lengthBytes) {
            if (lastSyncUs == -9223372036854775807L) return;

            final int flags = keyFrameFlag ? 1 : 0;
            final int size = (int) (timeUs - prevTimeUs);

            trackOutput.sampleMetadata(
                    lastSyncUs,
                    flags,
                    size,
                    lengthBytes,
                    null);
        }

        /**
         * Called when a unit ends. The first slice after a prefix run only takes the key-frame
         * state; otherwise a first slice or run-opening prefix closes any open sample, if the
         * format is written, and opens one here.
         */
        public void onPrefix(
                final long position,
                final int offset,
                final boolean readingFormat) {
            if (inPrefix && firstSliceFlag) {
                keyFrameFlag = keyFrame;
                inPrefix = false;
            } else if (sawAuPrefix || firstSliceFlag) {
                if (readingFormat && seenSample) {
                    // Length from the ended unit's start to the end of the buffered chunk: its
                    // span plus the bytes past the new start code.
                    final int lengthSuffix = offset + (int) (position - timeUs);
                    emitSample(lengthSuffix);
                }
                prevTimeUs = timeUs;
                lastSyncUs = offsetUs;
                keyFrameFlag = keyFrame;
                seenSample = true;
            }
        }

        /**
         * The flag is the top bit two bytes past the unit's start; prefixBytes counts bytes
         * already seen, so after a 1-byte call the next call at offset 0 reads index 1.
         */
        public void readFirstSliceFlag(
                final byte[] pendingBytes,
                final int offset,
                final int limit) {
            if (waitingForFlags) {
                final int flagOffset = offset + 2 - prefixBytes;
                if (flagOffset < limit) {
                    firstSliceFlag = (pendingBytes[flagOffset] & 0x80) != 0;
                    waitingForFlags = false;
                } else {
                    prefixBytes += limit - offset;
                }
            }
        }

        public void reset() {
            waitingForFlags = false;
            firstSliceFlag = false;
            inPrefix = false;
            sawAuPrefix = false;
            seenSample = false;
        }

        /**
         * Called when a unit starts. A non-suffix unit closes an open sample unless a prefix run
         * is in progress; a prefix unit sets sawAuPrefix only when it begins a run.
         */
        public void onNalUnit(
                final long position,
                final int offset,
                final int nalUnitType,
                final long sliceTimeUs,
                final boolean readingSample) {
            firstSliceFlag = false;
            sawAuPrefix = false;
            offsetUs = sliceTimeUs;
            prefixBytes = 0;
            timeUs = position;

            if (!isSuffixNalType(nalUnitType)) {
                if (seenSample && !inPrefix) {
                    if (readingSample) {
                        emitSample(offset);
                    }
                    seenSample = false;
                }
                if (isPrefixNalType(nalUnitType)) {
                    sawAuPrefix = !inPrefix;
                    inPrefix = true;
                }
            }

            // Types 16 to 21 mark a key frame; those and types 0 to 9 need their first-slice flag
            // read from the following bytes.
            keyFrame = nalUnitType >= 16 && nalUnitType <= 21;
            waitingForFlags = keyFrame || nalUnitType <= 9;
        }
    }
}
