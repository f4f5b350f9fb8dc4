/*
 * Checks the validators in PropertyConfig. The length checkers are built on a config instance, so
 * SystemPropertyConfig supplies a concrete one, while the other checkers are static fields.
 */
package kd.ebg.note.common.framework.properties;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * PropertyConfig 中的检查器。
 */
class PropertyConfigCheckersTest {

    @Test
    void checkersAcceptOnlyTheirForm() {
        PropertyConfig config = new SystemPropertyConfig();
        // One argument means an exact digit count: 123 passes for length 3 and 1234 fails. Two
        // arguments give an inclusive range where only digits count, so 12a fails.
        assertTrue(config.getNumberCheckerByLength(3).check("123"));
        assertFalse(config.getNumberCheckerByLength(3).check("1234"));
        assertTrue(config.getNumberCheckerByLength(2, 4).check("1234"));
        assertFalse(config.getNumberCheckerByLength(2, 4).check("1"));
        assertFalse(config.getNumberCheckerByLength(2, 4).check("12a"));

        // Only integers above zero pass; 0 and -3 fail.
        assertTrue(PropertyConfig.positiveIntegerChecker.check("30"));
        assertFalse(PropertyConfig.positiveIntegerChecker.check("0"));
        assertFalse(PropertyConfig.positiveIntegerChecker.check("-3"));

        // Exactly two decimal places are required: 10 and 10.2 fail, and so does 1000, which has
        // no point at all.
        assertTrue(PropertyConfig.decimalWith2Strict.check("10.25"));
        assertFalse(PropertyConfig.decimalWith2Strict.check("10"));
        assertFalse(PropertyConfig.decimalWith2Strict.check("10.2"));
        assertFalse(PropertyConfig.decimalWith2Strict.check("1000"));
        assertFalse(PropertyConfig.decimalWith2Strict.check("10a25"));

        // Each boolean checker accepts only its own words, and notNull treats whitespace as empty.
        assertTrue(PropertyConfig.trueFalseChecker.check("false"));
        assertFalse(PropertyConfig.trueFalseChecker.check("on"));
        assertTrue(PropertyConfig.onOffChecker.check("off"));
        assertFalse(PropertyConfig.onOffChecker.check("true"));
        assertFalse(PropertyConfig.notNull.check(" "));
    }
}
