package unnamed;

/**
 * Finds classes by id.
 */
public interface ClassFinder {
    ClassDescriptor findClass(ClassId classId);
}
