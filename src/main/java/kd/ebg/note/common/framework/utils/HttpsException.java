/*
 * Checked exception raised by the HTTPS helper for setup and send failures, optionally carrying
 * the underlying cause.
 */
package kd.ebg.note.common.framework.utils;

/**
 * 说明：https操作异常类
 */
public class HttpsException extends Exception {

    private static final long serialVersionUID = 1L;

    public HttpsException(String msg) {
        super(msg);
    }

    public HttpsException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
