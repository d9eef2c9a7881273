/*
 * Filters input for decimal amount fields. It strips commas from both the inserted and the
 * existing text and lets only digits and dots through. It keeps at most pointerLength digits after
 * the dot and rejects any edit whose resulting text does not parse as a double. Returning "" drops
 * the insertion, and returning sourcetext accepts it without commas.
 */
package com.jalnedor.common.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ Describe : 数字输入过滤
 */

public class EditInputFilter implements InputFilter {
    private static final String POINTER = ".";
    /**
     * Digits or dots in any order and count, including empty; parseDouble later catches inputs
     * such as "..".
     */
    public Pattern p = Pattern.compile("([0-9]|\\" + POINTER + ")*");
    private int pointerLength = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourcetext = source.toString().replace(",", "");
        String destext = dest.toString().replace(",", "");
        if (TextUtils.isEmpty(sourcetext)) {
            // A deletion that removes the first character of "5.3" would leave ".3", so "0" is put
            // in its place, giving "0.3".
            if (dstart == 0 && dend == 1) {
                if (destext.indexOf(POINTER) == 1) {
                    return "0";
                }
            }
            return "";
        }
        Matcher matcher = p.matcher(sourcetext);
        if (destext.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            }

            // A second dot is rejected when the text already has one.
            if (POINTER.contentEquals(source)) {
                return "";
            }
            int index = destext.indexOf(POINTER);
            int len = destext.trim().length() - index;
            // For dest "12.34", the dot is at 2 and len is 3, so 2 decimals exist; inserting "5"
            // gives 2+1-0=3>2. It is rejected only when typed after the dot, so digits can still
            // go before it.
            if (len - 1 + sourcetext.length() - (dend - dstart) > pointerLength) {
                if (dstart > index) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            }
            if (POINTER.contentEquals(source) && dstart==0) {
                // A dot typed at the start becomes "0.".
                return "0.";
            }

            if ("0".contentEquals(source) && dstart==0) {
                // Blocks a leading zero only while the text has no dot.
                return "";
            }
        }

        try {
            Double.parseDouble(
                    destext.substring(0,dstart) + sourcetext + destext.substring(dend,destext.length()));
        } catch (NumberFormatException e) {
            return "";
        }

        return sourcetext;

    }

    public void setPointerLength(int pointerLength) {
        this.pointerLength = pointerLength;
    }
}
