package unnamed;

public abstract class ResourceIds2 {
    /**
     * Not final, so it can be reassigned at run time and is not inlined into callers as a
     * constant.
     */
    public static int placeholderIcon = 2131231244;
}
