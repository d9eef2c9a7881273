/*
 * Holds Android resource identifiers as int constants, with one static nested class for each
 * resource kind, such as attributes, strings, layouts, colors, dimensions and animations. Nothing
 * here runs. A caller names a value as R2.kind.name, and because each field is a static final int
 * set from a literal, the compiler copies the number into the caller. A value edited here
 * therefore reaches other classes only after they are recompiled. Each kind keeps to its own
 * numeric band: anim starts at 1, attr at 39, bool at 1023, and so on up to styleable from 6003,
 * so the bands shown here never overlap. Where a field carries an androidx.annotation resource
 * annotation, lint can check that it is passed only where that kind of resource is expected.
 */
package com.jalnedor.common;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * R2 serves only as a namespace. Every member is a static nested class, so callers write
 * R2.kind.name and never need an R2 instance. Being final, the class cannot be extended to add
 * kinds or shadow existing ones. Values are compared only by number, so any two constants that
 * meet as case labels in one switch must differ, or the switch will not compile.
 */
public final class R2 {
  
  /**
   * Styleable constants, running from 6003 to 7623 in this class. Each name joins a component
   * prefix, an underscore and an attribute name. The same attribute under two prefixes gets two
   * numbers, so the prefix must match the attribute set being read. For example,
   * ClassicsFooter_srlAccentColor is 6360 while ClassicsHeader_srlAccentColor is 6378. Values
   * mostly rise in the order the entries appear, but a few blocks sit ahead of lower-valued
   * neighbours; each of those is noted where it occurs.
   */
  public static final class styleable {
    /**
     * ActionBar entries take one consecutive value each, from 6003 to 6031, in the order listed.
     * ActionBarLayout follows at once with 6032. A new ActionBar constant therefore cannot take
     * the next integer without clashing with that entry, and must get a value no other styleable
     * uses.
     */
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
     * A lone ActionBarLayout entry at 6032. The android_ part of the name marks an attribute from
     * the platform namespace rather than one declared by a library, and the same convention holds
     * for every android_ name in this class.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 6032;

    /**
     * ActionMenuItemView has a single platform attribute, at 6033. Its number is unrelated to
     * CardView_android_minWidth (6296) or ConstraintLayout_Layout_android_minWidth (6547), even
     * though all three carry the same platform attribute name.
     */
    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 6033;

    /**
     * ActionMode reuses several ActionBar attribute names under its own values, 6034 to 6039. For
     * example, ActionBar_background is 6003 while ActionMode_background is 6034, and
     * ActionBar_height is 6016 while ActionMode_height is 6037. Reading an action-mode value with
     * an ActionBar constant selects a different slot.
     */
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

    /**
     * Two ActivityChooserView slots, 6040 and 6041. The first has an attr counterpart,
     * expandActivityOverflowButtonDrawable at 354, and the two numbers belong to different kinds
     * that are never mixed.
     */
    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6040;

    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 6041;

    /**
     * AlertDialog attributes run from 6042 to 6049. AlertDialog_buttonIconDimen (6043) and
     * AlertDialog_buttonPanelSideLayout (6044) pair with attr buttonIconDimen 154 and
     * buttonPanelSideLayout 155, and AlertDialog_showTitle (6048) with attr showTitle 757. The
     * styleable and attr numbers never coincide.
     */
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

    /**
     * Six platform attributes for AnimatedStateListDrawableCompat, 6050 to 6055. StateListDrawable
     * repeats the same six names at 7405 to 7410, so each drawable type must be read with its own
     * prefix.
     */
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

    /**
     * Item and Transition children of the animated state list take 6056 to 6061. Both
     * AnimatedStateListDrawableItem_android_drawable (6056) and
     * AnimatedStateListDrawableTransition_android_drawable (6058) exist, and neither is the same
     * as StateListDrawableItem_android_drawable (7411).
     */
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

    /**
     * AppBarLayout's own attributes run from 6062 to 6069. AppBarLayout_elevation at 6065 is one
     * of many elevation slots: ActionBar_elevation is 6015, BottomAppBar_elevation 6256 and
     * NavigationView_elevation 7226, while attr elevation is 334.
     */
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
     * AppBarLayout_Layout is listed here with 6074 and 6075, ahead of AppBarLayoutStates, which
     * holds the lower values 6070 to 6073. Reading from top to bottom therefore does not give
     * rising values. Anything that needs these in numeric order must sort them itself rather than
     * rely on the order shown.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 6074;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6075;

    /**
     * The four AppBarLayoutStates slots, 6070 to 6073, share names with attr state_collapsed 844,
     * state_collapsible 845, state_liftable 847 and state_lifted 848. The attr numbers belong to
     * another kind and are unrelated to these.
     */
    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 6070;

    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 6071;

    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 6072;

    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 6073;

    /**
     * AppCompatImageView takes 6076 to 6079. AppCompatImageView_android_src (6076) and
     * AppCompatImageView_srcCompat (6077) are separate slots, and SubsamplingScaleImageView_src
     * (7416) and attr src (772) are separate again.
     */
    @StyleableRes
    public static final int AppCompatImageView_android_src = 6076;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 6077;

    @StyleableRes
    public static final int AppCompatImageView_tint = 6078;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 6079;

    /**
     * AppCompatSeekBar takes 6080 to 6083. Its three tickMark slots mirror attr tickMark 948,
     * tickMarkTint 949 and tickMarkTintMode 950, each with a value of its own.
     */
    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 6080;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 6081;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 6082;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 6083;

    /**
     * AppCompatTextHelper holds the platform drawable sides and textAppearance at 6084 to 6090.
     * Its textAppearance at 6090 sits directly below AppCompatTextView_android_textAppearance at
     * 6091. The two neighbours are still separate slots, and one must not be used for the other.
     */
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

    /**
     * AppCompatTextView runs from 6091 to 6111. Its lineHeight at 6109 differs from
     * MaterialTextAppearance_lineHeight (7138), from MaterialTextView_lineHeight (7141) and from
     * the android_lineHeight slots at 7137 and 7139.
     */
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

    /**
     * AppCompatTheme is the longest block here. It holds 127 consecutive values, from 6112 at
     * actionBarDivider to 6238 at windowNoTitle, one per entry in the order shown. Because it sits
     * between AppCompatTextView (ending at 6111) and Badge (starting at 6239), the block has no
     * free value on either side.
     */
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

    /**
     * The two platform window attributes fall at 6149 and 6150. That is far from the library's
     * window attributes, which begin at AppCompatTheme_windowActionBar (6229), because entries are
     * placed by name rather than by meaning.
     */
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

    /**
     * Theme colour slots: colorAccent is 6162 here and colorPrimary 6169. MaterialComponentsTheme
     * repeats those names at 7095 and 7097, attr holds them at 221 and 234, and the color class at
     * 1086 and 1087. For colorPrimary that makes four different numbers across three kinds.
     */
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

    /**
     * AppCompatTheme_homeAsUpIndicator (6183) and ActionBar_homeAsUpIndicator (6018) carry the
     * same attribute name in two sets. Theme-level and bar-level values are read through different
     * slots.
     */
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

    /**
     * The window sizing slots fill the end of the AppCompatTheme block, from 6229 to 6238, paired
     * one for one with attr windowActionBar 1009 through windowNoTitle 1018. Because both kinds
     * run in the same name order, the offset between them is 5220 throughout: 6229 - 1009 = 5220,
     * and likewise 6238 - 1018 = 5220.
     */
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

    /**
     * Badge runs from 6239 to 6245. Badge_maxCharacterCount (6243) is a styleable slot, while the
     * integer class holds mtrl_badge_max_character_count at 2638. They are two kinds with
     * unrelated numbers.
     */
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
     * BaseProgressIndicator runs from 6246 to 6254. BaseProgressIndicator_trackColor (6252) is not
     * Slider_trackColor (7344) or attr trackColor (979).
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

  
    /**
     * The run resumes at 6251 after the blank line. Spacing has no effect on the values, which
     * stay consecutive from BaseProgressIndicator_showAnimationBehavior at 6250.
     */
    @StyleableRes
    public static final int BaseProgressIndicator_showDelay = 6251;

    @StyleableRes
    public static final int BaseProgressIndicator_trackColor = 6252;

    @StyleableRes
    public static final int BaseProgressIndicator_trackCornerRadius = 6253;

    @StyleableRes
    public static final int BaseProgressIndicator_trackThickness = 6254;

    /**
     * BottomAppBar takes 6255 to 6265. Its backgroundTint at 6255 is one of several backgroundTint
     * slots: BottomSheetBehavior_Layout has 6278, MaterialButton 7038, NavigationBarView 7210,
     * SnackbarLayout 7394, Tooltip 7584 and ViewBackgroundHelper 7618, while attr backgroundTint
     * is 109.
     */
    @StyleableRes
    public static final int BottomAppBar_backgroundTint = 6255;

    @StyleableRes
    public static final int BottomAppBar_elevation = 6256;

    @StyleableRes
    public static final int BottomAppBar_fabAlignmentMode = 6257;

    @StyleableRes
    public static final int BottomAppBar_fabAnimationMode = 6258;

    @StyleableRes
    public static final int BottomAppBar_fabCradleMargin = 6259;

    @StyleableRes
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6260;

    @StyleableRes
    public static final int BottomAppBar_fabCradleVerticalOffset = 6261;

    @StyleableRes
    public static final int BottomAppBar_hideOnScroll = 6262;

    @StyleableRes
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 6263;

    @StyleableRes
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 6264;

    @StyleableRes
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 6265;

    /**
     * BottomNavigationView runs from 6266 to 6275. NavigationBarView later repeats most of these
     * names at 7210 to 7220. For example, BottomNavigationView_menu is 6275 and
     * NavigationBarView_menu is 7220, so each view must be read with its own prefix.
     */
    @StyleableRes
    public static final int BottomNavigationView_elevation = 6266;

    @StyleableRes
    public static final int BottomNavigationView_itemBackground = 6267;

    @StyleableRes
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6268;

    @StyleableRes
    public static final int BottomNavigationView_itemIconSize = 6269;

    @StyleableRes
    public static final int BottomNavigationView_itemIconTint = 6270;

    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceActive = 6271;

    @StyleableRes
    public static final int BottomNavigationView_itemTextAppearanceInactive = 6272;

    @StyleableRes
    public static final int BottomNavigationView_itemTextColor = 6273;

    @StyleableRes
    public static final int BottomNavigationView_labelVisibilityMode = 6274;

    @StyleableRes
    public static final int BottomNavigationView_menu = 6275;

    /**
     * BottomSheetBehavior_Layout takes 6276 to 6293. The behavior_ names inside it match attr
     * entries such as behavior_peekHeight at 126 and behavior_hideable at 124, but the numbers are
     * unrelated.
     */
    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_elevation = 6276;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_android_maxWidth = 6277;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_backgroundTint = 6278;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 6279;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6280;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6281;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6282;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 6283;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6284;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6285;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6286;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 6287;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 6288;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 6289;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 6290;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 6291;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 6292;

    @StyleableRes
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6293;

    /**
     * ButtonBarLayout has one slot, 6294, beside attr allowStacking at 80.
     */
    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 6294;

    /**
     * CardView takes 6295 to 6307, ending just before the Chip block at 6308.
     * CardView_contentPadding (6303) and ShapeableImageView_contentPadding (7315) share an
     * attribute name but not a value.
     */
    @StyleableRes
    public static final int CardView_android_minHeight = 6295;

    @StyleableRes
    public static final int CardView_android_minWidth = 6296;

    @StyleableRes
    public static final int CardView_cardBackgroundColor = 6297;

    @StyleableRes
    public static final int CardView_cardCornerRadius = 6298;

    @StyleableRes
    public static final int CardView_cardElevation = 6299;

    @StyleableRes
    public static final int CardView_cardMaxElevation = 6300;

    @StyleableRes
    public static final int CardView_cardPreventCornerOverlap = 6301;

    @StyleableRes
    public static final int CardView_cardUseCompatPadding = 6302;

    @StyleableRes
    public static final int CardView_contentPadding = 6303;

    @StyleableRes
    public static final int CardView_contentPaddingBottom = 6304;

    @StyleableRes
    public static final int CardView_contentPaddingLeft = 6305;

    @StyleableRes
    public static final int CardView_contentPaddingRight = 6306;

    @StyleableRes
    public static final int CardView_contentPaddingTop = 6307;

    /**
     * ChipGroup appears here with 6350 to 6356, although the Chip entries listed after it hold the
     * lower values 6308 to 6349. Textual order therefore does not follow numeric order at this
     * point. ChipGroup_selectionRequired (6354) and ChipGroup_singleSelection (6356) also differ
     * from MaterialButtonToggleGroup's 7054 and 7055.
     */
    @StyleableRes
    public static final int ChipGroup_checkedChip = 6350;

    @StyleableRes
    public static final int ChipGroup_chipSpacing = 6351;

    @StyleableRes
    public static final int ChipGroup_chipSpacingHorizontal = 6352;

    @StyleableRes
    public static final int ChipGroup_chipSpacingVertical = 6353;

    @StyleableRes
    public static final int ChipGroup_selectionRequired = 6354;

    @StyleableRes
    public static final int ChipGroup_singleLine = 6355;

    @StyleableRes
    public static final int ChipGroup_singleSelection = 6356;

    /**
     * Chip covers 42 consecutive values, 6308 to 6349, ending right below ChipGroup's first value,
     * 6350. Chip_closeIcon (6333) differs from SearchView_closeIcon (7292) and from attr closeIcon
     * (206).
     */
    @StyleableRes
    public static final int Chip_android_checkable = 6308;

    @StyleableRes
    public static final int Chip_android_ellipsize = 6309;

    @StyleableRes
    public static final int Chip_android_maxWidth = 6310;

    @StyleableRes
    public static final int Chip_android_text = 6311;

    @StyleableRes
    public static final int Chip_android_textAppearance = 6312;

    @StyleableRes
    public static final int Chip_android_textColor = 6313;

    @StyleableRes
    public static final int Chip_android_textSize = 6314;

    @StyleableRes
    public static final int Chip_checkedIcon = 6315;

    @StyleableRes
    public static final int Chip_checkedIconEnabled = 6316;

    @StyleableRes
    public static final int Chip_checkedIconTint = 6317;

    @StyleableRes
    public static final int Chip_checkedIconVisible = 6318;

    @StyleableRes
    public static final int Chip_chipBackgroundColor = 6319;

    @StyleableRes
    public static final int Chip_chipCornerRadius = 6320;

    @StyleableRes
    public static final int Chip_chipEndPadding = 6321;

    @StyleableRes
    public static final int Chip_chipIcon = 6322;

    @StyleableRes
    public static final int Chip_chipIconEnabled = 6323;

    @StyleableRes
    public static final int Chip_chipIconSize = 6324;

    @StyleableRes
    public static final int Chip_chipIconTint = 6325;

    @StyleableRes
    public static final int Chip_chipIconVisible = 6326;

    @StyleableRes
    public static final int Chip_chipMinHeight = 6327;

    @StyleableRes
    public static final int Chip_chipMinTouchTargetSize = 6328;

    @StyleableRes
    public static final int Chip_chipStartPadding = 6329;

    @StyleableRes
    public static final int Chip_chipStrokeColor = 6330;

    @StyleableRes
    public static final int Chip_chipStrokeWidth = 6331;

    @StyleableRes
    public static final int Chip_chipSurfaceColor = 6332;

    @StyleableRes
    public static final int Chip_closeIcon = 6333;

    @StyleableRes
    public static final int Chip_closeIconEnabled = 6334;

    @StyleableRes
    public static final int Chip_closeIconEndPadding = 6335;

    @StyleableRes
    public static final int Chip_closeIconSize = 6336;

    @StyleableRes
    public static final int Chip_closeIconStartPadding = 6337;

    @StyleableRes
    public static final int Chip_closeIconTint = 6338;

    @StyleableRes
    public static final int Chip_closeIconVisible = 6339;

    @StyleableRes
    public static final int Chip_ensureMinTouchTargetSize = 6340;

    @StyleableRes
    public static final int Chip_hideMotionSpec = 6341;

    @StyleableRes
    public static final int Chip_iconEndPadding = 6342;

    @StyleableRes
    public static final int Chip_iconStartPadding = 6343;

    @StyleableRes
    public static final int Chip_rippleColor = 6344;

    @StyleableRes
    public static final int Chip_shapeAppearance = 6345;

    @StyleableRes
    public static final int Chip_shapeAppearanceOverlay = 6346;

    @StyleableRes
    public static final int Chip_showMotionSpec = 6347;

    @StyleableRes
    public static final int Chip_textEndPadding = 6348;

    @StyleableRes
    public static final int Chip_textStartPadding = 6349;

    /**
     * CircularProgressIndicator takes 6357 to 6359, continuing directly after ChipGroup's last
     * value, 6356.
     */
    @StyleableRes
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 6357;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorInset = 6358;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorSize = 6359;

    /**
     * ClassicsFooter takes 6360 to 6377. Several names repeat in ClassicsHeader at higher values.
     * For example, srlPrimaryColor is 6369 here, 6388 in ClassicsHeader, 7127 in MaterialHeader,
     * 7383 in SmartRefreshLayout and 817 in attr.
     */
    @StyleableRes
    public static final int ClassicsFooter_srlAccentColor = 6360;

    @StyleableRes
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 6361;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableArrow = 6362;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableArrowSize = 6363;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableMarginRight = 6364;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableProgress = 6365;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableProgressSize = 6366;

    @StyleableRes
    public static final int ClassicsFooter_srlDrawableSize = 6367;

    @StyleableRes
    public static final int ClassicsFooter_srlFinishDuration = 6368;

    @StyleableRes
    public static final int ClassicsFooter_srlPrimaryColor = 6369;

    @StyleableRes
    public static final int ClassicsFooter_srlTextFailed = 6370;

    @StyleableRes
    public static final int ClassicsFooter_srlTextFinish = 6371;

    @StyleableRes
    public static final int ClassicsFooter_srlTextLoading = 6372;

    /**
     * ClassicsFooter_srlTextNothing at 6373 has no ClassicsHeader twin in this class. Header code
     * cannot borrow it by changing the prefix.
     */
    @StyleableRes
    public static final int ClassicsFooter_srlTextNothing = 6373;

    @StyleableRes
    public static final int ClassicsFooter_srlTextPulling = 6374;

    @StyleableRes
    public static final int ClassicsFooter_srlTextRefreshing = 6375;

    @StyleableRes
    public static final int ClassicsFooter_srlTextRelease = 6376;

    @StyleableRes
    public static final int ClassicsFooter_srlTextSizeTitle = 6377;

    /**
     * ClassicsHeader takes 6378 to 6399. Its shared names sit 18 above the footer's:
     * srlAccentColor is 6360 in the footer and 6378 here. That offset holds only where both blocks
     * list the same names in the same order; it breaks once the header adds srlEnableLastTime.
     */
    @StyleableRes
    public static final int ClassicsHeader_srlAccentColor = 6378;

    @StyleableRes
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 6379;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableArrow = 6380;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableArrowSize = 6381;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableMarginRight = 6382;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableProgress = 6383;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableProgressSize = 6384;

    @StyleableRes
    public static final int ClassicsHeader_srlDrawableSize = 6385;

    /**
     * srlEnableLastTime at 6386 exists only for ClassicsHeader. From here on the header's values
     * no longer line up with the footer's by a fixed offset: srlFinishDuration is 6368 in the
     * footer and 6387 here, a gap of 19 rather than 18.
     */
    @StyleableRes
    public static final int ClassicsHeader_srlEnableLastTime = 6386;

    @StyleableRes
    public static final int ClassicsHeader_srlFinishDuration = 6387;

    @StyleableRes
    public static final int ClassicsHeader_srlPrimaryColor = 6388;

    @StyleableRes
    public static final int ClassicsHeader_srlTextFailed = 6389;

    @StyleableRes
    public static final int ClassicsHeader_srlTextFinish = 6390;

    @StyleableRes
    public static final int ClassicsHeader_srlTextLoading = 6391;

    @StyleableRes
    public static final int ClassicsHeader_srlTextPulling = 6392;

    @StyleableRes
    public static final int ClassicsHeader_srlTextRefreshing = 6393;

    @StyleableRes
    public static final int ClassicsHeader_srlTextRelease = 6394;

    @StyleableRes
    public static final int ClassicsHeader_srlTextSecondary = 6395;

    @StyleableRes
    public static final int ClassicsHeader_srlTextSizeTime = 6396;

    @StyleableRes
    public static final int ClassicsHeader_srlTextSizeTitle = 6397;

    @StyleableRes
    public static final int ClassicsHeader_srlTextTimeMarginTop = 6398;

    @StyleableRes
    public static final int ClassicsHeader_srlTextUpdate = 6399;

    /**
     * ClockFaceView takes 6400 and 6401. Its two colour slots pair with attr
     * clockFaceBackgroundColor 202 and clockNumberTextColor 205.
     */
    @StyleableRes
    public static final int ClockFaceView_clockFaceBackgroundColor = 6400;

    @StyleableRes
    public static final int ClockFaceView_clockNumberTextColor = 6401;

    /**
     * ClockHandView takes 6402 to 6404. ClockHandView_materialCircleRadius (6403) differs from
     * RadialViewGroup_materialCircleRadius (7269).
     */
    @StyleableRes
    public static final int ClockHandView_clockHandColor = 6402;

    @StyleableRes
    public static final int ClockHandView_materialCircleRadius = 6403;

    @StyleableRes
    public static final int ClockHandView_selectorSize = 6404;

    /**
     * CollapsingToolbarLayout runs from 6405 to 6424. Its title slot at 6421 differs from
     * ActionBar_title (6030), Toolbar_title (7569) and attr title (955).
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6405;

    @StyleableRes
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6406;

    @StyleableRes
    public static final int CollapsingToolbarLayout_contentScrim = 6407;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 6408;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 6409;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6410;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6411;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6412;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6413;

    @StyleableRes
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6414;

    @StyleableRes
    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 6415;

    @StyleableRes
    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 6416;

    @StyleableRes
    public static final int CollapsingToolbarLayout_maxLines = 6417;

    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6418;

    @StyleableRes
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6419;

    @StyleableRes
    public static final int CollapsingToolbarLayout_statusBarScrim = 6420;

    @StyleableRes
    public static final int CollapsingToolbarLayout_title = 6421;

    @StyleableRes
    public static final int CollapsingToolbarLayout_titleCollapseMode = 6422;

    @StyleableRes
    public static final int CollapsingToolbarLayout_titleEnabled = 6423;

    @StyleableRes
    public static final int CollapsingToolbarLayout_toolbarId = 6424;

    /**
     * CollapsingToolbarLayout_Layout adds 6425 and 6426 directly after the parent block's last
     * value, 6424.
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6425;

    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6426;

    /**
     * ColorStateListItem holds alpha at 6427 and android_alpha at 6428. One is the library
     * attribute and the other the platform one, and the two slots are not interchangeable.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha = 6427;

    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 6428;

    @StyleableRes
    public static final int ColorStateListItem_android_color = 6429;

    /**
     * CompoundButton takes 6430 to 6433. CompoundButton_buttonTint (6432) differs from
     * MaterialCheckBox_buttonTint (7088), MaterialRadioButton_buttonTint (7132) and attr
     * buttonTint (158).
     */
    @StyleableRes
    public static final int CompoundButton_android_button = 6430;

    @StyleableRes
    public static final int CompoundButton_buttonCompat = 6431;

    @StyleableRes
    public static final int CompoundButton_buttonTint = 6432;

    @StyleableRes
    public static final int CompoundButton_buttonTintMode = 6433;

    /**
     * ConstraintLayout_Layout begins at 6543, while the CompoundButton entries above end at 6433.
     * Its own entries then run consecutively, one value per line, up to
     * ConstraintLayout_Layout_layout_constraintHeight_percent at 6601.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_android_elevation = 6543;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxHeight = 6544;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_maxWidth = 6545;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minHeight = 6546;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_minWidth = 6547;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_orientation = 6548;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_padding = 6549;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingBottom = 6550;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingEnd = 6551;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingLeft = 6552;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingRight = 6553;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingStart = 6554;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_paddingTop = 6555;

    @StyleableRes
    public static final int ConstraintLayout_Layout_android_visibility = 6556;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6557;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection = 6558;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierMargin = 6559;

    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl = 6560;

    /**
     * ConstraintLayout_Layout_constraintSet (6563 is flow_firstHorizontalBias; constraintSet is
     * 6561) differs from attr constraintSet at 243.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_constraintSet = 6561;

    @StyleableRes
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6562;

    /**
     * The flow_ entries occupy 6563 to 6580 in name order. As a result, first, last and plain
     * variants of the same property are not adjacent: flow_firstHorizontalBias is 6563 and
     * flow_horizontalBias is 6568.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6563;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6564;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6565;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6566;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6567;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 6568;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 6569;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6570;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6571;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 6572;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 6573;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 6574;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 6575;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 6576;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_verticalBias = 6577;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_verticalGap = 6578;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 6579;

    @StyleableRes
    public static final int ConstraintLayout_Layout_flow_wrapMode = 6580;

    /**
     * ConstraintLayout_Layout_layoutDescription (6581) and MotionLayout_layoutDescription (7201)
     * carry the same attribute name in two styleable sets. A value given to one view is read
     * through its own slot only.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layoutDescription = 6581;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6582;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6583;

    /**
     * The creator and anchor entries interleave by name. For example,
     * layout_constraintBaseline_creator is 6584 and layout_constraintBaseline_toBaselineOf is
     * 6585, so all constraint properties for one side sit together.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6584;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6585;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6586;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6587;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6588;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 6589;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6590;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6591;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6592;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6593;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6594;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6595;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6596;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6597;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6598;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6599;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6600;

    /**
     * The last ConstraintLayout_Layout value shown is 6601. The next block, LinearLayoutCompat,
     * starts at 7001.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6601;

  
    /**
     * LinearLayoutCompat starts at 7001. From here the declarations drop the spaces around the
     * equals sign, which does not change their values or how they compile.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned=7001;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex=7002;
    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity=7003;
    /**
     * LinearLayoutCompat_android_orientation (7004) is one of four orientation slots. The others
     * are ConstraintLayout_Layout_android_orientation (6548), RecyclerView_android_orientation
     * (7276) and ViewPager2_android_orientation (7620).
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation=7004;
    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum=7005;
    @StyleableRes
    public static final int LinearLayoutCompat_divider=7006;
    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding=7007;
    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild=7008;
    @StyleableRes
    public static final int LinearLayoutCompat_showDividers=7009;
    /**
     * LinearLayoutCompat_Layout continues at 7012 and 7013, while the parent block ends at 7009
     * with showDividers.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight=7012;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width=7013;
    /**
     * LinearProgressIndicator takes 7014 and 7015.
     * CircularProgressIndicator_indicatorDirectionCircular is 6357, so the two progress indicators
     * keep separate direction slots.
     */
    @StyleableRes
    public static final int LinearProgressIndicator_indeterminateAnimationType=7014;
    @StyleableRes
    public static final int LinearProgressIndicator_indicatorDirectionLinear=7015;
    /**
     * ListPopupWindow holds its two platform offsets at 7016 and 7017.
     */
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset=7016;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset=7017;
    /**
     * MarginTabLayout takes 7018 to 7021 in bottom, left, right, top order. The same names appear
     * in attr as tab_margin_bottom 896 through tab_margin_top 899, in the same order.
     */
    @StyleableRes
    public static final int MarginTabLayout_tab_margin_bottom=7018;
    @StyleableRes
    public static final int MarginTabLayout_tab_margin_left=7019;
    @StyleableRes
    public static final int MarginTabLayout_tab_margin_right=7020;
    @StyleableRes
    public static final int MarginTabLayout_tab_margin_top=7021;
    /**
     * MaterialAlertDialog holds four background insets, 7022 to 7025, matching attr
     * backgroundInsetBottom 102 through backgroundInsetTop 105.
     */
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom=7022;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd=7023;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart=7024;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop=7025;
    /**
     * MaterialAlertDialogTheme takes 7026 to 7030, one slot for each theme attribute it reads.
     */
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle=7026;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme=7027;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle=7028;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle=7029;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle=7030;
    /**
     * MaterialAutoCompleteTextView has a single platform slot, 7031. SearchView_android_inputType
     * (7290) is a different slot for the same platform attribute.
     */
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType=7031;
    /**
     * MaterialButton runs from 7032 to 7052. Its platform inset slots (7034 to 7037) differ from
     * MaterialCalendarItem's (7066 to 7069), and MaterialButton_cornerRadius (7040) differs from
     * attr cornerRadius (272).
     */
    @StyleableRes
    public static final int MaterialButton_android_background=7032;
    @StyleableRes
    public static final int MaterialButton_android_checkable=7033;
    @StyleableRes
    public static final int MaterialButton_android_insetBottom=7034;
    @StyleableRes
    public static final int MaterialButton_android_insetLeft=7035;
    @StyleableRes
    public static final int MaterialButton_android_insetRight=7036;
    @StyleableRes
    public static final int MaterialButton_android_insetTop=7037;
    @StyleableRes
    public static final int MaterialButton_backgroundTint=7038;
    @StyleableRes
    public static final int MaterialButton_backgroundTintMode=7039;
    @StyleableRes
    public static final int MaterialButton_cornerRadius=7040;
    @StyleableRes
    public static final int MaterialButton_elevation=7041;
    @StyleableRes
    public static final int MaterialButton_icon=7042;
    @StyleableRes
    public static final int MaterialButton_iconGravity=7043;
    @StyleableRes
    public static final int MaterialButton_iconPadding=7044;
    @StyleableRes
    public static final int MaterialButton_iconSize=7045;
    @StyleableRes
    public static final int MaterialButton_iconTint=7046;
    @StyleableRes
    public static final int MaterialButton_iconTintMode=7047;
    @StyleableRes
    public static final int MaterialButton_rippleColor=7048;
    @StyleableRes
    public static final int MaterialButton_shapeAppearance=7049;
    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay=7050;
    @StyleableRes
    public static final int MaterialButton_strokeColor=7051;
    @StyleableRes
    public static final int MaterialButton_strokeWidth=7052;
    /**
     * MaterialButtonToggleGroup takes 7053 to 7055. MaterialButtonToggleGroup_checkedButton (7053)
     * pairs with attr checkedButton (170).
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton=7053;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired=7054;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection=7055;
    /**
     * MaterialCalendar runs from 7056 to 7065, and each style slot pairs with an attr entry. For
     * example, MaterialCalendar_dayStyle is 7059 and attr dayStyle is 298.
     */
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen=7056;
    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle=7057;
    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle=7058;
    @StyleableRes
    public static final int MaterialCalendar_dayStyle=7059;
    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle=7060;
    @StyleableRes
    public static final int MaterialCalendar_nestedScrollable=7061;
    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor=7062;
    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle=7063;
    @StyleableRes
    public static final int MaterialCalendar_yearStyle=7064;
    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle=7065;
    /**
     * MaterialCalendarItem takes 7066 to 7075. It holds its own insets, fill colour, shape, stroke
     * and text colour slots, separate from those of the calendar itself.
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom=7066;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft=7067;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight=7068;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop=7069;
    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor=7070;
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance=7071;
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay=7072;
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor=7073;
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth=7074;
    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor=7075;
    /**
     * MaterialCardView runs from 7076 to 7087. Its state_dragged slot (7085) sits among ordinary
     * attributes and pairs with attr state_dragged (846).
     */
    @StyleableRes
    public static final int MaterialCardView_android_checkable=7076;
    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor=7077;
    @StyleableRes
    public static final int MaterialCardView_checkedIcon=7078;
    @StyleableRes
    public static final int MaterialCardView_checkedIconMargin=7079;
    @StyleableRes
    public static final int MaterialCardView_checkedIconSize=7080;
    @StyleableRes
    public static final int MaterialCardView_checkedIconTint=7081;
    @StyleableRes
    public static final int MaterialCardView_rippleColor=7082;
    @StyleableRes
    public static final int MaterialCardView_shapeAppearance=7083;
    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay=7084;
    @StyleableRes
    public static final int MaterialCardView_state_dragged=7085;
    @StyleableRes
    public static final int MaterialCardView_strokeColor=7086;
    @StyleableRes
    public static final int MaterialCardView_strokeWidth=7087;
    /**
     * MaterialCheckBox takes 7088 and 7089. Its useMaterialThemeColors slot (7089) differs from
     * MaterialRadioButton's (7133), SwitchMaterial's (7433) and attr useMaterialThemeColors (997).
     */
    @StyleableRes
    public static final int MaterialCheckBox_buttonTint=7088;
    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors=7089;
    /**
     * MaterialComponentsTheme runs from 7090 to 7121. Several names repeat AppCompatTheme ones at
     * different values. For example, MaterialComponentsTheme_editTextStyle is 7100 and
     * AppCompatTheme_editTextStyle is 6182, so the theme set being read decides which constant
     * applies.
     */
    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme=7090;
    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetStyle=7091;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipGroupStyle=7092;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipStandaloneStyle=7093;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipStyle=7094;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorAccent=7095;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorBackgroundFloating=7096;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimary=7097;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimaryDark=7098;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorSecondary=7099;
    @StyleableRes
    public static final int MaterialComponentsTheme_editTextStyle=7100;
    @StyleableRes
    public static final int MaterialComponentsTheme_floatingActionButtonStyle=7101;
    @StyleableRes
    public static final int MaterialComponentsTheme_materialButtonStyle=7102;
    @StyleableRes
    public static final int MaterialComponentsTheme_materialCardViewStyle=7103;
    @StyleableRes
    public static final int MaterialComponentsTheme_navigationViewStyle=7104;
    @StyleableRes
    public static final int MaterialComponentsTheme_scrimBackground=7105;
    @StyleableRes
    public static final int MaterialComponentsTheme_snackbarButtonStyle=7106;
    @StyleableRes
    public static final int MaterialComponentsTheme_tabStyle=7107;
    /**
     * The text appearance slots run from Body1 at 7108 to Subtitle2 at 7120 in name order. As a
     * result, Headline1 to Headline6 (7112 to 7117) sit between Caption (7111) and Overline
     * (7118).
     */
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody1=7108;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody2=7109;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceButton=7110;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceCaption=7111;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline1=7112;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline2=7113;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline3=7114;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline4=7115;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline5=7116;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline6=7117;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceOverline=7118;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1=7119;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2=7120;
    @StyleableRes
    public static final int MaterialComponentsTheme_textInputStyle=7121;
    /**
     * MaterialHeader holds mh-prefixed and srl-prefixed variants of the same five settings at 7122
     * to 7131. For example, MaterialHeader_mhPrimaryColor is 7122 and
     * MaterialHeader_srlPrimaryColor is 7127. Each pair shares a setting but not a slot.
     */
    @StyleableRes
    public static final int MaterialHeader_mhPrimaryColor=7122;
    @StyleableRes
    public static final int MaterialHeader_mhScrollableWhenRefreshing=7123;
    @StyleableRes
    public static final int MaterialHeader_mhShadowColor=7124;
    @StyleableRes
    public static final int MaterialHeader_mhShadowRadius=7125;
    @StyleableRes
    public static final int MaterialHeader_mhShowBezierWave=7126;
    @StyleableRes
    public static final int MaterialHeader_srlPrimaryColor=7127;
    @StyleableRes
    public static final int MaterialHeader_srlScrollableWhenRefreshing=7128;
    @StyleableRes
    public static final int MaterialHeader_srlShadowColor=7129;
    @StyleableRes
    public static final int MaterialHeader_srlShadowRadius=7130;
    @StyleableRes
    public static final int MaterialHeader_srlShowBezierWave=7131;
    /**
     * MaterialRadioButton takes 7132 and 7133, mirroring the two MaterialCheckBox slots at 7088
     * and 7089 under different values.
     */
    @StyleableRes
    public static final int MaterialRadioButton_buttonTint=7132;
    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors=7133;
    /**
     * MaterialShape takes 7134 and 7135. shapeAppearance recurs under many prefixes: Chip at 6345,
     * MaterialButton at 7049, NavigationView at 7244, ShapeableImageView at 7322 and
     * TextInputLayout at 7535, with attr shapeAppearance at 745.
     */
    @StyleableRes
    public static final int MaterialShape_shapeAppearance=7134;
    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay=7135;
    /**
     * MaterialTextAppearance takes 7136 to 7138. android_lineHeight (7137) and lineHeight (7138)
     * sit side by side as separate slots.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing=7136;
    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight=7137;
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight=7138;
    /**
     * MaterialTextView takes 7139 to 7141. Its android_textAppearance slot (7140) is not the
     * AppCompatTextView one (6091).
     */
    @StyleableRes
    public static final int MaterialTextView_android_lineHeight=7139;
    @StyleableRes
    public static final int MaterialTextView_android_textAppearance=7140;
    @StyleableRes
    public static final int MaterialTextView_lineHeight=7141;
    /**
     * MaterialTimePicker takes 7142 and 7143, matching attr clockIcon (204). The keyboard icon has
     * a styleable slot only in this block.
     */
    @StyleableRes
    public static final int MaterialTimePicker_clockIcon=7142;
    @StyleableRes
    public static final int MaterialTimePicker_keyboardIcon=7143;
    /**
     * MaterialToolbar takes 7144 to 7146. MaterialToolbar_subtitleCentered (7145) and
     * MaterialToolbar_titleCentered (7146) pair with attr subtitleCentered 857 and titleCentered
     * 956.
     */
    @StyleableRes
    public static final int MaterialToolbar_navigationIconTint=7144;
    @StyleableRes
    public static final int MaterialToolbar_subtitleCentered=7145;
    @StyleableRes
    public static final int MaterialToolbar_titleCentered=7146;
    /**
     * MenuGroup holds six platform attributes, 7147 to 7152. MenuGroup_android_id (7149) differs
     * from MenuItem_android_id (7162), State_android_id (7403) and Transition_android_id (7596).
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior=7147;
    @StyleableRes
    public static final int MenuGroup_android_enabled=7148;
    @StyleableRes
    public static final int MenuGroup_android_id=7149;
    @StyleableRes
    public static final int MenuGroup_android_menuCategory=7150;
    @StyleableRes
    public static final int MenuGroup_android_orderInCategory=7151;
    @StyleableRes
    public static final int MenuGroup_android_visible=7152;
    /**
     * MenuItem runs from 7153 to 7175. Library attributes such as actionLayout (7153) and platform
     * ones such as android_title (7167) are mixed in name order.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout=7153;
    @StyleableRes
    public static final int MenuItem_actionProviderClass=7154;
    @StyleableRes
    public static final int MenuItem_actionViewClass=7155;
    @StyleableRes
    public static final int MenuItem_alphabeticModifiers=7156;
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut=7157;
    @StyleableRes
    public static final int MenuItem_android_checkable=7158;
    @StyleableRes
    public static final int MenuItem_android_checked=7159;
    @StyleableRes
    public static final int MenuItem_android_enabled=7160;
    @StyleableRes
    public static final int MenuItem_android_icon=7161;
    @StyleableRes
    public static final int MenuItem_android_id=7162;
    @StyleableRes
    public static final int MenuItem_android_menuCategory=7163;
    @StyleableRes
    public static final int MenuItem_android_numericShortcut=7164;
    @StyleableRes
    public static final int MenuItem_android_onClick=7165;
    @StyleableRes
    public static final int MenuItem_android_orderInCategory=7166;
    @StyleableRes
    public static final int MenuItem_android_title=7167;
    @StyleableRes
    public static final int MenuItem_android_titleCondensed=7168;
    @StyleableRes
    public static final int MenuItem_android_visible=7169;
    @StyleableRes
    public static final int MenuItem_contentDescription=7170;
    @StyleableRes
    public static final int MenuItem_iconTint=7171;
    @StyleableRes
    public static final int MenuItem_iconTintMode=7172;
    @StyleableRes
    public static final int MenuItem_numericModifiers=7173;
    @StyleableRes
    public static final int MenuItem_showAsAction=7174;
    @StyleableRes
    public static final int MenuItem_tooltipText=7175;
    /**
     * MenuView takes 7176 to 7184. MenuView_android_windowAnimationStyle (7182) differs from
     * AppCompatTheme_android_windowAnimationStyle (6149).
     */
    @StyleableRes
    public static final int MenuView_android_headerBackground=7176;
    @StyleableRes
    public static final int MenuView_android_horizontalDivider=7177;
    @StyleableRes
    public static final int MenuView_android_itemBackground=7178;
    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha=7179;
    @StyleableRes
    public static final int MenuView_android_itemTextAppearance=7180;
    @StyleableRes
    public static final int MenuView_android_verticalDivider=7181;
    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle=7182;
    @StyleableRes
    public static final int MenuView_preserveIconSpacing=7183;
    @StyleableRes
    public static final int MenuView_subMenuArrow=7184;
    /**
     * MockView takes 7185 to 7190, one slot for each mock_ attribute.
     */
    @StyleableRes
    public static final int MockView_mock_diagonalsColor=7185;
    @StyleableRes
    public static final int MockView_mock_label=7186;
    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor=7187;
    @StyleableRes
    public static final int MockView_mock_labelColor=7188;
    @StyleableRes
    public static final int MockView_mock_showDiagonals=7189;
    @StyleableRes
    public static final int MockView_mock_showLabel=7190;
    /**
     * Motion takes 7191 to 7196. Motion_pathMotionArc (7195) and Transition_pathMotionArc (7603)
     * are separate slots for the same attribute name.
     */
    @StyleableRes
    public static final int Motion_animate_relativeTo=7191;
    @StyleableRes
    public static final int Motion_drawPath=7192;
    @StyleableRes
    public static final int Motion_motionPathRotate=7193;
    @StyleableRes
    public static final int Motion_motionStagger=7194;
    @StyleableRes
    public static final int Motion_pathMotionArc=7195;
    @StyleableRes
    public static final int Motion_transitionEasing=7196;
    /**
     * MotionHelper takes 7197 and 7198.
     */
    @StyleableRes
    public static final int MotionHelper_onHide=7197;
    @StyleableRes
    public static final int MotionHelper_onShow=7198;
    /**
     * MotionLayout runs from 7199 to 7204. MotionLayout_motionProgress (7203) differs from
     * PropertySet_motionProgress (7267), and MotionLayout_currentState (7200) pairs with attr
     * currentState (285).
     */
    @StyleableRes
    public static final int MotionLayout_applyMotionScene=7199;
    @StyleableRes
    public static final int MotionLayout_currentState=7200;
    @StyleableRes
    public static final int MotionLayout_layoutDescription=7201;
    @StyleableRes
    public static final int MotionLayout_motionDebug=7202;
    @StyleableRes
    public static final int MotionLayout_motionProgress=7203;
    @StyleableRes
    public static final int MotionLayout_showPaths=7204;
    /**
     * MotionScene takes 7205 and 7206. MotionScene_layoutDuringTransition (7206) differs from
     * Transition_layoutDuringTransition (7601), and MotionScene_defaultDuration (7205) pairs with
     * attr defaultDuration (300).
     */
    @StyleableRes
    public static final int MotionScene_defaultDuration=7205;
    @StyleableRes
    public static final int MotionScene_layoutDuringTransition=7206;
    /**
     * MotionTelltales takes 7207 to 7209, matching attr telltales_tailColor 901 through
     * telltales_velocityMode 903.
     */
    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor=7207;
    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale=7208;
    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode=7209;
    /**
     * NavigationBarView runs from 7210 to 7220. It is the only one of the navigation sets shown
     * with an itemRippleColor slot, at 7215.
     */
    @StyleableRes
    public static final int NavigationBarView_backgroundTint=7210;
    @StyleableRes
    public static final int NavigationBarView_elevation=7211;
    @StyleableRes
    public static final int NavigationBarView_itemBackground=7212;
    @StyleableRes
    public static final int NavigationBarView_itemIconSize=7213;
    @StyleableRes
    public static final int NavigationBarView_itemIconTint=7214;
    @StyleableRes
    public static final int NavigationBarView_itemRippleColor=7215;
    @StyleableRes
    public static final int NavigationBarView_itemTextAppearanceActive=7216;
    @StyleableRes
    public static final int NavigationBarView_itemTextAppearanceInactive=7217;
    @StyleableRes
    public static final int NavigationBarView_itemTextColor=7218;
    @StyleableRes
    public static final int NavigationBarView_labelVisibilityMode=7219;
    @StyleableRes
    public static final int NavigationBarView_menu=7220;
    /**
     * NavigationRailView takes 7221 and 7222. NavigationRailView_headerLayout (7221) differs from
     * NavigationView_headerLayout (7227).
     */
    @StyleableRes
    public static final int NavigationRailView_headerLayout=7221;
    @StyleableRes
    public static final int NavigationRailView_menuGravity=7222;
    /**
     * NavigationView runs from 7223 to 7245. Its item shape inset slots occupy 7237 to 7240 in
     * bottom, end, start, top order.
     */
    @StyleableRes
    public static final int NavigationView_android_background=7223;
    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows=7224;
    @StyleableRes
    public static final int NavigationView_android_maxWidth=7225;
    @StyleableRes
    public static final int NavigationView_elevation=7226;
    @StyleableRes
    public static final int NavigationView_headerLayout=7227;
    @StyleableRes
    public static final int NavigationView_itemBackground=7228;
    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding=7229;
    @StyleableRes
    public static final int NavigationView_itemIconPadding=7230;
    @StyleableRes
    public static final int NavigationView_itemIconSize=7231;
    @StyleableRes
    public static final int NavigationView_itemIconTint=7232;
    @StyleableRes
    public static final int NavigationView_itemMaxLines=7233;
    @StyleableRes
    public static final int NavigationView_itemShapeAppearance=7234;
    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay=7235;
    @StyleableRes
    public static final int NavigationView_itemShapeFillColor=7236;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom=7237;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd=7238;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart=7239;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop=7240;
    @StyleableRes
    public static final int NavigationView_itemTextAppearance=7241;
    @StyleableRes
    public static final int NavigationView_itemTextColor=7242;
    @StyleableRes
    public static final int NavigationView_menu=7243;
    @StyleableRes
    public static final int NavigationView_shapeAppearance=7244;
    @StyleableRes
    public static final int NavigationView_shapeAppearanceOverlay=7245;
    /**
     * OnClick takes 7246 and 7247, matching attr clickAction (201) and targetId (900).
     */
    @StyleableRes
    public static final int OnClick_clickAction=7246;
    @StyleableRes
    public static final int OnClick_targetId=7247;
    /**
     * OnSwipe runs from 7248 to 7259. For example, OnSwipe_dragDirection (7248) pairs with attr
     * dragDirection (314) and OnSwipe_touchAnchorId (7257) with attr touchAnchorId (975).
     */
    @StyleableRes
    public static final int OnSwipe_dragDirection=7248;
    @StyleableRes
    public static final int OnSwipe_dragScale=7249;
    @StyleableRes
    public static final int OnSwipe_dragThreshold=7250;
    @StyleableRes
    public static final int OnSwipe_limitBoundsTo=7251;
    @StyleableRes
    public static final int OnSwipe_maxAcceleration=7252;
    @StyleableRes
    public static final int OnSwipe_maxVelocity=7253;
    @StyleableRes
    public static final int OnSwipe_moveWhenScrollAtTop=7254;
    @StyleableRes
    public static final int OnSwipe_nestedScrollFlags=7255;
    @StyleableRes
    public static final int OnSwipe_onTouchUp=7256;
    @StyleableRes
    public static final int OnSwipe_touchAnchorId=7257;
    @StyleableRes
    public static final int OnSwipe_touchAnchorSide=7258;
    @StyleableRes
    public static final int OnSwipe_touchRegionId=7259;
    /**
     * PopupWindowBackgroundState sits here with 7263, ahead of the PopupWindow entries that follow
     * with the lower values 7260 to 7262. It is another place where order on the page differs from
     * numeric order.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor=7263;

  
    /**
     * PopupWindow's three slots, 7260 to 7262. From here each annotation shares a line with its
     * field, a layout choice that does not change what either means.
     */
    @StyleableRes public static final int PopupWindow_android_popupAnimationStyle = 7260;
    @StyleableRes public static final int PopupWindow_android_popupBackground = 7261;
    @StyleableRes public static final int PopupWindow_overlapAnchor = 7262;
    /**
     * PropertySet takes 7264 to 7268, continuing directly after PopupWindowBackgroundState's 7263.
     */
    @StyleableRes public static final int PropertySet_android_alpha = 7264;
    @StyleableRes public static final int PropertySet_android_visibility = 7265;
    @StyleableRes public static final int PropertySet_layout_constraintTag = 7266;
    @StyleableRes public static final int PropertySet_motionProgress = 7267;
    @StyleableRes public static final int PropertySet_visibilityMode = 7268;
    /**
     * RadialViewGroup has one slot, 7269, beside ClockHandView's own materialCircleRadius (6403).
     */
    @StyleableRes public static final int RadialViewGroup_materialCircleRadius = 7269;
    /**
     * RangeSlider takes 7270 and 7271. RangeSlider_values (7271) pairs with attr values (998).
     */
    @StyleableRes public static final int RangeSlider_minSeparation = 7270;
    @StyleableRes public static final int RangeSlider_values = 7271;
    /**
     * RecycleListView takes 7272 and 7273.
     */
    @StyleableRes public static final int RecycleListView_paddingBottomNoButtons = 7272;
    @StyleableRes public static final int RecycleListView_paddingTopNoTitle = 7273;
    /**
     * RecyclerView runs from 7274 to 7285. Its four fast-scroll drawables occupy 7278 to 7281, and
     * its spanCount, reverseLayout and stackFromEnd slots pair with attr spanCount 767,
     * reverseLayout 729 and stackFromEnd 836.
     */
    @StyleableRes public static final int RecyclerView_android_clipToPadding = 7274;
    @StyleableRes public static final int RecyclerView_android_descendantFocusability = 7275;
    @StyleableRes public static final int RecyclerView_android_orientation = 7276;
    @StyleableRes public static final int RecyclerView_fastScrollEnabled = 7277;
    @StyleableRes public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 7278;
    @StyleableRes public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 7279;
    @StyleableRes public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7280;
    @StyleableRes public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7281;
    @StyleableRes public static final int RecyclerView_layoutManager = 7282;
    @StyleableRes public static final int RecyclerView_reverseLayout = 7283;
    @StyleableRes public static final int RecyclerView_spanCount = 7284;
    @StyleableRes public static final int RecyclerView_stackFromEnd = 7285;
    /**
     * ScrimInsetsFrameLayout and ScrollingViewBehavior_Layout each have one slot, 7286 and 7287.
     * The second pairs with attr behavior_overlapTop (125).
     */
    @StyleableRes public static final int ScrimInsetsFrameLayout_insetForeground = 7286;
    @StyleableRes public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7287;
    /**
     * SearchView runs from 7288 to 7304. Its icon slots include SearchView_closeIcon (7292),
     * SearchView_searchIcon (7301) and SearchView_voiceIcon (7304), each with its own attr
     * counterpart (206, 738 and 1002).
     */
    @StyleableRes public static final int SearchView_android_focusable = 7288;
    @StyleableRes public static final int SearchView_android_imeOptions = 7289;
    @StyleableRes public static final int SearchView_android_inputType = 7290;
    @StyleableRes public static final int SearchView_android_maxWidth = 7291;
    @StyleableRes public static final int SearchView_closeIcon = 7292;
    @StyleableRes public static final int SearchView_commitIcon = 7293;
    @StyleableRes public static final int SearchView_defaultQueryHint = 7294;
    @StyleableRes public static final int SearchView_goIcon = 7295;
    @StyleableRes public static final int SearchView_iconifiedByDefault = 7296;
    @StyleableRes public static final int SearchView_layout = 7297;
    @StyleableRes public static final int SearchView_queryBackground = 7298;
    @StyleableRes public static final int SearchView_queryHint = 7299;
    @StyleableRes public static final int SearchView_searchHintIcon = 7300;
    @StyleableRes public static final int SearchView_searchIcon = 7301;
    @StyleableRes public static final int SearchView_submitBackground = 7302;
    @StyleableRes public static final int SearchView_suggestionRowLayout = 7303;
    @StyleableRes public static final int SearchView_voiceIcon = 7304;
    /**
     * ShapeAppearance runs from 7305 to 7314. The five cornerFamily slots come first, then the
     * five cornerSize slots, each in plain, bottom-left, bottom-right, top-left, top-right order.
     * The matching attr values are 267 to 271 and 273 to 277.
     */
    @StyleableRes public static final int ShapeAppearance_cornerFamily = 7305;
    @StyleableRes public static final int ShapeAppearance_cornerFamilyBottomLeft = 7306;
    @StyleableRes public static final int ShapeAppearance_cornerFamilyBottomRight = 7307;
    @StyleableRes public static final int ShapeAppearance_cornerFamilyTopLeft = 7308;
    @StyleableRes public static final int ShapeAppearance_cornerFamilyTopRight = 7309;
    @StyleableRes public static final int ShapeAppearance_cornerSize = 7310;
    @StyleableRes public static final int ShapeAppearance_cornerSizeBottomLeft = 7311;
    @StyleableRes public static final int ShapeAppearance_cornerSizeBottomRight = 7312;
    @StyleableRes public static final int ShapeAppearance_cornerSizeTopLeft = 7313;
    @StyleableRes public static final int ShapeAppearance_cornerSizeTopRight = 7314;
    /**
     * ShapeableImageView runs from 7315 to 7325. It has seven contentPadding slots, covering
     * plain, bottom, end, left, right, start and top.
     */
    @StyleableRes public static final int ShapeableImageView_contentPadding = 7315;
    @StyleableRes public static final int ShapeableImageView_contentPaddingBottom = 7316;
    @StyleableRes public static final int ShapeableImageView_contentPaddingEnd = 7317;
    @StyleableRes public static final int ShapeableImageView_contentPaddingLeft = 7318;
    @StyleableRes public static final int ShapeableImageView_contentPaddingRight = 7319;
    @StyleableRes public static final int ShapeableImageView_contentPaddingStart = 7320;
    @StyleableRes public static final int ShapeableImageView_contentPaddingTop = 7321;
    @StyleableRes public static final int ShapeableImageView_shapeAppearance = 7322;
    @StyleableRes public static final int ShapeableImageView_shapeAppearanceOverlay = 7323;
    @StyleableRes public static final int ShapeableImageView_strokeColor = 7324;
    @StyleableRes public static final int ShapeableImageView_strokeWidth = 7325;
    /**
     * Slider runs from 7326 to 7347. Its platform value slots (7326 to 7330) come before its
     * library ones.
     */
    @StyleableRes public static final int Slider_android_enabled = 7326;
    @StyleableRes public static final int Slider_android_stepSize = 7327;
    @StyleableRes public static final int Slider_android_value = 7328;
    @StyleableRes public static final int Slider_android_valueFrom = 7329;
    @StyleableRes public static final int Slider_android_valueTo = 7330;
    @StyleableRes public static final int Slider_haloColor = 7331;
    @StyleableRes public static final int Slider_haloRadius = 7332;
    @StyleableRes public static final int Slider_labelBehavior = 7333;
    @StyleableRes public static final int Slider_labelStyle = 7334;
    @StyleableRes public static final int Slider_thumbColor = 7335;
    @StyleableRes public static final int Slider_thumbElevation = 7336;
    @StyleableRes public static final int Slider_thumbRadius = 7337;
    @StyleableRes public static final int Slider_thumbStrokeColor = 7338;
    @StyleableRes public static final int Slider_thumbStrokeWidth = 7339;
    @StyleableRes public static final int Slider_tickColor = 7340;
    @StyleableRes public static final int Slider_tickColorActive = 7341;
    @StyleableRes public static final int Slider_tickColorInactive = 7342;
    @StyleableRes public static final int Slider_tickVisible = 7343;
    @StyleableRes public static final int Slider_trackColor = 7344;
    @StyleableRes public static final int Slider_trackColorActive = 7345;
    @StyleableRes public static final int Slider_trackColorInactive = 7346;
    @StyleableRes public static final int Slider_trackHeight = 7347;
    /**
     * SmartRefreshLayout_Layout appears here with 7385 and 7386, before the SmartRefreshLayout
     * entries that follow with the lower values 7348 to 7384. Textual order and numeric order
     * differ again at this point.
     */
    @StyleableRes public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 7385;
    @StyleableRes public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 7386;
    /**
     * SmartRefreshLayout runs from 7348 to 7384. Each srl setting here pairs with an attr entry.
     * For example, SmartRefreshLayout_srlEnableRefresh is 7368 and attr srlEnableRefresh is 801.
     * The two numbers are unrelated.
     */
    @StyleableRes public static final int SmartRefreshLayout_android_clipChildren = 7348;
    @StyleableRes public static final int SmartRefreshLayout_android_clipToPadding = 7349;
    @StyleableRes public static final int SmartRefreshLayout_srlAccentColor = 7350;
    @StyleableRes public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 7351;
    @StyleableRes public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 7352;
    @StyleableRes public static final int SmartRefreshLayout_srlDragRate = 7353;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 7354;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 7355;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 7356;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 7357;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 7358;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 7359;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 7360;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableLoadMore = 7361;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 7362;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableNestedScrolling = 7363;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 7364;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 7365;
    @StyleableRes public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 7366;
    @StyleableRes public static final int SmartRefreshLayout_srlEnablePureScrollMode = 7367;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableRefresh = 7368;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 7369;
    @StyleableRes public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 7370;
    @StyleableRes public static final int SmartRefreshLayout_srlFixedFooterViewId = 7371;
    @StyleableRes public static final int SmartRefreshLayout_srlFixedHeaderViewId = 7372;
    @StyleableRes public static final int SmartRefreshLayout_srlFooterHeight = 7373;
    @StyleableRes public static final int SmartRefreshLayout_srlFooterInsetStart = 7374;
    @StyleableRes public static final int SmartRefreshLayout_srlFooterMaxDragRate = 7375;
    @StyleableRes public static final int SmartRefreshLayout_srlFooterTranslationViewId = 7376;
    @StyleableRes public static final int SmartRefreshLayout_srlFooterTriggerRate = 7377;
    @StyleableRes public static final int SmartRefreshLayout_srlHeaderHeight = 7378;
    @StyleableRes public static final int SmartRefreshLayout_srlHeaderInsetStart = 7379;
    @StyleableRes public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 7380;
    @StyleableRes public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 7381;
    @StyleableRes public static final int SmartRefreshLayout_srlHeaderTriggerRate = 7382;
    @StyleableRes public static final int SmartRefreshLayout_srlPrimaryColor = 7383;
    @StyleableRes public static final int SmartRefreshLayout_srlReboundDuration = 7384;
    /**
     * Snackbar takes 7387 to 7389. Snackbar_snackbarButtonStyle (7387) differs from
     * MaterialComponentsTheme_snackbarButtonStyle (7106) and attr snackbarButtonStyle (764).
     */
    @StyleableRes public static final int Snackbar_snackbarButtonStyle = 7387;
    @StyleableRes public static final int Snackbar_snackbarStyle = 7388;
    @StyleableRes public static final int Snackbar_snackbarTextViewStyle = 7389;
    /**
     * SnackbarLayout runs from 7390 to 7397. Its two alpha slots, actionTextColorAlpha (7390) and
     * backgroundOverlayColorAlpha (7393), pair with attr 73 and 106.
     */
    @StyleableRes public static final int SnackbarLayout_actionTextColorAlpha = 7390;
    @StyleableRes public static final int SnackbarLayout_android_maxWidth = 7391;
    @StyleableRes public static final int SnackbarLayout_animationMode = 7392;
    @StyleableRes public static final int SnackbarLayout_backgroundOverlayColorAlpha = 7393;
    @StyleableRes public static final int SnackbarLayout_backgroundTint = 7394;
    @StyleableRes public static final int SnackbarLayout_backgroundTintMode = 7395;
    @StyleableRes public static final int SnackbarLayout_elevation = 7396;
    @StyleableRes public static final int SnackbarLayout_maxActionInlineWidth = 7397;
    /**
     * Spinner takes 7398 to 7402. Spinner_popupTheme (7402) differs from ActionBar_popupTheme
     * (6025) and Toolbar_popupTheme (7565).
     */
    @StyleableRes public static final int Spinner_android_dropDownWidth = 7398;
    @StyleableRes public static final int Spinner_android_entries = 7399;
    @StyleableRes public static final int Spinner_android_popupBackground = 7400;
    @StyleableRes public static final int Spinner_android_prompt = 7401;
    @StyleableRes public static final int Spinner_popupTheme = 7402;
    /**
     * State takes 7403 and 7404. State_constraints (7404) differs from Variant_constraints (7607)
     * and attr constraints (247).
     */
    @StyleableRes public static final int State_android_id = 7403;
    @StyleableRes public static final int State_constraints = 7404;
    /**
     * StateListDrawable repeats the six AnimatedStateListDrawableCompat names at 7405 to 7410,
     * exactly 5355 above them: 6050 + 5355 = 7405.
     */
    @StyleableRes public static final int StateListDrawable_android_constantSize = 7405;
    @StyleableRes public static final int StateListDrawable_android_dither = 7406;
    @StyleableRes public static final int StateListDrawable_android_enterFadeDuration = 7407;
    @StyleableRes public static final int StateListDrawable_android_exitFadeDuration = 7408;
    @StyleableRes public static final int StateListDrawable_android_variablePadding = 7409;
    @StyleableRes public static final int StateListDrawable_android_visible = 7410;
    @StyleableRes public static final int StateListDrawableItem_android_drawable = 7411;
    /**
     * StateSet has one slot, 7412, paired with attr defaultState (302).
     */
    @StyleableRes public static final int StateSet_defaultState = 7412;
    /**
     * SubsamplingScaleImageView runs from 7413 to 7418. Its assetName, src, tileBackgroundColor
     * and zoomEnabled slots pair with attr 91, 772, 952 and 1022.
     */
    @StyleableRes public static final int SubsamplingScaleImageView_assetName = 7413;
    @StyleableRes public static final int SubsamplingScaleImageView_panEnabled = 7414;
    @StyleableRes public static final int SubsamplingScaleImageView_quickScaleEnabled = 7415;
    @StyleableRes public static final int SubsamplingScaleImageView_src = 7416;
    @StyleableRes public static final int SubsamplingScaleImageView_tileBackgroundColor = 7417;
    @StyleableRes public static final int SubsamplingScaleImageView_zoomEnabled = 7418;
    /**
     * SwitchCompat runs from 7419 to 7432. Thumb and track slots each come as a base, tint and
     * tint-mode group.
     */
    @StyleableRes public static final int SwitchCompat_android_textOff = 7419;
    @StyleableRes public static final int SwitchCompat_android_textOn = 7420;
    @StyleableRes public static final int SwitchCompat_android_thumb = 7421;
    @StyleableRes public static final int SwitchCompat_showText = 7422;
    @StyleableRes public static final int SwitchCompat_splitTrack = 7423;
    @StyleableRes public static final int SwitchCompat_switchMinWidth = 7424;
    @StyleableRes public static final int SwitchCompat_switchPadding = 7425;
    @StyleableRes public static final int SwitchCompat_switchTextAppearance = 7426;
    @StyleableRes public static final int SwitchCompat_thumbTextPadding = 7427;
    @StyleableRes public static final int SwitchCompat_thumbTint = 7428;
    @StyleableRes public static final int SwitchCompat_thumbTintMode = 7429;
    @StyleableRes public static final int SwitchCompat_track = 7430;
    @StyleableRes public static final int SwitchCompat_trackTint = 7431;
    @StyleableRes public static final int SwitchCompat_trackTintMode = 7432;
    /**
     * SwitchMaterial has one slot, 7433, distinct from MaterialCheckBox_useMaterialThemeColors
     * (7089) and MaterialRadioButton_useMaterialThemeColors (7133).
     */
    @StyleableRes public static final int SwitchMaterial_useMaterialThemeColors = 7433;
    /**
     * TabItem takes 7434 to 7436, all three of them platform attributes.
     */
    @StyleableRes public static final int TabItem_android_icon = 7434;
    @StyleableRes public static final int TabItem_android_layout = 7435;
    @StyleableRes public static final int TabItem_android_text = 7436;
    /**
     * TabLayout runs from 7437 to 7462. Its tab-prefixed slots pair with attr entries 869 to 895.
     * For example, TabLayout_tabBackground is 7437 and attr tabBackground is 869, an offset of
     * 6568 that holds only while both lists share the same names and order.
     */
    @StyleableRes public static final int TabLayout_tabBackground = 7437;
    @StyleableRes public static final int TabLayout_tabContentStart = 7438;
    @StyleableRes public static final int TabLayout_tabGravity = 7439;
    @StyleableRes public static final int TabLayout_tabIconTint = 7440;
    @StyleableRes public static final int TabLayout_tabIconTintMode = 7441;
    @StyleableRes public static final int TabLayout_tabIndicator = 7442;
    @StyleableRes public static final int TabLayout_tabIndicatorAnimationDuration = 7443;
    @StyleableRes public static final int TabLayout_tabIndicatorAnimationMode = 7444;
    @StyleableRes public static final int TabLayout_tabIndicatorColor = 7445;
    @StyleableRes public static final int TabLayout_tabIndicatorFullWidth = 7446;
    @StyleableRes public static final int TabLayout_tabIndicatorGravity = 7447;
    @StyleableRes public static final int TabLayout_tabIndicatorHeight = 7448;
    @StyleableRes public static final int TabLayout_tabInlineLabel = 7449;
    @StyleableRes public static final int TabLayout_tabMaxWidth = 7450;
    @StyleableRes public static final int TabLayout_tabMinWidth = 7451;
    @StyleableRes public static final int TabLayout_tabMode = 7452;
    @StyleableRes public static final int TabLayout_tabPadding = 7453;
    @StyleableRes public static final int TabLayout_tabPaddingBottom = 7454;
    @StyleableRes public static final int TabLayout_tabPaddingEnd = 7455;
    @StyleableRes public static final int TabLayout_tabPaddingStart = 7456;
    @StyleableRes public static final int TabLayout_tabPaddingTop = 7457;
    @StyleableRes public static final int TabLayout_tabRippleColor = 7458;
    @StyleableRes public static final int TabLayout_tabSelectedTextColor = 7459;
    @StyleableRes public static final int TabLayout_tabTextAppearance = 7460;
    @StyleableRes public static final int TabLayout_tabTextColor = 7461;
    @StyleableRes public static final int TabLayout_tabUnboundedRipple = 7462;
    /**
     * TextAppearance runs from 7463 to 7478. Twelve platform attributes (7463 to 7474) come before
     * the four library ones (7475 to 7478).
     */
    @StyleableRes public static final int TextAppearance_android_fontFamily = 7463;
    @StyleableRes public static final int TextAppearance_android_shadowColor = 7464;
    @StyleableRes public static final int TextAppearance_android_shadowDx = 7465;
    @StyleableRes public static final int TextAppearance_android_shadowDy = 7466;
    @StyleableRes public static final int TextAppearance_android_shadowRadius = 7467;
    @StyleableRes public static final int TextAppearance_android_textColor = 7468;
    @StyleableRes public static final int TextAppearance_android_textColorHint = 7469;
    @StyleableRes public static final int TextAppearance_android_textColorLink = 7470;
    @StyleableRes public static final int TextAppearance_android_textFontWeight = 7471;
    @StyleableRes public static final int TextAppearance_android_textSize = 7472;
    @StyleableRes public static final int TextAppearance_android_textStyle = 7473;
    @StyleableRes public static final int TextAppearance_android_typeface = 7474;
    @StyleableRes public static final int TextAppearance_fontFamily = 7475;
    @StyleableRes public static final int TextAppearance_fontVariationSettings = 7476;
    @StyleableRes public static final int TextAppearance_textAllCaps = 7477;
    @StyleableRes public static final int TextAppearance_textLocale = 7478;
    /**
     * TextInputEditText has one slot, 7479, paired with attr textInputLayoutFocusedRectEnabled
     * (930).
     */
    @StyleableRes public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7479;
    /**
     * TextInputLayout begins at 7480 and continues without a break through 7544 below, past the
     * blank lines and the block comment. Its box slots (7485 to 7495) pair with attr 135 to 145.
     */
    @StyleableRes public static final int TextInputLayout_android_enabled = 7480;
    @StyleableRes public static final int TextInputLayout_android_hint = 7481;
    @StyleableRes public static final int TextInputLayout_android_maxWidth = 7482;
    @StyleableRes public static final int TextInputLayout_android_minWidth = 7483;
    @StyleableRes public static final int TextInputLayout_android_textColorHint = 7484;
    @StyleableRes public static final int TextInputLayout_boxBackgroundColor = 7485;
    @StyleableRes public static final int TextInputLayout_boxBackgroundMode = 7486;
    @StyleableRes public static final int TextInputLayout_boxCollapsedPaddingTop = 7487;
    @StyleableRes public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7488;
    @StyleableRes public static final int TextInputLayout_boxCornerRadiusBottomStart = 7489;
    @StyleableRes public static final int TextInputLayout_boxCornerRadiusTopEnd = 7490;
    @StyleableRes public static final int TextInputLayout_boxCornerRadiusTopStart = 7491;
    @StyleableRes public static final int TextInputLayout_boxStrokeColor = 7492;
    @StyleableRes public static final int TextInputLayout_boxStrokeErrorColor = 7493;
    @StyleableRes public static final int TextInputLayout_boxStrokeWidth = 7494;
    @StyleableRes public static final int TextInputLayout_boxStrokeWidthFocused = 7495;
    @StyleableRes public static final int TextInputLayout_counterEnabled = 7496;
    @StyleableRes public static final int TextInputLayout_counterMaxLength = 7497;
    @StyleableRes public static final int TextInputLayout_counterOverflowTextAppearance = 7498;
    @StyleableRes public static final int TextInputLayout_counterOverflowTextColor = 7499;
    @StyleableRes public static final int TextInputLayout_counterTextAppearance = 7500;
    @StyleableRes public static final int TextInputLayout_counterTextColor = 7501;
    @StyleableRes public static final int TextInputLayout_endIconCheckable = 7502;
    @StyleableRes public static final int TextInputLayout_endIconContentDescription = 7503;
    @StyleableRes public static final int TextInputLayout_endIconDrawable = 7504;
    @StyleableRes public static final int TextInputLayout_endIconMode = 7505;
    @StyleableRes public static final int TextInputLayout_endIconTint = 7506;
    @StyleableRes public static final int TextInputLayout_endIconTintMode = 7507;
    @StyleableRes public static final int TextInputLayout_errorContentDescription = 7508;
    @StyleableRes public static final int TextInputLayout_errorEnabled = 7509;
    @StyleableRes public static final int TextInputLayout_errorIconDrawable = 7510;
    @StyleableRes public static final int TextInputLayout_errorIconTint = 7511;
    @StyleableRes public static final int TextInputLayout_errorIconTintMode = 7512;
    @StyleableRes public static final int TextInputLayout_errorTextAppearance = 7513;
    @StyleableRes public static final int TextInputLayout_errorTextColor = 7514;
    @StyleableRes public static final int TextInputLayout_expandedHintEnabled = 7515;
    @StyleableRes public static final int TextInputLayout_helperText = 7516;
    @StyleableRes public static final int TextInputLayout_helperTextEnabled = 7517;
    @StyleableRes public static final int TextInputLayout_helperTextTextAppearance = 7518;
    @StyleableRes public static final int TextInputLayout_helperTextTextColor = 7519;

        /**
         * 文字输入布局
         */
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 7520;
        /**
         * The TextInputLayout run continues at 7521, one above hintAnimationEnabled at 7520.
         */
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 7521;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 7522;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 7523;
        /**
         * Five passwordToggle slots, 7524 to 7528, distinct from the endIcon slots at 7502 to
         * 7507.
         */
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 7524;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 7525;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 7526;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 7527;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 7528;
        /**
         * placeholderText, prefixText and suffixText each come as a text, text appearance and text
         * colour group. The groups are placeholder 7529 to 7531, prefix 7532 to 7534 and suffix
         * 7542 to 7544, with suffix pairing with attr suffixText 861 to 863.
         */
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 7529;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 7530;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 7531;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 7532;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 7533;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 7534;
        /**
         * TextInputLayout_shapeAppearance (7535) and TextInputLayout_shapeAppearanceOverlay (7536)
         * are this view's own shape slots, separate from the MaterialShape pair at 7134 and 7135.
         */
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 7535;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 7536;
        /**
         * The startIcon slots run from 7537 to 7541, matching attr startIconCheckable 838 through
         * startIconTintMode 842.
         */
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 7537;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 7538;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 7539;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 7540;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 7541;
        /**
         * The suffix group at 7542 to 7544 ends TextInputLayout. The next block starts at 7545.
         */
        @StyleableRes
        public static final int TextInputLayout_suffixText = 7542;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 7543;
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 7544;

        /**
         * 主题强制
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 7545;
        /**
         * ThemeEnforcement continues at 7546 and 7547, matching attr enforceMaterialTheme (344)
         * and enforceTextAppearance (345).
         */
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 7546;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 7547;

        /**
         * 工具栏
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 7548;
        /**
         * Toolbar runs from 7548 to 7577. Toolbar_android_minHeight (7549) differs from
         * CardView_android_minHeight (6295) and Tooltip_android_minHeight (7579).
         */
        @StyleableRes
        public static final int Toolbar_android_minHeight = 7549;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 7550;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 7551;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 7552;
        /**
         * The Toolbar contentInset slots, 7553 to 7558, carry the same names as ActionBar's 6006
         * to 6011, with 1547 between each pair. The toolbar and the action bar therefore read
         * their insets through different constants.
         */
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 7553;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 7554;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 7555;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 7556;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 7557;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 7558;
        @StyleableRes
        public static final int Toolbar_logo = 7559;
        @StyleableRes
        public static final int Toolbar_logoDescription = 7560;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 7561;
        /**
         * Toolbar_menu (7562) is one of four menu slots. The others are BottomNavigationView_menu
         * (6275), NavigationBarView_menu (7220) and NavigationView_menu (7243).
         */
        @StyleableRes
        public static final int Toolbar_menu = 7562;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 7563;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 7564;
        @StyleableRes
        public static final int Toolbar_popupTheme = 7565;
        @StyleableRes
        public static final int Toolbar_subtitle = 7566;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 7567;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 7568;
        /**
         * Toolbar_title (7569) differs from ActionBar_title (6030), CollapsingToolbarLayout_title
         * (6421) and attr title (955).
         */
        @StyleableRes
        public static final int Toolbar_title = 7569;
        @StyleableRes
        public static final int Toolbar_titleMargin = 7570;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 7571;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 7572;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 7573;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 7574;
        /**
         * Toolbar_titleMargins (7575) is a separate slot from Toolbar_titleMargin (7570), even
         * though the names differ by one letter.
         */
        @StyleableRes
        public static final int Toolbar_titleMargins = 7575;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 7576;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 7577;

        /**
         * 工具提示
         */
        @StyleableRes
        public static final int Tooltip_android_layout_margin = 7578;
        /**
         * Tooltip continues at 7579 to 7584 after android_layout_margin at 7578.
         * Tooltip_backgroundTint at 7584 is the last value in this group.
         */
        @StyleableRes
        public static final int Tooltip_android_minHeight = 7579;
        @StyleableRes
        public static final int Tooltip_android_minWidth = 7580;
        @StyleableRes
        public static final int Tooltip_android_padding = 7581;
        @StyleableRes
        public static final int Tooltip_android_text = 7582;
        @StyleableRes
        public static final int Tooltip_android_textAppearance = 7583;
        @StyleableRes
        public static final int Tooltip_backgroundTint = 7584;

        /**
         * 几何转换
         */
        @StyleableRes
        public static final int Transform_android_elevation = 7585;
        /**
         * Transform continues at 7586 to 7595 after Transform_android_elevation at 7585. All
         * eleven entries are platform attributes.
         */
        @StyleableRes
        public static final int Transform_android_rotation = 7586;
        @StyleableRes
        public static final int Transform_android_rotationX = 7587;
        @StyleableRes
        public static final int Transform_android_rotationY = 7588;
        @StyleableRes
        public static final int Transform_android_scaleX = 7589;
        @StyleableRes
        public static final int Transform_android_scaleY = 7590;
        @StyleableRes
        public static final int Transform_android_transformPivotX = 7591;
        @StyleableRes
        public static final int Transform_android_transformPivotY = 7592;
        @StyleableRes
        public static final int Transform_android_translationX = 7593;
        @StyleableRes
        public static final int Transform_android_translationY = 7594;
        @StyleableRes
        public static final int Transform_android_translationZ = 7595;

        /**
         * 过渡
         */
        @StyleableRes
        public static final int Transition_android_id = 7596;
        /**
         * Transition continues at 7597 to 7606 after Transition_android_id at 7596.
         * Transition_duration (7600) pairs with attr duration (330), and Transition_autoTransition
         * (7597) with attr autoTransition (99).
         */
        @StyleableRes
        public static final int Transition_autoTransition = 7597;
        @StyleableRes
        public static final int Transition_constraintSetEnd = 7598;
        @StyleableRes
        public static final int Transition_constraintSetStart = 7599;
        @StyleableRes
        public static final int Transition_duration = 7600;
        @StyleableRes
        public static final int Transition_layoutDuringTransition = 7601;
        @StyleableRes
        public static final int Transition_motionInterpolator = 7602;
        @StyleableRes
        public static final int Transition_pathMotionArc = 7603;
        @StyleableRes
        public static final int Transition_staggered = 7604;
        @StyleableRes
        public static final int Transition_transitionDisable = 7605;
        @StyleableRes
        public static final int Transition_transitionFlags = 7606;

        /**
         * 变型
         */
        @StyleableRes
        public static final int Variant_constraints = 7607;
        /**
         * Variant continues at 7608 to 7611. Its region slots pair with attr region_heightLessThan
         * 725 through region_widthMoreThan 728.
         */
        @StyleableRes
        public static final int Variant_region_heightLessThan = 7608;
        @StyleableRes
        public static final int Variant_region_heightMoreThan = 7609;
        @StyleableRes
        public static final int Variant_region_widthLessThan = 7610;
        @StyleableRes
        public static final int Variant_region_widthMoreThan = 7611;

        /**
         * 视图
         */
        @StyleableRes
        public static final int View_android_focusable = 7612;
        /**
         * View continues at 7613 to 7616. View_android_theme (7613) and View_theme (7616) are two
         * separate slots, one for the platform attribute and one for the library attribute.
         */
        @StyleableRes
        public static final int View_android_theme = 7613;
        @StyleableRes
        public static final int View_paddingEnd = 7614;
        @StyleableRes
        public static final int View_paddingStart = 7615;
        @StyleableRes
        public static final int View_theme = 7616;

        /**
         * 视图背景帮助
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 7617;
        /**
         * ViewBackgroundHelper continues at 7618 and 7619 after its android_background slot at
         * 7617.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 7618;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 7619;

        /**
         * ViewPager2
         */
        @StyleableRes
        public static final int ViewPager2_android_orientation = 7620;

        /**
         * 视图存根兼容
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 7621;
        /**
         * ViewStubCompat continues at 7622 and 7623. ViewStubCompat_android_layout at 7623 is the
         * highest styleable value in this class.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 7622;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 7623;

  }

  public static final class style {
        /**
         * 半透明
         */
        @StyleRes
        public static final int ActivityTranslucent = 5277;
        /**
         * AlertDialog_AppCompat (5278) and Base_AlertDialog_AppCompat (5286) are separate styles
         * with separate values. Using the Base_ constant where the plain one is expected selects a
         * different style.
         */
        @StyleRes
        public static final int AlertDialog_AppCompat = 5278;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 5279;
        /**
         * AndroidThemeColorAccentYellow at 5280 keeps its number between the AlertDialog and
         * Animation styles because entries follow name order.
         */
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 5280;
        /**
         * Four animation styles take 5281 to 5285. Their Base_ counterparts sit at 5288 to 5290.
         */
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 5281;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 5282;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 5283;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 5284;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5285;
        /**
         * Base_ styles start at 5286 and fill the rest of the class up to 5414.
         */
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 5286;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 5287;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 5288;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 5289;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 5290;
        @StyleRes
        public static final int Base_CardView = 5291;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5292;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 5293;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5294;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5295;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5296;
        /**
         * Base_TextAppearance_AppCompat variants run from 5297 to 5341 in name order. As a result,
         * Body1 (5298) and Body2 (5299) come before Button (5300), and Large (5308) before Medium
         * (5312).
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 5297;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 5298;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 5299;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 5300;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 5301;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 5302;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 5303;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 5304;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 5305;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 5306;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 5307;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 5308;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5309;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5310;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5311;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 5312;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5313;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 5314;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5315;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5316;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5317;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 5318;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5319;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 5320;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5321;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 5322;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5323;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5324;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5325;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5326;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5327;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5328;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5329;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5330;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5331;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5332;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5333;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5334;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5335;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5336;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5337;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5338;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5339;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5340;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5341;
        /**
         * Four Base_TextAppearance_MaterialComponents styles take 5342 to 5345, directly after the
         * AppCompat text appearances.
         */
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 5342;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 5343;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 5344;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 5345;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5346;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5347;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5348;
        /**
         * The Base_ThemeOverlay styles (5349 to 5360) sort before the Base_Theme styles (5361
         * onward). That is why Base_ThemeOverlay_AppCompat has a lower value than
         * Base_Theme_AppCompat.
         */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 5349;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5350;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 5351;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5352;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5353;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5354;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 5355;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5356;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5357;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5358;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5359;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5360;
        /**
         * Base_Theme_AppCompat variants take 5361 to 5374. Dialog variants follow name order, so
         * Base_Theme_AppCompat_DialogWhenLarge (5364) sits before
         * Base_Theme_AppCompat_Dialog_Alert (5365).
         */
        @StyleRes
        public static final int Base_Theme_AppCompat = 5361;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 5362;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 5363;
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5364;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5365;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5366;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5367;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 5368;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5369;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 5370;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5371;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5372;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5373;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5374;
        /**
         * Base_Theme_MaterialComponents variants take 5375 to 5393. Each Bridge variant has its
         * own value next to its non-Bridge partner.
         */
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 5375;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 5376;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 5377;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 5378;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5379;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5380;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 5381;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5382;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5383;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 5384;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5385;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5386;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5387;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5388;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5389;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5390;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 5391;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5392;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5393;
        /**
         * Base_V14 styles take 5394 to 5406. The V14 and V21 infixes are part of the names as
         * written, and the styles get values of their own, separate from the plain Base_ styles.
         */
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 5394;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5395;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5396;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5397;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 5398;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 5399;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 5400;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 5401;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 5402;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5403;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5404;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5405;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 5406;
        /**
         * Base_V21 styles take 5407 to 5414. Base_V21_Theme_MaterialComponents_Dialog at 5414 is
         * the highest style value.
         */
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5407;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 5408;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 5409;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 5410;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 5411;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5412;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents = 5413;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 5414;

  }

    
  /**
   * String constants running from 4815 to 5276, directly below the style band that begins at 5277.
   * Names follow the resource names as they stand, so several near-duplicates coexist with
   * separate values, such as string_sure (4944), sure (4988) and sure1 (4989).
   */
  public static final class string {
        /**
         * The annotation is written with its full package because StringRes is not among the
         * imports at the top of the file. The effect is the same as an imported annotation.
         */
        @androidx.annotation.StringRes
        public static final int string_follow_order_my_follower = 4815;
        @androidx.annotation.StringRes
        public static final int string_follow_order_my_follower_remove = 4816;
        @androidx.annotation.StringRes
        public static final int string_follow_order_my_share = 4817;
        @androidx.annotation.StringRes
        public static final int string_follow_order_my_trader = 4818;
        @androidx.annotation.StringRes
        public static final int string_follow_order_num = 4819;
        @androidx.annotation.StringRes
        public static final int string_follow_order_positions_num = 4820;
        @androidx.annotation.StringRes
        public static final int string_follow_order_proceeds_u = 4821;
        @androidx.annotation.StringRes
        public static final int string_follow_order_rebate_account = 4822;
        @androidx.annotation.StringRes
        public static final int string_follow_order_total_amount_u = 4823;
        @androidx.annotation.StringRes
        public static final int string_follow_order_trader = 4824;
        @androidx.annotation.StringRes
        public static final int string_follow_order_trader_current_order = 4825;
        @androidx.annotation.StringRes
        public static final int string_follow_order_trader_detail = 4826;
        @androidx.annotation.StringRes
        public static final int string_follow_order_trader_follow = 4827;
        @androidx.annotation.StringRes
        public static final int string_follow_order_trader_order_record = 4828;
        @androidx.annotation.StringRes
        public static final int string_follow_order_trader_unfollow = 4829;
        @androidx.annotation.StringRes
        public static final int string_follow_order_traders_share = 4830;
        @androidx.annotation.StringRes
        public static final int string_follow_order_waiting_amount_u = 4831;
        @androidx.annotation.StringRes
        public static final int string_follow_rebate_rate = 4832;
        /**
         * string_follow_trader_only_show_5_record at 4833 is one value in the unbroken run. The
         * digit in the name is part of the identifier, not a value the code reads.
         */
        @androidx.annotation.StringRes
        public static final int string_follow_trader_only_show_5_record = 4833;
        @androidx.annotation.StringRes
        public static final int string_follow_trading_sub_account = 4834;
        @androidx.annotation.StringRes
        public static final int string_followed_trader = 4835;
        @androidx.annotation.StringRes
        public static final int string_follower = 4836;
        @androidx.annotation.StringRes
        public static final int string_forever_contract = 4837;
        @androidx.annotation.StringRes
        public static final int string_freeze_margin_u = 4838;
        @androidx.annotation.StringRes
        public static final int string_freeze_u = 4839;
        @androidx.annotation.StringRes
        public static final int string_full_follow = 4840;
        @androidx.annotation.StringRes
        public static final int string_full_follow_account = 4841;
        @androidx.annotation.StringRes
        public static final int string_full_follow_account_input = 4842;
        @androidx.annotation.StringRes
        public static final int string_full_follow_bill = 4843;
        @androidx.annotation.StringRes
        public static final int string_full_follow_check_follower = 4844;
        @androidx.annotation.StringRes
        public static final int string_full_follow_extraction_successful = 4845;
        @androidx.annotation.StringRes
        public static final int string_full_follow_main_account = 4846;
        @androidx.annotation.StringRes
        public static final int string_full_follow_sub_account = 4847;
        /**
         * string_funding_countdown (4848) and string_get_verification_code (4849) show that
         * neighbouring values need not be related. Numbers follow name order only.
         */
        @androidx.annotation.StringRes
        public static final int string_funding_countdown = 4848;
        @androidx.annotation.StringRes
        public static final int string_get_verification_code = 4849;
        @androidx.annotation.StringRes
        public static final int string_goto_follow_order = 4850;
        @androidx.annotation.StringRes
        public static final int string_high = 4851;
        @androidx.annotation.StringRes
        public static final int string_increased_position_successfully = 4852;
        @androidx.annotation.StringRes
        public static final int string_index = 4853;
        @androidx.annotation.StringRes
        public static final int string_index_line = 4854;
        @androidx.annotation.StringRes
        public static final int string_index_setting = 4855;
        @androidx.annotation.StringRes
        public static final int string_invite_details = 4856;
        @androidx.annotation.StringRes
        public static final int string_invite_friend_slog_title = 4857;
        @androidx.annotation.StringRes
        public static final int string_invite_friends_face_2_face = 4858;
        @androidx.annotation.StringRes
        public static final int string_invite_link = 4859;
        @androidx.annotation.StringRes
        public static final int string_invite_rebating = 4860;
        @androidx.annotation.StringRes
        public static final int string_invite_success = 4861;
        @androidx.annotation.StringRes
        public static final int string_isolate_position_account = 4862;
        @androidx.annotation.StringRes
        public static final int string_kline_index_deputy_chart = 4863;
        @androidx.annotation.StringRes
        public static final int string_kline_index_main_chart = 4864;
        @androidx.annotation.StringRes
        public static final int string_kline_shake = 4865;
        @androidx.annotation.StringRes
        public static final int string_kline_time_period = 4866;
        @androidx.annotation.StringRes
        public static final int string_kyc_select_country = 4867;
        @androidx.annotation.StringRes
        public static final int string_line_color = 4868;
        @androidx.annotation.StringRes
        public static final int string_line_style = 4869;
        @androidx.annotation.StringRes
        public static final int string_line_width = 4870;
        @androidx.annotation.StringRes
        public static final int string_long_cycle = 4871;
        @androidx.annotation.StringRes
        public static final int string_long_fall = 4872;
        @androidx.annotation.StringRes
        public static final int string_long_grow = 4873;
        @androidx.annotation.StringRes
        public static final int string_loss_price = 4874;
        @androidx.annotation.StringRes
        public static final int string_low = 4875;
        /**
         * string_market_price_increase at 4876 sits between string_low (4875) and
         * string_more_setting (4877). Numbering keeps to alphabetical placement rather than topic.
         */
        @androidx.annotation.StringRes
        public static final int string_market_price_increase = 4876;
        @androidx.annotation.StringRes
        public static final int string_more_setting = 4877;
        @androidx.annotation.StringRes
        public static final int string_moving_average_cycle = 4878;
        @androidx.annotation.StringRes
        public static final int string_moving_average_period_one = 4879;
        @androidx.annotation.StringRes
        public static final int string_moving_average_period_two = 4880;
        @androidx.annotation.StringRes
        public static final int string_no_commission = 4881;
        @androidx.annotation.StringRes
        public static final int string_no_limit_order = 4882;
        @androidx.annotation.StringRes
        public static final int string_no_more_reminders = 4883;
        @androidx.annotation.StringRes
        public static final int string_no_plan_order = 4884;
        @androidx.annotation.StringRes
        public static final int string_no_position = 4885;
        @androidx.annotation.StringRes
        public static final int string_num_of_positions = 4886;
        @androidx.annotation.StringRes
        public static final int string_number_format_exception = 4887;
        @androidx.annotation.StringRes
        public static final int string_open_k = 4888;
        @androidx.annotation.StringRes
        public static final int string_open_long = 4889;
        @androidx.annotation.StringRes
        public static final int string_open_price = 4890;
        @androidx.annotation.StringRes
        public static final int string_open_short = 4891;
        @androidx.annotation.StringRes
        public static final int string_order_amount_u = 4892;
        @androidx.annotation.StringRes
        public static final int string_order_record_position_num = 4893;
        @androidx.annotation.StringRes
        public static final int string_param_value = 4894;
        @androidx.annotation.StringRes
        public static final int string_please_enter_the_quantity_to_add = 4895;
        @androidx.annotation.StringRes
        public static final int string_please_input = 4896;
        @androidx.annotation.StringRes
        public static final int string_please_input_money = 4897;
        @androidx.annotation.StringRes
        public static final int string_please_input_price = 4898;
        @androidx.annotation.StringRes
        public static final int string_position_income_rate = 4899;
        @androidx.annotation.StringRes
        public static final int string_position_stall = 4900;
        @androidx.annotation.StringRes
        public static final int string_poster_invite = 4901;
        @androidx.annotation.StringRes
        public static final int string_price = 4902;
        @androidx.annotation.StringRes
        public static final int string_profit_price = 4903;
        @androidx.annotation.StringRes
        public static final int string_quantity_unit = 4904;
        @androidx.annotation.StringRes
        public static final int string_quick_close = 4905;
        @androidx.annotation.StringRes
        public static final int string_rebate_collect = 4906;
        @androidx.annotation.StringRes
        public static final int string_rebate_return = 4907;
        @androidx.annotation.StringRes
        public static final int string_reference_market_price = 4908;
        @androidx.annotation.StringRes
        public static final int string_remark_auto = 4909;
        @androidx.annotation.StringRes
        public static final int string_remark_auto_close_position = 4910;
        /**
         * The string_remark_ entries run from 4909 to 4918 as one consecutive group because they
         * share a prefix.
         */
        @androidx.annotation.StringRes
        public static final int string_remark_close_position = 4911;
        @androidx.annotation.StringRes
        public static final int string_remark_entry = 4912;
        @androidx.annotation.StringRes
        public static final int string_remark_force_decrease_position = 4913;
        @androidx.annotation.StringRes
        public static final int string_remark_force_unwind = 4914;
        @androidx.annotation.StringRes
        public static final int string_remark_increase_position = 4915;
        @androidx.annotation.StringRes
        public static final int string_remark_stop_loss = 4916;
        @androidx.annotation.StringRes
        public static final int string_remark_stop_profit = 4917;
        @androidx.annotation.StringRes
        public static final int string_remark_unfollow_causes_close = 4918;
        @androidx.annotation.StringRes
        public static final int string_remove_follower = 4919;
        @androidx.annotation.StringRes
        public static final int string_search = 4920;
        @androidx.annotation.StringRes
        public static final int string_search_all_country = 4921;
        @androidx.annotation.StringRes
        public static final int string_search_currency = 4922;
        @androidx.annotation.StringRes
        public static final int string_search_result = 4923;
        @androidx.annotation.StringRes
        public static final int string_select_time_period_limit_max = 4924;
        @androidx.annotation.StringRes
        public static final int string_select_time_period_title = 4925;
        @androidx.annotation.StringRes
        public static final int string_set_stop_loss = 4926;
        @androidx.annotation.StringRes
        public static final int string_set_take_profit = 4927;
        @androidx.annotation.StringRes
        public static final int string_share_to_friends = 4928;
        @androidx.annotation.StringRes
        public static final int string_short_cycle = 4929;
        @androidx.annotation.StringRes
        public static final int string_short_fall = 4930;
        @androidx.annotation.StringRes
        public static final int string_short_grow = 4931;
        @androidx.annotation.StringRes
        public static final int string_special_explain = 4932;
        @androidx.annotation.StringRes
        public static final int string_special_explain_content = 4933;
        @androidx.annotation.StringRes
        public static final int string_stop_loss_money = 4934;
        @androidx.annotation.StringRes
        public static final int string_stop_loss_price = 4935;
        @androidx.annotation.StringRes
        public static final int string_stop_loss_rate = 4936;
        @androidx.annotation.StringRes
        public static final int string_stop_profit_money = 4937;
        @androidx.annotation.StringRes
        public static final int string_stop_profit_or_stop_loss = 4938;
        @androidx.annotation.StringRes
        public static final int string_stop_profit_price = 4939;
        @androidx.annotation.StringRes
        public static final int string_stop_quantity_filter_min = 4940;
        @androidx.annotation.StringRes
        public static final int string_stop_record_fold = 4941;
        @androidx.annotation.StringRes
        public static final int string_stop_record_folded = 4942;
        @androidx.annotation.StringRes
        public static final int string_stop_record_folded_1 = 4943;
        @androidx.annotation.StringRes
        public static final int string_sure = 4944;
        @androidx.annotation.StringRes
        public static final int string_sure_close_all_order = 4945;
        @androidx.annotation.StringRes
        public static final int string_tab_funds_account = 4946;
        @androidx.annotation.StringRes
        public static final int string_tab_overview = 4947;
        @androidx.annotation.StringRes
        public static final int string_take_profit_rate = 4948;
        @androidx.annotation.StringRes
        public static final int string_time = 4949;
        /**
         * Time labels take 4950 to 4958 in name order, not duration order. string_time_15min is
         * 4950, string_time_1day 4951, string_time_1hour 4952 and string_time_1min 4953, and
         * string_time_5min is last at 4958. Code that relies on numeric order would list them as
         * they are sorted here.
         */
        @androidx.annotation.StringRes
        public static final int string_time_15min = 4950;
        @androidx.annotation.StringRes
        public static final int string_time_1day = 4951;
        @androidx.annotation.StringRes
        public static final int string_time_1hour = 4952;
        @androidx.annotation.StringRes
        public static final int string_time_1min = 4953;
        @androidx.annotation.StringRes
        public static final int string_time_1month = 4954;
        @androidx.annotation.StringRes
        public static final int string_time_1week = 4955;
        @androidx.annotation.StringRes
        public static final int string_time_30min = 4956;
        @androidx.annotation.StringRes
        public static final int string_time_4hour = 4957;
        @androidx.annotation.StringRes
        public static final int string_time_5min = 4958;
        @androidx.annotation.StringRes
        public static final int string_time_sharing = 4959;
        @androidx.annotation.StringRes
        public static final int string_tips = 4960;
        @androidx.annotation.StringRes
        public static final int string_today_rebate = 4961;
        @androidx.annotation.StringRes
        public static final int string_total_assets_u = 4962;
        @androidx.annotation.StringRes
        public static final int string_trade_history = 4963;
        @androidx.annotation.StringRes
        public static final int string_trader_ability_value = 4964;
        @androidx.annotation.StringRes
        public static final int string_trading_pair = 4965;
        @androidx.annotation.StringRes
        public static final int string_trans_to_crazy_contract_account = 4966;
        @androidx.annotation.StringRes
        public static final int string_trans_to_full_follow_account = 4967;
        @androidx.annotation.StringRes
        public static final int string_transfer_guide_text = 4968;
        @androidx.annotation.StringRes
        public static final int string_transfer_rebate_to_trade = 4969;
        @androidx.annotation.StringRes
        public static final int string_transfer_relation_to_trade = 4970;
        @androidx.annotation.StringRes
        public static final int string_transfer_trade_to_relation = 4971;
        @androidx.annotation.StringRes
        public static final int string_trigger_price = 4972;
        @androidx.annotation.StringRes
        public static final int string_trigger_price_u = 4973;
        @androidx.annotation.StringRes
        public static final int string_unrealizable_profit_loss_u = 4974;
        @androidx.annotation.StringRes
        public static final int string_update_every_hour = 4975;
        @androidx.annotation.StringRes
        public static final int string_use_camera_or_browse_scan = 4976;
        @androidx.annotation.StringRes
        public static final int string_vol_k = 4977;
        @androidx.annotation.StringRes
        public static final int string_waiting_amount = 4978;
        @androidx.annotation.StringRes
        public static final int string_waiting_amount_content = 4979;
        @androidx.annotation.StringRes
        public static final int string_yesterday_rebate = 4980;
        /**
         * From here the names drop the string_ prefix, but the numbering continues without a
         * break: string_yesterday_rebate is 4980 and strssexchange is 4981.
         */
        @androidx.annotation.StringRes
        public static final int strssexchange = 4981;
        @androidx.annotation.StringRes
        public static final int submista = 4982;
        @androidx.annotation.StringRes
        public static final int submit_certification = 4983;
        @androidx.annotation.StringRes
        public static final int subsuccess_wait = 4984;
        @androidx.annotation.StringRes
        public static final int success = 4985;
        @androidx.annotation.StringRes
        public static final int super_contract = 4986;
        @androidx.annotation.StringRes
        public static final int super_setting = 4987;
        /**
         * sure at 4988 and string_sure at 4944 are different constants. The name chosen decides
         * which value a caller passes.
         */
        @androidx.annotation.StringRes
        public static final int sure = 4988;
        @androidx.annotation.StringRes
        public static final int sure1 = 4989;
        @androidx.annotation.StringRes
        public static final int sure_bank_num = 4990;
        @androidx.annotation.StringRes
        public static final int sure_deleteit = 4991;
        @androidx.annotation.StringRes
        public static final int sure_had_pay = 4992;
        @androidx.annotation.StringRes
        public static final int sure_makeit = 4993;
        @androidx.annotation.StringRes
        public static final int sure_new_password = 4994;
        @androidx.annotation.StringRes
        public static final int sure_noprogessorder = 4995;
        @androidx.annotation.StringRes
        public static final int sure_pay = 4996;
        @androidx.annotation.StringRes
        public static final int sure_pwd = 4997;
        @androidx.annotation.StringRes
        public static final int sure_recall_order = 4998;
        @androidx.annotation.StringRes
        public static final int sure_trans_out = 4999;
        @androidx.annotation.StringRes
        public static final int sure_unbind_bank = 5000;
        @androidx.annotation.StringRes
        public static final int sure_unwind_once = 5001;
        @androidx.annotation.StringRes
        public static final int susdt_longbmp = 5002;
        @androidx.annotation.StringRes
        public static final int susdt_short = 5003;
        @androidx.annotation.StringRes
        public static final int switch_login_account = 5004;
        @androidx.annotation.StringRes
        public static final int sym_codes = 5005;
        @androidx.annotation.StringRes
        public static final int syn_orange = 5006;
        @androidx.annotation.StringRes
        public static final int system_add_frozen = 5007;
        @androidx.annotation.StringRes
        public static final int system_cantcheck = 5008;
        @androidx.annotation.StringRes
        public static final int system_charge = 5009;
        @androidx.annotation.StringRes
        public static final int system_deduct = 5010;
        @androidx.annotation.StringRes
        public static final int system_deduct_frozen = 5011;
        @androidx.annotation.StringRes
        public static final int system_frozen = 5012;
        @androidx.annotation.StringRes
        public static final int system_frozenss = 5013;
        @androidx.annotation.StringRes
        public static final int system_recharge = 5014;
        @androidx.annotation.StringRes
        public static final int system_unfrozen = 5015;
        @androidx.annotation.StringRes
        public static final int tab_assets = 5016;
        @androidx.annotation.StringRes
        public static final int tab_main = 5017;
        @androidx.annotation.StringRes
        public static final int tab_market = 5018;
        @androidx.annotation.StringRes
        public static final int tans_record = 5019;
        @androidx.annotation.StringRes
        public static final int teacher_rebate = 5020;
        @androidx.annotation.StringRes
        public static final int teacher_share = 5021;
        @androidx.annotation.StringRes
        public static final int test_mode_limit_prompt = 5022;
        @androidx.annotation.StringRes
        public static final int thinktwice = 5023;
        @androidx.annotation.StringRes
        public static final int thirtydaydeal = 5024;
        @androidx.annotation.StringRes
        public static final int thityday_bpinfo = 5025;
        /**
         * time at 5026 differs from string_time at 4949. The unit labels time_hour (5028),
         * time_minute (5029) and time_second (5032) are not consecutive, because time_out (5030)
         * and time_remaining (5031) fall between them by name.
         */
        @androidx.annotation.StringRes
        public static final int time = 5026;
        @androidx.annotation.StringRes
        public static final int time_cancelauto = 5027;
        @androidx.annotation.StringRes
        public static final int time_hour = 5028;
        @androidx.annotation.StringRes
        public static final int time_minute = 5029;
        @androidx.annotation.StringRes
        public static final int time_out = 5030;
        @androidx.annotation.StringRes
        public static final int time_remaining = 5031;
        @androidx.annotation.StringRes
        public static final int time_second = 5032;
        @androidx.annotation.StringRes
        public static final int tip_downsa = 5033;
        @androidx.annotation.StringRes
        public static final int tips_info = 5034;
        @androidx.annotation.StringRes
        public static final int tipyou = 5035;
        @androidx.annotation.StringRes
        public static final int to = 5036;
        @androidx.annotation.StringRes
        public static final int to_be_traded = 5037;
        @androidx.annotation.StringRes
        public static final int to_ddd = 5038;
        @androidx.annotation.StringRes
        public static final int to_trade = 5039;
        @androidx.annotation.StringRes
        public static final int todestination = 5040;
        @androidx.annotation.StringRes
        public static final int tools = 5041;
        @androidx.annotation.StringRes
        public static final int topic_mode = 5042;
        @androidx.annotation.StringRes
        public static final int topping = 5043;
        @androidx.annotation.StringRes
        public static final int total = 5044;
        @androidx.annotation.StringRes
        public static final int total_assets = 5045;
        @androidx.annotation.StringRes
        public static final int total_bp_money = 5046;
        @androidx.annotation.StringRes
        public static final int total_cal_power = 5047;
        @androidx.annotation.StringRes
        public static final int total_earning_rate = 5048;
        @androidx.annotation.StringRes
        public static final int total_feeamount = 5049;
        @androidx.annotation.StringRes
        public static final int total_flux = 5050;
        @androidx.annotation.StringRes
        public static final int total_follow_earning = 5051;
        @androidx.annotation.StringRes
        public static final int total_invent_count = 5052;
        @androidx.annotation.StringRes
        public static final int total_issuance_amount = 5053;
        @androidx.annotation.StringRes
        public static final int total_moneys = 5054;
        @androidx.annotation.StringRes
        public static final int total_pnl = 5055;
        @androidx.annotation.StringRes
        public static final int total_pricecny = 5056;
        @androidx.annotation.StringRes
        public static final int totallk_usdt = 5057;
        @androidx.annotation.StringRes
        public static final int totalsell = 5058;
        @androidx.annotation.StringRes
        public static final int totol_deal_num = 5059;
        @androidx.annotation.StringRes
        public static final int trade_amount = 5060;
        @androidx.annotation.StringRes
        public static final int trade_apply = 5061;
        @androidx.annotation.StringRes
        public static final int trade_frozon = 5062;
        @androidx.annotation.StringRes
        public static final int trade_singleprice = 5063;
        @androidx.annotation.StringRes
        public static final int trading_earningrates = 5064;
        @androidx.annotation.StringRes
        public static final int tran_data = 5065;
        @androidx.annotation.StringRes
        public static final int tran_time = 5066;
        @androidx.annotation.StringRes
        public static final int tran_time_intro = 5067;
        @androidx.annotation.StringRes
        public static final int tranmoneyerror = 5068;
        /**
         * The trans group runs from 5069 to 5105. Entries such as trans_amount (5072),
         * trans_amount1 (5073) and trans_amouts (5076) are distinct constants whose names differ
         * only slightly.
         */
        @androidx.annotation.StringRes
        public static final int trans = 5069;
        @androidx.annotation.StringRes
        public static final int trans_account = 5070;
        @androidx.annotation.StringRes
        public static final int trans_account_usdt = 5071;
        @androidx.annotation.StringRes
        public static final int trans_amount = 5072;
        @androidx.annotation.StringRes
        public static final int trans_amount1 = 5073;
        @androidx.annotation.StringRes
        public static final int trans_amount_too_large = 5074;
        @androidx.annotation.StringRes
        public static final int trans_amount_too_small = 5075;
        @androidx.annotation.StringRes
        public static final int trans_amouts = 5076;
        @androidx.annotation.StringRes
        public static final int trans_bill = 5077;
        @androidx.annotation.StringRes
        public static final int trans_buy = 5078;
        @androidx.annotation.StringRes
        public static final int trans_count = 5079;
        @androidx.annotation.StringRes
        public static final int trans_currency = 5080;
        @androidx.annotation.StringRes
        public static final int trans_days = 5081;
        @androidx.annotation.StringRes
        public static final int trans_direction = 5082;
        @androidx.annotation.StringRes
        public static final int trans_from_otc = 5083;
        @androidx.annotation.StringRes
        public static final int trans_frozen = 5084;
        @androidx.annotation.StringRes
        public static final int trans_frozen_amount = 5085;
        @androidx.annotation.StringRes
        public static final int trans_frozen_hide_symbol = 5086;
        @androidx.annotation.StringRes
        public static final int trans_frozon = 5087;
        @androidx.annotation.StringRes
        public static final int trans_history = 5088;
        @androidx.annotation.StringRes
        public static final int trans_info = 5089;
        @androidx.annotation.StringRes
        public static final int trans_out_coin = 5090;
        @androidx.annotation.StringRes
        public static final int trans_pwd = 5091;
        @androidx.annotation.StringRes
        public static final int trans_pwd1 = 5092;
        @androidx.annotation.StringRes
        public static final int trans_pwd2 = 5093;
        @androidx.annotation.StringRes
        public static final int trans_pwd_remind = 5094;
        @androidx.annotation.StringRes
        public static final int trans_pwdtv = 5095;
        @androidx.annotation.StringRes
        public static final int trans_record = 5096;
        @androidx.annotation.StringRes
        public static final int trans_record1 = 5097;
        @androidx.annotation.StringRes
        public static final int trans_sell = 5098;
        @androidx.annotation.StringRes
        public static final int trans_to_contract_account = 5099;
        @androidx.annotation.StringRes
        public static final int trans_to_follow_account = 5100;
        @androidx.annotation.StringRes
        public static final int trans_to_otc = 5101;
        @androidx.annotation.StringRes
        public static final int trans_win_rate = 5102;
        @androidx.annotation.StringRes
        public static final int transaction_amount = 5103;
        @androidx.annotation.StringRes
        public static final int transing = 5104;
        @androidx.annotation.StringRes
        public static final int transtrade_pwd = 5105;
        @androidx.annotation.StringRes
        public static final int treaty_add_self = 5106;
        @androidx.annotation.StringRes
        public static final int treaty_delete_self = 5107;
        @androidx.annotation.StringRes
        public static final int treaty_trading_rules = 5108;
        @androidx.annotation.StringRes
        public static final int try_itagain = 5109;
        @androidx.annotation.StringRes
        public static final int trybest = 5110;
        @androidx.annotation.StringRes
        public static final int tv_ge = 5111;
        @androidx.annotation.StringRes
        public static final int tv_lkmoney_type = 5112;
        @androidx.annotation.StringRes
        public static final int tv_nmmoney = 5113;
        @androidx.annotation.StringRes
        public static final int tv_shareusdttotal = 5114;
        @androidx.annotation.StringRes
        public static final int tvadvlimits = 5115;
        @androidx.annotation.StringRes
        public static final int tvcurrentlevelinfos = 5116;
        @androidx.annotation.StringRes
        public static final int tvforms = 5117;
        @androidx.annotation.StringRes
        public static final int tvlost = 5118;
        @androidx.annotation.StringRes
        public static final int tvphonenum = 5119;
        @androidx.annotation.StringRes
        public static final int tvuprefusere = 5120;
        @androidx.annotation.StringRes
        public static final int twenty_four_hours = 5121;
        @androidx.annotation.StringRes
        public static final int un_payed = 5122;
        @androidx.annotation.StringRes
        public static final int un_real_name = 5123;
        @androidx.annotation.StringRes
        public static final int un_remit = 5124;
        @androidx.annotation.StringRes
        public static final int un_review = 5125;
        @androidx.annotation.StringRes
        public static final int unable_browser = 5126;
        @androidx.annotation.StringRes
        public static final int unbind = 5127;
        @androidx.annotation.StringRes
        public static final int unbind_bank_card = 5128;
        @androidx.annotation.StringRes
        public static final int unbind_bankid_remind = 5129;
        @androidx.annotation.StringRes
        public static final int unbind_googlecode = 5130;
        @androidx.annotation.StringRes
        public static final int unbind_success = 5131;
        @androidx.annotation.StringRes
        public static final int unbinds = 5132;
        @androidx.annotation.StringRes
        public static final int uncharged = 5133;
        @androidx.annotation.StringRes
        public static final int undetermined = 5134;
        @androidx.annotation.StringRes
        public static final int unissued = 5135;
        @androidx.annotation.StringRes
        public static final int unknow_error = 5136;
        @androidx.annotation.StringRes
        public static final int unpaid = 5137;
        @androidx.annotation.StringRes
        public static final int unpayed = 5138;
        @androidx.annotation.StringRes
        public static final int unrealizable_profit = 5139;
        @androidx.annotation.StringRes
        public static final int unstart = 5140;
        /**
         * The unwind group runs from 5141 to 5158. Numbered and suffixed forms are separate
         * values, such as unwind_price (5148), unwind_price2 (5149) and unwind_price_usdt (5150).
         */
        @androidx.annotation.StringRes
        public static final int unwind = 5141;
        @androidx.annotation.StringRes
        public static final int unwind_amount = 5142;
        @androidx.annotation.StringRes
        public static final int unwind_date = 5143;
        @androidx.annotation.StringRes
        public static final int unwind_earning = 5144;
        @androidx.annotation.StringRes
        public static final int unwind_fee = 5145;
        @androidx.annotation.StringRes
        public static final int unwind_fee2 = 5146;
        @androidx.annotation.StringRes
        public static final int unwind_history = 5147;
        @androidx.annotation.StringRes
        public static final int unwind_price = 5148;
        @androidx.annotation.StringRes
        public static final int unwind_price2 = 5149;
        @androidx.annotation.StringRes
        public static final int unwind_price_usdt = 5150;
        @androidx.annotation.StringRes
        public static final int unwind_profit = 5151;
        @androidx.annotation.StringRes
        public static final int unwind_profits = 5152;
        @androidx.annotation.StringRes
        public static final int unwind_quantity = 5153;
        @androidx.annotation.StringRes
        public static final int unwind_rebate = 5154;
        @androidx.annotation.StringRes
        public static final int unwind_repay = 5155;
        @androidx.annotation.StringRes
        public static final int unwind_suc = 5156;
        @androidx.annotation.StringRes
        public static final int unwind_time = 5157;
        @androidx.annotation.StringRes
        public static final int unwind_type = 5158;
        @androidx.annotation.StringRes
        public static final int up_details = 5159;
        @androidx.annotation.StringRes
        public static final int up_eg = 5160;
        @androidx.annotation.StringRes
        public static final int up_projects = 5161;
        @androidx.annotation.StringRes
        public static final int up_refused = 5162;
        @androidx.annotation.StringRes
        public static final int up_success = 5163;
        @androidx.annotation.StringRes
        public static final int up_tipss = 5164;
        @androidx.annotation.StringRes
        public static final int up_video = 5165;
        @androidx.annotation.StringRes
        public static final int update_app_model_progress = 5166;
        @androidx.annotation.StringRes
        public static final int update_content = 5167;
        @androidx.annotation.StringRes
        public static final int update_now = 5168;
        @androidx.annotation.StringRes
        public static final int update_right_now = 5169;
        @androidx.annotation.StringRes
        public static final int updatefullinfo = 5170;
        @androidx.annotation.StringRes
        public static final int updowncolor = 5171;
        @androidx.annotation.StringRes
        public static final int upfol_first = 5172;
        @androidx.annotation.StringRes
        public static final int upfollfi = 5173;
        @androidx.annotation.StringRes
        public static final int upload_bg_face = 5174;
        @androidx.annotation.StringRes
        public static final int upload_bg_face_pp = 5175;
        @androidx.annotation.StringRes
        public static final int upload_bg_face_title = 5176;
        @androidx.annotation.StringRes
        public static final int upload_cards = 5177;
        @androidx.annotation.StringRes
        public static final int upload_face = 5178;
        @androidx.annotation.StringRes
        public static final int upload_face_pp = 5179;
        @androidx.annotation.StringRes
        public static final int upload_face_title = 5180;
        @androidx.annotation.StringRes
        public static final int upload_face_up_title = 5181;
        @androidx.annotation.StringRes
        public static final int upload_fail = 5182;
        @androidx.annotation.StringRes
        public static final int upload_folow = 5183;
        @androidx.annotation.StringRes
        public static final int upload_id_card_remind = 5184;

    
        /**
         * From here on the string fields carry no StringRes annotation. They keep running
         * consecutively from 5185, directly after upload_id_card_remind at 5184, but to static
         * analysis they are plain ints.
         */
        public static final int upload_id_spec = 5185;
        public static final int upload_idandimg = 5186;
        public static final int upload_idandimg_pp = 5187;
        public static final int upload_idandimg_pp_title = 5188;
        public static final int upphoto_first = 5189;
        public static final int upprofitprice = 5190;
        /**
         * usdt (5191) and the usdt_ entries after it (5192 to 5195) take the values that follow
         * upphotos and upprofitprice.
         */
        public static final int usdt = 5191;
        public static final int usdt_continue = 5192;
        public static final int usdt_reccommond = 5193;
        public static final int usdt_totaleran = 5194;
        public static final int usdt_yesdayearn = 5195;
        public static final int user_agreement = 5196;
        public static final int user_center_privacy_policy_and_statement = 5197;
        public static final int user_center_prohibition_policy = 5198;
        public static final int user_center_terms_of_service = 5199;
        public static final int user_country = 5200;
        public static final int user_cover = 5201;
        public static final int user_ip = 5202;
        public static final int user_location = 5203;
        public static final int user_nickname = 5204;
        public static final int userinfo_agree = 5205;
        public static final int userinfo_agreement_privacy = 5206;
        public static final int userinfo_agreement_privacy_policy = 5207;
        public static final int userinfo_confirm_agree_new = 5208;
        public static final int username = 5209;
        public static final int username_blank = 5210;
        public static final int users_nickname = 5211;
        public static final int using_a_browser = 5212;
        public static final int verify_code = 5213;
        public static final int verify_trans_pwd = 5214;
        public static final int version = 5215;
        public static final int version_update = 5216;
        public static final int vertify_fail_remind = 5217;
        public static final int vip_centermine = 5218;
        public static final int virtrue_env = 5219;
        public static final int volume = 5220;
        public static final int wait_kycchek = 5221;
        public static final int wait_openusdt = 5222;
        public static final int wait_transaction = 5223;
        public static final int wait_upload = 5224;
        public static final int wallet_address = 5225;
        public static final int warm_remind = 5226;
        /**
         * way_alipay (5227) through wechattips (5232) are consecutive because their names sort
         * together.
         */
        public static final int way_alipay = 5227;
        public static final int wechat = 5228;
        public static final int wechat_account = 5229;
        public static final int wechat_moment = 5230;
        public static final int wechat_paycode = 5231;
        public static final int wechattips = 5232;
        public static final int welcome_message = 5233;
        public static final int welcome_use_boxex = 5234;
        public static final int white_paper = 5235;
        public static final int wifi_changing_network = 5236;
        public static final int will_unwind_by_market_price = 5237;
        public static final int win_rate = 5238;
        public static final int winning_lottery_date = 5239;
        public static final int winning_lottery_number = 5240;
        public static final int winning_lottery_prompt = 5241;
        public static final int winning_lottery_prompt2 = 5242;
        public static final int winning_lottery_time = 5243;
        public static final int winning_lottery_total_amount = 5244;
        public static final int wirte_message_details = 5245;
        public static final int withdraw_address = 5246;
        public static final int withdraw_amount = 5247;
        public static final int withdraw_amount_min = 5248;
        public static final int withdraw_appeal = 5249;
        public static final int withdraw_coin = 5250;
        public static final int withdraw_coin_fail = 5251;
        public static final int withdraw_coin_record = 5252;
        public static final int withdraw_coin_success = 5253;
        public static final int withdraw_fee = 5254;
        public static final int withdraw_frozen = 5255;
        public static final int withdraw_frozen_rebate = 5256;
        public static final int withdraw_hang_frozn = 5257;
        public static final int withdraw_need_google = 5258;
        public static final int withdraw_remind = 5259;
        public static final int withdraw_scuc = 5260;
        public static final int withdraw_success = 5261;
        public static final int withdrawal_in_progress = 5262;
        public static final int withdraws_kyc = 5263;
        public static final int xing = 5264;
        public static final int xing_nospace = 5265;
        public static final int xiugai = 5266;
        /**
         * The xpopup_ strings take 5267 to 5272. The color class's _xpopup_ entries (1027 to 1033)
         * and the layout class's (2650 to 2666) are unrelated numbers in other kinds.
         */
        public static final int xpopup_cancel = 5267;
        public static final int xpopup_image_not_exist = 5268;
        public static final int xpopup_ok = 5269;
        public static final int xpopup_save = 5270;
        public static final int xpopup_saved_fail = 5271;
        public static final int xpopup_saved_to_gallery = 5272;
        public static final int yield = 5273;
        public static final int your_curprice = 5274;
        public static final int yourkyc_hasput = 5275;
        /**
         * zhisun at 5276 is the last string value, one below the first style value, 5277.
         */
        public static final int zhisun = 5276;

  }

    
  /**
   * Layout constants running from 2650 to 2790, with no resource annotation. The band starts one
   * above the integer class's last value, 2649, and ends one below the plurals entry at 2791.
   */
  public static final class layout {
        /**
         * A leading underscore is legal in a Java identifier, so _xpopup_adapter_text is used
         * exactly as written. The _xpopup_ layouts take 2650 to 2666.
         */
        public static final int _xpopup_adapter_text = 2650;
        public static final int _xpopup_adapter_text_match = 2651;
        public static final int _xpopup_attach_impl_list = 2652;
        public static final int _xpopup_attach_popup_view = 2653;
        public static final int _xpopup_bottom_impl_list = 2654;
        public static final int _xpopup_bottom_popup_view = 2655;
        public static final int _xpopup_bubble_attach_popup_view = 2656;
        public static final int _xpopup_center_impl_confirm = 2657;
        public static final int _xpopup_center_impl_list = 2658;
        public static final int _xpopup_center_impl_loading = 2659;
        public static final int _xpopup_center_popup_view = 2660;
        public static final int _xpopup_divider = 2661;
        public static final int _xpopup_drawer_popup_view = 2662;
        public static final int _xpopup_fullscreen_popup_view = 2663;
        public static final int _xpopup_image_viewer_popup_view = 2664;
        public static final int _xpopup_partshadow_popup_view = 2665;
        public static final int _xpopup_position_popup_view = 2666;
        /**
         * The abc_ layouts take 2667 to 2694 in name order.
         */
        public static final int abc_action_bar_title_item = 2667;
        public static final int abc_action_bar_up_container = 2668;
        public static final int abc_action_menu_item_layout = 2669;
        public static final int abc_action_menu_layout = 2670;
        public static final int abc_action_mode_bar = 2671;
        public static final int abc_action_mode_close_item_material = 2672;
        public static final int abc_activity_chooser_view = 2673;
        public static final int abc_activity_chooser_view_list_item = 2674;
        public static final int abc_alert_dialog_button_bar_material = 2675;
        public static final int abc_alert_dialog_material = 2676;
        public static final int abc_alert_dialog_title_material = 2677;
        public static final int abc_cascading_menu_item_layout = 2678;
        public static final int abc_dialog_title_material = 2679;
        public static final int abc_expanded_menu_layout = 2680;
        public static final int abc_list_menu_item_checkbox = 2681;
        public static final int abc_list_menu_item_icon = 2682;
        public static final int abc_list_menu_item_layout = 2683;
        public static final int abc_list_menu_item_radio = 2684;
        public static final int abc_popup_menu_header_item_layout = 2685;
        public static final int abc_popup_menu_item_layout = 2686;
        public static final int abc_screen_content_include = 2687;
        public static final int abc_screen_simple = 2688;
        public static final int abc_screen_simple_overlay_action_mode = 2689;
        public static final int abc_screen_toolbar = 2690;
        public static final int abc_search_dropdown_item_icons_2line = 2691;
        public static final int abc_search_view = 2692;
        public static final int abc_select_dialog_material = 2693;
        public static final int abc_tooltip = 2694;
        /**
         * brvah_quick_view_load_more (2695), capture (2696) and custom_dialog (2697) sit between
         * the abc_ and design_ groups only because of how their names sort.
         */
        public static final int brvah_quick_view_load_more = 2695;
        public static final int capture = 2696;
        public static final int custom_dialog = 2697;
        public static final int design_bottom_navigation_item = 2698;
        public static final int design_bottom_sheet_dialog = 2699;
        public static final int design_layout_snackbar = 2700;
        public static final int design_layout_snackbar_include = 2701;
        public static final int design_layout_tab_icon = 2702;
        public static final int design_layout_tab_text = 2703;
        public static final int design_menu_item_action_area = 2704;
        public static final int design_navigation_item = 2705;
        public static final int design_navigation_item_header = 2706;
        public static final int design_navigation_item_separator = 2707;
        public static final int design_navigation_item_subheader = 2708;
        public static final int design_navigation_menu = 2709;
        public static final int design_navigation_menu_item = 2710;
        public static final int design_text_input_end_icon = 2711;
        public static final int design_text_input_password_icon = 2712;
        public static final int design_text_input_start_icon = 2713;
        /**
         * item_follow_order_trader_sort (2714), layout_rv_footer_view_only_show_5 (2715) and
         * layout_toast_operation_success (2716) are the values that fall between the design_ and
         * material_ groups.
         */
        public static final int item_follow_order_trader_sort = 2714;
        public static final int layout_rv_footer_view_only_show_5 = 2715;
        public static final int layout_toast_operation_success = 2716;
        public static final int material_chip_input_combo = 2717;
        public static final int material_clock_display = 2718;
        public static final int material_clock_display_divider = 2719;
        public static final int material_clock_period_toggle = 2720;
        public static final int material_clock_period_toggle_land = 2721;
        public static final int material_clockface_textview = 2722;
        public static final int material_clockface_view = 2723;
        public static final int material_radial_view_group = 2724;
        public static final int material_textinput_timepicker = 2725;
        public static final int material_time_chip = 2726;
        public static final int material_time_input = 2727;
        public static final int material_timepicker = 2728;
        public static final int material_timepicker_dialog = 2729;
        public static final int material_timepicker_textinput_display = 2730;
        public static final int mtrl_alert_dialog = 2731;
        public static final int mtrl_alert_dialog_actions = 2732;
        public static final int mtrl_alert_dialog_title = 2733;
        public static final int mtrl_alert_select_dialog_item = 2734;
        public static final int mtrl_alert_select_dialog_multichoice = 2735;
        public static final int mtrl_alert_select_dialog_singlechoice = 2736;
        public static final int mtrl_calendar_day = 2737;
        public static final int mtrl_calendar_day_of_week = 2738;
        public static final int mtrl_calendar_days_of_week = 2739;
        public static final int mtrl_calendar_horizontal = 2740;
        public static final int mtrl_calendar_month = 2741;
        public static final int mtrl_calendar_month_labeled = 2742;
        public static final int mtrl_calendar_month_navigation = 2743;
        public static final int mtrl_calendar_months = 2744;
        public static final int mtrl_calendar_vertical = 2745;
        public static final int mtrl_calendar_year = 2746;
        public static final int mtrl_layout_snackbar = 2747;
        public static final int mtrl_layout_snackbar_include = 2748;
        public static final int mtrl_navigation_rail_item = 2749;
        public static final int mtrl_picker_actions = 2750;
        public static final int mtrl_picker_dialog = 2751;
        public static final int mtrl_picker_fullscreen = 2752;
        public static final int mtrl_picker_header_dialog = 2753;
        public static final int mtrl_picker_header_fullscreen = 2754;
        public static final int mtrl_picker_header_selection_text = 2755;
        public static final int mtrl_picker_header_title_text = 2756;
        public static final int mtrl_picker_header_toggle = 2757;
        public static final int mtrl_picker_text_input_date = 2758;
        public static final int mtrl_picker_text_input_date_range = 2759;
        /**
         * The notification_ layouts take 2760 to 2765. The popup_ layouts follow at 2766 to 2768.
         */
        public static final int notification_action = 2760;
        public static final int notification_action_tombstone = 2761;
        public static final int notification_template_custom_big = 2762;
        public static final int notification_template_icon_group = 2763;
        public static final int notification_template_part_chronometer = 2764;
        public static final int notification_template_part_time = 2765;
        public static final int popup_follow_order_trader_sort = 2766;
        public static final int popup_follow_order_transfer_guide = 2767;
        public static final int popup_invite_friends_qrcode = 2768;
        public static final int select_dialog_item_material = 2769;
        public static final int select_dialog_multichoice_material = 2770;
        public static final int select_dialog_singlechoice_material = 2771;
        /**
         * srl_classics_footer (2772) and srl_classics_header (2773) are layout resources. The
         * styleable ClassicsFooter and ClassicsHeader blocks at 6360 and above are a different
         * kind.
         */
        public static final int srl_classics_footer = 2772;
        public static final int srl_classics_header = 2773;
        public static final int support_simple_spinner_dropdown_item = 2774;
        /**
         * The test_ layouts take 2775 to 2784, and the text_view_ layouts follow at 2785 to 2789.
         */
        public static final int test_action_chip = 2775;
        public static final int test_chip_zero_corner_radius = 2776;
        public static final int test_design_checkbox = 2777;
        public static final int test_design_radiobutton = 2778;
        public static final int test_navigation_bar_item_layout = 2779;
        public static final int test_reflow_chipgroup = 2780;
        public static final int test_toolbar = 2781;
        public static final int test_toolbar_custom_background = 2782;
        public static final int test_toolbar_elevation = 2783;
        public static final int test_toolbar_surface = 2784;
        public static final int text_view_with_line_height_from_appearance = 2785;
        public static final int text_view_with_line_height_from_layout = 2786;
        public static final int text_view_with_line_height_from_style = 2787;
        public static final int text_view_with_theme_line_height = 2788;
        public static final int text_view_without_line_height = 2789;
        /**
         * utils_toast_view at 2790 is the last layout value. The plurals class continues at 2791.
         */
        public static final int utils_toast_view = 2790;

  }

    
  /**
   * Integer-resource constants from 2622 to 2649, with no resource annotation. The last value,
   * 2649, sits one below the first layout value, 2650.
   */
  public static final class integer {
        /**
         * abc_config_activityDefaultDur (2622) and abc_config_activityShortDur (2623) are the
         * first two integer resources, placed by name.
         */
        public static final int abc_config_activityDefaultDur = 2622;
        public static final int abc_config_activityShortDur = 2623;
        public static final int app_bar_elevation_anim_duration = 2624;
        public static final int bottom_sheet_slide_duration = 2625;
        public static final int cancel_button_image_alpha = 2626;
        public static final int config_tooltipAnimTime = 2627;
        public static final int design_snackbar_text_max_lines = 2628;
        public static final int design_tab_indicator_anim_duration_ms = 2629;
        /**
         * hide_password_duration (2630) and show_password_duration (2648) are far apart because
         * their names sort far apart, not because the two are unrelated.
         */
        public static final int hide_password_duration = 2630;
        /**
         * The material_motion_duration_ entries take 2631 to 2636 in long, medium, short order,
         * each with a _1 and a _2 variant.
         */
        public static final int material_motion_duration_long_1 = 2631;
        public static final int material_motion_duration_long_2 = 2632;
        public static final int material_motion_duration_medium_1 = 2633;
        public static final int material_motion_duration_medium_2 = 2634;
        public static final int material_motion_duration_short_1 = 2635;
        public static final int material_motion_duration_short_2 = 2636;
        public static final int material_motion_path = 2637;
        /**
         * mtrl_badge_max_character_count (2638) is an integer resource. Badge_maxCharacterCount
         * (6243) is a styleable slot, so the two are not interchangeable.
         */
        public static final int mtrl_badge_max_character_count = 2638;
        public static final int mtrl_btn_anim_delay_ms = 2639;
        public static final int mtrl_btn_anim_duration_ms = 2640;
        public static final int mtrl_calendar_header_orientation = 2641;
        public static final int mtrl_calendar_selection_text_lines = 2642;
        public static final int mtrl_calendar_year_selector_span = 2643;
        public static final int mtrl_card_anim_delay_ms = 2644;
        public static final int mtrl_card_anim_duration_ms = 2645;
        public static final int mtrl_chip_anim_duration = 2646;
        public static final int mtrl_tab_indicator_anim_duration_ms = 2647;
        public static final int show_password_duration = 2648;
        /**
         * status_bar_notification_info_maxnum at 2649 closes the integer class.
         */
        public static final int status_bar_notification_info_maxnum = 2649;

  }

    
  /**
   * View id constants from 2176 to 2226 in this class, with no resource annotation. Names in upper
   * and lower case are sorted together, with the upper-case ones first.
   */
  public static final class id {
        /**
         * Upper-case names such as BOTTOM_END (2176) are ordinary Java identifiers here, not enum
         * constants. Their numbers are compared like any other int.
         */
        public static final int BOTTOM_END = 2176;
        public static final int BOTTOM_START = 2177;
        public static final int BaseQuickAdapter_databinding_support = 2178;
        public static final int BaseQuickAdapter_dragging_support = 2179;
        public static final int BaseQuickAdapter_swiping_support = 2180;
        public static final int BaseQuickAdapter_viewholder_support = 2181;
        public static final int FixedBehind = 2182;
        public static final int FixedFront = 2183;
        public static final int MatchLayout = 2184;
        public static final int NO_DEBUG = 2185;
        public static final int SHOW_ALL = 2186;
        public static final int SHOW_PATH = 2187;
        public static final int SHOW_PROGRESS = 2188;
        public static final int Scale = 2189;
        public static final int TOP_END = 2190;
        public static final int TOP_START = 2191;
        public static final int Translate = 2192;
        /**
         * _ll_temp at 2193 uses a leading underscore, which Java allows. It sits between Translate
         * (2192) and accelerate (2194).
         */
        public static final int _ll_temp = 2193;
        public static final int accelerate = 2194;
        public static final int accessibility_action_clickable_span = 2195;
        /**
         * The accessibility_custom_action_ ids follow the name text, not the trailing number. _0
         * is 2196, _1 is 2197, _10 through _19 are 2198 to 2207, _2 is 2208 and _20 is 2209. Code
         * that computes an id from a digit, such as 2196 + n, would get the wrong constant for any
         * n above 1.
         */
        public static final int accessibility_custom_action_0 = 2196;
        public static final int accessibility_custom_action_1 = 2197;
        public static final int accessibility_custom_action_10 = 2198;
        public static final int accessibility_custom_action_11 = 2199;
        public static final int accessibility_custom_action_12 = 2200;
        public static final int accessibility_custom_action_13 = 2201;
        public static final int accessibility_custom_action_14 = 2202;
        public static final int accessibility_custom_action_15 = 2203;
        public static final int accessibility_custom_action_16 = 2204;
        public static final int accessibility_custom_action_17 = 2205;
        public static final int accessibility_custom_action_18 = 2206;
        public static final int accessibility_custom_action_19 = 2207;
        /**
         * accessibility_custom_action_2 is 2208, eleven above _1 at 2197, because _10 to _19 sort
         * between them.
         */
        public static final int accessibility_custom_action_2 = 2208;
        public static final int accessibility_custom_action_20 = 2209;
        public static final int accessibility_custom_action_21 = 2210;
        public static final int accessibility_custom_action_22 = 2211;
        public static final int accessibility_custom_action_23 = 2212;
        public static final int accessibility_custom_action_24 = 2213;
        public static final int accessibility_custom_action_25 = 2214;
        public static final int accessibility_custom_action_26 = 2215;
        public static final int accessibility_custom_action_27 = 2216;
        public static final int accessibility_custom_action_28 = 2217;
        public static final int accessibility_custom_action_29 = 2218;
        public static final int accessibility_custom_action_3 = 2219;
        public static final int accessibility_custom_action_30 = 2220;
        public static final int accessibility_custom_action_31 = 2221;
        public static final int accessibility_custom_action_4 = 2222;
        public static final int accessibility_custom_action_5 = 2223;
        public static final int accessibility_custom_action_6 = 2224;
        public static final int accessibility_custom_action_7 = 2225;
        /**
         * accessibility_custom_action_8 at 2226 is the last id value.
         */
        public static final int accessibility_custom_action_8 = 2226;

  }

    
  /**
   * A single plurals constant. It takes 2791, the value right after the last layout value, 2790.
   */
  public static final class plurals {
        /**
         * mtrl_badge_content_description has no resource annotation.
         */
        public static final int mtrl_badge_content_description = 2791;

  }

  
  public static final class color {
    /**
     * The _xpopup_ colors take 1027 to 1033.
     */
    @ColorRes
    public static final int _xpopup_content_color = 1027;

    @ColorRes
    public static final int _xpopup_dark_color = 1028;

    @ColorRes
    public static final int _xpopup_light_color = 1029;

    @ColorRes
    public static final int _xpopup_list_dark_divider = 1030;

    @ColorRes
    public static final int _xpopup_list_divider = 1031;

    @ColorRes
    public static final int _xpopup_title_color = 1032;

    @ColorRes
    public static final int _xpopup_white_color = 1033;

    /**
     * The abc_ colors run from 1034 to 1059 in name order, dark before light where both exist.
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 1034;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 1035;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 1036;

    @ColorRes
    public static final int abc_btn_colored_text_material = 1037;

    @ColorRes
    public static final int abc_color_highlight_material = 1038;

    @ColorRes
    public static final int abc_decor_view_status_guard = 1039;

    @ColorRes
    public static final int abc_decor_view_status_guard_light = 1040;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 1041;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 1042;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 1043;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 1044;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 1045;

    @ColorRes
    public static final int abc_primary_text_material_dark = 1046;

    @ColorRes
    public static final int abc_primary_text_material_light = 1047;

    @ColorRes
    public static final int abc_search_url_text = 1048;

    @ColorRes
    public static final int abc_search_url_text_normal = 1049;

    @ColorRes
    public static final int abc_search_url_text_pressed = 1050;

    @ColorRes
    public static final int abc_search_url_text_selected = 1051;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 1052;

    @ColorRes
    public static final int abc_secondary_text_material_light = 1053;

    @ColorRes
    public static final int abc_tint_btn_checkable = 1054;

    @ColorRes
    public static final int abc_tint_default = 1055;

    @ColorRes
    public static final int abc_tint_edittext = 1056;

    @ColorRes
    public static final int abc_tint_seek_thumb = 1057;

    @ColorRes
    public static final int abc_tint_spinner = 1058;

    @ColorRes
    public static final int abc_tint_switch_track = 1059;

    @ColorRes
    public static final int accent_material_dark = 1060;

    @ColorRes
    public static final int accent_material_light = 1061;

    @ColorRes
    public static final int androidx_core_ripple_material_light = 1062;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 1063;

    @ColorRes
    public static final int background_floating_material_dark = 1064;

    @ColorRes
    public static final int background_floating_material_light = 1065;

    @ColorRes
    public static final int background_material_dark = 1066;

    @ColorRes
    public static final int background_material_light = 1067;

    @ColorRes
    public static final int bg_contract_title_normal = 1068;

    @ColorRes
    public static final int black = 1069;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 1070;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 1071;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 1072;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 1073;

    @ColorRes
    public static final int bright_foreground_material_dark = 1074;

    @ColorRes
    public static final int bright_foreground_material_light = 1075;

    @ColorRes
    public static final int button_material_dark = 1076;

    @ColorRes
    public static final int button_material_light = 1077;

    @ColorRes
    public static final int cardview_dark_background = 1078;

    @ColorRes
    public static final int cardview_light_background = 1079;

    @ColorRes
    public static final int cardview_shadow_end_color = 1080;

    @ColorRes
    public static final int cardview_shadow_start_color = 1081;

    @ColorRes
    public static final int chart_line_background = 1082;

    @ColorRes
    public static final int chart_line_background_night = 1083;

    @ColorRes
    public static final int chart_line_white = 1084;

    @ColorRes
    public static final int checkbox_themeable_attribute_color = 1085;

    /**
     * The color resources colorAccent (1086), colorPrimary (1087) and colorPrimaryDark (1088)
     * share names with attr colorAccent (221), colorPrimary (234) and colorPrimaryDark (235). A
     * colour id and a theme-attribute id are different kinds and are passed in different places.
     */
    @ColorRes
    public static final int colorAccent = 1086;

    @ColorRes
    public static final int colorPrimary = 1087;

    @ColorRes
    public static final int colorPrimaryDark = 1088;

    /**
     * Colors named color_ plus a code run from 1089 to 1134. The numbers shown are resource ids in
     * name order and say nothing about the colour drawn.
     */
    @ColorRes
    public static final int color_000000 = 1089;

    @ColorRes
    public static final int color_070709 = 1090;

    @ColorRes
    public static final int color_0b0b0b = 1091;

    @ColorRes
    public static final int color_0da163 = 1092;

    @ColorRes
    public static final int color_0fbb7d = 1093;

    @ColorRes
    public static final int color_101010 = 1094;

    @ColorRes
    public static final int color_111111 = 1095;

    @ColorRes
    public static final int color_12151c = 1096;

    @ColorRes
    public static final int color_141c19 = 1097;

    @ColorRes
    public static final int color_151515 = 1098;

    /**
     * color_171E26 (1099) and color_171e26 (1100) are two distinct constants, because Java
     * identifiers are case-sensitive. Each has its own value.
     */
    @ColorRes
    public static final int color_171E26 = 1099;

    @ColorRes
    public static final int color_171e26 = 1100;

    @ColorRes
    public static final int color_1aff8502 = 1101;

    @ColorRes
    public static final int color_1c1c1c = 1102;

    @ColorRes
    public static final int color_1f2630 = 1103;

    @ColorRes
    public static final int color_201414 = 1104;

    @ColorRes
    public static final int color_202128 = 1105;

    @ColorRes
    public static final int color_242424 = 1106;

    /**
     * color_29313E (1107) and color_29313e (1108) are likewise two constants that differ only in
     * letter case, with two values.
     */
    @ColorRes
    public static final int color_29313E = 1107;

    @ColorRes
    public static final int color_29313e = 1108;

    @ColorRes
    public static final int color_32353e = 1109;

    @ColorRes
    public static final int color_330fbb7d = 1110;

    @ColorRes
    public static final int color_333333 = 1111;

    @ColorRes
    public static final int color_33e86700 = 1112;

    @ColorRes
    public static final int color_33f34d57 = 1113;

    @ColorRes
    public static final int color_33ff6d10 = 1114;

    @ColorRes
    public static final int color_343434 = 1115;

    @ColorRes
    public static final int color_383838 = 1116;

    @ColorRes
    public static final int color_38d2d2d2 = 1117;

    @ColorRes
    public static final int color_3b3c45 = 1118;

    @ColorRes
    public static final int color_4c4c4b = 1119;

    @ColorRes
    public static final int color_4c58e2 = 1120;

    @ColorRes
    public static final int color_5d5d5d = 1121;

    @ColorRes
    public static final int color_666666 = 1122;

    @ColorRes
    public static final int color_72d76d = 1123;

    @ColorRes
    public static final int color_775498FF = 1124;

    @ColorRes
    public static final int color_7f7f7f = 1125;

    @ColorRes
    public static final int color_818596 = 1126;

    @ColorRes
    public static final int color_846abe = 1127;

    @ColorRes
    public static final int color_8c8c8c = 1128;

    @ColorRes
    public static final int color_909399 = 1129;

    @ColorRes
    public static final int color_929292 = 1130;

    @ColorRes
    public static final int color_979dd9 = 1131;

    @ColorRes
    public static final int color_982b60 = 1132;

    @ColorRes
    public static final int color_98dfcb = 1133;

    @ColorRes
    public static final int color_9d9d9d = 1134;

    /**
     * The color_asset_ group takes 1135 to 1153, one value per entry in name order.
     */
    @ColorRes
    public static final int color_asset_btn_bg_normal = 1135;

    @ColorRes
    public static final int color_asset_btn_bg_select = 1136;

    @ColorRes
    public static final int color_asset_btn_text_normal = 1137;

    @ColorRes
    public static final int color_asset_cl_asset_bg = 1138;

    @ColorRes
    public static final int color_asset_cl_asset_btn_bg = 1139;

    @ColorRes
    public static final int color_asset_cl_assets_distribution_bg = 1140;

    @ColorRes
    public static final int color_asset_contract_detail_bg = 1141;

    @ColorRes
    public static final int color_asset_edit_text = 1142;

    @ColorRes
    public static final int color_asset_name_text = 1143;

    @ColorRes
    public static final int color_asset_nav_bar = 1144;

    @ColorRes
    public static final int color_asset_refresh_bg = 1145;

    @ColorRes
    public static final int color_asset_root_view = 1146;

    @ColorRes
    public static final int color_asset_status_bar = 1147;

    @ColorRes
    public static final int color_asset_total_asset_text = 1148;

    @ColorRes
    public static final int color_asset_total_exchange_text = 1149;

    @ColorRes
    public static final int color_asset_transfer_bg = 1150;

    @ColorRes
    public static final int color_asset_transfer_text = 1151;

    @ColorRes
    public static final int color_asset_value_text = 1152;

    @ColorRes
    public static final int color_asset_withdraw_text = 1153;

    @ColorRes
    public static final int color_b3000000 = 1154;

    @ColorRes
    public static final int color_bdc1c6 = 1155;

    @ColorRes
    public static final int color_bg_stroke_line_width_normal = 1156;

    @ColorRes
    public static final int color_bg_stroke_line_width_select = 1157;

    @ColorRes
    public static final int color_btn_text = 1158;

    @ColorRes
    public static final int color_candle_current_price_tip_bg = 1159;

    @ColorRes
    public static final int color_cc3838 = 1160;

    @ColorRes
    public static final int color_cddb77 = 1161;

    /**
     * color_close_position_btn_bg (1162), its _selected form (1163) and its _selected_stroke form
     * (1164) are three separate resources.
     */
    @ColorRes
    public static final int color_close_position_btn_bg = 1162;

    @ColorRes
    public static final int color_close_position_btn_bg_selected = 1163;

    @ColorRes
    public static final int color_close_position_btn_bg_selected_stroke = 1164;

    @ColorRes
    public static final int color_close_text = 1165;

    @ColorRes
    public static final int color_confirm_cancel_popup_bg = 1166;

    @ColorRes
    public static final int color_confirm_cancel_popup_content2_text = 1167;

    @ColorRes
    public static final int color_confirm_cancel_popup_content_text = 1168;

    @ColorRes
    public static final int color_confirm_cancel_popup_title_text = 1169;

    @ColorRes
    public static final int color_content_text = 1170;

    /**
     * The color_contract_ group runs from 1171 to 1185 here.
     */
    @ColorRes
    public static final int color_contract_bg_root = 1171;

    @ColorRes
    public static final int color_contract_coin_list_bg = 1172;

    @ColorRes
    public static final int color_contract_common_function = 1173;

    @ColorRes
    public static final int color_contract_common_line = 1174;

    @ColorRes
    public static final int color_contract_dash_line = 1175;

    @ColorRes
    public static final int color_contract_different_screen_text_selected = 1176;

    @ColorRes
    public static final int color_contract_et_hint = 1177;

    @ColorRes
    public static final int color_contract_grossly_line = 1178;

    @ColorRes
    public static final int color_contract_handicap_bg_green = 1179;

    @ColorRes
    public static final int color_contract_handicap_bg_red = 1180;

    @ColorRes
    public static final int color_contract_isb_bg = 1181;

    @ColorRes
    public static final int color_contract_line = 1182;

    @ColorRes
    public static final int color_contract_nav_bar = 1183;

    @ColorRes
    public static final int color_contract_order_line = 1184;

    @ColorRes
    public static final int color_contract_order_record_line = 1185;

  
    /**
     * viewfinder_laser takes 1488, where the previous entry, color_contract_order_record_line, was
     * 1185.
     */
    @ColorRes
    public static final int viewfinder_laser=1488;

    @ColorRes
    public static final int viewfinder_mask=1489;

    /**
     * white at 1490 is the highest color value.
     */
    @ColorRes
    public static final int white=1490;

  }

  
  public static final class dimen {
    /**
     * The mtrl_exposed_dropdown_ dimensions take 1782 and 1783. The mtrl_extended_fab_ group
     * follows from 1784 to 1800.
     */
    @DimenRes
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 1782;

    @DimenRes
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 1783;

    @DimenRes
    public static final int mtrl_extended_fab_bottom_padding = 1784;

    @DimenRes
    public static final int mtrl_extended_fab_corner_radius = 1785;

    @DimenRes
    public static final int mtrl_extended_fab_disabled_elevation = 1786;

    @DimenRes
    public static final int mtrl_extended_fab_disabled_translation_z = 1787;

    @DimenRes
    public static final int mtrl_extended_fab_elevation = 1788;

    @DimenRes
    public static final int mtrl_extended_fab_end_padding = 1789;

    @DimenRes
    public static final int mtrl_extended_fab_end_padding_icon = 1790;

    @DimenRes
    public static final int mtrl_extended_fab_icon_size = 1791;

    @DimenRes
    public static final int mtrl_extended_fab_icon_text_spacing = 1792;

    @DimenRes
    public static final int mtrl_extended_fab_min_height = 1793;

    @DimenRes
    public static final int mtrl_extended_fab_min_width = 1794;

    @DimenRes
    public static final int mtrl_extended_fab_start_padding = 1795;

    @DimenRes
    public static final int mtrl_extended_fab_start_padding_icon = 1796;

    @DimenRes
    public static final int mtrl_extended_fab_top_padding = 1797;

    @DimenRes
    public static final int mtrl_extended_fab_translation_z_base = 1798;

    @DimenRes
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 1799;

    @DimenRes
    public static final int mtrl_extended_fab_translation_z_pressed = 1800;

    @DimenRes
    public static final int mtrl_fab_elevation = 1801;

    @DimenRes
    public static final int mtrl_fab_min_touch_target = 1802;

    @DimenRes
    public static final int mtrl_fab_translation_z_hovered_focused = 1803;

    @DimenRes
    public static final int mtrl_fab_translation_z_pressed = 1804;

    /**
     * The ripple alpha entries are stored as dimension resources, high at 1805 to 1808 and low at
     * 1810 to 1813. mtrl_large_touch_target (1809) sits between the two groups by name.
     */
    @DimenRes
    public static final int mtrl_high_ripple_default_alpha = 1805;

    @DimenRes
    public static final int mtrl_high_ripple_focused_alpha = 1806;

    @DimenRes
    public static final int mtrl_high_ripple_hovered_alpha = 1807;

    @DimenRes
    public static final int mtrl_high_ripple_pressed_alpha = 1808;

    @DimenRes
    public static final int mtrl_large_touch_target = 1809;

    @DimenRes
    public static final int mtrl_low_ripple_default_alpha = 1810;

    @DimenRes
    public static final int mtrl_low_ripple_focused_alpha = 1811;

    @DimenRes
    public static final int mtrl_low_ripple_hovered_alpha = 1812;

    @DimenRes
    public static final int mtrl_low_ripple_pressed_alpha = 1813;

    @DimenRes
    public static final int mtrl_min_touch_target_size = 1814;

    /**
     * The navigation bar, navigation item and navigation rail dimensions run from 1815 to 1831 in
     * that name order.
     */
    @DimenRes
    public static final int mtrl_navigation_bar_item_default_icon_size = 1815;

    @DimenRes
    public static final int mtrl_navigation_bar_item_default_margin = 1816;

    @DimenRes
    public static final int mtrl_navigation_elevation = 1817;

    @DimenRes
    public static final int mtrl_navigation_item_horizontal_padding = 1818;

    @DimenRes
    public static final int mtrl_navigation_item_icon_padding = 1819;

    @DimenRes
    public static final int mtrl_navigation_item_icon_size = 1820;

    @DimenRes
    public static final int mtrl_navigation_item_shape_horizontal_margin = 1821;

    @DimenRes
    public static final int mtrl_navigation_item_shape_vertical_margin = 1822;

    @DimenRes
    public static final int mtrl_navigation_rail_active_text_size = 1823;

    @DimenRes
    public static final int mtrl_navigation_rail_compact_width = 1824;

    @DimenRes
    public static final int mtrl_navigation_rail_default_width = 1825;

    @DimenRes
    public static final int mtrl_navigation_rail_elevation = 1826;

    @DimenRes
    public static final int mtrl_navigation_rail_icon_margin = 1827;

    @DimenRes
    public static final int mtrl_navigation_rail_icon_size = 1828;

    @DimenRes
    public static final int mtrl_navigation_rail_margin = 1829;

    @DimenRes
    public static final int mtrl_navigation_rail_text_bottom_margin = 1830;

    @DimenRes
    public static final int mtrl_navigation_rail_text_size = 1831;

    /**
     * The mtrl_progress_ dimensions take 1832 to 1845. Circular inset, radius, size and track
     * thickness variants sort by size word, so extra_small comes before medium and small.
     */
    @DimenRes
    public static final int mtrl_progress_circular_inset = 1832;

    @DimenRes
    public static final int mtrl_progress_circular_inset_extra_small = 1833;

    @DimenRes
    public static final int mtrl_progress_circular_inset_medium = 1834;

    @DimenRes
    public static final int mtrl_progress_circular_inset_small = 1835;

    @DimenRes
    public static final int mtrl_progress_circular_radius = 1836;

    @DimenRes
    public static final int mtrl_progress_circular_size = 1837;

    @DimenRes
    public static final int mtrl_progress_circular_size_extra_small = 1838;

    @DimenRes
    public static final int mtrl_progress_circular_size_medium = 1839;

    @DimenRes
    public static final int mtrl_progress_circular_size_small = 1840;

    @DimenRes
    public static final int mtrl_progress_circular_track_thickness_extra_small = 1841;

    @DimenRes
    public static final int mtrl_progress_circular_track_thickness_medium = 1842;

    @DimenRes
    public static final int mtrl_progress_circular_track_thickness_small = 1843;

    @DimenRes
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 1844;

    @DimenRes
    public static final int mtrl_progress_track_thickness = 1845;

    @DimenRes
    public static final int mtrl_shape_corner_size_large_component = 1846;

    @DimenRes
    public static final int mtrl_shape_corner_size_medium_component = 1847;

    @DimenRes
    public static final int mtrl_shape_corner_size_small_component = 1848;

    /**
     * The mtrl_slider_ dimensions take 1849 to 1858.
     */
    @DimenRes
    public static final int mtrl_slider_halo_radius = 1849;

    @DimenRes
    public static final int mtrl_slider_label_padding = 1850;

    @DimenRes
    public static final int mtrl_slider_label_radius = 1851;

    @DimenRes
    public static final int mtrl_slider_label_square_side = 1852;

    @DimenRes
    public static final int mtrl_slider_thumb_elevation = 1853;

    @DimenRes
    public static final int mtrl_slider_thumb_radius = 1854;

    @DimenRes
    public static final int mtrl_slider_track_height = 1855;

    @DimenRes
    public static final int mtrl_slider_track_side_padding = 1856;

    @DimenRes
    public static final int mtrl_slider_track_top = 1857;

    @DimenRes
    public static final int mtrl_slider_widget_height = 1858;

    /**
     * The mtrl_snackbar_ dimensions take 1859 to 1864. Two of them hold alpha values as dimension
     * resources.
     */
    @DimenRes
    public static final int mtrl_snackbar_action_text_color_alpha = 1859;

    @DimenRes
    public static final int mtrl_snackbar_background_corner_radius = 1860;

    @DimenRes
    public static final int mtrl_snackbar_background_overlay_color_alpha = 1861;

    @DimenRes
    public static final int mtrl_snackbar_margin = 1862;

    @DimenRes
    public static final int mtrl_snackbar_message_margin_horizontal = 1863;

    @DimenRes
    public static final int mtrl_snackbar_padding_horizontal = 1864;

    @DimenRes
    public static final int mtrl_switch_thumb_elevation = 1865;

    @DimenRes
    public static final int mtrl_textinput_box_bottom_offset = 1866;

    @DimenRes
    public static final int mtrl_textinput_box_corner_radius_medium = 1867;

    @DimenRes
    public static final int mtrl_textinput_box_corner_radius_small = 1868;

    @DimenRes
    public static final int mtrl_textinput_box_label_cutout_padding = 1869;

    @DimenRes
    public static final int mtrl_textinput_box_padding_end = 1870;

    @DimenRes
    public static final int mtrl_textinput_box_stroke_width_default = 1871;

    @DimenRes
    public static final int mtrl_textinput_box_stroke_width_focused = 1872;

    @DimenRes
    public static final int mtrl_textinput_counter_margin_start = 1873;

    @DimenRes
    public static final int mtrl_textinput_end_icon_margin_start = 1874;

    @DimenRes
    public static final int mtrl_textinput_outline_box_expanded_padding = 1875;

    @DimenRes
    public static final int mtrl_textinput_start_icon_margin_end = 1876;

    @DimenRes
    public static final int mtrl_toolbar_default_height = 1877;

    @DimenRes
    public static final int mtrl_tooltip_arrowSize = 1878;

    @DimenRes
    public static final int mtrl_tooltip_cornerSize = 1879;

    @DimenRes
    public static final int mtrl_tooltip_minHeight = 1880;

    @DimenRes
    public static final int mtrl_tooltip_minWidth = 1881;

    @DimenRes
    public static final int mtrl_tooltip_padding = 1882;

    @DimenRes
    public static final int mtrl_transition_shared_axis_slide_distance = 1883;

    /**
     * The notification_ dimensions take 1884 to 1898.
     */
    @DimenRes
    public static final int notification_action_icon_size = 1884;

    @DimenRes
    public static final int notification_action_text_size = 1885;

    @DimenRes
    public static final int notification_big_circle_margin = 1886;

    @DimenRes
    public static final int notification_content_margin_start = 1887;

    @DimenRes
    public static final int notification_large_icon_height = 1888;

    @DimenRes
    public static final int notification_large_icon_width = 1889;

    @DimenRes
    public static final int notification_main_column_padding_top = 1890;

    @DimenRes
    public static final int notification_media_narrow_margin = 1891;

    @DimenRes
    public static final int notification_right_icon_size = 1892;

    @DimenRes
    public static final int notification_right_side_padding_top = 1893;

    @DimenRes
    public static final int notification_small_icon_background_padding = 1894;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 1895;

    @DimenRes
    public static final int notification_subtext_size = 1896;

    @DimenRes
    public static final int notification_top_pad = 1897;

    @DimenRes
    public static final int notification_top_pad_large_text = 1898;

    /**
     * sp_14 at 1899 is one dimension constant among the others, and its name is used exactly as
     * written.
     */
    @DimenRes
    public static final int sp_14 = 1899;

    /**
     * The test_ dimensions take 1900 to 1911.
     */
    @DimenRes
    public static final int test_mtrl_calendar_day_cornerSize = 1900;

    @DimenRes
    public static final int test_navigation_bar_active_item_max_width = 1901;

    @DimenRes
    public static final int test_navigation_bar_active_item_min_width = 1902;

    @DimenRes
    public static final int test_navigation_bar_active_text_size = 1903;

    @DimenRes
    public static final int test_navigation_bar_elevation = 1904;

    @DimenRes
    public static final int test_navigation_bar_height = 1905;

    @DimenRes
    public static final int test_navigation_bar_icon_size = 1906;

    @DimenRes
    public static final int test_navigation_bar_item_max_width = 1907;

    @DimenRes
    public static final int test_navigation_bar_item_min_width = 1908;

    @DimenRes
    public static final int test_navigation_bar_label_padding = 1909;

    @DimenRes
    public static final int test_navigation_bar_shadow_height = 1910;

    @DimenRes
    public static final int test_navigation_bar_text_size = 1911;

    @DimenRes
    public static final int tooltip_corner_radius = 1912;

    @DimenRes
    public static final int tooltip_horizontal_padding = 1913;

    @DimenRes
    public static final int tooltip_margin = 1914;

    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 1915;

    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 1916;

    @DimenRes
    public static final int tooltip_vertical_padding = 1917;

    @DimenRes
    public static final int tooltip_y_offset_non_touch = 1918;

    /**
     * tooltip_y_offset_touch at 1919 is the last dimension value. The tooltip group runs from
     * 1912.
     */
    @DimenRes
    public static final int tooltip_y_offset_touch = 1919;

  }

  
  public static final class attr {
    /**
     * actionBarDivider takes 39, one above the anim class's last value, 38.
     */
    @AttrRes
    public static final int actionBarDivider = 39;

    @AttrRes
    public static final int actionBarItemBackground = 40;

    @AttrRes
    public static final int actionBarPopupTheme = 41;

    @AttrRes
    public static final int actionBarSize = 42;

    @AttrRes
    public static final int actionBarSplitStyle = 43;

    @AttrRes
    public static final int actionBarStyle = 44;

    @AttrRes
    public static final int actionBarTabBarStyle = 45;

    @AttrRes
    public static final int actionBarTabStyle = 46;

    @AttrRes
    public static final int actionBarTabTextStyle = 47;

    @AttrRes
    public static final int actionBarTheme = 48;

    @AttrRes
    public static final int actionBarWidgetTheme = 49;

    @AttrRes
    public static final int actionButtonStyle = 50;

    @AttrRes
    public static final int actionDropDownStyle = 51;

    @AttrRes
    public static final int actionLayout = 52;

    @AttrRes
    public static final int actionMenuTextAppearance = 53;

    @AttrRes
    public static final int actionMenuTextColor = 54;

    @AttrRes
    public static final int actionModeBackground = 55;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 56;

    @AttrRes
    public static final int actionModeCloseContentDescription = 57;

    @AttrRes
    public static final int actionModeCloseDrawable = 58;

    @AttrRes
    public static final int actionModeCopyDrawable = 59;

    @AttrRes
    public static final int actionModeCutDrawable = 60;

    @AttrRes
    public static final int actionModeFindDrawable = 61;

    @AttrRes
    public static final int actionModePasteDrawable = 62;

    @AttrRes
    public static final int actionModePopupWindowStyle = 63;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 64;

    @AttrRes
    public static final int actionModeShareDrawable = 65;

    @AttrRes
    public static final int actionModeSplitBackground = 66;

    @AttrRes
    public static final int actionModeStyle = 67;

    @AttrRes
    public static final int actionModeTheme = 68;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 69;

    @AttrRes
    public static final int actionOverflowButtonStyle = 70;

    @AttrRes
    public static final int actionOverflowMenuStyle = 71;

    @AttrRes
    public static final int actionProviderClass = 72;

    @AttrRes
    public static final int actionTextColorAlpha = 73;

    @AttrRes
    public static final int actionViewClass = 74;

    @AttrRes
    public static final int activityChooserViewStyle = 75;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 76;

    @AttrRes
    public static final int alertDialogCenterButtons = 77;

    @AttrRes
    public static final int alertDialogStyle = 78;

    @AttrRes
    public static final int alertDialogTheme = 79;

    @AttrRes
    public static final int allowStacking = 80;

    /**
     * alpha at 81 is the attr entry. ColorStateListItem_alpha (6427) is the styleable slot for it,
     * with no numeric link between the two.
     */
    @AttrRes
    public static final int alpha = 81;

    @AttrRes
    public static final int alphabeticModifiers = 82;

    @AttrRes
    public static final int altSrc = 83;

    @AttrRes
    public static final int animate_relativeTo = 84;

    @AttrRes
    public static final int animationMode = 85;

    @AttrRes
    public static final int appBarLayoutStyle = 86;

    @AttrRes
    public static final int applyMotionScene = 87;

    @AttrRes
    public static final int arcMode = 88;

    @AttrRes
    public static final int arrowHeadLength = 89;

    @AttrRes
    public static final int arrowShaftLength = 90;

    @AttrRes
    public static final int assetName = 91;

    @AttrRes
    public static final int attributeName = 92;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 93;

    @AttrRes
    public static final int autoSizeMaxTextSize = 94;

    @AttrRes
    public static final int autoSizeMinTextSize = 95;

    @AttrRes
    public static final int autoSizePresetSizes = 96;

    @AttrRes
    public static final int autoSizeStepGranularity = 97;

    @AttrRes
    public static final int autoSizeTextType = 98;

    @AttrRes
    public static final int autoTransition = 99;

    /**
     * background at 100 and backgroundColor at 101 begin the background group, which runs up to
     * backgroundTintMode at 110.
     */
    @AttrRes
    public static final int background = 100;

    @AttrRes
    public static final int backgroundColor = 101;

    @AttrRes
    public static final int backgroundInsetBottom = 102;

    @AttrRes
    public static final int backgroundInsetEnd = 103;

    @AttrRes
    public static final int backgroundInsetStart = 104;

    @AttrRes
    public static final int backgroundInsetTop = 105;

    @AttrRes
    public static final int backgroundOverlayColorAlpha = 106;

    @AttrRes
    public static final int backgroundSplit = 107;

    @AttrRes
    public static final int backgroundStacked = 108;

    @AttrRes
    public static final int backgroundTint = 109;

    @AttrRes
    public static final int backgroundTintMode = 110;

    @AttrRes
    public static final int badgeGravity = 111;

    @AttrRes
    public static final int badgeStyle = 112;

    @AttrRes
    public static final int badgeTextColor = 113;

    @AttrRes
    public static final int barLength = 114;

    @AttrRes
    public static final int barrierAllowsGoneWidgets = 115;

    @AttrRes
    public static final int barrierDirection = 116;

    @AttrRes
    public static final int barrierMargin = 117;

    /**
     * The behavior_ attributes take 118 to 128 in name order.
     */
    @AttrRes
    public static final int behavior_autoHide = 118;

    @AttrRes
    public static final int behavior_autoShrink = 119;

    @AttrRes
    public static final int behavior_draggable = 120;

    @AttrRes
    public static final int behavior_expandedOffset = 121;

    @AttrRes
    public static final int behavior_fitToContents = 122;

    @AttrRes
    public static final int behavior_halfExpandedRatio = 123;

    @AttrRes
    public static final int behavior_hideable = 124;

    @AttrRes
    public static final int behavior_overlapTop = 125;

    @AttrRes
    public static final int behavior_peekHeight = 126;

    @AttrRes
    public static final int behavior_saveFlags = 127;

    @AttrRes
    public static final int behavior_skipCollapsed = 128;

    @AttrRes
    public static final int borderWidth = 129;

    @AttrRes
    public static final int borderlessButtonStyle = 130;

    @AttrRes
    public static final int bottomAppBarStyle = 131;

    @AttrRes
    public static final int bottomNavigationStyle = 132;

    @AttrRes
    public static final int bottomSheetDialogTheme = 133;

    @AttrRes
    public static final int bottomSheetStyle = 134;

    /**
     * The box attributes take 135 to 145 in the same order as TextInputLayout's box slots, 7485 to
     * 7495, which keeps a fixed offset of 7350 between the two.
     */
    @AttrRes
    public static final int boxBackgroundColor = 135;

    @AttrRes
    public static final int boxBackgroundMode = 136;

    @AttrRes
    public static final int boxCollapsedPaddingTop = 137;

    @AttrRes
    public static final int boxCornerRadiusBottomEnd = 138;

    @AttrRes
    public static final int boxCornerRadiusBottomStart = 139;

    @AttrRes
    public static final int boxCornerRadiusTopEnd = 140;

    @AttrRes
    public static final int boxCornerRadiusTopStart = 141;

    @AttrRes
    public static final int boxStrokeColor = 142;

    @AttrRes
    public static final int boxStrokeErrorColor = 143;

    @AttrRes
    public static final int boxStrokeWidth = 144;

    @AttrRes
    public static final int boxStrokeWidthFocused = 145;

    @AttrRes
    public static final int brightness = 146;

    @AttrRes
    public static final int buttonBarButtonStyle = 147;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 148;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 149;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 150;

    @AttrRes
    public static final int buttonBarStyle = 151;

    @AttrRes
    public static final int buttonCompat = 152;

    @AttrRes
    public static final int buttonGravity = 153;

    @AttrRes
    public static final int buttonIconDimen = 154;

    @AttrRes
    public static final int buttonPanelSideLayout = 155;

    @AttrRes
    public static final int buttonStyle = 156;

    @AttrRes
    public static final int buttonStyleSmall = 157;

    @AttrRes
    public static final int buttonTint = 158;

    @AttrRes
    public static final int buttonTintMode = 159;

    @AttrRes
    public static final int cardBackgroundColor = 160;

    @AttrRes
    public static final int cardCornerRadius = 161;

    @AttrRes
    public static final int cardElevation = 162;

    @AttrRes
    public static final int cardForegroundColor = 163;

    @AttrRes
    public static final int cardMaxElevation = 164;

    @AttrRes
    public static final int cardPreventCornerOverlap = 165;

    @AttrRes
    public static final int cardUseCompatPadding = 166;

    @AttrRes
    public static final int cardViewStyle = 167;

    @AttrRes
    public static final int chainUseRtl = 168;

    @AttrRes
    public static final int checkboxStyle = 169;

    @AttrRes
    public static final int checkedButton = 170;

    @AttrRes
    public static final int checkedChip = 171;

    @AttrRes
    public static final int checkedIcon = 172;

    @AttrRes
    public static final int checkedIconEnabled = 173;

    @AttrRes
    public static final int checkedIconMargin = 174;

    @AttrRes
    public static final int checkedIconSize = 175;

    @AttrRes
    public static final int checkedIconTint = 176;

    @AttrRes
    public static final int checkedIconVisible = 177;

    @AttrRes
    public static final int checkedTextViewStyle = 178;

    @AttrRes
    public static final int chipBackgroundColor = 179;

    @AttrRes
    public static final int chipCornerRadius = 180;

    @AttrRes
    public static final int chipEndPadding = 181;

    @AttrRes
    public static final int chipGroupStyle = 182;

    @AttrRes
    public static final int chipIcon = 183;

    @AttrRes
    public static final int chipIconEnabled = 184;

    @AttrRes
    public static final int chipIconSize = 185;

    @AttrRes
    public static final int chipIconTint = 186;

    @AttrRes
    public static final int chipIconVisible = 187;

    @AttrRes
    public static final int chipMinHeight = 188;

    @AttrRes
    public static final int chipMinTouchTargetSize = 189;

    @AttrRes
    public static final int chipSpacing = 190;

    @AttrRes
    public static final int chipSpacingHorizontal = 191;

    @AttrRes
    public static final int chipSpacingVertical = 192;

    @AttrRes
    public static final int chipStandaloneStyle = 193;

    @AttrRes
    public static final int chipStartPadding = 194;

    @AttrRes
    public static final int chipStrokeColor = 195;

    @AttrRes
    public static final int chipStrokeWidth = 196;

    @AttrRes
    public static final int chipStyle = 197;

    @AttrRes
    public static final int chipSurfaceColor = 198;

    @AttrRes
    public static final int circleRadius = 199;

    @AttrRes
    public static final int circularProgressIndicatorStyle = 200;

    @AttrRes
    public static final int clickAction = 201;

    @AttrRes
    public static final int clockFaceBackgroundColor = 202;

    @AttrRes
    public static final int clockHandColor = 203;

    @AttrRes
    public static final int clockIcon = 204;

    @AttrRes
    public static final int clockNumberTextColor = 205;

    @AttrRes
    public static final int closeIcon = 206;

    @AttrRes
    public static final int closeIconEnabled = 207;

    @AttrRes
    public static final int closeIconEndPadding = 208;

    @AttrRes
    public static final int closeIconSize = 209;

    @AttrRes
    public static final int closeIconStartPadding = 210;

    @AttrRes
    public static final int closeIconTint = 211;

    @AttrRes
    public static final int closeIconVisible = 212;

    @AttrRes
    public static final int closeItemLayout = 213;

    @AttrRes
    public static final int collapseContentDescription = 214;

    @AttrRes
    public static final int collapseIcon = 215;

    @AttrRes
    public static final int collapsedSize = 216;

    @AttrRes
    public static final int collapsedTitleGravity = 217;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 218;

    @AttrRes
    public static final int collapsingToolbarLayoutStyle = 219;

    /**
     * color is a field of attr, while R2.color is a nested class. The compiler keeps them apart:
     * R2.attr.color is the int 220, and R2.color names the class.
     */
    @AttrRes
    public static final int color = 220;

    @AttrRes
    public static final int colorAccent = 221;

    @AttrRes
    public static final int colorBackgroundFloating = 222;

    @AttrRes
    public static final int colorButtonNormal = 223;

    @AttrRes
    public static final int colorControlActivated = 224;

    @AttrRes
    public static final int colorControlHighlight = 225;

    @AttrRes
    public static final int colorControlNormal = 226;

    @AttrRes
    public static final int colorError = 227;

    @AttrRes
    public static final int colorOnBackground = 228;

    @AttrRes
    public static final int colorOnError = 229;

    @AttrRes
    public static final int colorOnPrimary = 230;

    @AttrRes
    public static final int colorOnPrimarySurface = 231;

    @AttrRes
    public static final int colorOnSecondary = 232;

    @AttrRes
    public static final int colorOnSurface = 233;

    /**
     * attr colorPrimary is 234. The color class's colorPrimary is 1087,
     * AppCompatTheme_colorPrimary is 6169 and MaterialComponentsTheme_colorPrimary is 7097, so the
     * kind chosen decides which number a caller gets.
     */
    @AttrRes
    public static final int colorPrimary = 234;

    @AttrRes
    public static final int colorPrimaryDark = 235;

    @AttrRes
    public static final int colorPrimarySurface = 236;

    @AttrRes
    public static final int colorPrimaryVariant = 237;

    @AttrRes
    public static final int colorSecondary = 238;

    @AttrRes
    public static final int colorSecondaryVariant = 239;

    @AttrRes
    public static final int colorSurface = 240;

    @AttrRes
    public static final int colorSwitchThumbNormal = 241;

    @AttrRes
    public static final int commitIcon = 242;

    @AttrRes
    public static final int constraintSet = 243;

    @AttrRes
    public static final int constraintSetEnd = 244;

    @AttrRes
    public static final int constraintSetStart = 245;

    @AttrRes
    public static final int constraint_referenced_ids = 246;

    @AttrRes
    public static final int constraints = 247;

    @AttrRes
    public static final int content = 248;

    @AttrRes
    public static final int contentDescription = 249;

    @AttrRes
    public static final int contentInsetEnd = 250;

    @AttrRes
    public static final int contentInsetEndWithActions = 251;

    @AttrRes
    public static final int contentInsetLeft = 252;

    @AttrRes
    public static final int contentInsetRight = 253;

    @AttrRes
    public static final int contentInsetStart = 254;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 255;

    @AttrRes
    public static final int contentPadding = 256;

    @AttrRes
    public static final int contentPaddingBottom = 257;

    @AttrRes
    public static final int contentPaddingEnd = 258;

    @AttrRes
    public static final int contentPaddingLeft = 259;

    @AttrRes
    public static final int contentPaddingRight = 260;

    @AttrRes
    public static final int contentPaddingStart = 261;

    @AttrRes
    public static final int contentPaddingTop = 262;

    @AttrRes
    public static final int contentScrim = 263;

    @AttrRes
    public static final int contrast = 264;

    @AttrRes
    public static final int controlBackground = 265;

    @AttrRes
    public static final int coordinatorLayoutStyle = 266;

    /**
     * cornerFamily and cornerSize take 267 to 277, with cornerRadius (272) sorted between the two
     * groups.
     */
    @AttrRes
    public static final int cornerFamily = 267;

    @AttrRes
    public static final int cornerFamilyBottomLeft = 268;

    @AttrRes
    public static final int cornerFamilyBottomRight = 269;

    @AttrRes
    public static final int cornerFamilyTopLeft = 270;

    @AttrRes
    public static final int cornerFamilyTopRight = 271;

    @AttrRes
    public static final int cornerRadius = 272;

    @AttrRes
    public static final int cornerSize = 273;

    @AttrRes
    public static final int cornerSizeBottomLeft = 274;

    @AttrRes
    public static final int cornerSizeBottomRight = 275;

    @AttrRes
    public static final int cornerSizeTopLeft = 276;

    @AttrRes
    public static final int cornerSizeTopRight = 277;

    /**
     * The counter attributes take 278 to 283, matching TextInputLayout's counter slots 7496 to
     * 7501 in the same order.
     */
    @AttrRes
    public static final int counterEnabled = 278;

    @AttrRes
    public static final int counterMaxLength = 279;

    @AttrRes
    public static final int counterOverflowTextAppearance = 280;

    @AttrRes
    public static final int counterOverflowTextColor = 281;

    @AttrRes
    public static final int counterTextAppearance = 282;

    @AttrRes
    public static final int counterTextColor = 283;

    @AttrRes
    public static final int crossfade = 284;

    @AttrRes
    public static final int currentState = 285;

    @AttrRes
    public static final int curveFit = 286;

    /**
     * The custom value attributes take 287 to 295, with customNavigationLayout (293) sorted among
     * them by name.
     */
    @AttrRes
    public static final int customBoolean = 287;

    @AttrRes
    public static final int customColorDrawableValue = 288;

    @AttrRes
    public static final int customColorValue = 289;

    @AttrRes
    public static final int customDimension = 290;

    @AttrRes
    public static final int customFloatValue = 291;

    @AttrRes
    public static final int customIntegerValue = 292;

    @AttrRes
    public static final int customNavigationLayout = 293;

    @AttrRes
    public static final int customPixelDimension = 294;

    @AttrRes
    public static final int customStringValue = 295;

    @AttrRes
    public static final int dayInvalidStyle = 296;

    @AttrRes
    public static final int daySelectedStyle = 297;

    @AttrRes
    public static final int dayStyle = 298;

    @AttrRes
    public static final int dayTodayStyle = 299;

    @AttrRes
    public static final int defaultDuration = 300;

    @AttrRes
    public static final int defaultQueryHint = 301;

    @AttrRes
    public static final int defaultState = 302;

    @AttrRes
    public static final int deltaPolarAngle = 303;

    @AttrRes
    public static final int deltaPolarRadius = 304;

    @AttrRes
    public static final int deriveConstraintsFrom = 305;

    @AttrRes
    public static final int dialogCornerRadius = 306;

    @AttrRes
    public static final int dialogPreferredPadding = 307;

    @AttrRes
    public static final int dialogTheme = 308;

    @AttrRes
    public static final int displayOptions = 309;

    @AttrRes
    public static final int divider = 310;

    @AttrRes
    public static final int dividerHorizontal = 311;

    @AttrRes
    public static final int dividerPadding = 312;

    @AttrRes
    public static final int dividerVertical = 313;

    @AttrRes
    public static final int dragDirection = 314;

    @AttrRes
    public static final int dragScale = 315;

    @AttrRes
    public static final int dragThreshold = 316;

    @AttrRes
    public static final int drawPath = 317;

    @AttrRes
    public static final int drawableBottomCompat = 318;

    @AttrRes
    public static final int drawableEndCompat = 319;

    @AttrRes
    public static final int drawableLeftCompat = 320;

    @AttrRes
    public static final int drawableRightCompat = 321;

    @AttrRes
    public static final int drawableSize = 322;

    @AttrRes
    public static final int drawableStartCompat = 323;

    @AttrRes
    public static final int drawableTint = 324;

    @AttrRes
    public static final int drawableTintMode = 325;

    @AttrRes
    public static final int drawableTopCompat = 326;

    @AttrRes
    public static final int drawerArrowStyle = 327;

    @AttrRes
    public static final int dropDownListViewStyle = 328;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 329;

    @AttrRes
    public static final int duration = 330;

    @AttrRes
    public static final int editTextBackground = 331;

    @AttrRes
    public static final int editTextColor = 332;

    @AttrRes
    public static final int editTextStyle = 333;

    /**
     * attr elevation is 334. Every styleable elevation slot, such as AppBarLayout_elevation (6065)
     * and SnackbarLayout_elevation (7396), is a separate number of another kind.
     */
    @AttrRes
    public static final int elevation = 334;

    @AttrRes
    public static final int elevationOverlayColor = 335;

    @AttrRes
    public static final int elevationOverlayEnabled = 336;

    @AttrRes
    public static final int enableEdgeToEdge = 337;

    @AttrRes
    public static final int endIconCheckable = 338;

    @AttrRes
    public static final int endIconContentDescription = 339;

    @AttrRes
    public static final int endIconDrawable = 340;

    @AttrRes
    public static final int endIconMode = 341;

    @AttrRes
    public static final int endIconTint = 342;

    @AttrRes
    public static final int endIconTintMode = 343;

    @AttrRes
    public static final int enforceMaterialTheme = 344;

    @AttrRes
    public static final int enforceTextAppearance = 345;

    @AttrRes
    public static final int ensureMinTouchTargetSize = 346;

    @AttrRes
    public static final int errorContentDescription = 347;

    @AttrRes
    public static final int errorEnabled = 348;

    @AttrRes
    public static final int errorIconDrawable = 349;

    @AttrRes
    public static final int errorIconTint = 350;

    @AttrRes
    public static final int errorIconTintMode = 351;

    @AttrRes
    public static final int errorTextAppearance = 352;

    @AttrRes
    public static final int errorTextColor = 353;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 354;

    @AttrRes
    public static final int expanded = 355;

    @AttrRes
    public static final int expandedHintEnabled = 356;

    @AttrRes
    public static final int expandedTitleGravity = 357;

    @AttrRes
    public static final int expandedTitleMargin = 358;

    @AttrRes
    public static final int expandedTitleMarginBottom = 359;

    @AttrRes
    public static final int expandedTitleMarginEnd = 360;

    @AttrRes
    public static final int expandedTitleMarginStart = 361;

    @AttrRes
    public static final int expandedTitleMarginTop = 362;

    @AttrRes
    public static final int expandedTitleTextAppearance = 363;

    @AttrRes
    public static final int extendMotionSpec = 364;

    @AttrRes
    public static final int extendedFloatingActionButtonStyle = 365;

    @AttrRes
    public static final int extraMultilineHeightEnabled = 366;

    @AttrRes
    public static final int fabAlignmentMode = 367;

    @AttrRes
    public static final int fabAnimationMode = 368;

    @AttrRes
    public static final int fabCradleMargin = 369;

    @AttrRes
    public static final int fabCradleRoundedCornerRadius = 370;

    @AttrRes
    public static final int fabCradleVerticalOffset = 371;

    @AttrRes
    public static final int fabCustomSize = 372;

    @AttrRes
    public static final int fabSize = 373;

    @AttrRes
    public static final int fastScrollEnabled = 374;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 375;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 376;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 377;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 378;

    @AttrRes
    public static final int firstBaselineToTopHeight = 379;

    @AttrRes
    public static final int floatingActionButtonStyle = 380;

  
    /**
     * The sequence moves from floatingActionButtonStyle at 380 to ratingBarStyleSmall at 723. The
     * constants on each side keep their own values, and both runs rise one step per entry.
     */
    @AttrRes
    public static final int ratingBarStyleSmall = 723;

    @AttrRes
    public static final int recyclerViewStyle = 724;

    @AttrRes
    public static final int region_heightLessThan = 725;

    @AttrRes
    public static final int region_heightMoreThan = 726;

    @AttrRes
    public static final int region_widthLessThan = 727;

    @AttrRes
    public static final int region_widthMoreThan = 728;

    @AttrRes
    public static final int reverseLayout = 729;

    @AttrRes
    public static final int rippleColor = 730;

    @AttrRes
    public static final int round = 731;

    @AttrRes
    public static final int roundPercent = 732;

    @AttrRes
    public static final int saturation = 733;

    @AttrRes
    public static final int scrimAnimationDuration = 734;

    @AttrRes
    public static final int scrimBackground = 735;

    @AttrRes
    public static final int scrimVisibleHeightTrigger = 736;

    @AttrRes
    public static final int searchHintIcon = 737;

    @AttrRes
    public static final int searchIcon = 738;

    @AttrRes
    public static final int searchViewStyle = 739;

    @AttrRes
    public static final int seekBarStyle = 740;

    @AttrRes
    public static final int selectableItemBackground = 741;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 742;

    @AttrRes
    public static final int selectionRequired = 743;

    @AttrRes
    public static final int selectorSize = 744;

    @AttrRes
    public static final int shapeAppearance = 745;

    @AttrRes
    public static final int shapeAppearanceLargeComponent = 746;

    @AttrRes
    public static final int shapeAppearanceMediumComponent = 747;

    @AttrRes
    public static final int shapeAppearanceOverlay = 748;

    @AttrRes
    public static final int shapeAppearanceSmallComponent = 749;

    @AttrRes
    public static final int showAnimationBehavior = 750;

    @AttrRes
    public static final int showAsAction = 751;

    @AttrRes
    public static final int showDelay = 752;

    @AttrRes
    public static final int showDividers = 753;

    @AttrRes
    public static final int showMotionSpec = 754;

    @AttrRes
    public static final int showPaths = 755;

    @AttrRes
    public static final int showText = 756;

    @AttrRes
    public static final int showTitle = 757;

    @AttrRes
    public static final int shrinkMotionSpec = 758;

    @AttrRes
    public static final int singleChoiceItemLayout = 759;

    @AttrRes
    public static final int singleLine = 760;

    @AttrRes
    public static final int singleSelection = 761;

    @AttrRes
    public static final int sizePercent = 762;

    @AttrRes
    public static final int sliderStyle = 763;

    @AttrRes
    public static final int snackbarButtonStyle = 764;

    @AttrRes
    public static final int snackbarStyle = 765;

    @AttrRes
    public static final int snackbarTextViewStyle = 766;

    @AttrRes
    public static final int spanCount = 767;

    @AttrRes
    public static final int spinBars = 768;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 769;

    @AttrRes
    public static final int spinnerStyle = 770;

    @AttrRes
    public static final int splitTrack = 771;

    @AttrRes
    public static final int src = 772;

    @AttrRes
    public static final int srcCompat = 773;

    /**
     * The srl attributes run from 774 to 835. Each one used by a styleable set has a separate slot
     * there. For example, srlAccentColor is 774 here, 6360 in ClassicsFooter and 7350 in
     * SmartRefreshLayout.
     */
    @AttrRes
    public static final int srlAccentColor = 774;

    @AttrRes
    public static final int srlClassicsSpinnerStyle = 775;

    @AttrRes
    public static final int srlDisableContentWhenLoading = 776;

    @AttrRes
    public static final int srlDisableContentWhenRefresh = 777;

    @AttrRes
    public static final int srlDragRate = 778;

    @AttrRes
    public static final int srlDrawableArrow = 779;

    @AttrRes
    public static final int srlDrawableArrowSize = 780;

    @AttrRes
    public static final int srlDrawableMarginRight = 781;

    @AttrRes
    public static final int srlDrawableProgress = 782;

    @AttrRes
    public static final int srlDrawableProgressSize = 783;

    @AttrRes
    public static final int srlDrawableSize = 784;

    @AttrRes
    public static final int srlEnableAutoLoadMore = 785;

    @AttrRes
    public static final int srlEnableClipFooterWhenFixedBehind = 786;

    @AttrRes
    public static final int srlEnableClipHeaderWhenFixedBehind = 787;

    @AttrRes
    public static final int srlEnableFooterFollowWhenLoadFinished = 788;

    @AttrRes
    public static final int srlEnableFooterFollowWhenNoMoreData = 789;

    @AttrRes
    public static final int srlEnableFooterTranslationContent = 790;

    @AttrRes
    public static final int srlEnableHeaderTranslationContent = 791;

    @AttrRes
    public static final int srlEnableHorizontalDrag = 792;

    @AttrRes
    public static final int srlEnableLastTime = 793;

    @AttrRes
    public static final int srlEnableLoadMore = 794;

    @AttrRes
    public static final int srlEnableLoadMoreWhenContentNotFull = 795;

    @AttrRes
    public static final int srlEnableNestedScrolling = 796;

    @AttrRes
    public static final int srlEnableOverScrollBounce = 797;

    @AttrRes
    public static final int srlEnableOverScrollDrag = 798;

    @AttrRes
    public static final int srlEnablePreviewInEditMode = 799;

    @AttrRes
    public static final int srlEnablePureScrollMode = 800;

    @AttrRes
    public static final int srlEnableRefresh = 801;

    @AttrRes
    public static final int srlEnableScrollContentWhenLoaded = 802;

    @AttrRes
    public static final int srlEnableScrollContentWhenRefreshed = 803;

    @AttrRes
    public static final int srlFinishDuration = 804;

    @AttrRes
    public static final int srlFixedFooterViewId = 805;

    @AttrRes
    public static final int srlFixedHeaderViewId = 806;

    @AttrRes
    public static final int srlFooterHeight = 807;

    @AttrRes
    public static final int srlFooterInsetStart = 808;

    @AttrRes
    public static final int srlFooterMaxDragRate = 809;

    @AttrRes
    public static final int srlFooterTranslationViewId = 810;

    @AttrRes
    public static final int srlFooterTriggerRate = 811;

    @AttrRes
    public static final int srlHeaderHeight = 812;

    @AttrRes
    public static final int srlHeaderInsetStart = 813;

    @AttrRes
    public static final int srlHeaderMaxDragRate = 814;

    @AttrRes
    public static final int srlHeaderTranslationViewId = 815;

    @AttrRes
    public static final int srlHeaderTriggerRate = 816;

    @AttrRes
    public static final int srlPrimaryColor = 817;

    @AttrRes
    public static final int srlReboundDuration = 818;

    @AttrRes
    public static final int srlScrollableWhenRefreshing = 819;

    @AttrRes
    public static final int srlShadowColor = 820;

    @AttrRes
    public static final int srlShadowRadius = 821;

    @AttrRes
    public static final int srlShowBezierWave = 822;

    @AttrRes
    public static final int srlStyle = 823;

    @AttrRes
    public static final int srlTextFailed = 824;

    @AttrRes
    public static final int srlTextFinish = 825;

    @AttrRes
    public static final int srlTextLoading = 826;

    @AttrRes
    public static final int srlTextNothing = 827;

    @AttrRes
    public static final int srlTextPulling = 828;

    @AttrRes
    public static final int srlTextRefreshing = 829;

    @AttrRes
    public static final int srlTextRelease = 830;

    @AttrRes
    public static final int srlTextSecondary = 831;

    @AttrRes
    public static final int srlTextSizeTime = 832;

    @AttrRes
    public static final int srlTextSizeTitle = 833;

    @AttrRes
    public static final int srlTextTimeMarginTop = 834;

    @AttrRes
    public static final int srlTextUpdate = 835;

    @AttrRes
    public static final int stackFromEnd = 836;

    @AttrRes
    public static final int staggered = 837;

    @AttrRes
    public static final int startIconCheckable = 838;

    @AttrRes
    public static final int startIconContentDescription = 839;

    @AttrRes
    public static final int startIconDrawable = 840;

    @AttrRes
    public static final int startIconTint = 841;

    @AttrRes
    public static final int startIconTintMode = 842;

    /**
     * The state_ attributes take 843 to 848, covering state_above_anchor plus the AppBarLayout and
     * MaterialCardView states.
     */
    @AttrRes
    public static final int state_above_anchor = 843;

    @AttrRes
    public static final int state_collapsed = 844;

    @AttrRes
    public static final int state_collapsible = 845;

    @AttrRes
    public static final int state_dragged = 846;

    @AttrRes
    public static final int state_liftable = 847;

    @AttrRes
    public static final int state_lifted = 848;

    @AttrRes
    public static final int statusBarBackground = 849;

    @AttrRes
    public static final int statusBarForeground = 850;

    @AttrRes
    public static final int statusBarScrim = 851;

    @AttrRes
    public static final int strokeColor = 852;

    @AttrRes
    public static final int strokeWidth = 853;

    @AttrRes
    public static final int subMenuArrow = 854;

    @AttrRes
    public static final int submitBackground = 855;

    @AttrRes
    public static final int subtitle = 856;

    @AttrRes
    public static final int subtitleCentered = 857;

    @AttrRes
    public static final int subtitleTextAppearance = 858;

    @AttrRes
    public static final int subtitleTextColor = 859;

    @AttrRes
    public static final int subtitleTextStyle = 860;

    @AttrRes
    public static final int suffixText = 861;

    @AttrRes
    public static final int suffixTextAppearance = 862;

    @AttrRes
    public static final int suffixTextColor = 863;

    @AttrRes
    public static final int suggestionRowLayout = 864;

    @AttrRes
    public static final int switchMinWidth = 865;

    @AttrRes
    public static final int switchPadding = 866;

    @AttrRes
    public static final int switchStyle = 867;

    @AttrRes
    public static final int switchTextAppearance = 868;

    /**
     * The tab attributes run from 869 to 895 in name order. TabLayout's slots 7437 to 7462 follow
     * the same order, apart from tabStyle (892), which TabLayout does not list.
     */
    @AttrRes
    public static final int tabBackground = 869;

    @AttrRes
    public static final int tabContentStart = 870;

    @AttrRes
    public static final int tabGravity = 871;

    @AttrRes
    public static final int tabIconTint = 872;

    @AttrRes
    public static final int tabIconTintMode = 873;

    @AttrRes
    public static final int tabIndicator = 874;

    @AttrRes
    public static final int tabIndicatorAnimationDuration = 875;

    @AttrRes
    public static final int tabIndicatorAnimationMode = 876;

    @AttrRes
    public static final int tabIndicatorColor = 877;

    @AttrRes
    public static final int tabIndicatorFullWidth = 878;

    @AttrRes
    public static final int tabIndicatorGravity = 879;

    @AttrRes
    public static final int tabIndicatorHeight = 880;

    @AttrRes
    public static final int tabInlineLabel = 881;

    @AttrRes
    public static final int tabMaxWidth = 882;

    @AttrRes
    public static final int tabMinWidth = 883;

    @AttrRes
    public static final int tabMode = 884;

    @AttrRes
    public static final int tabPadding = 885;

    @AttrRes
    public static final int tabPaddingBottom = 886;

    @AttrRes
    public static final int tabPaddingEnd = 887;

    @AttrRes
    public static final int tabPaddingStart = 888;

    @AttrRes
    public static final int tabPaddingTop = 889;

    @AttrRes
    public static final int tabRippleColor = 890;

    @AttrRes
    public static final int tabSelectedTextColor = 891;

    @AttrRes
    public static final int tabStyle = 892;

    @AttrRes
    public static final int tabTextAppearance = 893;

    @AttrRes
    public static final int tabTextColor = 894;

    @AttrRes
    public static final int tabUnboundedRipple = 895;

    /**
     * tab_margin_bottom through tab_margin_top take 896 to 899. MarginTabLayout holds the same
     * four names at 7018 to 7021.
     */
    @AttrRes
    public static final int tab_margin_bottom = 896;

    @AttrRes
    public static final int tab_margin_left = 897;

    @AttrRes
    public static final int tab_margin_right = 898;

    @AttrRes
    public static final int tab_margin_top = 899;

    @AttrRes
    public static final int targetId = 900;

    @AttrRes
    public static final int telltales_tailColor = 901;

    @AttrRes
    public static final int telltales_tailScale = 902;

    @AttrRes
    public static final int telltales_velocityMode = 903;

    /**
     * The textAppearance attributes take 905 to 926, with Headline1 to Headline6 at 909 to 914
     * sorted between Caption and the list-item appearances.
     */
    @AttrRes
    public static final int textAllCaps = 904;

    @AttrRes
    public static final int textAppearanceBody1 = 905;

    @AttrRes
    public static final int textAppearanceBody2 = 906;

    @AttrRes
    public static final int textAppearanceButton = 907;

    @AttrRes
    public static final int textAppearanceCaption = 908;

    @AttrRes
    public static final int textAppearanceHeadline1 = 909;

    @AttrRes
    public static final int textAppearanceHeadline2 = 910;

    @AttrRes
    public static final int textAppearanceHeadline3 = 911;

    @AttrRes
    public static final int textAppearanceHeadline4 = 912;

    @AttrRes
    public static final int textAppearanceHeadline5 = 913;

    @AttrRes
    public static final int textAppearanceHeadline6 = 914;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 915;

    @AttrRes
    public static final int textAppearanceLineHeightEnabled = 916;

    @AttrRes
    public static final int textAppearanceListItem = 917;

    @AttrRes
    public static final int textAppearanceListItemSecondary = 918;

    @AttrRes
    public static final int textAppearanceListItemSmall = 919;

    @AttrRes
    public static final int textAppearanceOverline = 920;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 921;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 922;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 923;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 924;

    @AttrRes
    public static final int textAppearanceSubtitle1 = 925;

    @AttrRes
    public static final int textAppearanceSubtitle2 = 926;

    @AttrRes
    public static final int textColorAlertDialogListItem = 927;

    @AttrRes
    public static final int textColorSearchUrl = 928;

    @AttrRes
    public static final int textEndPadding = 929;

    @AttrRes
    public static final int textInputLayoutFocusedRectEnabled = 930;

    @AttrRes
    public static final int textInputStyle = 931;

    @AttrRes
    public static final int textLocale = 932;

    @AttrRes
    public static final int textStartPadding = 933;

    /**
     * attr theme at 934 differs from View_theme (7616) and View_android_theme (7613).
     */
    @AttrRes
    public static final int theme = 934;

    @AttrRes
    public static final int themeLineHeight = 935;

    @AttrRes
    public static final int thickness = 936;

    /**
     * The thumb attributes take 937 to 944, shared by Slider and SwitchCompat under their own
     * styleable numbers.
     */
    @AttrRes
    public static final int thumbColor = 937;

    @AttrRes
    public static final int thumbElevation = 938;

    @AttrRes
    public static final int thumbRadius = 939;

    @AttrRes
    public static final int thumbStrokeColor = 940;

    @AttrRes
    public static final int thumbStrokeWidth = 941;

    @AttrRes
    public static final int thumbTextPadding = 942;

    @AttrRes
    public static final int thumbTint = 943;

    @AttrRes
    public static final int thumbTintMode = 944;

    @AttrRes
    public static final int tickColor = 945;

    @AttrRes
    public static final int tickColorActive = 946;

    @AttrRes
    public static final int tickColorInactive = 947;

    @AttrRes
    public static final int tickMark = 948;

    @AttrRes
    public static final int tickMarkTint = 949;

    @AttrRes
    public static final int tickMarkTintMode = 950;

    @AttrRes
    public static final int tickVisible = 951;

    @AttrRes
    public static final int tileBackgroundColor = 952;

    @AttrRes
    public static final int tint = 953;

    @AttrRes
    public static final int tintMode = 954;

    /**
     * The title attributes take 955 to 967. titleMargins (964) and titleMargin (959) are separate
     * entries.
     */
    @AttrRes
    public static final int title = 955;

    @AttrRes
    public static final int titleCentered = 956;

    @AttrRes
    public static final int titleCollapseMode = 957;

    @AttrRes
    public static final int titleEnabled = 958;

    @AttrRes
    public static final int titleMargin = 959;

    @AttrRes
    public static final int titleMarginBottom = 960;

    @AttrRes
    public static final int titleMarginEnd = 961;

    @AttrRes
    public static final int titleMarginStart = 962;

    @AttrRes
    public static final int titleMarginTop = 963;

    @AttrRes
    public static final int titleMargins = 964;

    @AttrRes
    public static final int titleTextAppearance = 965;

    @AttrRes
    public static final int titleTextColor = 966;

    @AttrRes
    public static final int titleTextStyle = 967;

    @AttrRes
    public static final int toolbarId = 968;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 969;

    @AttrRes
    public static final int toolbarStyle = 970;

    @AttrRes
    public static final int tooltipForegroundColor = 971;

    @AttrRes
    public static final int tooltipFrameBackground = 972;

    @AttrRes
    public static final int tooltipStyle = 973;

    @AttrRes
    public static final int tooltipText = 974;

    @AttrRes
    public static final int touchAnchorId = 975;

    @AttrRes
    public static final int touchAnchorSide = 976;

    @AttrRes
    public static final int touchRegionId = 977;

    /**
     * The track attributes take 978 to 986. trackColor at 979 is shared by name with
     * BaseProgressIndicator_trackColor (6252) and Slider_trackColor (7344).
     */
    @AttrRes
    public static final int track = 978;

    @AttrRes
    public static final int trackColor = 979;

    @AttrRes
    public static final int trackColorActive = 980;

    @AttrRes
    public static final int trackColorInactive = 981;

    @AttrRes
    public static final int trackCornerRadius = 982;

    @AttrRes
    public static final int trackHeight = 983;

    @AttrRes
    public static final int trackThickness = 984;

    @AttrRes
    public static final int trackTint = 985;

    @AttrRes
    public static final int trackTintMode = 986;

    @AttrRes
    public static final int transitionDisable = 987;

    @AttrRes
    public static final int transitionEasing = 988;

    @AttrRes
    public static final int transitionFlags = 989;

    @AttrRes
    public static final int transitionPathRotate = 990;

    @AttrRes
    public static final int transitionShapeAppearance = 991;

    @AttrRes
    public static final int triggerId = 992;

    @AttrRes
    public static final int triggerReceiver = 993;

    @AttrRes
    public static final int triggerSlack = 994;

    @AttrRes
    public static final int ttcIndex = 995;

    @AttrRes
    public static final int useCompatPadding = 996;

    @AttrRes
    public static final int useMaterialThemeColors = 997;

    @AttrRes
    public static final int values = 998;

    @AttrRes
    public static final int verticalOffset = 999;

    @AttrRes
    public static final int viewInflaterClass = 1000;

    @AttrRes
    public static final int visibilityMode = 1001;

    @AttrRes
    public static final int voiceIcon = 1002;

    @AttrRes
    public static final int warmth = 1003;

    @AttrRes
    public static final int waveDecay = 1004;

    @AttrRes
    public static final int waveOffset = 1005;

    @AttrRes
    public static final int wavePeriod = 1006;

    @AttrRes
    public static final int waveShape = 1007;

    @AttrRes
    public static final int waveVariesBy = 1008;

    /**
     * The window attributes take 1009 to 1018 in the same name order as AppCompatTheme's 6229 to
     * 6238.
     */
    @AttrRes
    public static final int windowActionBar = 1009;

    @AttrRes
    public static final int windowActionBarOverlay = 1010;

    @AttrRes
    public static final int windowActionModeOverlay = 1011;

    @AttrRes
    public static final int windowFixedHeightMajor = 1012;

    @AttrRes
    public static final int windowFixedHeightMinor = 1013;

    @AttrRes
    public static final int windowFixedWidthMajor = 1014;

    @AttrRes
    public static final int windowFixedWidthMinor = 1015;

    @AttrRes
    public static final int windowMinWidthMajor = 1016;

    @AttrRes
    public static final int windowMinWidthMinor = 1017;

    @AttrRes
    public static final int windowNoTitle = 1018;

    @AttrRes
    public static final int yearSelectedStyle = 1019;

    @AttrRes
    public static final int yearStyle = 1020;

    @AttrRes
    public static final int yearTodayStyle = 1021;

    /**
     * zoomEnabled at 1022 is the last attribute value. The bool class continues at 1023.
     */
    @AttrRes
    public static final int zoomEnabled = 1022;

  }

  
  public static final class bool {
    /**
     * abc_action_bar_embed_tabs at 1023 is the first of the four bool values, which run one step
     * per entry in name order.
     */
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 1023;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 1024;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 1025;

    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1026;

  }

  
  public static final class anim {
    /**
     * abc_fade_in takes 1, the smallest value in this file.
     */
    @AnimRes
    public static final int abc_fade_in = 1;

    @AnimRes
    public static final int abc_fade_out = 2;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 3;

    @AnimRes
    public static final int abc_popup_enter = 4;

    @AnimRes
    public static final int abc_popup_exit = 5;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 6;

    @AnimRes
    public static final int abc_slide_in_bottom = 7;

    @AnimRes
    public static final int abc_slide_in_top = 8;

    @AnimRes
    public static final int abc_slide_out_bottom = 9;

    @AnimRes
    public static final int abc_slide_out_top = 10;

    @AnimRes
    public static final int abc_tooltip_enter = 11;

    @AnimRes
    public static final int abc_tooltip_exit = 12;

    /**
     * The btn_checkbox_ and btn_radio_ animations take 13 to 24 in name order. Checked animations
     * come before unchecked ones, and off before on.
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 15;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;

    /**
     * design_bottom_sheet_slide_in and _out take 25 and 26. The mtrl_ bottom sheet animations at
     * 36 and 37 are separate resources.
     */
    @AnimRes
    public static final int design_bottom_sheet_slide_in = 25;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 26;

    @AnimRes
    public static final int design_snackbar_in = 27;

    @AnimRes
    public static final int design_snackbar_out = 28;

    /**
     * The fragment_ animations take 29 to 35. fragment_fast_out_extra_slow_in (33) sorts between
     * the fade and open groups.
     */
    @AnimRes
    public static final int fragment_close_enter = 29;

    @AnimRes
    public static final int fragment_close_exit = 30;

    @AnimRes
    public static final int fragment_fade_enter = 31;

    @AnimRes
    public static final int fragment_fade_exit = 32;

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 33;

    @AnimRes
    public static final int fragment_open_enter = 34;

    @AnimRes
    public static final int fragment_open_exit = 35;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in = 36;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out = 37;

    /**
     * mtrl_card_lowers_interpolator at 38 is the last anim value, one below attr actionBarDivider
     * at 39.
     */
    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 38;

  }

}
