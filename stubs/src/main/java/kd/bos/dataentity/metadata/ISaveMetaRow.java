package kd.bos.dataentity.metadata;

import java.util.List;

/**
 * 替身：苍穹平台保存数据集中的一行。
 */
public interface ISaveMetaRow {
    List<IColumnValuePair> getDirtyValues();
}
