/*
 * Bundles what a bank task produced: the bank response, the context it ran with and a parameter
 * map. ExampleHost reads only the response and casts it to the concrete type its process built.
 */
package kd.ebg.note.common.framework.async;

import java.util.Map;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.info.EBBankResponse;

/**
 * 银行异步任务的执行结果
 */
public class BankTaskResult {

    private EBBankResponse response;
    private EBContext context;
    /**
     * Same map type as the params argument of IProcess.execute; null until set.
     */
    private Map<String, Object> params;

    public EBBankResponse getResponse() {
        return response;
    }

    public void setResponse(EBBankResponse response) {
        this.response = response;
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
}
