package com.valmeza.livingdetection.util;

public class StringUtil {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
