/*
 * Enumerates the detailed lifecycle states of a payment, each with a numeric id, an English name
 * and a localisable description, and offers reverse lookups by any of the three. Ids are not
 * contiguous: 0 to 3, 7, 9 to 14, 99 and -1. Each lookup scans values() in declaration order and
 * returns ERROR instead of null when nothing matches, so an unknown key and a genuine ERROR give
 * the same result.
 */
package kd.ebg.note.common.entity.biz.status;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;

public enum PaymentState {

    INITIAL(0, "INITIAL", new MultiLangEnumBridge("尚未处理,还未打包","PaymentState_0","ebg-note-common")),

    SEND_FAIL_TO_RESEND(1, "SEND_FAIL_TO_RESEND", new MultiLangEnumBridge("发送失败，需要重发。","PaymentState_1","ebg-note-common")),

    KNOWN_BANK_ERROR_TO_RESEND(2, "KNOWN_BANK_ERROR_TO_RESEND", new MultiLangEnumBridge("已知的银行处理出错的情况,需要重发","PaymentState_2","ebg-note-common")),

    MANUAL_CTRL_RESEND(3, "MANUAL_CTRL_RESEND", new MultiLangEnumBridge("人工干预，需要重发。","PaymentState_3","ebg-note-common")),

    PACKAGED(7, "PACKAGED", new MultiLangEnumBridge("完成打包，准备提交。","PaymentState_4","ebg-note-common")),

    SUBMITTING(9, "SUBMITTING", new MultiLangEnumBridge("提交中","PaymentState_5","ebg-note-common")),
    SUBMITED(10, "SUBMITED", new MultiLangEnumBridge("银行处理中","PaymentState_6","ebg-note-common")),

    UNKNOWN(11, "UNKNOWN", new MultiLangEnumBridge("交易结果未知","PaymentState_7","ebg-note-common")),
    SUCCESS(12, "SUCCESS", new MultiLangEnumBridge("交易成功","PaymentState_8","ebg-note-common")),
    FAIL(13, "FAIL", new MultiLangEnumBridge("交易失败","PaymentState_9","ebg-note-common")),



    ERROR(-1, "ERROR", new MultiLangEnumBridge("程序出错了","PaymentState_10","ebg-note-common")),

    DETAIL_BIZ_NO_INVALIDATED(14, "DETAIL_BIZ_NO_INVALIDATED", new MultiLangEnumBridge("明细业务编号重复。","PaymentState_11","ebg-note-common")),


    MIDDLE(99, "MIDDLE", new MultiLangEnumBridge("低代码平台处理中间状态。","PaymentState_12","ebg-note-common")),

    ;


    private int id;
    private String enName;
    private MultiLangEnumBridge cnName;

    PaymentState(int id, String enName, MultiLangEnumBridge cnName) {
        this.id = id;
        this.enName = enName;
        this.cnName = cnName;
    }

    public int getId() {
        return id;
    }

    public String getCnName() {
        return cnName.loadKDString();
    }

    public String getEnName() {
        return enName;
    }

    /**
     * Example: getEnumById(12) returns SUCCESS, while getEnumById(8) finds no match and returns
     * ERROR.
     */
    public static PaymentState getEnumById(int id) {
        for (PaymentState paymentState : values()) {
            if (paymentState.getId() == id) {
                return paymentState;
            }
        }

        return ERROR;
    }

    /**
     * Match is exact and case-sensitive; equals is called on each constant's name, so a null
     * argument yields ERROR rather than an exception.
     */
    public static PaymentState getEnumByEnName(String enName) {
        for (PaymentState paymentState : values()) {
            if (paymentState.getEnName().equals(enName)) {
                return paymentState;
            }
        }

        return ERROR;
    }


    /**
     * Compares against the description in the current language, so the same text can match under
     * one locale and give ERROR under another.
     */
    public static PaymentState getEnumByCnName(String cnName) {
        for (PaymentState paymentState : values()) {
            if (paymentState.getCnName().equals(cnName)) {
                return paymentState;
            }
        }

        return ERROR;
    }

}
