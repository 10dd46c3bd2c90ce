/*
 * Defines two int bit flags, 1 and 4, which can be combined with bitwise or.
 */
package unnamed;

public abstract class IntFlags {
    public static final int FLAG_A = 1;
    public static final int FLAG_B = 1 << 2;
}
