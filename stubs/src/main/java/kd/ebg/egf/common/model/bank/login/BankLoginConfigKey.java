package kd.ebg.egf.common.model.bank.login;

/**
 * 替身：EBG 框架的银行登录参数主键：客户、银行登录、配置项。
 */
public class BankLoginConfigKey {
    private final String customID;
    private final String bankLoginID;
    private final String bankConfigId;

    public BankLoginConfigKey(String customID, String bankLoginID, String bankConfigId) {
        this.customID = customID;
        this.bankLoginID = bankLoginID;
        this.bankConfigId = bankConfigId;
    }

    public String getCustomID() {
        return customID;
    }

    public String getBankLoginID() {
        return bankLoginID;
    }

    public String getBankConfigId() {
        return bankConfigId;
    }
}
