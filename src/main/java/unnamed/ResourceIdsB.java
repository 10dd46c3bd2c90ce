/*
 * Holds one public, non-final static int, which any code can reassign.
 */
package unnamed;

public abstract class ResourceIdsB {

    public static int primaryResId = 0x7f0a03d4;

}
