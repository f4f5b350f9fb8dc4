package kd.ebg.egf.common.utils.file;

/**
 * 替身：EBG 框架的配置读取：${key} 取自 System 属性，并转换为所需类型；未配置时为 null。
 */
public class PropertiesUtils {
    @SuppressWarnings("unchecked")
    public static <T> T getValue(String expression, Class<T> type) {
        String value = System.getProperty(expression.replaceAll("^\\$\\{|}$", ""));
        if (value == null || type == String.class) {
            return (T) value;
        }
        if (type == int.class || type == Integer.class) {
            return (T) Integer.valueOf(value.trim());
        }
        throw new IllegalArgumentException("unsupported type: " + type);
    }
}
