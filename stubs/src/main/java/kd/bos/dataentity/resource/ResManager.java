package kd.bos.dataentity.resource;

/**
 * 替身：苍穹平台的多语言资源，没有语言包，直接返回原文。
 */
public class ResManager {
    public static String loadKDString(String text, String resourceId, String systemType, Object... args) {
        return text;
    }
}
