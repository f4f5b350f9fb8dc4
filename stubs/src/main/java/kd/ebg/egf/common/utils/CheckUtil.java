package kd.ebg.egf.common.utils;

/**
 * 替身：EBG 框架的校验工具。
 */
public class CheckUtil {
    /**
     * 是否只由字母或数字组成
     */
    public static boolean checkNumberWord(String value) {
        return value != null && value.matches("[A-Za-z0-9]+");
    }
}
