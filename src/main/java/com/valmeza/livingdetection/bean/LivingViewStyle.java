package com.valmeza.livingdetection.bean;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Colours and exit icon of the detection screen; an icon id of -1 and no bitmap keep the layout's icon. */
public class LivingViewStyle {
    private int backGroundColor = Color.WHITE;
    private int textColor = Color.BLACK;
    private Bitmap exitIcon;
    private int exitIconID = -1;

    public int getBackGroundColor() {
        return backGroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public Bitmap getExitIcon() {
        return exitIcon;
    }

    public int getExitIconID() {
        return exitIconID;
    }
}
