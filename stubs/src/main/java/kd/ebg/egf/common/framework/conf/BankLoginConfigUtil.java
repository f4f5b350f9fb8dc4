package kd.ebg.egf.common.framework.conf;

import kd.ebg.egf.common.model.bank.login.BankLoginConfig;
import kd.ebg.egf.common.model.bank.login.BankLoginConfigKey;

/**
 * 替身：EBG 框架的银行登录参数工厂。
 */
public class BankLoginConfigUtil {
    public static BankLoginConfig getBankLoginConfig(String bankConfigId, String bankConfigName, String defaultValue) {
        return getBankLoginConfig(bankConfigId, bankConfigName, defaultValue, true, false);
    }

    public static BankLoginConfig getBankLoginConfig(String bankConfigId, String bankConfigName, String defaultValue,
                                                     boolean nullable, boolean readOnly) {
        BankLoginConfig config = new BankLoginConfig();
        config.setKey(new BankLoginConfigKey(null, null, bankConfigId));
        config.setBankConfigName(bankConfigName);
        config.setBankConfigValue(defaultValue);
        config.setNullable(nullable);
        config.setReadOnly(readOnly);
        return config;
    }
}
