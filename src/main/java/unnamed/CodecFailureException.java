/*
 * An exception that carries the failure's cause and the CodecInfo of the codec that failed.
 */
package unnamed;

/**
 * A media codec failed.
 */
public class CodecFailureException extends Exception {
    public final CodecInfo codecInfo;

    public CodecFailureException(Throwable cause, CodecInfo codecInfo) {
        super(cause);
        this.codecInfo = codecInfo;
    }
}
