package com.jalnedor.common;

import androidx.annotation.StyleableRes;

/**
 * Holds only static members, so callers never need an instance. The class is final, so it cannot
 * be extended.
 */
public final class R2 {

  /**
   * Every field here is static final with a literal initializer, which makes it a compile-time
   * constant. That is what allows these names to be used as annotation arguments and as switch
   * case labels; a non-final or computed field would be rejected there. Java copies the literal
   * into each class that uses it at compile time. If a value changes here, callers compiled
   * earlier keep the old number until they are rebuilt.
   */
  public static final class styleable {
    @StyleableRes public static final int PopupWindow_android_popupAnimationStyle = 7260;
    @StyleableRes public static final int PopupWindow_android_popupBackground = 7261;
    @StyleableRes public static final int PopupWindow_overlapAnchor = 7262;
    /**
     * The values are not strictly consecutive: 7263 is skipped between the previous line and this
     * one. Do not derive one constant from another by adding an offset; 7262 + 2 reaches this
     * entry, not 7262 + 1.
     */
    @StyleableRes public static final int PropertySet_android_alpha = 7264;
    @StyleableRes public static final int PropertySet_android_visibility = 7265;
    @StyleableRes public static final int PropertySet_layout_constraintTag = 7266;
    @StyleableRes public static final int PropertySet_motionProgress = 7267;
    @StyleableRes public static final int PropertySet_visibilityMode = 7268;
    @StyleableRes public static final int RadialViewGroup_materialCircleRadius = 7269;
    @StyleableRes public static final int RangeSlider_minSeparation = 7270;
    @StyleableRes public static final int RangeSlider_values = 7271;
    @StyleableRes public static final int RecycleListView_paddingBottomNoButtons = 7272;
    @StyleableRes public static final int RecycleListView_paddingTopNoTitle = 7273;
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
    @StyleableRes public static final int ScrimInsetsFrameLayout_insetForeground = 7286;
    @StyleableRes public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7287;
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
     * Declaration order follows the names, not the values. These two sort ahead of the
     * SmartRefreshLayout_android_ entries, but they hold 7385 and 7386, just past the srl run that
     * ends at 7384. Reading a neighbouring line to guess a value, or assuming the list is
     * ascending, gives the wrong number here.
     */
    @StyleableRes public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 7385;
    @StyleableRes public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 7386;
    /**
     * From here, 37 names take 7348 through 7384 without a gap (7384 - 7348 + 1 = 37). Inserting a
     * name into this run means renumbering everything after it, including the two entries above
     * that continue at 7385.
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
     * Numbering picks up at 7387, directly after the two out-of-order entries at 7385 and 7386, so
     * no value is reused.
     */
    @StyleableRes public static final int Snackbar_snackbarButtonStyle = 7387;
    @StyleableRes public static final int Snackbar_snackbarStyle = 7388;
    @StyleableRes public static final int Snackbar_snackbarTextViewStyle = 7389;
    @StyleableRes public static final int SnackbarLayout_actionTextColorAlpha = 7390;
    @StyleableRes public static final int SnackbarLayout_android_maxWidth = 7391;
    @StyleableRes public static final int SnackbarLayout_animationMode = 7392;
    @StyleableRes public static final int SnackbarLayout_backgroundOverlayColorAlpha = 7393;
    @StyleableRes public static final int SnackbarLayout_backgroundTint = 7394;
    @StyleableRes public static final int SnackbarLayout_backgroundTintMode = 7395;
    @StyleableRes public static final int SnackbarLayout_elevation = 7396;
    @StyleableRes public static final int SnackbarLayout_maxActionInlineWidth = 7397;
    @StyleableRes public static final int Spinner_android_dropDownWidth = 7398;
    @StyleableRes public static final int Spinner_android_entries = 7399;
    @StyleableRes public static final int Spinner_android_popupBackground = 7400;
    @StyleableRes public static final int Spinner_android_prompt = 7401;
    @StyleableRes public static final int Spinner_popupTheme = 7402;
    @StyleableRes public static final int State_android_id = 7403;
    @StyleableRes public static final int State_constraints = 7404;
    /**
     * Each value must stay unique across the whole class, not just within one name prefix. Two
     * equal constants used as case labels in the same switch are a compile error. Outside a
     * switch, they would silently make two attributes indistinguishable.
     */
    @StyleableRes public static final int StateListDrawable_android_constantSize = 7405;
    @StyleableRes public static final int StateListDrawable_android_dither = 7406;
    @StyleableRes public static final int StateListDrawable_android_enterFadeDuration = 7407;
    @StyleableRes public static final int StateListDrawable_android_exitFadeDuration = 7408;
    @StyleableRes public static final int StateListDrawable_android_variablePadding = 7409;
    @StyleableRes public static final int StateListDrawable_android_visible = 7410;
    @StyleableRes public static final int StateListDrawableItem_android_drawable = 7411;
    @StyleableRes public static final int StateSet_defaultState = 7412;
    @StyleableRes public static final int SubsamplingScaleImageView_assetName = 7413;
    @StyleableRes public static final int SubsamplingScaleImageView_panEnabled = 7414;
    @StyleableRes public static final int SubsamplingScaleImageView_quickScaleEnabled = 7415;
    @StyleableRes public static final int SubsamplingScaleImageView_src = 7416;
    @StyleableRes public static final int SubsamplingScaleImageView_tileBackgroundColor = 7417;
    @StyleableRes public static final int SubsamplingScaleImageView_zoomEnabled = 7418;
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
     * This is the only entry with the SwitchMaterial_ prefix. Prefix groups can be as small as a
     * single name, so do not assume a group spans several values.
     */
    @StyleableRes public static final int SwitchMaterial_useMaterialThemeColors = 7433;
    @StyleableRes public static final int TabItem_android_icon = 7434;
    @StyleableRes public static final int TabItem_android_layout = 7435;
    @StyleableRes public static final int TabItem_android_text = 7436;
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
     * The TextAppearance_ group mixes android_-prefixed names with unprefixed ones, for example
     * fontFamily at 7475 next to android_fontFamily at 7463. These are separate constants with
     * separate values, and one cannot stand in for the other.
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
    @StyleableRes public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7479;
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
    /**
     * This is the highest value in the class. Between 7260 and 7519 there are 260 possible values,
     * but only 259 names are declared, because 7263 is unused. A loop or array sized from the
     * first and last values would therefore include one slot that no constant refers to.
     */
    @StyleableRes public static final int TextInputLayout_helperTextTextColor = 7519;
  }
}
