package com.jalnedor.common;

/**
 * R2 holds only int constants, grouped into nested classes named after Android resource types, so
 * a caller writes R2.layout.capture or R2.string.usdt. Every field is static final with a literal
 * initializer, which makes it a compile-time constant. javac copies the number into each class
 * that reads it, so code compiled earlier keeps the old number until it is rebuilt. Being
 * constants, these fields can also serve as switch case labels and annotation element values,
 * which a plain static field cannot.
 */
public final class R2 {
    /**
     * Layout values run from 2650 to 2790, 141 entries with no gaps. Integer ends at 2649 and
     * plurals starts at 2791, so no number is free at either end of this block.
     */
    public static final class layout {
        /**
         * Names sort by character code, and '_' (0x5F) comes before lowercase 'a' (0x61). That is
         * why the _xpopup entries come first and take the lowest layout numbers, 2650 to 2666,
         * ahead of abc_action_bar_title_item at 2667.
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
        public static final int srl_classics_footer = 2772;
        public static final int srl_classics_header = 2773;
        public static final int support_simple_spinner_dropdown_item = 2774;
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
        public static final int utils_toast_view = 2790;
    }

    /**
     * Integer values run from 2622 to 2649, 28 entries. This class is declared after layout but
     * its numbers sit just below layout's, so the order of the classes in the source says nothing
     * about their numeric order.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2622;
        public static final int abc_config_activityShortDur = 2623;
        public static final int app_bar_elevation_anim_duration = 2624;
        public static final int bottom_sheet_slide_duration = 2625;
        public static final int cancel_button_image_alpha = 2626;
        public static final int config_tooltipAnimTime = 2627;
        public static final int design_snackbar_text_max_lines = 2628;
        public static final int design_tab_indicator_anim_duration_ms = 2629;
        public static final int hide_password_duration = 2630;
        public static final int material_motion_duration_long_1 = 2631;
        public static final int material_motion_duration_long_2 = 2632;
        public static final int material_motion_duration_medium_1 = 2633;
        public static final int material_motion_duration_medium_2 = 2634;
        public static final int material_motion_duration_short_1 = 2635;
        public static final int material_motion_duration_short_2 = 2636;
        public static final int material_motion_path = 2637;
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
        public static final int status_bar_notification_info_maxnum = 2649;
    }

    /**
     * Id values run from 2176 to 2226, 51 entries. Uppercase letters have lower character codes
     * than '_' and lowercase, so BOTTOM_END through Translate take the lowest numbers, 2176 to
     * 2192. They are followed by _ll_temp at 2193 and accelerate at 2194.
     */
    public static final class id {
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
        public static final int _ll_temp = 2193;
        public static final int accelerate = 2194;
        public static final int accessibility_action_clickable_span = 2195;
        /**
         * The numbered names sort as text, not as numbers, so the suffix is not an offset. _0 is
         * 2196, _1 is 2197, _10 is 2198 and so on up to _19 at 2207, and only then _2 at 2208.
         * Look these up by name and never compute one as 2196 plus the suffix.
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
         * _2 comes right after _19 in text order, which puts it 12 above _0 rather than 2.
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
        public static final int accessibility_custom_action_8 = 2226;

    }

    /**
     * This single entry, 2791, directly follows the last layout value, 2790. The run from integer
     * through layout to plurals, 2622 to 2791, has no unused number inside it.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 2791;

    }

    /**
     * String values run from 5185 to 5276, 92 entries with no gaps. This block is well apart from
     * the 2176 to 2791 numbers of the other classes, so its values cannot collide with theirs.
     */
    public static final class string {
        /**
         * upload_id_spec sorts before upload_idandimg because '_' has a lower code than 'a'.
         * Placing a new string by reading the names as words instead of by character code would
         * break the one-per-step ordering.
         */
        public static final int upload_id_spec = 5185;
        public static final int upload_idandimg = 5186;
        public static final int upload_idandimg_pp = 5187;
        public static final int upload_idandimg_pp_title = 5188;
        public static final int upphoto_first = 5189;
        public static final int upprofitprice = 5190;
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
        public static final int xpopup_cancel = 5267;
        public static final int xpopup_image_not_exist = 5268;
        public static final int xpopup_ok = 5269;
        public static final int xpopup_save = 5270;
        public static final int xpopup_saved_fail = 5271;
        public static final int xpopup_saved_to_gallery = 5272;
        public static final int yield = 5273;
        public static final int your_curprice = 5274;
        public static final int yourkyc_hasput = 5275;
        public static final int zhisun = 5276;

    }

}
