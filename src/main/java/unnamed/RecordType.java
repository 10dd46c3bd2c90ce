package unnamed;

/**
 * The type of a record.
 */
public interface RecordType {
}
