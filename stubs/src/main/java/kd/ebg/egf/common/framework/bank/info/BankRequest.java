package kd.ebg.egf.common.framework.bank.info;

/**
 * 替身：EBG 框架的银行请求基类。
 */
public class BankRequest {
    private BankHeader header;

    public BankHeader getHeader() {
        return header;
    }

    public void setHeader(BankHeader header) {
        this.header = header;
    }
}
