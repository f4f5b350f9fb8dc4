/*
 * Tests that BigDecimalHelper.add sums mixed String and BigDecimal operands rounded half-up to
 * cents, and that CurrencyUtils converts codes using the bank version and tenant of the current
 * EBContext.
 */
package kd.ebg.note.common.framework.utils;

import java.math.BigDecimal;

import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBServiceException;
import kd.ebg.egf.common.framework.service.currency.BankCurrencyService;
import kd.ebg.note.common.utils.BigDecimalHelper;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 金额相加与币种换算。
 */
class AmountsTest {

    @Test
    void sumsAreRoundedHalfUpToCents() {
        // For example, 1.005 + 2 = 3.005, which rounds to 3.01; 0.004 - 1.004 = -1.000, which
        // keeps scale 2 as -1.00; 10 + 0.125 rounds to 10.13.
        assertEquals(new BigDecimal("3.01"), BigDecimalHelper.add("1.005", "2"));
        assertEquals(new BigDecimal("-1.00"), BigDecimalHelper.add(new BigDecimal("0.004"), "-1.004"));
        assertEquals(new BigDecimal("10.13"), BigDecimalHelper.add("10", new BigDecimal("0.125")));
    }

    @Test
    void currenciesConvertThroughTheCurrencyServices() {
        EBContext context = new EBContext();
        context.setBankVersionID("DEMO");
        context.setCustomID("currency_tenant");
        // The context supplies bank version DEMO and tenant currency_tenant, which must match the
        // mapping stored on the next line for USD to convert to 14.
        EBContext.setContext(context);
        BankCurrencyService.getInstance().setBankCurrency("DEMO", "USD", "currency_tenant", "14");
        // USD uses the stored mapping. CNY, with no mapping, comes back unchanged, while RMB
        // throws EBServiceException.
        assertEquals("14", CurrencyUtils.convert2Bank("USD"));
        assertEquals("CNY", CurrencyUtils.convert2Bank("CNY"));
        assertThrows(EBServiceException.class, () -> CurrencyUtils.convert2Bank("RMB"));
        assertEquals("CNY", CurrencyUtils.convert2Iso("14"));
        // The context is removed once the conversions are done. The ISO checks that follow run
        // without one.
        EBContext.destroy();

        assertTrue(CurrencyUtils.isISOCurrency("USD"));
        assertFalse(CurrencyUtils.isISOCurrency("156"));
    }
}
