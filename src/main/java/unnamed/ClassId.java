package unnamed;

/**
 * The id of a class: its package and its name in it.
 */
public final class ClassId {
    private final FqName packageFqName;
    private final FqName relativeClassName;

    public ClassId(FqName packageFqName, FqName relativeClassName) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
    }

    public FqName getPackageFqName() {
        return packageFqName;
    }
}
