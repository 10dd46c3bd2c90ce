/*
 * Contract for a period of media that is prepared asynchronously, with completion reported through
 * MediaPeriodCallback.onPrepared. Once prepared, it supports track selection, loading, buffering,
 * seeking and discontinuity reads; positions are in microseconds, as the Us suffixes show.
 */
package unnamed;

public interface MediaPeriod extends SequentialLoader {

    interface MediaPeriodCallback extends SequentialLoader.Callback {
        /**
         * Called when the given period has been prepared.
         *
         * @param mediaPeriod The prepared {@link MediaPeriod}.
         */
        void onPrepared(MediaPeriod mediaPeriod);
    }

    long selectTracks(SelectedTrack[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams, boolean[] streamResetFlags, long positionUs);

    boolean continueLoading(long positionUs);

    long getBufferedPositionUs();

    long seekToUs(long positionUs);

    long getNextLoadPositionUs();

    long readDiscontinuityUs();

    void discardBuffer(long positionUs, boolean toKeyframe);

    TrackGroups getTrackGroups();

    void maybeThrowPrepareError() throws MediaParseException;

    /**
     * The callback given here is the one that receives onPrepared.
     */
    void prepare(MediaPeriodCallback callback, long positionUs);

    void reevaluateBuffer(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings);

    boolean isLoading();
}
