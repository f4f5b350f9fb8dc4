/*
 * Bank request that adds an account number and a cent amount kept as text to the base request,
 * whose header ExampleHost fills before sending.
 */
package kd.ebg.note.business.example;

import kd.ebg.egf.common.framework.bank.info.BankRequest;

/**
 * 示例（调用方）：账户余额查询的银行请求，金额以分计。
 */
public class DemoBalanceRequest extends BankRequest {
    private String accNo;
    /**
     * Text such as "12345678"; DemoBalanceProcess converts it for the response.
     */
    private String balanceCent;

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getBalanceCent() {
        return balanceCent;
    }

    public void setBalanceCent(String balanceCent) {
        this.balanceCent = balanceCent;
    }
}
