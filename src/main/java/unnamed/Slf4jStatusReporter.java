/*
 * Static helpers that write status lines and exception traces to standard error and read system
 * properties. A property read that a security manager refuses yields null; isSystemPropertyTrue
 * builds on that lookup.
 */
package unnamed;

public abstract class Slf4jStatusReporter {

    public final static void reportInfo(String msg) {
        System.err.println("SLF4J: " + msg);
    }

    public final static void reportException(String msg, Throwable t) {
        // The message is printed without the SLF4J prefix that reportInfo adds, and the trace then
        // goes to standard error; a null throwable fails at printStackTrace.
        System.err.println(msg);
        System.err.println("Reported exception:");
        t.printStackTrace();
    }

    public static boolean isSystemPropertyTrue(String systemPropertyName) {
        String value = getSystemProperty(systemPropertyName);
        if (value == null)
        {
            return false;
        }
        // Case-insensitive, so TRUE or True count; any other text, such as yes or 1, gives false,
        // as does a missing property.
        return value.equalsIgnoreCase("true");
    }

    // Returns null when a security manager denies access to the property.
    public static String getSystemProperty(final String key) {
        if (key == null) {
            // A null key is rejected here before it reaches System.getProperty.
            throw new IllegalArgumentException("null input");
        }
        String result = null;
        try {
            result = System.getProperty(key);
        } catch (java.lang.SecurityException sm) {
        }
        return result;
    }
}
