package kd.bos.orm.datamanager;

import java.util.Collection;

import kd.bos.dataentity.metadata.ISaveDataTable;

/**
 * 替身：苍穹平台的保存数据集。
 */
public class SaveDataSet {
    private final Collection<ISaveDataTable> tables;

    public SaveDataSet(Collection<ISaveDataTable> tables) {
        this.tables = tables;
    }

    public Collection<ISaveDataTable> getTables() {
        return tables;
    }
}
