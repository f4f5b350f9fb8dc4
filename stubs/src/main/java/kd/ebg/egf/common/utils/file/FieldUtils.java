package kd.ebg.egf.common.utils.file;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 替身：EBG 框架的字段反射工具。
 */
public class FieldUtils {
    /**
     * 把 source 各层类中的实例字段值复制到同类型的 target
     */
    public static void fieldsCopy(Object source, Object target) {
        try {
            for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(target, field.get(source));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 字段值的字符串形式；没有该字段或值为空时返回 null
     */
    public static String getFieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(object);
                return value == null ? null : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // 到父类中继续查找
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
