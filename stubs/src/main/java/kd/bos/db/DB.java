package kd.bos.db;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.exception.KDException;

/**
 * 替身：苍穹平台的数据库。
 * 内存实体存储：每个实体名一张表（行 id → 属性值），各服务助手共用；id 按值比较，不论是 String 还是 Long。
 * 值按数据库的方式保存：java.util.Date 存为截断到秒的 java.sql.Timestamp。
 * executeBatch 只执行转换器生成的带版本号校验的 UPDATE。
 */
public class DB {
    private static final Pattern VERSIONED_UPDATE = Pattern.compile(
            "UPDATE (\\w+) SET (.*)fversion=fversion\\+1 WHERE fversion=\\? and Fid=\\?", Pattern.CASE_INSENSITIVE);
    private static final AtomicLong ID_SEQUENCE = new AtomicLong(System.currentTimeMillis());
    private static volatile Map<String, Map<String, Map<String, Object>>> tables = new ConcurrentHashMap<>();

    /**
     * Accepts only the versioned UPDATE the pattern matches and throws KDException on any other
     * statement, and ignores the route, whereas the platform's DB runs the given SQL against the
     * route's database.
     */
    public static int[] executeBatch(DBRoute route, String sql, List<Object[]> paramsList) {
        Matcher matcher = VERSIONED_UPDATE.matcher(sql.trim());
        if (!matcher.matches()) {
            throw new KDException("unsupported sql: " + sql);
        }
        List<String> columns = new ArrayList<>();
        for (String assignment : matcher.group(2).split(",")) {
            if (!assignment.isBlank()) {
                // 列名为 f + 属性名
                columns.add(assignment.trim().replace("=?", "").substring(1));
            }
        }
        Map<String, Map<String, Object>> table = table(matcher.group(1));
        int[] result = new int[paramsList.size()];
        synchronized (DB.class) {
            for (int i = 0; i < paramsList.size(); i++) {
                Object[] params = paramsList.get(i);
                Map<String, Object> row = table.get(key(params[params.length - 1]));
                if (row != null && sameValue(row.get("version"), params[params.length - 2])) {
                    for (int c = 0; c < columns.size(); c++) {
                        row.put(columns.get(c), normalize(params[c]));
                    }
                    row.put("version", ((Number) row.get("version")).intValue() + 1);
                    result[i] = 1;
                }
            }
        }
        return result;
    }

    public static Map<String, Map<String, Object>> table(String entityName) {
        return tables.computeIfAbsent(entityName, name -> new ConcurrentSkipListMap<>());
    }

    public static String key(Object id) {
        return id == null ? null : String.valueOf(id);
    }

    public static long newId() {
        return ID_SEQUENCE.incrementAndGet();
    }

    public static Object normalize(Object value) {
        if (value instanceof Date) {
            return new Timestamp(Math.floorDiv(((Date) value).getTime(), 1000L) * 1000L);
        }
        return value;
    }

    public static boolean sameValue(Object stored, Object given) {
        if (stored == null || given == null) {
            return stored == given;
        }
        if (stored instanceof Number || given instanceof Number) {
            try {
                return new BigDecimal(String.valueOf(stored)).compareTo(new BigDecimal(String.valueOf(given))) == 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return stored.equals(given);
    }

    public static synchronized Map<String, Map<String, Map<String, Object>>> snapshot() {
        Map<String, Map<String, Map<String, Object>>> copy = new ConcurrentHashMap<>();
        tables.forEach((name, rows) -> {
            Map<String, Map<String, Object>> rowsCopy = new ConcurrentSkipListMap<>();
            rows.forEach((id, row) -> rowsCopy.put(id, new HashMap<>(row)));
            copy.put(name, rowsCopy);
        });
        return copy;
    }

    public static synchronized void restore(Map<String, Map<String, Map<String, Object>>> snapshot) {
        tables = snapshot;
    }
}
