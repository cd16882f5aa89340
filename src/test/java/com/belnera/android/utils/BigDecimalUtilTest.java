/*
 * Pins down BigDecimalUtil's string arithmetic. Results are cut toward zero at the given scale,
 * and bad or empty input yields a zero string instead of an exception. Trailing zeros are dropped,
 * except that most zero results are written as 0.00.
 */
package com.belnera.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

/** The money arithmetic that the wallet and trade amounts rest on. */
public class BigDecimalUtilTest {

    @Test
    public void divisionTruncatesToScaleAndFailsSoftOnZeroDivisor() {
        // 10 / 3 cut at two places gives 3.33. The divisor cases below return 0, without the two
        // decimals that the other zero results show.
        assertEquals("3.33", BigDecimalUtil.div("10", "3", 2));
        assertEquals("0.5", BigDecimalUtil.div("1", "2", 8));
        assertEquals("0.00", BigDecimalUtil.div("", "7", 2));
        assertEquals("0", BigDecimalUtil.div("1", "0", 2));
        assertEquals("0", BigDecimalUtil.div("1", "", 2));
    }

    @Test
    public void sumsDifferencesAndProductsRoundDownAndShowZeroAsTwoDecimals() {
        assertEquals("1.23", BigDecimalUtil.sub("2.239", "1.0", 2));
        // 0 − 1.239 is −1.239, which is cut toward zero to −1.23.
        assertEquals("-1.23", BigDecimalUtil.sub("0", "1.239", 2));
        assertEquals("0.00", BigDecimalUtil.sub("1.5", "1.50", 8));
        assertEquals("1.5", BigDecimalUtil.add("1.20", "0.30", 4));
        assertEquals("2", BigDecimalUtil.add(null, "2", 2));
        // 0.123 × 3 = 0.369, which is cut to 0.36.
        assertEquals("0.36", BigDecimalUtil.mul("0.123", "3", 2));
        assertEquals("0.00", BigDecimalUtil.mul("abc", "3", 2));
    }

    @Test
    public void comparisonTreatsEmptySidesAsEqual() {
        assertTrue(BigDecimalUtil.compareTo("1.10", "1.1") == 0);
        assertTrue(BigDecimalUtil.compareTo("2", "10") < 0);
        // An empty side compares equal to anything, rather than as zero; here that means 0 against
        // 10.
        assertTrue(BigDecimalUtil.compareTo("", "10") == 0);
    }

    @Test
    public void moneyIsGroupedAndTruncatedToScale() {
        Locale before = Locale.getDefault();
        // Grouping and decimal separators follow the default locale, so the locale is fixed to US
        // and restored afterwards.
        Locale.setDefault(Locale.US);
        try {
            // The double overload cuts to two places, so 1234.567 becomes 1,234.56.
            assertEquals("1,234.56", BigDecimalUtil.showMoney(1234.567));
            assertEquals("1,234.5670", BigDecimalUtil.showMoney("1234.567", 4));
            assertEquals("1,234", BigDecimalUtil.showMoney(new java.math.BigDecimal("1234.9"), 0));
            assertEquals("0.00", BigDecimalUtil.showMoney(0.001));
        } finally {
            Locale.setDefault(before);
        }
    }
}
