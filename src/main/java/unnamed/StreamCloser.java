/*
 * Closes an input stream without letting a failure escape: null is ignored, and an IOException
 * from close is logged at WARNING instead of thrown.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class StreamCloser
{
    static final Logger LOG;
    
    static {
        LOG = Logger.getLogger(StreamCloser.class.getName());
    }
    
    public static void closeQuietly(final InputStream inputStream) {
        if (inputStream == null) {
            return;
        }
        try {
            inputStream.close();
        }
        catch (IOException ex) {
            // The log record's source class and method are fixed strings rather than this class's
            // own names.
            StreamCloser.LOG.logp(Level.WARNING, "com.google.common.io.Closeables", "close", "IOException thrown while closing Closeable.", ex);
        }
    }
}
