package com.jalnedor.common;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds only nested classes of int constants. Each field is static final with a constant
 * initializer, so Java copies the number into every class that reads it at build time. Changing a
 * value here has no effect on already built callers until they are rebuilt too. Being constant
 * expressions, these fields can also serve as annotation element values and as switch case labels,
 * which a non-final field cannot.
 */
public final class R2 {
  /**
   * Color ids run from 1027 to 1185, one per field. They rise by one in declaration order, with no
   * gaps and no repeats: 1185 - 1027 + 1 = 159 fields. Keep every value unique. A switch that uses
   * two constants with the same value as case labels fails to compile with a duplicate case label.
   */
  public static final class color {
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

    @ColorRes
    public static final int colorAccent = 1086;

    @ColorRes
    public static final int colorPrimary = 1087;

    @ColorRes
    public static final int colorPrimaryDark = 1088;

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
     * Java names are case-sensitive, so this field and the next are two separate constants with
     * different ids, 1099 and 1100. Code that names one gets only that number. Renaming either to
     * the other's spelling would be a duplicate field and would not compile.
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
     * As above, this field and the next differ only in letter case and hold different ids, 1107
     * and 1108.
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

    /**
     * Last color id. A new color field added after this one would take 1186 to keep the run
     * unbroken. Any value already used here, or in the dimen range, would break switches that list
     * both constants.
     */
    @ColorRes
    public static final int color_contract_order_record_line = 1185;
  }

  /**
   * Dimension ids run from 1782 to 1919, rising by one with no gaps: 1919 - 1782 + 1 = 138 fields.
   * This range does not overlap the color range of 1027 to 1185, so no dimen value equals any
   * color value. A switch mixing ids from both classes therefore stays free of duplicate labels.
   */
  public static final class dimen {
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

    @DimenRes
    public static final int sp_14 = 1899;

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
     * Last dimension id. A new dimen field would take 1920 to extend the run, and must not reuse a
     * value from either range.
     */
    @DimenRes
    public static final int tooltip_y_offset_touch = 1919;
  }
}
