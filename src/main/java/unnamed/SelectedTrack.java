package unnamed;

/**
 * A track selected for playback.
 */
public interface SelectedTrack {
}
