package unnamed;

/**
 * What a ModelMapper maps.
 */
public interface ModelInput {
}
