package com.jalnedor.common;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * This class holds only int constants, grouped by resource kind in one nested class per kind.
 * Every field is static final with a literal initialiser, so each is a compile-time constant. It
 * may appear as an annotation argument or a switch case label, and javac copies its value into
 * every class that reads it. A changed number therefore reaches another class only after that
 * class is recompiled too.
 */
public final class R2 {

  /**
   * The attribute constants run from 39 to 380 with no gap. The numbers rise with the names sorted
   * by character code, where uppercase letters come before '_' and '_' comes before lowercase
   * letters. Adding a name in the middle while keeping both properties means renumbering every
   * later entry.
   */
  public static final class attr {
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

    @AttrRes
    public static final int alpha = 81;

    @AttrRes
    public static final int alphabeticModifiers = 82;

    @AttrRes
    public static final int altSrc = 83;

    /**
     * animate_relativeTo (84) precedes animationMode (85). Both start with "animat", then 'e'
     * sorts before 'i', so the underscore is never compared.
     */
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

    /**
     * borderWidth (129) comes before borderlessButtonStyle (130) because 'W' is 87 and 'l' is 108
     * in character code. The order is not case-insensitive.
     */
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
     * This int field named color sits in attr, while R2.color below is a nested class. They live
     * in different scopes, so R2.attr.color and R2.color.white both compile, but a bare color
     * inside attr means this field.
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

    /**
     * Character-code order puts constraintSetStart (245) before constraint_referenced_ids (246),
     * since 'S' is 83 and '_' is 95. That entry in turn comes before constraints (247), since 's'
     * is 115.
     */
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

    /**
     * dropDownListViewStyle (328) precedes dropdownListPreferredItemHeight (329) because 'D' sorts
     * before 'd'.
     */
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

    /**
     * This is the last attribute value: 380 - 39 + 1 gives 342 entries. The next group starts at
     * 1023, so the three groups' ranges do not overlap and no two constants in this file share a
     * number.
     */
    @AttrRes
    public static final int floatingActionButtonStyle = 380;

  }

  /**
   * The bool constants occupy 1023 to 1026. Because they stay apart from the attr and color
   * numbers, a switch that mixes constants from several groups never hits a duplicate case label,
   * which javac would reject.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 1023;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 1024;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 1025;

    /**
     * mtrl_btn_textappearance_all_caps follows the abc_ entries by the same character-code order.
     * A new entry whose name sorts after it can take 1027 without moving any other number, since
     * the color group starts well above.
     */
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1026;

  }

  /**
   * The color constants occupy 1488 to 1490, the highest numbers in the file, three entries with
   * no gap.
   */
  public static final class color {
    @ColorRes
    public static final int viewfinder_laser=1488;

    @ColorRes
    public static final int viewfinder_mask=1489;

    /**
     * None of the values in this file is 0, the number the platform uses as Resources.ID_NULL for
     * "no resource". Every constant here can therefore be told apart from an unset id.
     */
    @ColorRes
    public static final int white=1490;

  }
}
