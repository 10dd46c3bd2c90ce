/*
 * Package fragment base that keeps a storage manager and reports whether a name is declared from
 * its contained scope; subclasses supply the member scope and descriptor collection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class PackageFragmentBase extends ModulePackageFragment {

    private final StorageManager storageManager;

    public PackageFragmentBase(FqName fqName, StorageManager storageManager, ModuleDescriptor module) {
        super(module, fqName);

        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(module, "module");


        this.storageManager = storageManager;
    }

    /**
     * False whenever the contained scope is not a ClassNameScope, otherwise membership in its
     * class names.
     */
    public boolean declaresName(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");

        ContainedScope ms = this.getContainedScope();
        return ms instanceof ClassNameScope && ((ClassNameScope) ms).getClassNames().contains(name);
    }

    public abstract PackageScope getMemberScope();

    public abstract void collectDescriptors(KindFilter kindFilter);
}
