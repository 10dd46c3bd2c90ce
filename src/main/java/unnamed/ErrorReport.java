/*
 * Mutable holder of error data implementing ErrorInfo: each setter stores its argument in a
 * package-visible field, and only kind has a getter here.
 */
package unnamed;

import org.slf4j.helpers.SubstituteLogger;

public class ErrorReport implements ErrorInfo {
    String message;
    long code;
    String domain;
    Throwable cause;
    String details;
    SubstituteLogger kind;
    ErrorOrigin origin;
    Object[] args;

    public SubstituteLogger getKind() {
        return kind;
    }
    /**
     * Keeps the array reference as passed, without copying, so later changes to the caller's array
     * show through.
     */
    public void setArgs(Object[] args) {
        this.args = args;
    }
    public void setOrigin(ErrorOrigin origin) {
        this.origin = origin;
    }
    public void setKind(SubstituteLogger kind) {
        this.kind = kind;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void onEvent(ErrorEvent event) {
    }
    public void setDetails(String details) {
        this.details = details;
    }
    public void setDomain(String domain) {
        this.domain = domain;
    }
    public void setCause(Throwable cause) {
        this.cause = cause;
    }
    public void setCode(long code) {
        this.code = code;
    }
}
