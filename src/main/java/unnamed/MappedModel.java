package unnamed;

/**
 * What a ModelMapper makes.
 */
public interface MappedModel {
}
