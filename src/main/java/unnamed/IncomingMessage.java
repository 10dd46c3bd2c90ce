package unnamed;

/**
 * A message that comes in.
 */
public interface IncomingMessage {
}
