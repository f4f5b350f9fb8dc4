package kd.bos.servicehelper.operation;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;

/**
 * 替身：苍穹平台的保存服务。没有 id 的新行得到生成的 long 型 id；已有的行按 id 合并属性。
 */
public class SaveServiceHelper {

    public static Object[] save(DynamicObject[] dataEntities) {
        for (DynamicObject dataEntity : dataEntities) {
            if (dataEntity.get("id") == null) {
                dataEntity.set("id", DB.newId());
            }
            Map<String, Map<String, Object>> table = DB.table(dataEntity.getDataEntityType().getName());
            table.computeIfAbsent(DB.key(dataEntity.get("id")), id -> new HashMap<>()).putAll(dataEntity.values());
        }
        return dataEntities;
    }

    public static void update(DynamicObject[] dataEntities) {
        for (DynamicObject dataEntity : dataEntities) {
            Map<String, Object> row = DB.table(dataEntity.getDataEntityType().getName()).get(DB.key(dataEntity.get("id")));
            if (row != null) {
                row.putAll(dataEntity.values());
            }
        }
    }
}
