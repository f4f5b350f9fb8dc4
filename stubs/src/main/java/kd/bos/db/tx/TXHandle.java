package kd.bos.db.tx;

import java.util.Map;

import kd.bos.db.DB;

/**
 * 替身：苍穹平台的事务句柄。最外层句柄打开时给内存存储拍快照；
 * 标记回滚后，最外层句柄关闭时把存储恢复为快照。
 */
public class TXHandle implements AutoCloseable {
    private final TXHandle outer;
    private final Map<String, Map<String, Map<String, Object>>> snapshot;
    private boolean rollback;

    TXHandle(TXHandle outer) {
        this.outer = outer;
        this.snapshot = outer == null ? DB.snapshot() : null;
    }

    public void markRollback() {
        if (outer != null) {
            outer.markRollback();
        } else {
            rollback = true;
        }
    }

    @Override
    public void close() {
        TX.CURRENT.set(outer);
        if (outer == null && rollback) {
            DB.restore(snapshot);
        }
    }
}
