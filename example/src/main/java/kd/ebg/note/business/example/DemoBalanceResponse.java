/*
 * Immutable balance reply built by DemoBalanceProcess, holding the echoed account number and the
 * balance in yuan as a BigDecimal, both fixed at construction.
 */
package kd.ebg.note.business.example;

import java.math.BigDecimal;

import kd.ebg.egf.common.framework.bank.info.EBBankResponse;

/**
 * 示例（调用方）：账户余额查询的响应，金额以元计。
 */
public class DemoBalanceResponse extends EBBankResponse {
    private final String accNo;
    private final BigDecimal balance;

    public DemoBalanceResponse(String accNo, BigDecimal balance) {
        this.accNo = accNo;
        this.balance = balance;
    }

    public String getAccNo() {
        return accNo;
    }

    public BigDecimal getBalance() {
        return balance;
    }
}
