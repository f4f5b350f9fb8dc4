package kd.bos.orm.datamanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IColumnValuePair;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.ISaveDataTable;
import kd.bos.dataentity.metadata.ISaveMetaRow;

/**
 * 替身：苍穹平台的数据管理器工具。保存数据集只有一张表，表名为实体名，
 * 每行是对象改动过的属性，列名为 f + 属性名。
 */
public class DataManagerUtils {

    public static IDataManager getDataManager(IDataEntityType type) {
        return new IDataManager() {
            @Override
            public IDataEntityType getDataEntityType() {
                return type;
            }

            @Override
            public Object getSaveDataSet(Object[] dataEntities, boolean onlyDirty) {
                ISaveMetaRow[] rows = new ISaveMetaRow[dataEntities.length];
                for (int i = 0; i < dataEntities.length; i++) {
                    List<IColumnValuePair> pairs = new ArrayList<>();
                    ((DynamicObject) dataEntities[i]).dirtyValues().forEach((property, value) -> pairs.add(new Pair(() -> "f" + property, value)));
                    rows[i] = () -> pairs;
                }
                ISaveDataTable table = new ISaveDataTable() {
                    @Override
                    public IDataEntityProperty getSchema() {
                        return type::getName;
                    }

                    @Override
                    public ISaveMetaRow[] getSaveRows() {
                        return rows;
                    }
                };
                return new SaveDataSet(Collections.singletonList(table));
            }
        };
    }

    private record Pair(IDataEntityProperty getColumn, Object getValue) implements IColumnValuePair {
    }
}
