package unnamed;

/**
 * A library's name and version.
 */
abstract class LibraryVersionInfo {
    abstract String getLibraryName();

    abstract String getVersion();
}
