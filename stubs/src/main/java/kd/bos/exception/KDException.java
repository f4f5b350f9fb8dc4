package kd.bos.exception;

/**
 * 替身：苍穹平台的运行时异常。
 */
public class KDException extends RuntimeException {
    public KDException(String message) {
        super(message);
    }
}
