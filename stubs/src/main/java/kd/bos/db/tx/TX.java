package kd.bos.db.tx;

/**
 * 替身：苍穹平台的事务。嵌套的句柄都归属线程内最外层的事务。
 */
public class TX {
    static final ThreadLocal<TXHandle> CURRENT = new ThreadLocal<>();

    public static TXHandle required() {
        return begin();
    }

    /**
     * Nests like required here; the platform's opens a separate transaction.
     */
    public static TXHandle requiresNew() {
        return begin();
    }

    private static TXHandle begin() {
        TXHandle handle = new TXHandle(CURRENT.get());
        CURRENT.set(handle);
        return handle;
    }
}
