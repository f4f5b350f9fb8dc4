package kd.ebg.egf.common.framework.service.currency;

import java.util.Currency;

import kd.ebg.egf.common.exception.EBServiceException;

/**
 * 替身：EBG 框架的 ISO 4217 币种校验，经 java.util.Currency。
 */
public class IsoCurrencyService {
    private static final IsoCurrencyService INSTANCE = new IsoCurrencyService();

    public static IsoCurrencyService getInstance() {
        return INSTANCE;
    }

    public void checkIsoCurrency(String isoCode) {
        try {
            Currency.getInstance(isoCode);
        } catch (RuntimeException e) {
            throw new EBServiceException("not an ISO 4217 currency: " + isoCode, e);
        }
    }
}
