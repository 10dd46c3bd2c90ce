package unnamed;

/**
 * The outcome of reading a shared file: its status, and the file and its type when they are known.
 */
public final class FileResult {
    private final UriStatus status;
    private final FileData fileData;
    private final String mimeType;

    public FileResult(UriStatus status, FileData fileData, String mimeType) {
        this.status = status;
        this.fileData = fileData;
        this.mimeType = mimeType;
    }

    public UriStatus status() {
        return status;
    }

    public FileData getFileData() {
        return fileData;
    }

    public String mimeType() {
        return mimeType;
    }
}
