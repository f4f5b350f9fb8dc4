/*
 * Unchecked base exception that carries a string error code besides the message, so callers can
 * branch on a code instead of parsing text.
 */
package kd.ebg.note.common.framework.exception;

public class EBBaseException extends RuntimeException {
    public static final String ERROR_CODE = "base_error";
    /**
     * Defaults to ERROR_CODE; only the constructors taking an errorCode replace it, and they store
     * whatever is passed, including null.
     */
    private String errorCode = ERROR_CODE;
    public EBBaseException() {
        super();
    }
    public EBBaseException(String message) {
        super(message);
    }
    public EBBaseException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
    public EBBaseException(Throwable cause) {
        super(cause);
    }
    protected EBBaseException(String message, Throwable cause) {
        super(message, cause);
    }
    protected EBBaseException(String errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
    public String getErrorCode() {
        return errorCode;
    }
}
