package kd.ebg.egf.common.utils.string;

/**
 * 替身：EBG 框架的字符串工具。
 */
public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
