package unnamed;

import java.io.InputStream;

/**
 * Opens a stream by name; implementations decide what a name refers to.
 */
public interface InputStreamLoader {
    /**
     * @param name     the name of the InputStream
     * @return         the inputStream
     */
    InputStream openStream(String name);
}
