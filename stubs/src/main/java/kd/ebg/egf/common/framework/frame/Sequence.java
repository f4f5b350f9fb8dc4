package kd.ebg.egf.common.framework.frame;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 替身：EBG 框架的流水号生成：12 位时间 + 4 位循环序号。
 */
public class Sequence {
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyMMddHHmmss");
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static String gen16Sequence() {
        return LocalDateTime.now().format(FORMAT) + String.format("%04d", COUNTER.getAndIncrement() % 10000);
    }
}
