package kd.ebg.egf.common.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * 替身：EBG 框架的日期解析，解析苍穹替身 getString 给出的 "yyyy-MM-dd HH:mm:ss.0"。
 */
public class DTFactoryUtil {
    public static LocalDate parseDate(String value) {
        return LocalDate.parse(value.trim().substring(0, 10));
    }

    public static LocalDateTime parseDateTime(String value) {
        return LocalDateTime.parse(value.trim().replace(' ', 'T'));
    }
}
