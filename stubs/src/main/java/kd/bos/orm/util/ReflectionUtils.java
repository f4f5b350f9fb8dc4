package kd.bos.orm.util;

import java.lang.reflect.Field;

/**
 * 替身：苍穹平台的反射工具。
 */
public class ReflectionUtils {
    public static void makeAccessible(Field field) {
        field.setAccessible(true);
    }
}
