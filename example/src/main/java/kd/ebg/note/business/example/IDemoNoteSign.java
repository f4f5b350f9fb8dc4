/*
 * Contract for the note-sign atomic business: each implementation accepts requests through match,
 * performs the sign, and describes itself through the inherited service description methods.
 */
package kd.ebg.note.business.example;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.bank.api.IBankServiceDesc;

/**
 * 示例（调用方）：票据签收原子业务接口。
 */
public interface IDemoNoteSign extends IBankServiceDesc, IBankService<DemoNoteSignRequest> {
    @Override
    boolean match(DemoNoteSignRequest request);

    String sign(DemoNoteSignRequest request);
}
