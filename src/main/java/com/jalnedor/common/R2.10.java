package com.jalnedor.common;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Code in other classes gets the number copied in when it compiles and does not read this class at
 * run time. If you change a value, recompile everything that uses it, or those classes will keep
 * the old number.
 */
public final class R2 {
  /**
   * Animation entries run from 1 to 38, one per field, with no gaps and no repeats. The numbers
   * rise by one in the alphabetical order of the field names.
   */
  public static final class anim {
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

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 25;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 26;

    @AnimRes
    public static final int design_snackbar_in = 27;

    @AnimRes
    public static final int design_snackbar_out = 28;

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
     * Field 38 is the highest animation value. The next number used anywhere in this class is 723,
     * so values 39 through 722 appear in neither nested class shown here. A new animation entry
     * numbered above 38 must not reach 723, or it would equal an attribute constant.
     */
    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 38;
  }

  /**
   * Attribute entries run from 723 to 1022, which is 1022 - 723 + 1 = 300 fields. They rise by one
   * in alphabetical order of the field names, from ratingBarStyleSmall to zoomEnabled.
   */
  public static final class attr {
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

    /**
     * Field names such as src, values, theme and title are short and common. Always qualify them
     * as R2.attr.<name> so they are not confused with locals or with fields of the same name in
     * other classes.
     */
    @AttrRes
    public static final int src = 772;

    @AttrRes
    public static final int srcCompat = 773;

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
     * These four names use underscores where their neighbours use camel case. The number still
     * follows alphabetical order: an underscore sorts after lower-case letters, so tab_margin_*
     * comes after tabUnboundedRipple.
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

    @AttrRes
    public static final int theme = 934;

    @AttrRes
    public static final int themeLineHeight = 935;

    @AttrRes
    public static final int thickness = 936;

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
     * zoomEnabled is the last attribute, and its value equals 1022. That equality is not a rule.
     * If you insert a name earlier in the alphabet and keep the dense ascending order, every later
     * field moves up by one and this field becomes 1023. Callers compiled against the old numbers
     * would then hold wrong values until they are rebuilt.
     */
    @AttrRes
    public static final int zoomEnabled = 1022;
  }

}
