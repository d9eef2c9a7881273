package com.jalnedor.common;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds only int constants, each a compile-time constant. Java copies their values into every
 * class that reads them. Changing a number here therefore leaves already-compiled users holding
 * the old value until they are rebuilt. Being constants, they can also appear in switch case
 * labels and annotation arguments.
 */
public final class R2 {

    public static final class styleable {
        /**
         * 文字输入布局
         */
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 7520;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 7521;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 7522;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 7523;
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
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 7535;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 7536;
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
        @StyleableRes
        public static final int TextInputLayout_suffixText = 7542;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 7543;
        /**
         * Last TextInputLayout entry. Numbering carries straight across the group boundary, so the
         * next group starts at 7545.
         */
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 7544;

        /**
         * 主题强制
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 7545;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 7546;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 7547;

        /**
         * 工具栏
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 7548;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 7549;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 7550;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 7551;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 7552;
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
         * titleMargins comes after titleMarginBottom, titleMarginEnd, titleMarginStart and
         * titleMarginTop because an uppercase letter sorts before a lowercase one in this order.
         * Its number 7575 depends on that placement.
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
        @StyleableRes
        public static final int View_android_theme = 7613;
        @StyleableRes
        public static final int View_paddingEnd = 7614;
        @StyleableRes
        public static final int View_paddingStart = 7615;
        /**
         * View ends at 7616 and ViewBackgroundHelper starts at 7617. View comes first because
         * styleable is sorted by group name, even though "ViewB" would sort before "View_" if the
         * full field names were compared.
         */
        @StyleableRes
        public static final int View_theme = 7616;

        /**
         * 视图背景帮助
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 7617;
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
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 7622;
        /**
         * Last styleable entry. 7623 closes the range that opened at 7520 in TextInputLayout.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 7623;
    }


    public static final class style {

        /**
         * 半透明
         */
        @StyleRes
        public static final int ActivityTranslucent = 5277;
        @StyleRes
        public static final int AlertDialog_AppCompat = 5278;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 5279;
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 5280;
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
        /**
         * This name comes after Base_DialogWindowTitleBackground_AppCompat (5292) because 'B'
         * sorts before '_' in the full-name order used in this class.
         */
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 5293;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5294;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5295;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5296;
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
         * Base_Theme_AppCompat (5361) follows every Base_ThemeOverlay entry because 'O' sorts
         * before '_'. Anything added under Base_Theme or Base_ThemeOverlay shifts the numbers from
         * that point on.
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
         * The Base_V14 entries sit after all Base_Theme entries and before Base_V21 because of the
         * same character order. This block runs from 5394 to 5406.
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
        /**
         * Last style entry. 5414 closes the range that opened at 5277 with ActivityTranslucent.
         */
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 5414;
    }
}
