package kd.bos.orm.datamanager;

import kd.bos.dataentity.metadata.IDataEntityType;

/**
 * 替身：苍穹平台的数据管理器。
 */
public interface IDataManager {
    IDataEntityType getDataEntityType();

    Object getSaveDataSet(Object[] dataEntities, boolean onlyDirty);
}
