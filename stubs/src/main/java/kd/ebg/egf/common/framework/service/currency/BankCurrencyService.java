package kd.ebg.egf.common.framework.service.currency;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 替身：EBG 框架的银行币种映射：按银行版本与租户，由调用方设置；未设置时即为 ISO 币种码。
 */
public class BankCurrencyService {
    private static final BankCurrencyService INSTANCE = new BankCurrencyService();

    private final Map<String, String> mapping = new ConcurrentHashMap<>();

    public static BankCurrencyService getInstance() {
        return INSTANCE;
    }

    public String getBankCurrency(String bankVersionID, String isoCode, String customID) {
        return mapping.getOrDefault(bankVersionID + "/" + customID + "/" + isoCode, isoCode);
    }

    public void setBankCurrency(String bankVersionID, String isoCode, String customID, String bankCurrency) {
        mapping.put(bankVersionID + "/" + customID + "/" + isoCode, bankCurrency);
    }
}
