package unnamed;

import java.util.List;

/**
 * Gives the fragments of packages.
 */

public interface PackageFragmentProvider {
    List<PackageFragmentDescriptor> getPackageFragments(FqName fqName);
}
