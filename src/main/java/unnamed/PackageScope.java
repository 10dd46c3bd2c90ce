package unnamed;

/**
 * The members of a package fragment: finds its classes.
 */
public interface PackageScope {
    ClassDescriptor findClass(ClassId classId);
}
