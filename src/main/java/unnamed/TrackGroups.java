package unnamed;

/**
 * The groups of tracks of a period.
 */
public interface TrackGroups {
}
