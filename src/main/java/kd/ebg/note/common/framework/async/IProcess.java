/*
 * Contract for the code that performs one kind of bank request and returns its response; match
 * tells whether an implementation handles a given request.
 */
package kd.ebg.note.common.framework.async;

import java.util.Map;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.bank.info.BankRequest;
import kd.ebg.egf.common.framework.bank.info.EBBankResponse;

public interface IProcess<T extends BankRequest, M extends EBBankResponse> {


    M execute(T bankRequest, EBContext ctx, Map<String, Object> params);

    /**
     * 是否需要处理
     */
    boolean match(T bankRequest);
}
