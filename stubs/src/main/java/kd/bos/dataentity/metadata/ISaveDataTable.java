package kd.bos.dataentity.metadata;

/**
 * 替身：苍穹平台保存数据集中的一张表。
 */
public interface ISaveDataTable {
    IDataEntityProperty getSchema();

    ISaveMetaRow[] getSaveRows();
}
