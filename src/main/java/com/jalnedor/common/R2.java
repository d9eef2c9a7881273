package com.jalnedor.common;

import androidx.annotation.StyleableRes;

/**
 * Holds int constants only, grouped by the text before the first underscore (for example
 * ActionBar, AppCompatTheme, Badge). Every value is a literal, so each field is a compile-time
 * constant. Javac copies the number into any class that reads it. Changing a value here does not
 * reach already-compiled callers until they are rebuilt.
 */
public final class R2 {
  /**
   * Within this nested class every value is unique, and together they cover the unbroken range
   * 6003 to 6250 with no gaps. A new or renumbered entry must not reuse a number that is already
   * taken, or two names would resolve to the same int.
   */
  public static final class styleable {
    @StyleableRes
    public static final int ActionBar_background = 6003;

    @StyleableRes
    public static final int ActionBar_backgroundSplit = 6004;

    @StyleableRes
    public static final int ActionBar_backgroundStacked = 6005;

    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 6006;

    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 6007;

    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 6008;

    @StyleableRes
    public static final int ActionBar_contentInsetRight = 6009;

    @StyleableRes
    public static final int ActionBar_contentInsetStart = 6010;

    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 6011;

    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 6012;

    @StyleableRes
    public static final int ActionBar_displayOptions = 6013;

    @StyleableRes
    public static final int ActionBar_divider = 6014;

    @StyleableRes
    public static final int ActionBar_elevation = 6015;

    @StyleableRes
    public static final int ActionBar_height = 6016;

    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 6017;

    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 6018;

    @StyleableRes
    public static final int ActionBar_homeLayout = 6019;

    @StyleableRes
    public static final int ActionBar_icon = 6020;

    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 6021;

    @StyleableRes
    public static final int ActionBar_itemPadding = 6022;

    @StyleableRes
    public static final int ActionBar_logo = 6023;

    @StyleableRes
    public static final int ActionBar_navigationMode = 6024;

    @StyleableRes
    public static final int ActionBar_popupTheme = 6025;

    @StyleableRes
    public static final int ActionBar_progressBarPadding = 6026;

    @StyleableRes
    public static final int ActionBar_progressBarStyle = 6027;

    @StyleableRes
    public static final int ActionBar_subtitle = 6028;

    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 6029;

    @StyleableRes
    public static final int ActionBar_title = 6030;

    @StyleableRes
    public static final int ActionBar_titleTextStyle = 6031;

    /**
     * The numbering runs straight on from the previous group: ActionBar_titleTextStyle is 6031 and
     * this entry is 6032. Group boundaries leave no spare numbers, so inserting an entry in the
     * middle means renumbering everything after it.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 6032;

    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 6033;

    @StyleableRes
    public static final int ActionMode_background = 6034;

    @StyleableRes
    public static final int ActionMode_backgroundSplit = 6035;

    @StyleableRes
    public static final int ActionMode_closeItemLayout = 6036;

    @StyleableRes
    public static final int ActionMode_height = 6037;

    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 6038;

    @StyleableRes
    public static final int ActionMode_titleTextStyle = 6039;

    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6040;

    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 6041;

    @StyleableRes
    public static final int AlertDialog_android_layout = 6042;

    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 6043;

    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 6044;

    @StyleableRes
    public static final int AlertDialog_listItemLayout = 6045;

    @StyleableRes
    public static final int AlertDialog_listLayout = 6046;

    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 6047;

    @StyleableRes
    public static final int AlertDialog_showTitle = 6048;

    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 6049;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 6050;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 6051;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6052;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6053;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6054;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 6055;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 6056;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 6057;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 6058;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 6059;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 6060;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 6061;

    @StyleableRes
    public static final int AppBarLayout_android_background = 6062;

    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 6063;

    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 6064;

    @StyleableRes
    public static final int AppBarLayout_elevation = 6065;

    @StyleableRes
    public static final int AppBarLayout_expanded = 6066;

    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 6067;

    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 6068;

    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 6069;

    /**
     * Source order and numeric order differ here. These two AppBarLayout_Layout entries sit before
     * AppBarLayoutStates in the file, yet they take 6074 and 6075, after the four
     * AppBarLayoutStates values (6070 to 6073). Code that assumes numbers rise line by line would
     * be wrong at this point.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 6074;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6075;

    /**
     * These four values, 6070 to 6073, fill the gap between AppBarLayout_statusBarForeground
     * (6069) and AppBarLayout_Layout_layout_scrollFlags (6074).
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 6070;

    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 6071;

    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 6072;

    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 6073;

    @StyleableRes
    public static final int AppCompatImageView_android_src = 6076;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 6077;

    @StyleableRes
    public static final int AppCompatImageView_tint = 6078;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 6079;

    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 6080;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 6081;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 6082;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 6083;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 6084;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 6085;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 6086;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 6087;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 6088;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 6089;

    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 6090;

    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 6091;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 6092;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 6093;

    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 6094;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 6095;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 6096;

    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 6097;

    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 6098;

    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 6099;

    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 6100;

    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 6101;

    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 6102;

    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 6103;

    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 6104;

    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 6105;

    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 6106;

    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 6107;

    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 6108;

    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 6109;

    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 6110;

    @StyleableRes
    public static final int AppCompatTextView_textLocale = 6111;

    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 6112;

    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 6113;

    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 6114;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 6115;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 6116;

    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 6117;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 6118;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 6119;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 6120;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 6121;

    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 6122;

    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 6123;

    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 6124;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 6125;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 6126;

    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 6127;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 6128;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseContentDescription = 6129;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 6130;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 6131;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 6132;

    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 6133;

    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 6134;

    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 6135;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 6136;

    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 6137;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 6138;

    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 6139;

    @StyleableRes
    public static final int AppCompatTheme_actionModeTheme = 6140;

    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 6141;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 6142;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 6143;

    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 6144;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6145;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 6146;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 6147;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 6148;

    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 6149;

    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 6150;

    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 6151;

    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 6152;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 6153;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6154;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6155;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6156;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 6157;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 6158;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 6159;

    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 6160;

    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 6161;

    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 6162;

    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 6163;

    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 6164;

    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 6165;

    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 6166;

    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 6167;

    @StyleableRes
    public static final int AppCompatTheme_colorError = 6168;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 6169;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 6170;

    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 6171;

    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 6172;

    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 6173;

    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 6174;

    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 6175;

    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 6176;

    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 6177;

    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 6178;

    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6179;

    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 6180;

    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 6181;

    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 6182;

    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 6183;

    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 6184;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6185;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6186;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6187;

    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 6188;

    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 6189;

    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 6190;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 6191;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 6192;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 6193;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6194;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6195;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 6196;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 6197;

    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 6198;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 6199;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListWidth = 6200;

    @StyleableRes
    public static final int AppCompatTheme_popupMenuStyle = 6201;

    @StyleableRes
    public static final int AppCompatTheme_popupWindowStyle = 6202;

    @StyleableRes
    public static final int AppCompatTheme_radioButtonStyle = 6203;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyle = 6204;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleIndicator = 6205;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleSmall = 6206;

    @StyleableRes
    public static final int AppCompatTheme_searchViewStyle = 6207;

    @StyleableRes
    public static final int AppCompatTheme_seekBarStyle = 6208;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackground = 6209;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6210;

    @StyleableRes
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 6211;

    @StyleableRes
    public static final int AppCompatTheme_spinnerStyle = 6212;

    @StyleableRes
    public static final int AppCompatTheme_switchStyle = 6213;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6214;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItem = 6215;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 6216;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSmall = 6217;

    @StyleableRes
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6218;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6219;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6220;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6221;

    @StyleableRes
    public static final int AppCompatTheme_textColorAlertDialogListItem = 6222;

    @StyleableRes
    public static final int AppCompatTheme_textColorSearchUrl = 6223;

    @StyleableRes
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6224;

    @StyleableRes
    public static final int AppCompatTheme_toolbarStyle = 6225;

    @StyleableRes
    public static final int AppCompatTheme_tooltipForegroundColor = 6226;

    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 6227;

    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 6228;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 6229;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 6230;

    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 6231;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 6232;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 6233;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 6234;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 6235;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 6236;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 6237;

    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 6238;

    @StyleableRes
    public static final int Badge_backgroundColor = 6239;

    @StyleableRes
    public static final int Badge_badgeGravity = 6240;

    @StyleableRes
    public static final int Badge_badgeTextColor = 6241;

    @StyleableRes
    public static final int Badge_horizontalOffset = 6242;

    @StyleableRes
    public static final int Badge_maxCharacterCount = 6243;

    @StyleableRes
    public static final int Badge_number = 6244;

    @StyleableRes
    public static final int Badge_verticalOffset = 6245;

    /**
     * This group ends the shown range at 6250. A following group would start at 6251 to keep the
     * sequence contiguous.
     */
    @StyleableRes
    public static final int BaseProgressIndicator_android_indeterminate = 6246;

    @StyleableRes
    public static final int BaseProgressIndicator_hideAnimationBehavior = 6247;

    @StyleableRes
    public static final int BaseProgressIndicator_indicatorColor = 6248;

    @StyleableRes
    public static final int BaseProgressIndicator_minHideDelay = 6249;

    @StyleableRes
    public static final int BaseProgressIndicator_showAnimationBehavior = 6250;

  }
}
