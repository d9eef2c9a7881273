package com.github.norvero;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int colorIndicator = 2130903040;
        public static final int colorScheme = 2130903041;
        public static final int cycle = 2130903042;
        public static final int indicator = 2130903043;
        public static final int indicatorMain = 2130903044;

        private array() {
        }
    }

    public static final class attr {
        public static final int k_axisTextSize = 2130969133;
        public static final int k_colorAccent = 2130969134;
        public static final int k_colorBG = 2130969135;
        public static final int k_colorDivider = 2130969136;
        public static final int k_colorDown = 2130969137;
        public static final int k_colorIndex = 2130969138;
        public static final int k_colorTextPoint = 2130969139;
        public static final int k_colorUp = 2130969140;
        public static final int k_count = 2130969141;
        public static final int k_iSpaceBottom = 2130969142;
        public static final int k_iSpaceTop = 2130969143;
        public static final int k_iTextMargin = 2130969144;
        public static final int k_lineToolDx = 2130969145;
        public static final int k_lineToolDy = 2130969146;
        public static final int k_lineToolR1 = 2130969147;
        public static final int k_lineToolR2 = 2130969148;
        public static final int k_maxCount = 2130969149;
        public static final int k_minCount = 2130969150;
        public static final int k_minSpace = 2130969151;
        public static final int k_showChangeText = 2130969152;
        public static final int k_spaceRatio = 2130969153;
        public static final int k_strokeWidth = 2130969154;
        public static final int k_textAccentSize = 2130969155;
        public static final int k_touchTimeout = 2130969156;
        public static final int k_weightSize = 2130969157;
        public static final int k_xAxisDensity = 2130969158;
        public static final int k_xAxisSize = 2130969159;
        public static final int k_yAxisDensity = 2130969160;
        public static final int k_yAxisSize = 2130969161;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] KLine = new int[]{16842901, 16842904, R.attr.k_axisTextSize, R.attr.k_colorAccent, R.attr.k_colorBG, R.attr.k_colorDivider, R.attr.k_colorDown, R.attr.k_colorIndex, R.attr.k_colorTextPoint, R.attr.k_colorUp, R.attr.k_count, R.attr.k_iSpaceBottom, R.attr.k_iSpaceTop, R.attr.k_iTextMargin, R.attr.k_lineToolDx, R.attr.k_lineToolDy, R.attr.k_lineToolR1, R.attr.k_lineToolR2, R.attr.k_maxCount, R.attr.k_minCount, R.attr.k_minSpace, R.attr.k_showChangeText, R.attr.k_spaceRatio, R.attr.k_strokeWidth, R.attr.k_textAccentSize, R.attr.k_touchTimeout, R.attr.k_weightSize, R.attr.k_xAxisDensity, R.attr.k_xAxisSize, R.attr.k_yAxisDensity, R.attr.k_yAxisSize};
        public static final int KLine_android_textColor = 1;
        public static final int KLine_android_textSize = 0;
        public static final int KLine_k_axisTextSize = 2;
        public static final int KLine_k_colorAccent = 3;
        public static final int KLine_k_colorBG = 4;
        public static final int KLine_k_colorDivider = 5;
        public static final int KLine_k_colorDown = 6;
        public static final int KLine_k_colorIndex = 7;
        public static final int KLine_k_colorTextPoint = 8;
        public static final int KLine_k_colorUp = 9;
        public static final int KLine_k_count = 10;
        public static final int KLine_k_iSpaceBottom = 11;
        public static final int KLine_k_iSpaceTop = 12;
        public static final int KLine_k_iTextMargin = 13;
        public static final int KLine_k_lineToolDx = 14;
        public static final int KLine_k_lineToolDy = 15;
        public static final int KLine_k_lineToolR1 = 16;
        public static final int KLine_k_lineToolR2 = 17;
        public static final int KLine_k_maxCount = 18;
        public static final int KLine_k_minCount = 19;
        public static final int KLine_k_minSpace = 20;
        public static final int KLine_k_showChangeText = 21;
        public static final int KLine_k_spaceRatio = 22;
        public static final int KLine_k_strokeWidth = 23;
        public static final int KLine_k_textAccentSize = 24;
        public static final int KLine_k_touchTimeout = 25;
        public static final int KLine_k_weightSize = 26;
        public static final int KLine_k_xAxisDensity = 27;
        public static final int KLine_k_xAxisSize = 28;
        public static final int KLine_k_yAxisDensity = 29;
        public static final int KLine_k_yAxisSize = 30;

        private styleable() {
        }
    }

    public static final class string {
        public static final int _振幅_ = 2131820562;
        public static final int _涨幅_ = 2131820563;

        private string() {
        }
    }
}
