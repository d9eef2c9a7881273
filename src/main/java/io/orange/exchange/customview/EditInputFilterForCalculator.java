/*
 * Input filter for a numeric EditText. It strips commas, accepts only digits, points and minus
 * signs, and limits the digits after the point to decimalDigits, which is 2 by default. Android
 * passes in the text being inserted and the current text. Returning "" rejects the insertion, and
 * returning a string replaces it.
 */
package io.orange.exchange.customview;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilterForCalculator implements InputFilter {
    /**
     * 小数点后的位数
     */
    private int decimalDigits = 2;

    /**
     * 小数点
     */
    private static final String DECIMAL_POINT = ".";

    /**
     * 验证
     */
    public Pattern numberPattern = Pattern.compile("([0-9]|\\.|-)*");

    /**
     * 设置小数点位数
     */
    public void setDecimalDigits(int count) {
        this.decimalDigits = count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A lone minus sign is always accepted, even in the middle of the text.
        if(TextUtils.equals(source,"-")){
            return "-";
        }
        //把,过滤掉
        String tempStr = source.toString().replace(",", "");
        String destStr = dest.toString().replace(",", "");

        //为空不能过滤
        if (TextUtils.isEmpty(tempStr)) {
            // Deleting the leading digit of "5.3" (dstart 0, dend 1, point at index 1) inserts 0
            // instead, leaving "0.3".
            if(dstart == 0 && dend == 1 && destStr.indexOf(DECIMAL_POINT)==1){
                return "0";
            }
            return "";
        }

        //匹配
        Matcher matcher = numberPattern.matcher(tempStr);

        //dest已经有分割点不匹配
        if (destStr.contains(DECIMAL_POINT)) {
            //不符合正则
            if (!matcher.matches()) {
                return "";
            } else {
                // A second point is refused.
                if (DECIMAL_POINT.contentEquals(source)) {
                    //重复分隔点
                    return "";
                }

                //检测小数点后字数，并且只检查新增部分
                int index = destStr.indexOf(DECIMAL_POINT);
                int length= destStr.trim().length()-index ;
                // Only insertions after the point are counted. With "1.25" the index is 1 and the
                // length is 3, so typing one character gives 3 - 1 + 1 - 0 = 3, which is more than
                // 2, and it is refused.
                if (length - 1 + tempStr.length() - (dend - dstart) > decimalDigits && dstart>(index)) {
                    //超出设置的小数点后数量，那么就过滤掉
                    return "";
                }
            }
        }else{
            //不符合正则
            if (!matcher.matches()) {
                return "";
            }
            //第一位就是分割点
            if(DECIMAL_POINT.contentEquals(source) && dstart==0){
                // A point typed at the start becomes "0.".
                return "0.";
            }
            //第一位是0
            if("0".contentEquals(source) && dstart==0){
                // A zero typed at the start is refused.
                return "";
            }
        }
        String prefix=destStr.substring(0,dstart);
        String suffix=destStr.substring(dstart,destStr.length());
        // Returns the comma-free text, so pasting "1,000" inserts "1000".
        return tempStr;
    }
}
