/*
 * Defines the coarse statuses reported outward and maps a detailed payment state onto them; each
 * constant stores a string name equal to its own name, except INVALIDATED, whose stored name is
 * EB_INVALIDATED.
 */
package kd.ebg.note.common.entity.biz.status;

public enum EbStatus {

    EB_PROCESSING("EB_PROCESSING"),
    BANK_PROCESSING("BANK_PROCESSING"),
    BANK_SUCCESS("BANK_SUCCESS"),
    BANK_FAIL("BANK_FAIL"),
    BANK_UNKNOWN("BANK_UNKNOWN"),
    INVALIDATED("EB_INVALIDATED");

    private String name;

    EbStatus(String enName) {
        this.setName(enName);
    }

    private void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Checks the states one by one; any state without its own branch, such as PACKAGED, ERROR or a
     * null argument, falls through to EB_PROCESSING.
     */
    public static EbStatus convertBankState2EBG(PaymentState bankState){

        if(bankState==PaymentState.INITIAL)
            return EB_PROCESSING;

        if(bankState==PaymentState.SUBMITTING)
            return EB_PROCESSING;

        if(bankState==PaymentState.SUBMITED)
            return BANK_PROCESSING;

        if(bankState==PaymentState.FAIL)
            return BANK_FAIL;

        if(bankState==PaymentState.UNKNOWN)
            return BANK_UNKNOWN;

        if(bankState==PaymentState.SUCCESS)
            return BANK_SUCCESS;

        if(bankState==PaymentState.DETAIL_BIZ_NO_INVALIDATED)
            return INVALIDATED;

        return EB_PROCESSING;

    }


}
