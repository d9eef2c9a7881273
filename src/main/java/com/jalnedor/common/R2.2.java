package com.jalnedor.common;

import androidx.annotation.StyleableRes;

/**
 * Holds resource constants as static final ints, so each one is a compile-time constant. That lets
 * them appear where Java demands constants, such as annotation arguments and switch case labels.
 * The compiler copies such values into every class that reads them. After any value here changes,
 * callers must be recompiled, or they keep the old number.
 */
public final class R2 {

  /**
   * Each name is the owning styleable, an underscore, and then the attribute name. No two fields
   * in this class share a value. Code that tells attributes apart by number, for example with
   * switch labels, depends on that. A duplicate value would make two case labels equal, and the
   * switch would not compile.
   */
  public static final class styleable {
    /**
     * The annotation lets lint check that a field goes only where a styleable index is expected.
     * It does not change the value.
     */
    @StyleableRes
    public static final int BaseProgressIndicator_showDelay = 6251;

    @StyleableRes
    public static final int BaseProgressIndicator_trackColor = 6252;

    @StyleableRes
    public static final int BaseProgressIndicator_trackCornerRadius = 6253;

    @StyleableRes
    public static final int BaseProgressIndicator_trackThickness = 6254;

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
     * BottomAppBar_elevation is 6256, and this one is 6266. The same attribute name under two
     * owners gives two separate constants. Always pick the field whose prefix matches the
     * styleable being read.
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
     * The android_ infix marks an attribute from the platform namespace. It is a separate entry
     * from any non-prefixed attribute of the same owner, with its own value.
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

    @StyleableRes
    public static final int ButtonBarLayout_allowStacking = 6294;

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
     * Declaration order here does not follow numeric order. The ChipGroup entries are 6350 to
     * 6356, but the Chip entries declared after them are 6308 to 6349. Never work out a value from
     * its neighbours; always use the field itself.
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
     * The Chip block picks up right after CardView_contentPaddingTop (6307). It runs through 6349
     * and ends just before ChipGroup_checkedChip (6350).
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
     * Numbering resumes at 6357, right after ChipGroup_singleSelection (6356). The run stays
     * contiguous from here to CompoundButton_buttonTintMode (6433).
     */
    @StyleableRes
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 6357;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorInset = 6358;

    @StyleableRes
    public static final int CircularProgressIndicator_indicatorSize = 6359;

    /**
     * The ClassicsFooter and ClassicsHeader groups share many attribute names, for example
     * srlAccentColor at 6360 and at 6378. A constant from one group is not valid for reading the
     * other.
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
     * The header group has entries the footer does not, such as srlEnableLastTime,
     * srlTextSecondary, srlTextSizeTime, srlTextTimeMarginTop and srlTextUpdate. Code shared by
     * both must not assume the sets match.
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

    @StyleableRes
    public static final int ClockFaceView_clockFaceBackgroundColor = 6400;

    @StyleableRes
    public static final int ClockFaceView_clockNumberTextColor = 6401;

    @StyleableRes
    public static final int ClockHandView_clockHandColor = 6402;

    @StyleableRes
    public static final int ClockHandView_materialCircleRadius = 6403;

    @StyleableRes
    public static final int ClockHandView_selectorSize = 6404;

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
     * CollapsingToolbarLayout_Layout is its own styleable, not part of CollapsingToolbarLayout,
     * despite the shared start of the name. Its two entries, 6425 and 6426, come after
     * CollapsingToolbarLayout_toolbarId (6424).
     */
    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6425;

    @StyleableRes
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6426;

    /**
     * ColorStateListItem_alpha (6427) and ColorStateListItem_android_alpha (6428) are two distinct
     * constants. Reading one never returns what was set through the other.
     */
    @StyleableRes
    public static final int ColorStateListItem_alpha = 6427;

    @StyleableRes
    public static final int ColorStateListItem_android_alpha = 6428;

    @StyleableRes
    public static final int ColorStateListItem_android_color = 6429;

    /**
     * The CompoundButton entries (6430 to 6433) are the last in the contiguous run that started at
     * 6357.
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
     * Values jump from 6433 to 6543 here. Nothing in this class uses 6434 to 6542, so the numbers
     * need not be dense. No code should compute a field by adding an offset to another field.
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

    /**
     * Entries under ConstraintLayout_Layout mix the android_ attributes, the barrier and flow
     * attributes and the layout_constraint attributes under one owner. All of them count up by one
     * in declaration order, from 6543 to 6601.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6557;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierDirection = 6558;

    @StyleableRes
    public static final int ConstraintLayout_Layout_barrierMargin = 6559;

    @StyleableRes
    public static final int ConstraintLayout_Layout_chainUseRtl = 6560;

    @StyleableRes
    public static final int ConstraintLayout_Layout_constraintSet = 6561;

    @StyleableRes
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6562;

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

    @StyleableRes
    public static final int ConstraintLayout_Layout_layoutDescription = 6581;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6582;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6583;

    /**
     * Each constraint side comes as a _creator entry followed by its target entries, for example
     * Bottom_creator (6586) and then toBottomOf and toTopOf (6587, 6588). Keep that pairing in
     * mind when looking up a side by name.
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

    /**
     * The three guide entries (begin 6595, end 6596, percent 6597) are separate constants, one per
     * attribute.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6595;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6596;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6597;

    /**
     * The height entries run default, max, min, percent as 6598 to 6601. This order is
     * alphabetical by suffix, not by meaning.
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6598;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6599;

    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6600;

    /**
     * This is the highest value in the class (6601). The lowest is BaseProgressIndicator_showDelay
     * (6251).
     */
    @StyleableRes
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6601;
  }
}
