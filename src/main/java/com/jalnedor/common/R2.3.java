package com.jalnedor.common;

import androidx.annotation.StyleableRes;

/**
 * Holds the int constants for styleable attributes. Every field is static final and set from a
 * literal, so each is a compile-time constant. javac copies the number into every class that reads
 * it, and that code keeps the old number until it is recompiled. Because they are constants, they
 * can also serve as switch case labels and annotation arguments, which non-final fields cannot.
 */
public final class R2 {
  /**
   * Names follow Styleable_attribute, and an android_ part marks an attribute from the platform
   * namespace, as in MenuItem_android_title beside MenuItem_iconTint. Values rise by one in name
   * order from 7001 to 7259, then 7263. No two fields share a value. If two did, they could not
   * both be case labels in one switch, because that is a compile error.
   */
  public static final class styleable {
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned=7001;
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex=7002;
    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity=7003;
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
     * The numbers jump from 7009 to 7012 here. No field in this class holds 7010 or 7011.
     * LinearLayoutCompat_Layout is a different styleable from LinearLayoutCompat, so its fields
     * are not interchangeable with the ones above even where the attribute looks alike.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight=7012;
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width=7013;
    @StyleableRes
    public static final int LinearProgressIndicator_indeterminateAnimationType=7014;
    @StyleableRes
    public static final int LinearProgressIndicator_indicatorDirectionLinear=7015;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset=7016;
    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset=7017;
    /**
     * The four margin fields are consecutive, 7018 to 7021, but they follow name order: bottom,
     * left, right, top. Code that walks this range by adding to the first value gets them in that
     * order, not left, top, right, bottom.
     */
    @StyleableRes
    public static final int MarginTabLayout_tab_margin_bottom=7018;
    @StyleableRes
    public static final int MarginTabLayout_tab_margin_left=7019;
    @StyleableRes
    public static final int MarginTabLayout_tab_margin_right=7020;
    @StyleableRes
    public static final int MarginTabLayout_tab_margin_top=7021;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom=7022;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd=7023;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart=7024;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop=7025;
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
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType=7031;
    /**
     * MaterialButton_android_background (7032) and NavigationView_android_background (7223) name
     * the same platform attribute under different styleables. Each one picks out only its own
     * entry, so the suffix alone does not make them swappable.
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
    /**
     * MaterialButton_rippleColor is 7048 while MaterialCardView_rippleColor is 7082. Reading one
     * styleable with the other's constant gives the wrong entry without any error at compile time.
     */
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
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton=7053;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired=7054;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection=7055;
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
     * MaterialCheckBox has buttonTint and useMaterialThemeColors at 7088 and 7089.
     * MaterialRadioButton has the same two names at 7132 and 7133. Shared code for both widgets
     * must take the constant from the styleable it actually reads.
     */
    @StyleableRes
    public static final int MaterialCheckBox_buttonTint=7088;
    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors=7089;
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
     * MaterialHeader carries two parallel sets with matching suffixes: mh* at 7122 to 7126 and
     * srl* at 7127 to 7131. Their values are distinct, and each constant finds only the attribute
     * with its own prefix. If a layout sets only one prefix, reading the other set finds nothing
     * for that attribute.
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
    /**
     * This is the first of the srl* set. Its order matches the mh* set above, so srlPrimaryColor
     * sits exactly five above mhPrimaryColor. The same offset holds for each of the five pairs.
     */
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
    @StyleableRes
    public static final int MaterialRadioButton_buttonTint=7132;
    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors=7133;
    @StyleableRes
    public static final int MaterialShape_shapeAppearance=7134;
    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay=7135;
    /**
     * MaterialTextAppearance has lineHeight twice: android_lineHeight (7137) from the platform
     * namespace and lineHeight (7138) without a prefix. They are separate constants. Code that
     * accepts either must check both.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing=7136;
    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight=7137;
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight=7138;
    /**
     * MaterialTextView repeats that split, with android_lineHeight at 7139 and lineHeight at 7141.
     * android_textAppearance at 7140 sorts between them, so the two line-height fields are not
     * adjacent.
     */
    @StyleableRes
    public static final int MaterialTextView_android_lineHeight=7139;
    @StyleableRes
    public static final int MaterialTextView_android_textAppearance=7140;
    @StyleableRes
    public static final int MaterialTextView_lineHeight=7141;
    @StyleableRes
    public static final int MaterialTimePicker_clockIcon=7142;
    @StyleableRes
    public static final int MaterialTimePicker_keyboardIcon=7143;
    @StyleableRes
    public static final int MaterialToolbar_navigationIconTint=7144;
    @StyleableRes
    public static final int MaterialToolbar_subtitleCentered=7145;
    @StyleableRes
    public static final int MaterialToolbar_titleCentered=7146;
    /**
     * MenuGroup and MenuItem both have android_enabled, android_id, android_menuCategory,
     * android_orderInCategory and android_visible, at different values: 7148 to 7152 against 7160
     * to 7169. A menu group must be read with the MenuGroup fields.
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
     * Motion_animate_relativeTo keeps its inner underscore as part of the attribute name, so
     * splitting a field name at the first underscore yields the styleable and the rest of the name
     * as it stands.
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
    @StyleableRes
    public static final int MotionHelper_onHide=7197;
    @StyleableRes
    public static final int MotionHelper_onShow=7198;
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
    @StyleableRes
    public static final int MotionScene_defaultDuration=7205;
    @StyleableRes
    public static final int MotionScene_layoutDuringTransition=7206;
    /**
     * Each MotionTelltales field repeats the telltales_ prefix inside the attribute part. The full
     * name is what code must use.
     */
    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor=7207;
    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale=7208;
    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode=7209;
    /**
     * NavigationBarView and NavigationView share several suffixes, such as elevation,
     * itemBackground, itemIconSize, itemIconTint, itemTextColor and menu. Their values differ, for
     * example NavigationBarView_menu at 7220 and NavigationView_menu at 7243.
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
     * NavigationRailView_headerLayout (7221) and NavigationView_headerLayout (7227) are separate
     * constants for the same attribute name.
     */
    @StyleableRes
    public static final int NavigationRailView_headerLayout=7221;
    @StyleableRes
    public static final int NavigationRailView_menuGravity=7222;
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
    @StyleableRes
    public static final int OnClick_clickAction=7246;
    @StyleableRes
    public static final int OnClick_targetId=7247;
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
     * The value skips from 7259 to 7263. No field in this class holds 7260, 7261 or 7262. This is
     * the only PopupWindowBackgroundState entry and the highest value in the class.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor=7263;
  }
}
