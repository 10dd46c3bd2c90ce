/*
 * Keeps five resource ids as public static non-final ints, so any code may reassign them.
 */
package unnamed;

public abstract class PromptResIds {
    public static int errorRes = 2132082692;
    public static int footerRes = 2132082903;
    public static int buttonRes = 2132083307;
    public static int headerRes = 2132083319;
    public static int hintRes = 2132083320;
}
