/*
 * Single shared FilenameFilter that accepts a file exactly when EventFileManager.isSavedEventFile
 * returns true for its directory and name.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class SharedFilenameFilter implements FilenameFilter {
  private static final SharedFilenameFilter instance = new SharedFilenameFilter();

  public static FilenameFilter getInstance() {
    return instance;
  }

  private SharedFilenameFilter() {}

  @Override
  public boolean accept(File dir, String filename) {
    return EventFileManager.isSavedEventFile(dir, filename);
  }
}
