package kd.ebg.egf.common.framework.service.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.ebg.egf.common.model.properties.ObjectPropertiesKey;

/**
 * 替身：EBG 框架的对象属性服务：按租户、对象名、对象 id、属性键保存属性值（进程内存）。
 */
public class ObjectPropertyService {
    private final Map<ObjectPropertiesKey, List<String>> values = new ConcurrentHashMap<>();

    public List<String> getPropertyValues(ObjectPropertiesKey key) {
        return new ArrayList<>(values.getOrDefault(key, new ArrayList<>()));
    }

    public void setPropertyValues(ObjectPropertiesKey key, List<String> propertyValues) {
        values.put(key, new ArrayList<>(propertyValues));
    }
}
