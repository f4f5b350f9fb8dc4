package kd.bos.dataentity.metadata;

/**
 * 替身：苍穹平台的实体属性（列或表）。
 */
public interface IDataEntityProperty {
    String getName();
}
