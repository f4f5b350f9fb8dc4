package kd.bos.dataentity.metadata;

/**
 * 替身：苍穹平台保存数据集中的列与值。
 */
public interface IColumnValuePair {
    IDataEntityProperty getColumn();

    Object getValue();
}
