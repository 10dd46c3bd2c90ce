/*
 * Contract for playback objects: query state, start, pause, stop, release.
 */
package unnamed;

public interface PlaybackController {
    boolean isPlaying();

    void start();

    void pause();

    void stop();

    void release();
}
