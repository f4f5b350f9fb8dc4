package kd.ebg.egf.common.utils.string;

/**
 * 替身：EBG 框架的字符串工具。
 */
public class StrUtil {
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
