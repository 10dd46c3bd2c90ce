package unnamed;

/**
 * The part of a package that one module declares.
 */
public abstract class ModulePackageFragment implements PackageFragmentDescriptor {
    private final ModuleDescriptor module;
    private final FqName fqName;

    protected ModulePackageFragment(ModuleDescriptor module, FqName fqName) {
        this.module = module;
        this.fqName = fqName;
    }

    public FqName getFqName() {
        return fqName;
    }

    /** The scope of the fragment's members. */
    public abstract ContainedScope getContainedScope();
}
