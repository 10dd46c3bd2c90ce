/*
 * Declares a single mapping step that turns a ModelInput into a MappedModel.
 */
package unnamed;

public interface ModelMapper {
    MappedModel map(ModelInput input);
}
