package com.jalnedor.common;

/**
 * Holds compile-time int constants only. Every field is a static final int with a literal
 * initializer, so each is a constant variable: callers copy the literal into their own class files
 * at compile time. If a value here changes, every class that reads it must be recompiled, or it
 * keeps the old number.
 */
public final class R2 {

    /**
     * The nested class is named in lower case, so callers write the reference as R2.string.name.
     * Renaming or moving this class changes every such reference.
     */
    public static final class string {
        /**
         * The StringRes annotation lets lint check that each constant is passed only where a
         * string resource ID is expected. Removing it does not change the value, only that check.
         */
        @androidx.annotation.StringRes
        public static final int string_follow_order_my_follower = 4815;
        @androidx.annotation.StringRes
        public static final int string_follow_order_my_follower_remove = 4816;
        @androidx.annotation.StringRes
        public static final int string_follow_order_my_share = 4817;
        @androidx.annotation.StringRes
        public static final int string_follow_order_my_trader = 4818;
        /**
         * Each name maps to exactly one distinct int. Code that compares or switches on these IDs
         * relies on no two entries sharing a value.
         */
        @androidx.annotation.StringRes
        public static final int string_follow_order_num = 4819;
        @androidx.annotation.StringRes
        public static final int string_follow_order_positions_num = 4820;
        /**
         * Because these values are constant expressions, they can appear in switch case labels and
         * in annotation arguments. A non-final or computed value here would break any such use at
         * compile time.
         */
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
         * The digit in this name is part of the identifier only. The constant's value, 4833, comes
         * from its position in the sequence and not from that digit.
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
        /**
         * As with the other names, the digit in this identifier is only a spelling. The ID is
         * 4858, its place in the run.
         */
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
        /**
         * The suffix _1 makes this a separate name with its own ID, 4943, one above its neighbour
         * at 4942. The two are not aliases for each other.
         */
        @androidx.annotation.StringRes
        public static final int string_stop_record_folded_1 = 4943;
        /**
         * This name and the shorter sure further down are different constants, 4944 and 4988.
         * Callers using one do not get the other's resource.
         */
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
         * The string_ prefix ends here, but the numbering carries straight on from 4980 to 4981.
         * The prefix has no effect on the value.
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
         * sure and sure1 are two separate IDs, 4988 and 4989. The trailing digit is part of the
         * name, not a version or index that code could compute.
         */
        @androidx.annotation.StringRes
        public static final int sure = 4988;
        /**
         * Names with a trailing digit cannot be built by adding a number to the name without the
         * digit. Each must be referenced by its full identifier.
         */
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
        /**
         * Short names such as this one are plain identifiers like the rest. Its value, 5036, is
         * just its place in the sequence.
         */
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
        @androidx.annotation.StringRes
        public static final int trans = 5069;
        @androidx.annotation.StringRes
        public static final int trans_account = 5070;
        @androidx.annotation.StringRes
        public static final int trans_account_usdt = 5071;
        @androidx.annotation.StringRes
        public static final int trans_amount = 5072;
        /**
         * trans_amount and trans_amount1 are distinct constants, 5072 and 5073. Swapping one for
         * the other in a caller points it at a different resource.
         */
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
        /**
         * trans_pwd, trans_pwd1 and trans_pwd2 take three consecutive IDs, 5091 to 5093. The
         * numbers carry no relation beyond their order in the list.
         */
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
        /**
         * unwind_fee2 at 5146 follows unwind_fee at 5145. Likewise, unwind_price2 below is 5149
         * after unwind_price at 5148.
         */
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
        /**
         * This is the last entry, 5184. A constant added after it would take 5185 to keep the
         * sequence gap-free and unique.
         */
        @androidx.annotation.StringRes
        public static final int upload_id_card_remind = 5184;
    }
}
