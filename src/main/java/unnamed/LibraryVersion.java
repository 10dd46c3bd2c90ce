/*
 * Immutable pair of a library name and a version, both required to be non-null at construction.
 * Equality is against any LibraryVersionInfo and compares these two fields.
 */
package unnamed;

final class LibraryVersion extends LibraryVersionInfo {
  private final String libraryName;
  private final String version;

  LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Matches any LibraryVersionInfo, not just this class, and compares both fields through the
    // getters.
    if (object instanceof LibraryVersionInfo) {
      LibraryVersionInfo that = (LibraryVersionInfo) object;
      return (this.libraryName.equals(that.getLibraryName()))
           && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplies by 1000003 and then XORs each field's hash; overflow wraps, which does no harm to
    // hashing.
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }
}
