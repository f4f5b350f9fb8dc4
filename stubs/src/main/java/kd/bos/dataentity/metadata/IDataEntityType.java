package kd.bos.dataentity.metadata;

/**
 * 替身：苍穹平台的实体类型。
 */
public interface IDataEntityType {
    String getName();

    String getDBRouteKey();
}
