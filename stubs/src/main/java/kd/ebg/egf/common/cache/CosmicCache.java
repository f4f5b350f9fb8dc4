package kd.ebg.egf.common.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 替身：EBG 框架的苍穹缓存，进程内存实现。
 */
public class CosmicCache {
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    public static String get(String key) {
        return CACHE.get(key);
    }

    public static void putIfAbsent(String key, String value) {
        CACHE.putIfAbsent(key, value);
    }
}
