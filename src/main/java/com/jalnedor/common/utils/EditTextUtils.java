/*
 * Turns a FocusEditText into a signed decimal input whose fraction is cut to a precision. The
 * precision comes from stored coin or USDT settings through SmartSpUtil. Each formatAmount and
 * formatPrice overload only chooses a precision and hands off to format. format installs a
 * TextWatcher that rewrites invalid text with setText. The optional listener receives the text
 * only once no rewrite is needed.
 */
package com.jalnedor.common.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ObjectUtils;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;
import com.jalnedor.common.view.FocusEditText;

public class EditTextUtils {

    public static void format(FocusEditText editText, int amountDecimalPrecise) {
        format(editText,amountDecimalPrecise,null);
    }

    public static void formatAmount(FocusEditText editText, String titleCoin, int tradeAccountLegalType) {
        formatAmount(editText, titleCoin, tradeAccountLegalType, null);
    }

    public static void formatPrice(FocusEditText editText, String titleCoin) {
        formatPrice(editText, titleCoin, null);
    }

    public static void formatAmount(FocusEditText editText, String coinUnitPrefix, Boolean isUnitUSDT, OnFormatDecimalListener onFormatDecimalListener) {
        int amountDecimalPrecise;
        // isUnitUSDT is unboxed, so it must not be null. The stored coin precision must parse as
        // an int, or parseInt throws.
        amountDecimalPrecise = isUnitUSDT?SmartSpUtil.getUsdtPrecise(): Integer.parseInt(SmartSpUtil.getCoinAmountPrecise(coinUnitPrefix));
        EditTextUtils.format(editText, amountDecimalPrecise, onFormatDecimalListener);
    }

    public static void formatPrice(FocusEditText editText, String coinUnitPrefix, OnFormatDecimalListener onFormatDecimalListener) {
        int pricePrecise;
        // The literal key "USDTPRECE" selects the USDT precision instead of a coin's stored price
        // precision.
        if ("USDTPRECE".equals(coinUnitPrefix)) {
            pricePrecise = SmartSpUtil.getUsdtPrecise();
        } else {
            String coinPricePrecise = SmartSpUtil.getCoinPricePrecise(coinUnitPrefix);
            // An empty stored precision falls back to 2 decimals.
            pricePrecise = ObjectUtils.isNotEmpty(coinPricePrecise) ? Integer.parseInt(coinPricePrecise) : 2;
        }
        EditTextUtils.format(editText, pricePrecise, onFormatDecimalListener);
    }

    public static void format(FocusEditText editText, int precise, OnFormatDecimalListener onTextChangeListener) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Listeners are cleared before the new watcher is attached.
        editText.clearTextChangedListeners();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Each setText below fires onTextChanged again on the new text, so corrections
                    // run one at a time until the text is stable. The listener is reached only on
                    // that final pass.
                    String text = s.toString().trim();
                    String temp = text;
                    String front = "";
                    // A leading sign is held in front, and the remaining rules look at temp
                    // without it.
                    if (temp.startsWith("-") || temp.startsWith("+")) {
                        front = temp.substring(0, 1);
                        if (temp.length() > 1) {
                            //如果第二位也是符号
                            if (temp.charAt(1) == '-' || temp.charAt(1) == '+') {
                                editText.setText(String.valueOf(temp.charAt(0)));
                                editText.setSelection(1);
                                return;
                            }
                            temp = temp.substring(1);
                        }
                    }
                    // A leading zero that is not followed by a dot is dropped, e.g. "-05" becomes
                    // "-5". Each pass removes one zero, so "007" takes two passes.
                    if (temp.startsWith("0") && temp.length() > 1 && temp.charAt(1) != '.') {
                        temp = front + temp.substring(1);
                        editText.setText(temp);
                        editText.setSelection(temp.length());
                        return;
                    }
                    // A bare leading dot gets a zero, e.g. "+.5" becomes "+0.5".
                    if (temp.startsWith(".")) {
                        temp = front + "0" + temp;
                        editText.setText(temp);
                        editText.setSelection(temp.length());
                        return;
                    }

                    JtxcLogUtils.d("EditTextUtils", "editText " + editText.hashCode() + " precise " + precise);

                    // This step uses text, which still has its sign. With precision 2, "1.2345"
                    // becomes "1.23" and "1.2.3" becomes "1.2". "1." is left as it is, because the
                    // empty fraction rebuilds to the same string. Precision 0 turns "3.7" into
                    // "3.".
                    if (text.contains(".")) {
                        String[] split = text.split("\\.", 2);
                        String deData = "";
                        if (ObjectUtils.isNotEmpty(split[1])) {
                            deData = split[1];
                            if (split[1].contains(".")) {
                                deData = split[1].substring(0, split[1].indexOf("."));
                            }
                        }
                        if (deData.length() > precise) {
                            deData = deData.substring(0, precise);
                        }

                        String deDataNew = split[0] + "." + deData;

                        if (!deDataNew.equals(text)) {
                            editText.setText(deDataNew);

                            Editable newText = editText.getText();
                            int newIndex = ObjectUtils.isNotEmpty(newText) ? newText.length() : 0;
                            editText.setSelection(newIndex);
                            return;
                        }
                    }

                    if (onTextChangeListener != null) {
                        // A lone sign is not reported, because it is not yet a number.
                        if(!"-".equals(text) && !"+".equals(text)){
                            onTextChangeListener.onTextChanged(text);
                        }
                    }

                } catch (Throwable e) {
                    // Any failure in the watcher is printed and swallowed, so typing goes on and
                    // the listener is not called for that change.
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * editText 最大精度
     */
    public static void formatAmount(FocusEditText editText, String titleCoin, int tradeAccountLegalType, OnFormatDecimalListener onFormatDecimalListener) {
        // Type codes 2 and 7 switch the USDT check from isContractUnitUsdt to
        // isCrazyContractUnitUsdt. Either flag being set selects the USDT precision. Otherwise the
        // coin's stored amount precision is used and must parse as an int.
        boolean isStockBrokerageAccount = tradeAccountLegalType == 2
                || tradeAccountLegalType == 7;
        int amountDecimalPrecise;
        boolean isContractUnitInUsdt = !isStockBrokerageAccount && SmartSpUtil.isContractUnitUsdt();
        boolean isCfdContractUnitInUsdt = isStockBrokerageAccount
                && SmartSpUtil.isCrazyContractUnitUsdt();
        if (isContractUnitInUsdt || isCfdContractUnitInUsdt) {
            amountDecimalPrecise = SmartSpUtil.getUsdtPrecise();
            JtxcLogUtils.d("EditTextUtils", "usdt editText " + editText.hashCode() + " amountDecimalPrecise " + amountDecimalPrecise);
        } else {
            amountDecimalPrecise = Integer.parseInt(SmartSpUtil.getCoinAmountPrecise(titleCoin));
        }
        JtxcLogUtils.d("EditTextUtils", "editText " + editText.hashCode() + " amountDecimalPrecise " + amountDecimalPrecise);
        format(editText, amountDecimalPrecise,onFormatDecimalListener);
    }

    public interface OnFormatDecimalListener {
        void onTextChanged(String s);
    }
}
