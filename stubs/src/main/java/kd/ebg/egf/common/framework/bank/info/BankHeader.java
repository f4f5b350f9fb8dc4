package kd.ebg.egf.common.framework.bank.info;

/**
 * 替身：EBG 框架的银行请求头。
 */
public class BankHeader {
    private String bankVersionID;
    private String bankLoginID;
    private String logBizSeqID;

    public String getBankVersionID() {
        return bankVersionID;
    }

    public void setBankVersionID(String bankVersionID) {
        this.bankVersionID = bankVersionID;
    }

    public String getBankLoginID() {
        return bankLoginID;
    }

    public void setBankLoginID(String bankLoginID) {
        this.bankLoginID = bankLoginID;
    }

    public void setLogBizSeqID(String logBizSeqID) {
        this.logBizSeqID = logBizSeqID;
    }
}
