/*
 * Formats a millisecond duration as zero-padded hours, minutes and seconds.
 */
package com.jalnedor.common.utils;

public class JtxcTimeUtils {
    public static String addZeroToLeft(long num) {
        String vluString = num + "";
        // The string is padded to at least two characters. "-5" is already two characters long, so
        // it stays as it is.
        while (vluString.length() < 2) {
            vluString = "0" + vluString;
        }
        return vluString;
    }

    public static String millis2StringHHmmss(long millis) {
        // Hours do not wrap at 24, e.g. 90000000 ms gives "25:00:00". 3723000 ms gives "01:02:03".
        long hours = millis / (1000 * 60 * 60);
        long minute = millis % (1000 * 60 * 60) / (1000 * 60);
        long second = millis % (1000 * 60) / 1000;
        return addZeroToLeft(hours) + ":" + addZeroToLeft(minute) + ":" + addZeroToLeft(second);
    }
}
