/*
 * Runs a balance query as a framework process. execute first emits QUERIED_EVENT with the account
 * number as data. It then returns a response carrying that account and the cent string converted
 * to yuan by ParserUtils.
 */
package kd.ebg.note.business.example;

import java.util.Map;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.note.common.core.event.EventManager;
import kd.ebg.note.common.framework.async.IProcess;
import kd.ebg.note.common.framework.utils.ParserUtils;

/**
 * 示例（调用方）：处理账户余额查询，把分换算为元，并发出查询事件。
 */
public class DemoBalanceProcess implements IProcess<DemoBalanceRequest, DemoBalanceResponse> {
    public static final String QUERIED_EVENT = "demo.balance.queried";

    @Override
    public DemoBalanceResponse execute(DemoBalanceRequest request, EBContext ctx, Map<String, Object> params) {
        // Emitting comes before the conversion, so the event is sent even when converting the
        // balance then throws.
        EventManager.getInstance().emit(QUERIED_EVENT, request.getAccNo());
        return new DemoBalanceResponse(request.getAccNo(), ParserUtils.convertCentStr2Yuan(request.getBalanceCent()));
    }

    @Override
    public boolean match(DemoBalanceRequest request) {
        // Only accNo is tested, so a request with a null balance string still matches.
        return request.getAccNo() != null;
    }
}
