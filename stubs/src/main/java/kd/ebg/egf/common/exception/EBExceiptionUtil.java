package kd.ebg.egf.common.exception;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * 替身：EBG 框架的异常工厂。
 */
public class EBExceiptionUtil {
    public static EBServiceException preCheckException(String message) {
        return new EBServiceException(message);
    }

    public static EBServiceException preCheckException(Throwable cause) {
        return new EBServiceException(cause);
    }

    public static EBServiceException serviceException(String message) {
        return new EBServiceException(message);
    }

    public static EBServiceException serviceException(String message, Throwable cause) {
        return new EBServiceException(message, cause);
    }

    public static EBServiceException serviceException(Throwable cause) {
        return new EBServiceException(cause);
    }

    public static String stackTraceString(StackTraceElement[] stackTrace) {
        return Arrays.stream(stackTrace).map(String::valueOf).collect(Collectors.joining("\n"));
    }
}
