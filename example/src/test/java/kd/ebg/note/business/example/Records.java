/*
 * Reflection helpers for repository tests. filled writes a type-dependent value into the
 * non-static fields of a record, inherited ones included, and assertSameFields compares two
 * records field by field. Both walk the same field list from fields, which makes each field
 * accessible first.
 */
package kd.ebg.note.business.example;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 测试辅助：按字段类型给记录的每个实例字段赋值，并逐字段比较两条记录。
 */
final class Records {
    private Records() {
    }

    /**
     * i counts every field, skipped ones too, so a value depends on the field's position. For
     * example, a third field gets 1003 if it is a String, 3 if an Integer, 3.25 if a BigDecimal,
     * or 2024-01-04 if a LocalDate. Fields named id or version, and fields of any other type, are
     * left as they are.
     */
    static <T> T filled(T record, Set<String> skipped) throws IllegalAccessException {
        int i = 0;
        for (Field field : fields(record)) {
            Class<?> type = field.getType();
            i++;
            if (skipped.contains(field.getName()) || field.getName().equals("id") || field.getName().equals("version")) {
                continue;
            }
            // The day wraps through i % 28 + 1 and the second through i % 60, so any field count
            // gives a valid date and time.
            Object value = type == String.class ? String.valueOf(1000 + i) : type == Integer.class ? Integer.valueOf(i)
                    : type == BigDecimal.class ? new BigDecimal(i + ".25") : type == LocalDate.class ? LocalDate.of(2024, 1, i % 28 + 1)
                    : type == LocalDateTime.class ? LocalDateTime.of(2024, 2, 3, 4, 5, i % 60) : null;
            if (value != null) {
                field.set(record, value);
            }
        }
        return record;
    }

    /**
     * Iterates the fields of expected, so actual must be of the same class or a subclass. The
     * field name serves as the assertion message.
     */
    static void assertSameFields(Object expected, Object actual, Set<String> skipped) throws IllegalAccessException {
        for (Field field : fields(expected)) {
            if (!skipped.contains(field.getName())) {
                assertEquals(field.get(expected), field.get(actual), field.getName());
            }
        }
    }

    private static List<Field> fields(Object record) {
        List<Field> fields = new ArrayList<>();
        // Walks from the record's class up to, but not including, Object; subclass fields come
        // before superclass fields.
        for (Class<?> c = record.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
