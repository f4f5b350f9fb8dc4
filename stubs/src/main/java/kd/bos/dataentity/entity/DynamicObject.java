package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.db.DB;

/**
 * 替身：苍穹平台的动态实体对象。保存实体名、属性值，以及自构建或加载以来改动过的属性；
 * 取值像数据库读取一样转换，空值安全。
 */
public class DynamicObject {
    private final String entityName;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Set<String> dirtyProperties = new LinkedHashSet<>();

    public DynamicObject(String entityName) {
        this.entityName = entityName;
    }

    public DynamicObject(String entityName, Map<String, Object> row) {
        this(entityName);
        values.putAll(row);
    }

    public IDataEntityType getDataEntityType() {
        return new IDataEntityType() {
            @Override
            public String getName() {
                return entityName;
            }

            @Override
            public String getDBRouteKey() {
                return "ebg";
            }
        };
    }

    public void set(String property, Object value) {
        values.put(property, DB.normalize(value));
        dirtyProperties.add(property);
    }

    public Object get(String property) {
        return values.get(property);
    }

    public String getString(String property) {
        Object value = values.get(property);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String property) {
        Object value = values.get(property);
        return value == null ? 0 : value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    public long getLong(String property) {
        Object value = values.get(property);
        return value == null ? 0L : value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
    }

    public BigDecimal getBigDecimal(String property) {
        Object value = values.get(property);
        return value == null ? null : value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
    }

    public boolean getBoolean(String property) {
        Object value = values.get(property);
        return value instanceof Boolean ? (Boolean) value : value != null && ("1".equals(value.toString()) || Boolean.parseBoolean(value.toString()));
    }

    /** 替身内部：全部属性值 */
    public Map<String, Object> values() {
        return values;
    }

    /** 替身内部：改动过的属性值 */
    public Map<String, Object> dirtyValues() {
        Map<String, Object> dirty = new LinkedHashMap<>();
        dirtyProperties.forEach(property -> dirty.put(property, values.get(property)));
        return dirty;
    }
}
