package unnamed;

/**
 * Public mutable statics, so a write here changes the value for every reader.
 */
public abstract class ResourceIds5 {
    public static int mode = 1;
    public static int selectedIndex;
    public static int[] attrIds = {2130969230, 2130969642};
}
