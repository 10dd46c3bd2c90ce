/*
 * Eight public, non-final static int identifiers read by name; because they are non-final, any
 * code can reassign them.
 */
package unnamed;

public abstract class ResourceIdsD {
	public static int resIdA = 0x7f14013f;
	public static int resIdB = 0x7f140142;
	public static int resIdC = 0x7f140164;
	public static int resIdD = 0x7f1402a6;
	public static int resIdE = 0x7f14031e;
	public static int resIdF = 0x7f14031f;
	public static int resIdG = 0x7f140329;
	public static int resIdH = 0x7f14032a;
}
