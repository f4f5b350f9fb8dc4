package kd.ebg.egf.common.model.bank;

import kd.ebg.egf.common.model.bank.login.BankLoginConfigKey;

/**
 * 替身：EBG 框架的银行配置项（密码、证书等）。
 */
public class BankConfig {
    private BankLoginConfigKey key;
    private String bankConfigName;
    private String bankConfigValue;
    private String inputType;

    public BankLoginConfigKey getKey() {
        return key;
    }

    public void setKey(BankLoginConfigKey key) {
        this.key = key;
    }

    public String getBankConfigName() {
        return bankConfigName;
    }

    public void setBankConfigName(String bankConfigName) {
        this.bankConfigName = bankConfigName;
    }

    public String getBankConfigValue() {
        return bankConfigValue;
    }

    public void setBankConfigValue(String bankConfigValue) {
        this.bankConfigValue = bankConfigValue;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }
}
