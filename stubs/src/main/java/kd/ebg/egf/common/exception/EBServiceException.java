package kd.ebg.egf.common.exception;

/**
 * 替身：EBG 框架的业务异常。
 */
public class EBServiceException extends RuntimeException {
    public EBServiceException(String message) {
        super(message);
    }

    public EBServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public EBServiceException(Throwable cause) {
        super(cause);
    }
}
