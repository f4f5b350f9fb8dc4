package kd.ebg.egf.common.model.bank;

/**
 * 替身：EBG 框架的银行账号。
 */
public class BankAcnt {
    private String accNo;
    private String bankName;

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
