package kd.bos.servicehelper;

import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;

/**
 * 替身：苍穹平台的查询服务，查询内存存储（返回行的全部属性）。
 */
public class QueryServiceHelper {

    /**
     * Ignores selectProperties and returns every stored property, unlike the platform, which
     * returns only the selected fields.
     */
    public static DynamicObjectCollection query(String entityName, String selectProperties, QFilter[] filters) {
        DynamicObjectCollection result = new DynamicObjectCollection();
        for (Map<String, Object> row : DB.table(entityName).values()) {
            boolean matched = true;
            for (QFilter filter : filters) {
                matched = matched && filter.test(row);
            }
            if (matched) {
                result.add(new DynamicObject(entityName, row));
            }
        }
        return result;
    }

    public static boolean exists(String entityName, Object pk) {
        return pk != null && DB.table(entityName).containsKey(DB.key(pk));
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBy) {
        long count = query(entityName, selectFields, filters).size();
        return (field, distinct) -> count;
    }
}
