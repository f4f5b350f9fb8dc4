/*
 * Keeps one fixed-size thread pool per bank front-end login id, created lazily and held for the
 * life of the class in a concurrent map. getThreadPoolExecutor reads the map without locking and
 * falls back to the synchronized ensureExist only when no pool is cached; ensureExist checks the
 * map again, so two racing callers end up sharing one pool.
 */
package kd.ebg.note.common.framework.async;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.log.EBGLogger;

/**
 * 每个银前置机一个独立的并发处理线程池
 */
public class BankLoginThreadPoolManager {


    private static EBGLogger log = EBGLogger.getInstance().getLogger(BankLoginThreadPoolManager.class);
    private static final Map<String, ThreadPoolExecutor> bankThreadPool = new ConcurrentHashMap<>(50);


    private static synchronized  ThreadPoolExecutor  ensureExist(String bankVersionID, String bankLoginID) {
        ThreadPoolExecutor executor = bankThreadPool.get(bankLoginID);
        if (Objects.isNull(executor)) {

            // Five core and five maximum threads with a bounded queue of 200: with five tasks
            // running and 200 waiting, the next submission is rejected.
            int concurrentCount = 5;
            executor = new ThreadPoolExecutor(concurrentCount, concurrentCount,
                    0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(200), new DefaultThreadFactory("", bankLoginID),
                    new RejectedExecutionHandler() {
                        @Override
                        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                            // Logs the pool's load and then throws, so the rejection surfaces in
                            // the submitting thread instead of the task being dropped silently.
                            log.warn("银行前置机{}处理队列已满，当前活跃线程：{}，任务数：{}，当前队列大小：{}", bankLoginID, executor.getActiveCount(), executor.getTaskCount(),
                                    executor.getQueue().size());
                            throw new RejectedExecutionException(String.format(ResManager.loadKDString("银行前置机%s处理队列已满。", "BankLoginThreadPoolManager_0", "ebg-note-common", new Object[0]), bankLoginID));
                        }
                    });

            bankThreadPool.put(bankLoginID, executor);

        }

        return executor;
    }

    /**
     * 线程池创建，需要的参数是为了区分每个银行前置机自己的线程池。
     *
     * @param bankVersionID 银行版本
     * @param bankLoginID   银行前置机登录账号
     */
    public static ThreadPoolExecutor getThreadPoolExecutor(String bankVersionID, String bankLoginID) {
        ThreadPoolExecutor threadPoolExecutor = bankThreadPool.get(bankLoginID);
        if (Objects.isNull(threadPoolExecutor))
            threadPoolExecutor = ensureExist(bankVersionID, bankLoginID);
        return threadPoolExecutor;
    }
}
