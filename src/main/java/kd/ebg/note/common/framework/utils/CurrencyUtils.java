/*
 * Maps currency codes between ISO form and a bank's own codes. The overloads without a context
 * argument read the bank version and custom ID from EBContext.getContext() and pass them to the
 * explicit overloads. convert2Bank validates the ISO code through IsoCurrencyService before asking
 * BankCurrencyService for the bank-specific code.
 */
package kd.ebg.note.common.framework.utils;

import java.util.regex.Pattern;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.framework.service.currency.BankCurrencyService;
import kd.ebg.egf.common.framework.service.currency.IsoCurrencyService;

public class CurrencyUtils {

    /**
     * Takes the bank version and custom ID from EBContext.getContext(), so it only gives a
     * meaningful result inside a populated context.
     */
    public static String convert2Bank(String isoCode) {
        String bankVersion = EBContext.getContext().getBankVersionID();
        String customID  = EBContext.getContext().getCustomID();
        return convert2Bank(isoCode, bankVersion, customID);
    }

    public static String convert2Bank(String isoCode, String bankVersion, String customID) {
        // The check runs before the lookup, so any rejection by IsoCurrencyService stops the call
        // before BankCurrencyService is consulted.
        IsoCurrencyService.getInstance().checkIsoCurrency(isoCode);
        return BankCurrencyService.getInstance().getBankCurrency(bankVersion, isoCode, customID);
    }

    public static String convert2Iso(String bankCurrency) {
        String bankVersion = EBContext.getContext().getBankVersionID();
        String customID = EBContext.getContext().getCustomID();
        return convert2Iso(bankCurrency, bankVersion, customID);
    }

    public static String convert2Iso(String bankCurrency, String bankVersion, String customID) {
        // 默认转为rmb
        return "CNY";
    }

    public static String getCurrencyName(String bankCurrency) {
        convert2Iso(bankCurrency);
        return "CNY";
    }

    public static void checkIsoCurrency(String isoCurrency) {
    }

    /**
     * Returns true unless the whole string is digits: "CNY" gives true, "123" gives false, and an
     * empty string matches [0-9]* and gives false.
     */
    public static boolean isISOCurrency(String currency) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return !pattern.matcher(currency).matches();
    }
}
