package unnamed;

/**
 * What is known of a media codec.
 */
public interface CodecInfo {
}
