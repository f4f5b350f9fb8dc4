/*
 * Defines how bank tasks are run: queued asynchronously with or without a Future, waited on
 * synchronously, or run directly, plus task-id tracking and a coarse load status.
 */
package kd.ebg.note.common.framework.async;

import java.util.concurrent.Future;

public interface IBankTaskExecutor {

    /**
     * Fire-and-forget: delegates to asyncInvoke with needResult false, so no Future is kept.
     */
    default void submit(BankTask bankTask) {
        asyncInvoke(bankTask);
    }

    default Future<BankTaskResult> asyncInvoke(BankTask bankTask) {
        return asyncInvoke(bankTask, false);
    }

    /**
     * @param needResult 是否需要处理结果
     */
    Future<BankTaskResult> asyncInvoke(BankTask bankTask, boolean needResult);

    /**
     * 同步调用，等结果
     */
    BankTaskResult syncInvoke(BankTask bankTask);

    /**
     * 不经过任务队列调用
     */
    BankTaskResult directInvoke(BankTask bankTask);

    boolean containsTaskId(String id);

    void removeTaskId(String id);

    enum Status {
        /**
         * 空闲
         */
        FREE,
        /**
         * 正常
         */
        NORMAL,
        /**
         * 繁忙
         */
        BUSY
    }

    Status status();

}
