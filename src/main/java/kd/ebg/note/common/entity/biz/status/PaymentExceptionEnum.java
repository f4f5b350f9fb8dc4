/*
 * Lists payment-submission errors, each with a numeric id, an English code and a localisable
 * message; the message is resolved through the bridge each time it is read.
 */
package kd.ebg.note.common.entity.biz.status;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public enum PaymentExceptionEnum {

    VERIFY_SIGN_ERROR(1, "verifySignError", new MultiLangEnumBridge("付款信息签名验证失败。","PaymentExceptionEnum_0","ebg-note-common")),
    REPEAT_COMMIT_ERROR(2, "repeatCommitError", new MultiLangEnumBridge("重复提交付款信息。","PaymentExceptionEnum_1","ebg-note-common")),
    ;


    private int id;
    private String enName;
    private String cnName;
    private MultiLangEnumBridge bridge;

    PaymentExceptionEnum(int id, String enName, MultiLangEnumBridge cnName) {
        this.id = id;
        this.enName = enName;
        this.bridge = cnName;
    }

    /**
     * getCnName delegates here, so both return the message for the current language rather than a
     * stored string.
     */
    public String getName() {
        return bridge.loadKDString();
    }

    public int getId() {
        return id;
    }

    public String getCnName() {
        return getName();
    }

    public String getEnName() {
        return enName;
    }


}
