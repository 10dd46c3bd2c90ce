package unnamed;

/**
 * A part of a package.
 */
public interface PackageFragmentDescriptor {
}
