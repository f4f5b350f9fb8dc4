/*
 * Holds what one asynchronous bank call needs: the request, the caller's context, free-form
 * parameters, a task id and a business sequence id.
 */
package kd.ebg.note.common.framework.async;

import java.util.Map;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.info.BankRequest;

public class BankTask {

    /**
     * 异步任务唯一id，便于日志检索、追踪
     */
    private String id;

    private BankRequest request;
    private EBContext context;
    /**
     * Passed to the process unchanged and copied into the result.
     */
    private Map<String, Object> params;

    /**
     * Copied onto the request header as the log sequence id when a worker runs the task.
     */
    private String bizSeqID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BankRequest getRequest() {
        return request;
    }

    public void setRequest(BankRequest request) {
        this.request = request;
    }

    public EBContext getContext() {
        return context;
    }

    public void setContext(EBContext context) {
        this.context = context;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public String getBizSeqID() {
        return this.bizSeqID;
    }

    public void setBizSeqID(String bizSeqID) {
        this.bizSeqID = bizSeqID;
    }
}
