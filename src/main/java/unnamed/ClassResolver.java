/*
 * Looks up a class descriptor by class id, searching the package fragments that the stored
 * provider returns for the id's package. Each fragment's member scope is asked in turn, and the
 * first match wins, or null if none matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ClassResolver implements ClassFinder {

    private final PackageFragmentProvider packageFragmentProvider;

    public ClassResolver(PackageFragmentProvider packageFragmentProvider) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "packageFragmentProvider");
        this.packageFragmentProvider = packageFragmentProvider;
    }

    @Override
    public ClassDescriptor findClass(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");

        PackageFragmentProvider provider = this.packageFragmentProvider;
        FqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");

        for (PackageFragmentDescriptor fragment
                : (List<PackageFragmentDescriptor>) PackageFragmentProviders.getPackageFragments(provider, packageFqName)) {
            // Fragments that are not PackageFragmentBase are skipped, because the member scope is
            // read only through that type.
            if (fragment instanceof PackageFragmentBase) {
                ClassDescriptor found = ((PackageFragmentBase) fragment).getMemberScope().findClass(classId);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no fragment has the class, including when the package has no fragments at all.
        return null;
    }
}
