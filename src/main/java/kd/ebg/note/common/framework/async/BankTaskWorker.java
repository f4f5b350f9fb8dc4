/*
 * Runs one bank task on a pool thread or on the caller's thread. call validates the request,
 * context and header, installs the context on the current thread, hands the request to the process
 * and wraps the response, context and parameters into a result. Whatever the outcome, the task id
 * is then unregistered from the executor bean and the thread's context destroyed.
 */
package kd.ebg.note.common.framework.async;

import com.google.common.base.Preconditions;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.info.BankHeader;
import kd.ebg.egf.common.framework.bank.info.BankRequest;
import kd.ebg.egf.common.framework.bank.info.EBBankResponse;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.note.common.utils.SpringContextUtil;

public class BankTaskWorker implements Callable<BankTaskResult> {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(BankTaskWorker.class);

    private IProcess process;
    private BankTask task;

    /**
     * Fields are assigned before the checks, but a null process or task still fails construction
     * with IllegalArgumentException.
     */
    public BankTaskWorker(IProcess process, BankTask task) {
        this.process = process;
        this.task = task;
        Preconditions.checkArgument(Objects.nonNull(process), ResManager.loadKDString("process 不能为空。", "BankTaskWorker_0", "ebg-note-common", new Object[0]));
        Preconditions.checkArgument(Objects.nonNull(task), ResManager.loadKDString("task 不能为空。", "BankTaskWorker_1", "ebg-note-common", new Object[0]));
    }

    @Override
    public BankTaskResult call() throws Exception {

        BankTaskResult result = new BankTaskResult();
        try {
            BankRequest request = task.getRequest();
            request.getHeader().setLogBizSeqID(task.getBizSeqID());
            EBContext context = task.getContext();
            Map<String, Object> params = task.getParams();
            Preconditions.checkArgument(Objects.nonNull(request), ResManager.loadKDString("request 不能为空。", "BankTaskWorker_2", "ebg-note-common", new Object[0]));
            Preconditions.checkArgument(Objects.nonNull(context), ResManager.loadKDString("context 不能为空。", "BankTaskWorker_3", "ebg-note-common", new Object[0]));
            BankHeader header = request.getHeader();
            Preconditions.checkArgument(Objects.nonNull(header), ResManager.loadKDString("request.header 不能为空。", "BankTaskWorker_4", "ebg-note-common", new Object[0]));
            String bankVersionID = null;
            String bankLoginID = null;
            if (header != null) {
                bankVersionID = header.getBankVersionID();
                bankLoginID = header.getBankLoginID();
            }
            // Makes the context available on this thread while execute runs; the finally block
            // clears it so a reused pool thread does not carry it into the next task.
            EBContext.setContext(context);
            logger.info("开始执行 银行异步任务 bankVersionID:{} , bankLoginID:{}", bankVersionID, bankLoginID);
            EBBankResponse response = this.process.execute(request, context, params);
            // A null response becomes an empty EBBankResponse, so the result never holds a null
            // response.
            result.setResponse(null == response ? new EBBankResponse() : response);
            result.setContext(context);
            result.setParams(task.getParams());
        } catch (Exception e) {
            logger.error("异步执行异常", e);
            // Rethrown after logging: from a pool the exception reaches the caller through the
            // Future, in directInvoke the caller wraps it.
            throw e;
        } finally {
            // Removal happens on every path, which is what lets asyncInvoke detect a task that
            // finished before its Future was recorded.
            SpringContextUtil.getBean(DefaultBankTaskExecutor.class).removeTaskId(task.getId());
            EBContext.destroy();
        }
        return result;
    }
}
