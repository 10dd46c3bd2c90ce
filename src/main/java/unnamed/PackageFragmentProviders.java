package unnamed;

import java.util.List;

/**
 * Asks a provider for the fragments of a package.
 */

public final class PackageFragmentProviders {
    private PackageFragmentProviders() {
    }

    public static List<PackageFragmentDescriptor> getPackageFragments(PackageFragmentProvider provider, FqName fqName) {
        return provider.getPackageFragments(fqName);
    }
}
