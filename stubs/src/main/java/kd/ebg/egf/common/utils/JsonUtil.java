package kd.ebg.egf.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 替身：EBG 框架的 JSON 工具，经 fastjson。
 */
public class JsonUtil {
    public static <T> List<T> json2Array(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
