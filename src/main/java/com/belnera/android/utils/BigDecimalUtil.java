/*
 * Decimal arithmetic helpers for amounts given as doubles, strings or BigDecimal, plus money
 * formatting with thousands separators. The double overloads turn each value into text first, so
 * 0.1 and 0.2 become exactly 0.1 and 0.2 and add returns 0.3. The string overloads that take a
 * scale truncate toward zero. They return "0.00" for a zero result and otherwise strip trailing
 * zeros. Several overloads handle empty or invalid input differently: some default to zero, some
 * return a fallback string, and some throw.
 */
package com.belnera.android.utils;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * BigDecimal Utils.
 */

public class BigDecimalUtil {
    /**
     * 提供精确的加法运算
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Double.toString yields the shortest decimal text for the double, so the BigDecimal
        // avoids the long binary expansion that new BigDecimal(double) would keep.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1 被乘数 (字符形式)
     * @param v2 乘数 (字符形式)
     * @return 两个参数的积
     */
    public static String mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        // toPlainString prevents exponent output; "1E+2" times "10" gives "1000" rather than
        // "1E+3".
        return b1.multiply(b2).toPlainString();
    }

    /**
     * 提供精确的加法运算
     *
     * @param b1 被加数
     * @param b2 加数
     * @return 两个参数的和
     */
    public static BigDecimal add(BigDecimal b1, BigDecimal b2) {
        return b1.add(b2);
    }

    /**
     * 提供精确的减法运算
     * setScale保留小數處理
     * @param val1 被减数
     * @param val2 减数
     * @return 两个参数的差
     */
    public static String sub(String val1, String val2, int scale) {
        // Unlike add and mul, this overload does not default empty input, so empty or non-numeric
        // text throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(val1);
        BigDecimal b2 = new BigDecimal(val2);
        // ROUND_DOWN truncates toward zero: "5.678" minus "1" at scale 2 gives 4.67, and "-0.004"
        // at scale 2 gives 0.00.
        BigDecimal r = b1.subtract(b2).setScale(scale, BigDecimal.ROUND_DOWN);
        // The comparison ignores scale, so 0.00 and 0.0000 both produce the fixed text "0.00". A
        // non-zero result is shown without trailing zeros, so 4.60 becomes "4.6".
        if (compareTo(r.toString(), "0") == 0) {
            return "0.00";
        } else {
            return r.stripTrailingZeros().toPlainString();
        }
    }
    /**
     * 提供精确的加法运算
     * setScale保留小數處理
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static String add(String v1, String v2, int scale) {
        // Null or empty operands count as zero, so add("", "1.239", 2) gives "1.23".
        v1 = StringUtils.isEmpty(v1) ? "0" : v1;
        v2 = StringUtils.isEmpty(v2) ? "0" : v2;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        BigDecimal r = b1.add(b2).setScale(scale, BigDecimal.ROUND_DOWN);
        if (compareTo(r.toString(), "0") == 0) {
            return "0.00";
        } else {
            return r.stripTrailingZeros().toPlainString();
        }
    }
    /**
     * 提供精确的乘法运算
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static BigDecimal mul(BigDecimal v1, BigDecimal v2, int scale) {
        return v1.multiply(v2).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    /**
     * 提供精确的乘法运算 - 依小数位数捨去 ROUND_DOWN
     *
     * @param v1 被乘数 (字符形式)
     * @param v2 乘数 (字符形式)
     * @return 两个参数的积
     */
    public static String mul(String v1, String v2, int scale) {
        // Any exception, such as unparseable text, yields "0.00" instead of propagating.
        try{
            v1 = StringUtils.isEmpty(v1) ? "0" : v1;
            v2 = StringUtils.isEmpty(v2) ? "0" : v2;
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            BigDecimal r = b1.multiply(b2).setScale(scale, BigDecimal.ROUND_DOWN);
            if (compareTo(r.toString(), "0") == 0) {
                return "0.00";
            } else {
                return r.stripTrailingZeros().toPlainString();
            }
        }catch(Exception e){
            return "0.00";
        }
    }

    /**
     * 提供精确的除法运算
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 商
     */
    public static BigDecimal div(BigDecimal v1, BigDecimal v2, int scale) {
        // Throws ArithmeticException when v2 is zero; the quotient is truncated to scale digits,
        // so 2 divided by 3 at scale 4 gives 0.6666.
        return v1.divide(v2, scale, BigDecimal.ROUND_DOWN);
    }

    /**
     * 提供精确的除法运算
     *
     * @param v1 被除数(字符形式)
     * @param v2 除数(字符形式)
     * @return 字符商
     */
    public static String div(String v1, String v2, int scale) {
        try{
            v1 = StringUtils.isEmpty(v1) ? "0" : v1;
            // Only the dividend is defaulted. An empty or zero divisor throws, is caught, and
            // yields "0", not the "0.00" returned for a zero quotient.
            BigDecimal r = div(new BigDecimal(v1), new BigDecimal(v2), scale);
            if (compareTo(r.toString(), "0") == 0) {
                return "0.00";
            } else {
                return r.stripTrailingZeros().toPlainString();
            }
        }catch(Exception e){
            return "0";
        }
    }

    /**
     * Returns 0 when either side is null or empty, so callers see missing values as equal.
     * Non-numeric text throws NumberFormatException because that path is outside any try block.
     */
    public static int compareTo(String val1, String val2) {
        if (!StringUtils.isEmpty(val1) && !StringUtils.isEmpty(val2)) {
            BigDecimal b1 = new BigDecimal(val1);
            BigDecimal b2 = new BigDecimal(val2);
            return b1.compareTo(b2);
        } else {
            return 0;
        }
    }

    public static String showMoney(Double money) {
        return showMoney(money, 2);
    }

    public static String showMoney(String money) {
        // Double.parseDouble throws on null or non-numeric text before the guarded overload is
        // reached, so these string overloads can throw.
        return showMoney(Double.parseDouble(money), 2);
    }

    public static String showMoney(String money, Integer scale) {
        return showMoney(Double.parseDouble(money), scale);
    }

    public static String showMoney(Double money, Integer scale) {
        // A null money throws NullPointerException when it is unboxed here, before the guarded
        // overload is reached.
        return showMoney(BigDecimal.valueOf(money), scale);
    }

    public static String showMoney(BigDecimal money, int scale) {
        try{
            // The value is truncated to scale digits first, so the pattern never rounds up:
            // 1234567.899 at scale 2 becomes "1,234,567.89".
            money = money.setScale(scale, BigDecimal.ROUND_DOWN);
            return new DecimalFormat(addNumToLength(scale)).format(money);//千分號輸出
        }catch(Exception e){
            return "0.00";
        }
    }

    /**
     * Builds a DecimalFormat pattern with grouping and exactly scale fixed decimals: scale 3 gives
     * ",##0.000". A scale of zero or below gives ",##0" with no decimal point. The grouping and
     * decimal symbols follow the default locale.
     */
    private static String addNumToLength(int scale) {
        if (scale > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(",##0").append(".");
            for (int i = 0; i < scale; i++) {
                sb.append("0");
            }
            return sb.toString();
        }
        return ",##0";
    }
}
