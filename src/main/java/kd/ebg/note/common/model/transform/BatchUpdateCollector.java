/*
 * Pairs one SQL statement with a list of parameter arrays for a batch update, one array per row;
 * each array supplies the statement's placeholder values in order.
 */
package kd.ebg.note.common.model.transform;

import java.util.List;

/**
 * 批量更新的 SQL 及各行参数
 */
public class BatchUpdateCollector {

    private String sql;
    private List<Object[]> listParas;

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public List<Object[]> getListParas() {
        return listParas;
    }

    public void setListParas(List<Object[]> listParas) {
        this.listParas = listParas;
    }
}
