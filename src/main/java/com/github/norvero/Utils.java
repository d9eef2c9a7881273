/*
 * Number formatting and scale helpers for chart labels and axis steps. Most methods first find the
 * base-10 exponent of a value with magnitude(), then pick either a K/M/B/T suffix or a number of
 * decimal places from it. The truncating formatters use BigDecimal with RoundingMode.DOWN, while
 * the String.format ones round.
 */
package com.github.norvero;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

public final class Utils {
    public static int decimalPlaces = 2;

    /**
     * Truncates toward zero rather than rounding, then drops trailing zeros: format(1.239, 2)
     * gives "1.23" and format(1.5, 3) gives "1.5". BigDecimal.valueOf(d) uses the decimal string
     * form of d, as Double.toString gives it.
     */
    public static String format(double d, int scale) {
        BigDecimal bigDecimal = BigDecimal.valueOf(d).setScale(scale, RoundingMode.DOWN);
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * The caller supplies digit, usually from magnitude(). Suffixed results have no decimals, and
     * K needs digit above 3, so 1500 with digit 3 stays plain.
     */
    public static String format(double d, int digit, int scale) {
        if (digit >= 12) {
            return String.format(Locale.CHINESE, "%.0fT", d * 0.000000000001d);
        } else if (digit >= 9) {
            return String.format(Locale.CHINESE, "%.0fB", d * 0.000000001d);
        } else if (digit >= 6) {
            return String.format(Locale.CHINESE, "%.0fM", d * 0.000001d);
        } else if (digit > 3) {
            return String.format(Locale.CHINESE, "%.0fK", d * 0.001d);
        } else {
            // new BigDecimal(d) takes the exact binary value of d rather than its decimal string,
            // so 1.15 becomes 1.1499... and truncates to "1.14" at scale 2.
            BigDecimal bigDecimal = new BigDecimal(d).setScale(scale, RoundingMode.DOWN);
            return bigDecimal.stripTrailingZeros().toPlainString();
        }
    }

    public static String format00(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    public static String format01(double v) {
        return new DecimalFormat("0.00######").format(v);
    }

    /**
     * Keeps at least 2 and at most 8 decimals, adding places as the value shrinks: 0.00123 has
     * magnitude -3, giving 5 places and "0.00123", while 1234 gives 2 places.
     */
    public static String format02(double v) {
        int digit = Utils.magnitude(Math.abs(v));
        int places = Math.max(2, Math.min(8, 2 - digit));
        return String.format(Locale.CHINESE, "%." + places + "f", v);
    }

    /**
     * Unlike format(double, int, int), K starts at exactly 3 digits and suffixed values keep 2
     * decimals: 1500 gives "1.50K".
     */
    public static String format03(double v) {
        int digit = Utils.magnitude(Math.abs(v));
        if (digit >= 12) {
            return String.format(Locale.CHINESE, "%.2fT", v * 0.000000000001d);
        } else if (digit >= 9) {
            return String.format(Locale.CHINESE, "%.2fB", v * 0.000000001d);
        } else if (digit >= 6) {
            return String.format(Locale.CHINESE, "%.2fM", v * 0.000001d);
        } else if (digit >= 3) {
            return String.format(Locale.CHINESE, "%.2fK", v * 0.001d);
        } else {
            int places = Math.max(2, Math.min(8, 2 - digit));
            return String.format(Locale.CHINESE, "%." + places + "f", v);
        }
    }

    /**
     * The parameter hides the static decimalPlaces field. Returns magnitude(max), lowered by one
     * when the leading digit is no larger than decimalPlaces: max 250 with 2 gives 1, while 350
     * gives 2.
     */
    public static int level(double max, int decimalPlaces) {
        //数字位数
        int digit = magnitude(max);
        //除以10的n次方
        int num = (int) (max / Math.pow(10, digit));
        if (num <= decimalPlaces) {
            //首位不大于设定值
            --digit;
        }
        return digit;
    }

    public static int magnitude(double value) {
        // Zero has no logarithm, so -1 is returned.
        if (value == 0.0D) {
            return -1;
        }
        // Floor of log10 gives the exponent of the leading digit: 0.05 gives -2, 999 gives 2.
        return (int) Math.floor(Math.log10(Math.abs(value)));
    }
}
