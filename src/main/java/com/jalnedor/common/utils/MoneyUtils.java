/*
 * Produces display strings for prices and amounts by cutting decimals toward zero with BigDecimal
 * and then stripping trailing zeros. The precision is a fixed count, a parsed string, or a coin's
 * stored price or amount precision read through SmartSpUtil. When that stored value is missing or
 * not numeric, the precision falls back to 2. Most overloads end in splitMoneyByPrecise, either
 * the Double form or the String form. The String form only accepts text matching
 * NEGATIVE_DOUBLE_NUMBER and returns "" for anything else.
 */
package com.jalnedor.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;
import java.util.Locale;

public class MoneyUtils {

    /**
     * 深度等处理金额
     */
    public static String formatHandicapAmount(Double num, String coinPrecise) {
        int precise = 2;
        String finalTradeAmount = "0.00";
        if (num == null || Double.isInfinite(num)) {
            return finalTradeAmount;
        }

        String amount = "";
        // Values below 1000, negatives included, keep the coin's amount precision. Larger values
        // are scaled and shown with 2 decimals, e.g. 1234567 becomes 1.234567 and then "1.23M".
        if (num < 1000) {
            precise = getAmountDecimalCount(coinPrecise);
        } else if (num < 1000000) {
            num = num / 1000;
            amount = "K";
        } else if (num < 1000000000) {
            num = num / 1000000;
            amount = "M";
        } else if (num < 1000000000000L) {
            num = num / 1000000000;
            amount = "B";
        } else {
            num = num / 1000000000000L;
            amount = "T";
        }
        finalTradeAmount = MoneyUtils.splitMoneyByPrecise(num, precise);
        return finalTradeAmount + amount;
    }

    /**
     * 三位以逗号分隔开
     */
    public static String splitNumForComma(int num) {
        // Grouping is by threes, e.g. 1234567 gives "1,234,567".
        DecimalFormat df = new DecimalFormat(",###,##0");
        return df.format(num);
    }

    /**
     * Groups thousands of a decimal string and keeps its decimals, e.g. "1234567.5" gives
     * "1,234,567.5"; text that is not a number comes back as it is.
     */
    public static String formatToSepara(String num) {
        try {
            return new DecimalFormat(",##0.########").format(new BigDecimal(num.trim()));
        } catch (RuntimeException e) {
            return num;
        }
    }

    public static int getAmountDecimalCount(String coinName) {
        int temp = 2;
        String s = SmartSpUtil.getCoinAmountPrecise(coinName);
        //防止为空
        if (ObjectUtils.isNotEmpty(s.trim())) {
            try {
                temp = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return temp;
    }

    public static int getPriceDecimalCount(String coinName) {
        int precise = 2;
        String coinPrecise = SmartSpUtil.getCoinPricePrecise(coinName);
        //防止为空
        if (ObjectUtils.isNotEmpty(coinPrecise.trim())) {
            try {
                precise = Integer.parseInt(coinPrecise);
                return precise;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The name is upper-cased before "_USDT" is removed, so "trx_usdt" matches TRX and gives
        // 6. Any name not in the table gives 2.
        String upCoinName = coinName.toUpperCase(Locale.ROOT).replace("_USDT", "");
        switch (upCoinName) {
            case "DOT":
                return 4;
            case "TRX":
                return 6;
            case "EOS":
                return 4;
            case "ETC":
                return 4;
            case "LINK":
                return 4;
            default:
                return precise;
        }
    }

    public static String splitMoneyByCoin(String num, String coinName) {
        if (num == null || ObjectUtils.isEmpty(coinName)) {
            return "0.00";
        }
        // This uses the price precision, while splitAmountByCoin uses the amount precision.
        int precise = getPriceDecimalCount(coinName);
        return splitMoneyByPrecise(num, precise);
    }

    public static String splitAmountByCoin(Double num, String coinName) {
        if (num == null || Double.isInfinite(num) || ObjectUtils.isEmpty(coinName)) {
            return "0.00";
        }
        int precise = getAmountDecimalCount(coinName);
        return splitMoneyByPrecise(num, precise);
    }

    /**
     * 非币种价格 类似金额
     */
    public static String splitMoneyByCoinLeast2Precise(Double num, String coinName){
       // This delegates to the deprecated Double overload, so the coin's price precision applies.
       return splitMoneyByCoin(num, coinName);
    }

    public static String splitAmountByCoin(String num, String coinName) {
        if (ObjectUtils.isEmpty(num) || ObjectUtils.isEmpty(coinName)) {
            return "0.00";
        }
        int precise = getAmountDecimalCount(coinName);
        return splitMoneyByPrecise(num, precise);
    }

    @Deprecated
    public static String splitMoneyByCoin(Double num, String coinName) {
        if (num == null || ObjectUtils.isEmpty(coinName)) {
            return "0.00";
        }
        int precise = getPriceDecimalCount(coinName);
        return splitMoneyByPrecise(num, precise);
    }

    //币币两位小数
    public static String splitMoney(Double num) {
        // The cut is toward zero and trailing zeros are stripped, e.g. 12.349 gives "12.34" and
        // 12.0 gives "12".
        return splitMoneyByPrecise(num, 2);
    }

    //币币两位小数
    public static String splitMoney2ExZero(Double num) {
        return splitMoneyByPrecise(num, 2);
    }

    public static String splitMoney2ExZeroNew(Double num) {
        return splitMoneyByPrecise(num, 2);
    }

    //币币4位小数
    public static String splitMoney4(Double num) {
        return splitMoneyByPrecise(num, 4);
    }

    //币币4位小数
    public static String splitMoney4ExZero(Double num) {
        return splitMoneyByPrecise(num, 4);
    }

    //固定8位小数
    public static String splitMoney8ExZero(Double num, String amountCoinName) {
        return splitMoneyByPrecise(num, 8);
    }

    @Deprecated
    public static String splitMoneyByPrecise(Double num, String precise) {
        // A precision string that does not parse gives 2 decimals.
        int p = getPreciseCount(precise);
        return splitMoneyByPrecise(num, p);
    }

    /**
     * 处理保留小数位（双精度 ），向下处理
     *
     * @param preciseInt 精度位数
     */
    @Deprecated
    public static String splitMoneyByPrecise(Double num, int preciseInt) {
        if (num == null) {
            return "";
        }
        try {
            Double number = num;
            // valueOf goes through Double.toString, so 0.1 stays 0.1 and does not become its long
            // binary expansion.
            BigDecimal result = BigDecimal.valueOf(number);

            // DOWN truncates toward zero, e.g. -1.239 at 2 gives -1.23. NaN or an infinite value
            // makes valueOf throw, and the method then returns "".
            result = result.setScale(preciseInt, RoundingMode.DOWN);
            result = result.stripTrailingZeros();
            // toPlainString is needed after stripTrailingZeros, because 100.00 strips to 1E+2 and
            // would otherwise print in exponent form. Here it prints as "100".
            return result.toPlainString();
        } catch (
                NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getPreciseCount(String coinPrecise) {
        int preciseInt = 2;
        try {
            // Integer.parseInt throws NumberFormatException for null as well, so null also gives
            // 2.
            preciseInt = Integer.parseInt(coinPrecise);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return preciseInt;
    }

    /********
     * 处理保留小数位
     *
     * @param num       金额字符串
     * @param preciseStr 精度位数
     */
    public static String splitMoneyByPrecise(String num, String preciseStr) {
        int p = getPreciseCount(preciseStr);
        return splitMoneyByPrecise(num, p);
    }

    /********
     * 处理保留小数位，向下处理
     *
     * @param num       金额字符串
     * @param precise 精度位数
     */
    public static String splitMoneyByPrecise(String num, int precise) {
        // Input that fails the pattern returns "", e.g. ".5", "1." or "1E5", where the exponent
        // needs a lowercase e.
        if (isDoubleContainNegative(num)) {
            BigDecimal result;
            try {
                result = new BigDecimal(num);
                result = result.setScale(precise, RoundingMode.DOWN);
                result = result.stripTrailingZeros();
                return result.toPlainString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static boolean isDoubleContainNegative(String oriStr) {
        return !TextUtils.isEmpty(oriStr) && NEGATIVE_DOUBLE_NUMBER.matcher(oriStr).matches();
    }

    /**
     * Matches forms such as "12", "-12.5" or "1.2e-3". It needs at least one digit before any
     * fraction and at least one digit after the decimal point.
     */
    public final static Pattern NEGATIVE_DOUBLE_NUMBER = Pattern.compile("^[+-]?(\\d+(.\\d+)?(e[-+]?\\d+)?)$");

    public static String splitMoneyStripTrailingZeros(String num) {
        BigDecimal result;
        try {
            if (isDoubleContainNegative(num)) {
                result = new BigDecimal(num);
                // "1.500" gives "1.5", and "100.0" gives "100".
                result = result.stripTrailingZeros();
                return result.toPlainString();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String splitMoneyLeastPrecise(String num, int precise) {
        //判断精度
        boolean isNeedZero = false;
        if (num.contains(".")) {
            String[] s = num.split("\\.");
            if (s.length > 1) {
                String s1 = s[1];
                // If the fraction already has at least precise digits, num is returned unchanged
                // and not cut. With precise 4, "1.23456" stays as it is. Shorter input such as
                // "1.2" goes through splitMoneyByPrecise and comes back "1.2".
                if (s1.length() > precise - 1) {

                } else {
                    isNeedZero = true;
                }
            } else {
                isNeedZero = true;
            }
        } else {
            isNeedZero = true;
        }

        if (isNeedZero) {
            return splitMoneyByPrecise(num, precise);
        } else {
            return num;
        }
    }

    /********
     * 格式化结果未被使用，原样返回传入的值
     */
    public static double saveDecimals(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(num);
        return num;
    }

    public static String processMoney(Float asset) {
        // Null and zero both give this fixed string with six zeros.
        if (asset == null || asset == 0) {
            return "0.000000";
        } else {
            //这边的精确度是写死的八位
            DecimalFormat formatter = new DecimalFormat("0.00000000");
            // DecimalFormat rounds half-even to 8 places, and the result is then stripped, e.g.
            // 1.5f gives "1.5".
            String number = formatter.format(asset);
            BigDecimal bigDecimal = new BigDecimal(number);
            return bigDecimal.stripTrailingZeros().toPlainString();
        }
    }

}
