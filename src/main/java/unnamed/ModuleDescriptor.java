package unnamed;

/**
 * A module of declarations, with its built-ins.
 */
public interface ModuleDescriptor {
    BuiltIns getBuiltIns();
}
