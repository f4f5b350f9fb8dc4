/*
 * Submits bank tasks to the per-login pools, or runs them on the caller's thread, and tracks which
 * task ids are outstanding. Every path validates the task with preCheck, which also picks the
 * process through ProcessFactory, then adds the id to taskIds; the worker removes it when it
 * finishes. Futures are kept in runningTasks only when a result was requested, and the size of
 * taskIds drives the reported status.
 */
package kd.ebg.note.common.framework.async;

import com.google.common.base.Preconditions;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.krpc.common.utils.ConcurrentHashSet;
import kd.ebg.egf.common.annotation.Component;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankRequest;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.note.common.framework.async.utils.ProcessFactory;

@Component
public class DefaultBankTaskExecutor implements IBankTaskExecutor {

    EBGLogger log = EBGLogger.getInstance().getLogger(DefaultBankTaskExecutor.class);

    private static final String runningTaskCount = "application.executor.running";
    private static final String totalTaskCount = "application.executor.total";

    /**
     * Futures of tasks submitted with needResult set, keyed by task id; entries are dropped by
     * removeTaskId.
     */
    private ConcurrentHashMap<String, Future<BankTaskResult>> runningTasks;

    /**
     * Ids of tasks submitted but not yet finished, across all pools and direct calls.
     */
    private ConcurrentHashSet<String> taskIds;

    /**
     * Counts sync and direct invocations; plain asyncInvoke calls do not increment it.
     */
    private AtomicInteger totalCount = new AtomicInteger();

    public DefaultBankTaskExecutor() {
        // 20个不够再扩容
        runningTasks = new ConcurrentHashMap<>(20);
        taskIds = new ConcurrentHashSet<>(20);
    }

    /**
     * Any failed check throws IllegalArgumentException with the localised message before anything
     * is registered or submitted.
     */
    private IProcess preCheck(BankTask bankTask) {
        String id = bankTask.getId();
        Preconditions.checkArgument(Objects.nonNull(bankTask), ResManager.loadKDString("提交的异步任务不能为空。", "DefaultBankTaskExecutor_0", "ebg-note-common", new Object[0]));
        Preconditions.checkArgument(Objects.nonNull(id), ResManager.loadKDString("提交的异步任务唯一id，不能为空。", "DefaultBankTaskExecutor_1", "ebg-note-common", new Object[0]));
        Preconditions.checkArgument(Objects.nonNull(bankTask.getRequest()), ResManager.loadKDString("提交的异步任务，具体请求不能为空。", "DefaultBankTaskExecutor_2", "ebg-note-common", new Object[0]));
        BankRequest request = bankTask.getRequest();
        Preconditions.checkArgument(Objects.nonNull(request), ResManager.loadKDString("request 为空。", "DefaultBankTaskExecutor_3", "ebg-note-common", new Object[0]));
        if (request != null)
            Preconditions.checkArgument(Objects.nonNull(request.getHeader()), ResManager.loadKDString("request.header 为空。", "DefaultBankTaskExecutor_4", "ebg-note-common", new Object[0]));
        IProcess process = ProcessFactory.getInstance().getProcess(request);
        Preconditions.checkArgument(Objects.nonNull(process), ResManager.loadKDString("process 为空。", "DefaultBankTaskExecutor_5", "ebg-note-common", new Object[0]));

        return process;
    }

    @Override
    public Future<BankTaskResult> asyncInvoke(BankTask bankTask, boolean needResult) {

        IProcess process = preCheck(bankTask);
        String id = bankTask.getId();

        BankRequest request = bankTask.getRequest();
        String bankLoginID = request.getHeader().getBankLoginID();
        String bankVersionID = request.getHeader().getBankVersionID();

        // 校验通过提交到银行前置机对应的线程池
        log.info("校验成功，准备获取线程池");
        ThreadPoolExecutor executor = BankLoginThreadPoolManager.getThreadPoolExecutor(bankVersionID, bankLoginID);
        // Registered before submission; if added afterwards, a fast task could remove the id first
        // and leave it stuck in the set.
        taskIds.add(id);
        Future<BankTaskResult> resultFuture;
        try {
            resultFuture = executor.submit(new BankTaskWorker(process, bankTask));
        } catch (RejectedExecutionException e) {
            // A full pool throws from submit; the id is unregistered again and the rejection
            // rethrown as a service exception.
            removeTaskId(id);
            throw EBExceiptionUtil.serviceException(e.getMessage(), e);
        }
        log.info("提交成功");
        if (needResult) {
            // If the worker finishes and removes the id between submit and this put, the check
            // below sees the id gone and drops the stale Future.
            runningTasks.put(id, resultFuture);
            // 任务可能在放入前已执行完并清理过
            if (!taskIds.contains(id))
                runningTasks.remove(id);
            return resultFuture;
        }
        // Without needResult no Future is returned; the task still runs and its result is
        // discarded.
        return null;
    }

    /**
     * Blocks the caller until the pool thread finishes; interruption or a failure inside the task
     * becomes a service exception.
     */
    @Override
    public BankTaskResult syncInvoke(BankTask bankTask) {
        totalCount.incrementAndGet();
        Future<BankTaskResult> resultFuture = asyncInvoke(bankTask, true);
        if (Objects.nonNull(resultFuture)) {
            try {
                return resultFuture.get();
            } catch (InterruptedException | ExecutionException e) {
                log.warn("同步调用等待结果过程中异常", e);
                throw EBExceiptionUtil.serviceException(e);
            }
        }
        throw EBExceiptionUtil.serviceException(ResManager.loadKDString("实现错误，调用后没返回 Future 。 ", "DefaultBankTaskExecutor_6", "ebg-note-common", new Object[0]));

    }

    /**
     * Skips the pool and its queue limit, running the worker on the calling thread; the worker
     * still unregisters the id.
     */
    @Override
    public BankTaskResult directInvoke(BankTask bankTask) {
        totalCount.incrementAndGet();
        IProcess process = preCheck(bankTask);
        String id = bankTask.getId();

        taskIds.add(id);
        BankTaskWorker worker = new BankTaskWorker(process, bankTask);
        try {
            return worker.call();
        } catch (Exception e) {
            throw EBExceiptionUtil.serviceException(e);
        }

    }

    @Override
    public boolean containsTaskId(String id) {

        return taskIds.contains(id);

    }

    @Override
    public void removeTaskId(String id) {
        taskIds.remove(id);
        if (!runningTasks.isEmpty() && runningTasks.containsKey(id))
            runningTasks.remove(id);
    }

    /**
     * Thresholds on outstanding ids: 0 to 4 gives FREE, 5 to 19 NORMAL, 20 or more BUSY; for
     * example 12 outstanding tasks report NORMAL.
     */
    @Override
    public Status status() {
        if ((taskIds.size()) <5 )
            return Status.FREE;
        if (taskIds.size() < 20)
            return Status.NORMAL;

        return Status.BUSY;
    }


}
