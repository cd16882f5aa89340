/*
 * Converts coin amounts between integer smallest-unit values and display values, using a per-coin
 * count of decimals to divide or multiply by ten to that power. It also prints amounts with a
 * fixed number of decimals. getDecimals maps a unit name to its decimal count, and getRate builds
 * the matching power of ten as text. Invalid numeric text makes these methods throw.
 */
package com.belnera.android.utils;

import com.belnera.android.inc.MyFunction;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CoinUtil {

    /**
     * Zero gives "0.00". Other values pass through a double before %.2f rounds them, so digits
     * beyond double precision are lost, and the decimal separator follows the default locale.
     */
    public static String getFormatTo2(String val) {
        BigDecimal b = new BigDecimal(val);
        if (BigDecimalUtil.compareTo(b.toString(), "0") == 0) {
            return "0.00";
        } else {
            Double d = Double.parseDouble(b.stripTrailingZeros().toPlainString());
            return String.format("%.2f", d);
        }
    }

    public static String getFormatTo4(String val) {
        BigDecimal b = new BigDecimal(val);
        if (BigDecimalUtil.compareTo(b.toString(), "0") == 0) {
            return "0.0000";
        } else {
            Double d = Double.parseDouble(b.stripTrailingZeros().toPlainString());
            return String.format("%.4f", d);
        }
    }

    /**
     * val is taken in smallest units and divided by 10^decimals, truncated to 8 places:
     * "123456789" with decimals 8 gives "1.23456789".
     */
    public static String getFormatUnit(String val, int decimals) {
        BigDecimal b1 = new BigDecimal(val);
        BigDecimal b2 = new BigDecimal(getRate(decimals));
        BigDecimal b = BigDecimalUtil.div(b1, b2, 8);
        if (BigDecimalUtil.compareTo(b.toString(), "0") == 0) {
            return "0.00000000";
        } else {
            Double d = Double.parseDouble(b.stripTrailingZeros().toPlainString());
            return String.format("%.8f", d);
        }
    }

    /**
     * Produces 10^decimals as text: 6 gives "1000000", and 0 or a negative count gives "1".
     */
    public static String getRate(int decimals) {
        StringBuilder sb = new StringBuilder();
        sb.append("1");
        for (int i = 0; i < decimals; i++) {
            sb.append("0");
        }
        return sb.toString();
    }



    /**
     * Unknown units default to 8. A null unit throws in the switch. isXEF is unboxed only for
     * "AXS", so a null flag throws only there.
     */
    public static int getDecimals(String unit, Boolean isXEF) {
        switch(unit) {
            case "USDT":
                return 6;
            case "BTT":
                return 6;
            case "TRX":
                return 6;
            case "FTC":
                return 6;
            case "ETH":
                return 18;
            case "AXS":
                return isXEF ? 8 : 18;
            default:
                return 8;
        }
    }

    /**
     * 單位換算
     * 傳入 val 是最小單位的值 (已 x10^decimals)，除以 10^decimals 即可取出正確的顯示值
     */
    public static String toAmountMaxByCoin(String val, String unit, boolean xef, int scale) {
        BigDecimal bResp = new BigDecimal(val);
        int _decimals = CoinUtil.getDecimals(unit, xef);
        // The division keeps _decimals places and truncates, then setScale rounds half up to the
        // requested scale: "1500000" USDT at scale 2 gives 1.500000, then 1.50, then "1.5".
        BigDecimal _b = BigDecimalUtil.div(bResp, new BigDecimal(CoinUtil.getRate(_decimals)), _decimals);
        if (BigDecimalUtil.compareTo(_b.toString(), "0") == 0) {
            // A zero amount gives "0" here, while the fixed-digit formatters above give "0.00".
            return "0";
        } else {
            return CoinUtil.toRemoveZeros(_b.setScale(scale, RoundingMode.HALF_UP));
        }
    }


    public static String toAmountMaxByCoin(String val, String unit, boolean xef) {
        // Using the coin's own decimal count as the scale means the setScale step cannot round
        // anything away.
        int scale = getDecimals(unit, xef);
        return toAmountMaxByCoin(val, unit, xef, scale);
    }

    public static String formatToAmountMaxByCoin(String val, String unit, boolean xef) {
        String amt = toAmountMaxByCoin(val, unit, xef);
        // The converted text is passed on together with the coin's decimal count; the final
        // formatting depends on formatMoneyText.
        return new MyFunction().formatMoneyText(amt, getDecimals(unit, xef));
    }

    public static String formatToAmountMaxByCoin(String val, String unit, boolean xef, int decimal) {
        String amt = toAmountMaxByCoin(val, unit, xef, decimal);
        return new MyFunction().formatMoneyText(amt, decimal);
    }

    /**
     * 向右移位(x10^decimals)
     */
    public static String toAmountMinByCoin(String val, String unit, boolean xef) {
        BigDecimal bResp = new BigDecimal(val);
        int _decimals = CoinUtil.getDecimals(unit, xef);
        // Multiplies a display value by 10^decimals and keeps two decimal places by truncation:
        // "1.5" USDT gives 1500000.00, which then becomes "1500000".
        BigDecimal _b = BigDecimalUtil.mul(bResp, new BigDecimal(CoinUtil.getRate(_decimals)), 2);
        if (BigDecimalUtil.compareTo(_b.toString(), "0") == 0) {
            return "0";
        } else {
            return CoinUtil.toRemoveZeros(_b);
        }
    }


    public static String toRemoveZeros(String val) {
        return CoinUtil.toRemoveZeros(new BigDecimal(val));
    }

    public static String toRemoveZeros(BigDecimal b1) {
        // toPlainString keeps the result free of exponent notation after the zeros are stripped,
        // so 1500000.00 gives "1500000" rather than "1.5E+6".
        return b1.stripTrailingZeros().toPlainString();
    }


}
