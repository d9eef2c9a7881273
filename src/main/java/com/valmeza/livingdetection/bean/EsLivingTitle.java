package com.valmeza.livingdetection.bean;

import android.content.Context;

/** The prompts the detector sends as "title_<name>", and their texts. */
public class EsLivingTitle {

    public enum LivingTitleEnum {
        NONE("none"),
        CLOSE_SCREEN("close_screen"),
        FARAWAY_SCREEN("faraway_screen"),
        BLINK("blink"),
        SHAKE_HEAD("shake_head"),
        NOD("nod"),
        OPEN_MOUSE("open_mouse"),
        STAY("stay"),
        ENV_LIGHT("env_light");

        private final String value;

        LivingTitleEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The prompt named value ("blink" ...), NONE when unknown. */
    public static LivingTitleEnum transEnum(String value) {
        for (LivingTitleEnum e : LivingTitleEnum.values()) {
            if (e.value.equalsIgnoreCase(value)) return e;
        }
        return LivingTitleEnum.NONE;
    }

    /** The text of string living_title_<value>, or value itself when there is none. */
    public static String getTitleWithTitleEnum(Context context, String value) {
        int id = context.getResources().getIdentifier("living_title_" + value, "string", context.getPackageName());
        return id == 0 ? value : context.getString(id);
    }
}
