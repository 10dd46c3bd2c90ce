package unnamed;

/**
 * How exactly a seek may land.
 */
public interface SeekSettings {
}
