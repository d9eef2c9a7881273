package com.valmeza.livingdetection.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The detection's steps in a row, one marker per digit of the step code (1234 = four steps); the
 * current step is highlighted.
 */
public class StepView extends LinearLayout {
    private int currentStep = 0;

    public StepView(Context context, int stepCode) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int count = String.valueOf(stepCode).length();
        for (int i = 0; i < count; i++) {
            TextView marker = new TextView(context);
            marker.setText(String.valueOf(i + 1));
            marker.setPadding(16, 4, 16, 4);
            addView(marker);
        }
        refresh();
    }

    /** The index (from 0) of the step being done. */
    public int getCurrentStep() {
        return currentStep;
    }

    public void nextStep() {
        if (currentStep < getChildCount() - 1) currentStep++;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentStep ? Color.parseColor("#F7931A") : Color.GRAY);
        }
    }
}
