/*
 * Turns layout resource ids and root-view tags into binding objects for the app's data-bound
 * layouts. A static SparseIntArray maps each layout resource id to a local constant from 1 to 117.
 * The view-based getDataBinder switches on that constant, checks the root view's tag against the
 * exact string expected for that layout, and constructs the matching binding class. getLayoutId
 * runs the reverse path, from a tag string back to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names bindable property ids through InnerBrLookup. Every table is filled
 * once in a static initializer, and this class only reads them afterwards.
 */
package io.orange.exchange;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.databinding.ActivityAboutBindingImpl;
import io.orange.exchange.databinding.ActivityAssetsAccountBindingImpl;
import io.orange.exchange.databinding.ActivityDetailAssetBindingImpl;
import io.orange.exchange.databinding.ActivityEntrustmentDetailBindingImpl;
import io.orange.exchange.databinding.ActivityFollowOrderHomeBindingImpl;
import io.orange.exchange.databinding.ActivityHangAndHistoryBindingImpl;
import io.orange.exchange.databinding.ActivityHistoryPositionRecordDetailBindingImpl;
import io.orange.exchange.databinding.ActivityIdenityBindingImpl;
import io.orange.exchange.databinding.ActivityKycVideoBindingImpl;
import io.orange.exchange.databinding.ActivityMainBindingImpl;
import io.orange.exchange.databinding.ActivityMarketEditCollectBindingImpl;
import io.orange.exchange.databinding.ActivityMoreFeaturesBindingImpl;
import io.orange.exchange.databinding.ActivityNewCoinBindingImpl;
import io.orange.exchange.databinding.ActivityNewCoinBuyBindingImpl;
import io.orange.exchange.databinding.ActivityNewCoinBuySuccessBindingImpl;
import io.orange.exchange.databinding.ActivityNewCoinDetailsBindingImpl;
import io.orange.exchange.databinding.ActivityPaySettingNewBindingImpl;
import io.orange.exchange.databinding.ActivityPlanorderHistoryBindingImpl;
import io.orange.exchange.databinding.ActivitySearchBindingImpl;
import io.orange.exchange.databinding.ActivitySpotGoodsHistoryBindingImpl;
import io.orange.exchange.databinding.ActivitySystemNoticeDetailBindingImpl;
import io.orange.exchange.databinding.AdapterCheckItemBindingImpl;
import io.orange.exchange.databinding.AdapterEditCollectBindingImpl;
import io.orange.exchange.databinding.AdapterFunctionsMenuBindingImpl;
import io.orange.exchange.databinding.AdapterHomeComingSoonListBindingImpl;
import io.orange.exchange.databinding.AdapterHomeMarketTrendsBindingImpl;
import io.orange.exchange.databinding.AdapterHomePositionBindingImpl;
import io.orange.exchange.databinding.AdapterLanguageItemBindingImpl;
import io.orange.exchange.databinding.AdapterLaunchpadHistoryListBindingImpl;
import io.orange.exchange.databinding.AdapterLaunchpadListBindingImpl;
import io.orange.exchange.databinding.AdapterNewCoinApplyListBindingImpl;
import io.orange.exchange.databinding.AdapterNewCoinInSpotGoodsBindingImpl;
import io.orange.exchange.databinding.AdapterNewCoinMyApplyListBindingImpl;
import io.orange.exchange.databinding.AdapterNewCoinMyWinningLotteryListBindingImpl;
import io.orange.exchange.databinding.AdapterNewCoinWaitSpotGoodsBindingImpl;
import io.orange.exchange.databinding.AdapterSearchCoinListBindingImpl;
import io.orange.exchange.databinding.AdapterSelectItemBindingImpl;
import io.orange.exchange.databinding.AdapterSpotGoodsCoinAssetsBindingImpl;
import io.orange.exchange.databinding.AdapterTextItemBindingImpl;
import io.orange.exchange.databinding.AdapterTranHistoryListBindingImpl;
import io.orange.exchange.databinding.AdapterTranOrderListBindingImpl;
import io.orange.exchange.databinding.AdapterVipLeverInfoBindingImpl;
import io.orange.exchange.databinding.DialogCommonPromptBindingImpl;
import io.orange.exchange.databinding.DialogCommonSwitchBindingImpl;
import io.orange.exchange.databinding.DialogContractRiskRemindBindingImpl;
import io.orange.exchange.databinding.DialogDateSelectBindingImpl;
import io.orange.exchange.databinding.DialogInventRuleBindingImpl;
import io.orange.exchange.databinding.DialogSelectIconCheckBindingImpl;
import io.orange.exchange.databinding.DialogSpotgoodsHistoryQueryFilterBindingImpl;
import io.orange.exchange.databinding.FragmentAssetsBindingImpl;
import io.orange.exchange.databinding.FragmentCoinRecordBindingImpl;
import io.orange.exchange.databinding.FragmentContractAssetsBindingImpl;
import io.orange.exchange.databinding.FragmentFollowOrderAssetsBindingImpl;
import io.orange.exchange.databinding.FragmentFundsAccountAssetsBindingImpl;
import io.orange.exchange.databinding.FragmentHomeBindingImpl;
import io.orange.exchange.databinding.FragmentLaunchpadBindingImpl;
import io.orange.exchange.databinding.FragmentLaunchpadHistoryBindingImpl;
import io.orange.exchange.databinding.FragmentMarketBindingImpl;
import io.orange.exchange.databinding.FragmentMarketCollectBindingImpl;
import io.orange.exchange.databinding.FragmentMarketContractBindingImpl;
import io.orange.exchange.databinding.FragmentNewCoinApplyBindingImpl;
import io.orange.exchange.databinding.FragmentNewCoinApplyListBindingImpl;
import io.orange.exchange.databinding.FragmentNewCoinBuyInputBindingImpl;
import io.orange.exchange.databinding.FragmentOtcAssetsBindingImpl;
import io.orange.exchange.databinding.FragmentPerpetualContractBindingImpl;
import io.orange.exchange.databinding.FragmentPreMarketOrderListBindingImpl;
import io.orange.exchange.databinding.FragmentPreMarketTranBindingImpl;
import io.orange.exchange.databinding.FragmentSearchMarketListBindingImpl;
import io.orange.exchange.databinding.FragmentSpotGoodsAssetsBindingImpl;
import io.orange.exchange.databinding.FragmentSpotGoodsBindingImpl;
import io.orange.exchange.databinding.FragmentSpotGoodsCurrentEntrustBindingImpl;
import io.orange.exchange.databinding.FragmentSpotGoodsHistoryEntrustBindingImpl;
import io.orange.exchange.databinding.FragmentSpotGoodsTranBindingImpl;
import io.orange.exchange.databinding.FragmentSpotgoodsHomeAssetsBindingImpl;
import io.orange.exchange.databinding.FragmentTotalAssetsBindingImpl;
import io.orange.exchange.databinding.FragmentTranHistoryListBindingImpl;
import io.orange.exchange.databinding.FragmentTranOrderHistoryBindingImpl;
import io.orange.exchange.databinding.IncludeCodeBindingImpl;
import io.orange.exchange.databinding.IncludeCodeNewBindingImpl;
import io.orange.exchange.databinding.IncludeImageCodeBindingImpl;
import io.orange.exchange.databinding.ItemContractTradeRecordBindingImpl;
import io.orange.exchange.databinding.ItemEntrustmentDetailBindingImpl;
import io.orange.exchange.databinding.ItemGoodsinfoBindingImpl;
import io.orange.exchange.databinding.ItemHistoryPositionRecordBindingImpl;
import io.orange.exchange.databinding.ItemHomeCoinTagBindingImpl;
import io.orange.exchange.databinding.ItemRecordHistoryEntrustBindingImpl;
import io.orange.exchange.databinding.ItemSpotgoodsCurrentEntrustBindingImpl;
import io.orange.exchange.databinding.ItemSpotgoodsHistoryEntrustBindingImpl;
import io.orange.exchange.databinding.LayoutAssetsContractMenuBindingImpl;
import io.orange.exchange.databinding.LayoutAssetsFollowOrderMenuBindingImpl;
import io.orange.exchange.databinding.LayoutAssetsInfoBindingImpl;
import io.orange.exchange.databinding.LayoutAssetsMenuBindingImpl;
import io.orange.exchange.databinding.LayoutAssetsSpotGoodsMenuBindingImpl;
import io.orange.exchange.databinding.LayoutEntrustSpotgoodsBindingImpl;
import io.orange.exchange.databinding.LayoutEntrustSpotgoodsHistoryBindingImpl;
import io.orange.exchange.databinding.LayoutHomeMarketFooterViewBindingImpl;
import io.orange.exchange.databinding.LayoutHomePositionEmptyBindingImpl;
import io.orange.exchange.databinding.LayoutHomePositionViewBindingImpl;
import io.orange.exchange.databinding.LayoutItemSelectorBindingImpl;
import io.orange.exchange.databinding.LayoutKycItemBindingImpl;
import io.orange.exchange.databinding.LayoutLaunchpadTimeViewBindingImpl;
import io.orange.exchange.databinding.LayoutPerpetualContractHandicapBindingImpl;
import io.orange.exchange.databinding.LayoutPerpetualContractListBindingImpl;
import io.orange.exchange.databinding.LayoutPerpetualContractOperateBindingImpl;
import io.orange.exchange.databinding.LayoutSpotGoodsAssetsBindingImpl;
import io.orange.exchange.databinding.LayoutSpotGoodsOperateBindingImpl;
import io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBindingImpl;
import io.orange.exchange.databinding.LayoutTranCoinInfoBindingImpl;
import io.orange.exchange.databinding.LayoutTranCoinInfoDataBindingImpl;
import io.orange.exchange.databinding.LayoutTranCoinInfoOrderBindingImpl;
import io.orange.exchange.databinding.PopupLaunchpadCoinOrderSearchBindingImpl;
import io.orange.exchange.databinding.PopupNewCoinBuyVerityBindingImpl;
import io.orange.exchange.databinding.PopupPreMarketTranBuyBindingImpl;
import io.orange.exchange.databinding.PopupPreMarketTranCreateOrderBindingImpl;
import io.orange.exchange.databinding.PopupPreMarketTranCurrentOrderSearchBindingImpl;
import io.orange.exchange.databinding.PopupPreMarketTranOrderSearchBindingImpl;
import io.orange.exchange.databinding.PopupWinningLotteryShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step. Each layout put into INTERNAL_LAYOUT_ID_LOOKUP needs its own
 * case in the single-view getDataBinder. The tag string that case compares against must equal the
 * key stored for the same layout in InnerLayoutIdLookup. A positive local id without a case would
 * leave the switch and reach the final return null. Differing strings would let getLayoutId
 * resolve a tag that getDataBinder then rejects with IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats any value above 0 as a known layout, so a constant of 0 could not be told
   * apart from an unknown resource id. The activity layouts take 1 through 21, in alphabetical
   * order of their layout names.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYASSETSACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYDETAILASSET = 3;

  private static final int LAYOUT_ACTIVITYENTRUSTMENTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYFOLLOWORDERHOME = 5;

  private static final int LAYOUT_ACTIVITYHANGANDHISTORY = 6;

  private static final int LAYOUT_ACTIVITYHISTORYPOSITIONRECORDDETAIL = 7;

  private static final int LAYOUT_ACTIVITYIDENITY = 8;

  private static final int LAYOUT_ACTIVITYKYCVIDEO = 9;

  /**
   * activity_main gets 10. Like every other constant, it is used only as a switch label inside
   * this class, never as a resource id.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMARKETEDITCOLLECT = 11;

  private static final int LAYOUT_ACTIVITYMOREFEATURES = 12;

  private static final int LAYOUT_ACTIVITYNEWCOIN = 13;

  private static final int LAYOUT_ACTIVITYNEWCOINBUY = 14;

  private static final int LAYOUT_ACTIVITYNEWCOINBUYSUCCESS = 15;

  private static final int LAYOUT_ACTIVITYNEWCOINDETAILS = 16;

  private static final int LAYOUT_ACTIVITYPAYSETTINGNEW = 17;

  private static final int LAYOUT_ACTIVITYPLANORDERHISTORY = 18;

  private static final int LAYOUT_ACTIVITYSEARCH = 19;

  private static final int LAYOUT_ACTIVITYSPOTGOODSHISTORY = 20;

  private static final int LAYOUT_ACTIVITYSYSTEMNOTICEDETAIL = 21;

  /**
   * Adapter layouts take 22 through 42, continuing the same alphabetical run without gaps.
   * activity_system_notice_detail ends the activity group at 21, so this group starts one past it.
   */
  private static final int LAYOUT_ADAPTERCHECKITEM = 22;

  private static final int LAYOUT_ADAPTEREDITCOLLECT = 23;

  private static final int LAYOUT_ADAPTERFUNCTIONSMENU = 24;

  private static final int LAYOUT_ADAPTERHOMECOMINGSOONLIST = 25;

  private static final int LAYOUT_ADAPTERHOMEMARKETTRENDS = 26;

  private static final int LAYOUT_ADAPTERHOMEPOSITION = 27;

  private static final int LAYOUT_ADAPTERLANGUAGEITEM = 28;

  private static final int LAYOUT_ADAPTERLAUNCHPADHISTORYLIST = 29;

  private static final int LAYOUT_ADAPTERLAUNCHPADLIST = 30;

  private static final int LAYOUT_ADAPTERNEWCOINAPPLYLIST = 31;

  private static final int LAYOUT_ADAPTERNEWCOININSPOTGOODS = 32;

  private static final int LAYOUT_ADAPTERNEWCOINMYAPPLYLIST = 33;

  private static final int LAYOUT_ADAPTERNEWCOINMYWINNINGLOTTERYLIST = 34;

  private static final int LAYOUT_ADAPTERNEWCOINWAITSPOTGOODS = 35;

  private static final int LAYOUT_ADAPTERSEARCHCOINLIST = 36;

  private static final int LAYOUT_ADAPTERSELECTITEM = 37;

  private static final int LAYOUT_ADAPTERSPOTGOODSCOINASSETS = 38;

  private static final int LAYOUT_ADAPTERTEXTITEM = 39;

  private static final int LAYOUT_ADAPTERTRANHISTORYLIST = 40;

  private static final int LAYOUT_ADAPTERTRANORDERLIST = 41;

  private static final int LAYOUT_ADAPTERVIPLEVERINFO = 42;

  /**
   * Dialog layouts take 43 through 49, seven values. The constants are private, so renumbering
   * them affects only this class, as long as each stays unique and above zero.
   */
  private static final int LAYOUT_DIALOGCOMMONPROMPT = 43;

  private static final int LAYOUT_DIALOGCOMMONSWITCH = 44;

  private static final int LAYOUT_DIALOGCONTRACTRISKREMIND = 45;

  private static final int LAYOUT_DIALOGDATESELECT = 46;

  private static final int LAYOUT_DIALOGINVENTRULE = 47;

  private static final int LAYOUT_DIALOGSELECTICONCHECK = 48;

  private static final int LAYOUT_DIALOGSPOTGOODSHISTORYQUERYFILTER = 49;

  /**
   * Fragment layouts form the largest group: 28 values, from 50 to 77.
   */
  private static final int LAYOUT_FRAGMENTASSETS = 50;

  private static final int LAYOUT_FRAGMENTCOINRECORD = 51;

  private static final int LAYOUT_FRAGMENTCONTRACTASSETS = 52;

  private static final int LAYOUT_FRAGMENTFOLLOWORDERASSETS = 53;

  private static final int LAYOUT_FRAGMENTFUNDSACCOUNTASSETS = 54;

  /**
   * fragment_home gets 55. The traces in getDataBinder and in the static block follow this value.
   */
  private static final int LAYOUT_FRAGMENTHOME = 55;

  private static final int LAYOUT_FRAGMENTLAUNCHPAD = 56;

  private static final int LAYOUT_FRAGMENTLAUNCHPADHISTORY = 57;

  private static final int LAYOUT_FRAGMENTMARKET = 58;

  private static final int LAYOUT_FRAGMENTMARKETCOLLECT = 59;

  private static final int LAYOUT_FRAGMENTMARKETCONTRACT = 60;

  private static final int LAYOUT_FRAGMENTNEWCOINAPPLY = 61;

  private static final int LAYOUT_FRAGMENTNEWCOINAPPLYLIST = 62;

  private static final int LAYOUT_FRAGMENTNEWCOINBUYINPUT = 63;

  private static final int LAYOUT_FRAGMENTOTCASSETS = 64;

  private static final int LAYOUT_FRAGMENTPERPETUALCONTRACT = 65;

  private static final int LAYOUT_FRAGMENTPREMARKETORDERLIST = 66;

  private static final int LAYOUT_FRAGMENTPREMARKETTRAN = 67;

  private static final int LAYOUT_FRAGMENTSEARCHMARKETLIST = 68;

  private static final int LAYOUT_FRAGMENTSPOTGOODS = 69;

  private static final int LAYOUT_FRAGMENTSPOTGOODSASSETS = 70;

  private static final int LAYOUT_FRAGMENTSPOTGOODSCURRENTENTRUST = 71;

  private static final int LAYOUT_FRAGMENTSPOTGOODSHISTORYENTRUST = 72;

  private static final int LAYOUT_FRAGMENTSPOTGOODSTRAN = 73;

  /**
   * fragment_spotgoods_home_assets gets 74, after fragment_spot_goods_tran at 73. The ordering
   * compares the raw layout names, and the underscore (character 95) sorts before the letter g
   * (character 103), so every spot_goods name comes before the spotgoods one. This holds even
   * though the underscore-free constant names look almost alike.
   */
  private static final int LAYOUT_FRAGMENTSPOTGOODSHOMEASSETS = 74;

  private static final int LAYOUT_FRAGMENTTOTALASSETS = 75;

  private static final int LAYOUT_FRAGMENTTRANHISTORYLIST = 76;

  private static final int LAYOUT_FRAGMENTTRANORDERHISTORY = 77;

  /**
   * The three include layouts take 78 to 80.
   */
  private static final int LAYOUT_INCLUDECODE = 78;

  private static final int LAYOUT_INCLUDECODENEW = 79;

  private static final int LAYOUT_INCLUDEIMAGECODE = 80;

  /**
   * Item layouts take 81 to 88, eight values.
   */
  private static final int LAYOUT_ITEMCONTRACTTRADERECORD = 81;

  private static final int LAYOUT_ITEMENTRUSTMENTDETAIL = 82;

  private static final int LAYOUT_ITEMGOODSINFO = 83;

  private static final int LAYOUT_ITEMHISTORYPOSITIONRECORD = 84;

  private static final int LAYOUT_ITEMHOMECOINTAG = 85;

  private static final int LAYOUT_ITEMRECORDHISTORYENTRUST = 86;

  private static final int LAYOUT_ITEMSPOTGOODSCURRENTENTRUST = 87;

  private static final int LAYOUT_ITEMSPOTGOODSHISTORYENTRUST = 88;

  /**
   * Constants for layouts whose names begin with layout_ carry the word twice, as LAYOUT_LAYOUT.
   * They hold 89 to 110, which is 22 values.
   */
  private static final int LAYOUT_LAYOUTASSETSCONTRACTMENU = 89;

  private static final int LAYOUT_LAYOUTASSETSFOLLOWORDERMENU = 90;

  private static final int LAYOUT_LAYOUTASSETSINFO = 91;

  private static final int LAYOUT_LAYOUTASSETSMENU = 92;

  private static final int LAYOUT_LAYOUTASSETSSPOTGOODSMENU = 93;

  private static final int LAYOUT_LAYOUTENTRUSTSPOTGOODS = 94;

  private static final int LAYOUT_LAYOUTENTRUSTSPOTGOODSHISTORY = 95;

  private static final int LAYOUT_LAYOUTHOMEMARKETFOOTERVIEW = 96;

  private static final int LAYOUT_LAYOUTHOMEPOSITIONEMPTY = 97;

  private static final int LAYOUT_LAYOUTHOMEPOSITIONVIEW = 98;

  private static final int LAYOUT_LAYOUTITEMSELECTOR = 99;

  private static final int LAYOUT_LAYOUTKYCITEM = 100;

  private static final int LAYOUT_LAYOUTLAUNCHPADTIMEVIEW = 101;

  private static final int LAYOUT_LAYOUTPERPETUALCONTRACTHANDICAP = 102;

  private static final int LAYOUT_LAYOUTPERPETUALCONTRACTLIST = 103;

  private static final int LAYOUT_LAYOUTPERPETUALCONTRACTOPERATE = 104;

  private static final int LAYOUT_LAYOUTSPOTGOODSASSETS = 105;

  private static final int LAYOUT_LAYOUTSPOTGOODSOPERATE = 106;

  /**
   * layout_spotgoods_market_index gets 107, after layout_spot_goods_operate at 106. This follows
   * the same underscore-before-letter ordering seen in the fragment group.
   */
  private static final int LAYOUT_LAYOUTSPOTGOODSMARKETINDEX = 107;

  private static final int LAYOUT_LAYOUTTRANCOININFO = 108;

  private static final int LAYOUT_LAYOUTTRANCOININFODATA = 109;

  private static final int LAYOUT_LAYOUTTRANCOININFOORDER = 110;

  /**
   * Popup layouts close the range, at 111 to 117.
   */
  private static final int LAYOUT_POPUPLAUNCHPADCOINORDERSEARCH = 111;

  private static final int LAYOUT_POPUPNEWCOINBUYVERITY = 112;

  private static final int LAYOUT_POPUPPREMARKETTRANBUY = 113;

  private static final int LAYOUT_POPUPPREMARKETTRANCREATEORDER = 114;

  private static final int LAYOUT_POPUPPREMARKETTRANCURRENTORDERSEARCH = 115;

  private static final int LAYOUT_POPUPPREMARKETTRANORDERSEARCH = 116;

  /**
   * The highest value, 117, equals the number of layouts this mapper handles, because numbering is
   * dense from 1. The capacity hints on INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup use the
   * same count.
   */
  private static final int LAYOUT_POPUPWINNINGLOTTERYSHARE = 117;

  /**
   * Keyed by the app's layout resource id and valued by the local constant. SparseIntArray keeps
   * its pairs in sorted primitive arrays and finds a key by binary search, so a lookup among 117
   * entries takes at most about seven comparisons and boxes nothing. The constructor argument only
   * pre-sizes those arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any instance method can read it. Each put pairs one layout with its constant; activity_about
    // maps to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        // SparseIntArray sorts by key on its own, so the alphabetical order of these puts has no
        // effect on lookup. Only the pairing of each resource id with its constant matters.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_assets_account, LAYOUT_ACTIVITYASSETSACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_detail_asset, LAYOUT_ACTIVITYDETAILASSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_entrustment_detail, LAYOUT_ACTIVITYENTRUSTMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_follow_order_home, LAYOUT_ACTIVITYFOLLOWORDERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_hang_and_history, LAYOUT_ACTIVITYHANGANDHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_history_position_record_detail, LAYOUT_ACTIVITYHISTORYPOSITIONRECORDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_idenity, LAYOUT_ACTIVITYIDENITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_kyc_video, LAYOUT_ACTIVITYKYCVIDEO);
        // Example: R.layout.activity_main maps to 10. The switch later turns that into a new
        // ActivityMainBindingImpl, once the root tag equals "layout/activity_main_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_market_edit_collect, LAYOUT_ACTIVITYMARKETEDITCOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_more_features, LAYOUT_ACTIVITYMOREFEATURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_new_coin, LAYOUT_ACTIVITYNEWCOIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_new_coin_buy, LAYOUT_ACTIVITYNEWCOINBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_new_coin_buy_success, LAYOUT_ACTIVITYNEWCOINBUYSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_new_coin_details, LAYOUT_ACTIVITYNEWCOINDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_pay_setting_new, LAYOUT_ACTIVITYPAYSETTINGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_planorder_history, LAYOUT_ACTIVITYPLANORDERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_spot_goods_history, LAYOUT_ACTIVITYSPOTGOODSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.activity_system_notice_detail, LAYOUT_ACTIVITYSYSTEMNOTICEDETAIL);
        // adapter_check_item maps to 22, the first adapter value. The switch works on this local
        // value, never on the resource id itself.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_check_item, LAYOUT_ADAPTERCHECKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_edit_collect, LAYOUT_ADAPTEREDITCOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_functions_menu, LAYOUT_ADAPTERFUNCTIONSMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_home_coming_soon_list, LAYOUT_ADAPTERHOMECOMINGSOONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_home_market_trends, LAYOUT_ADAPTERHOMEMARKETTRENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_home_position, LAYOUT_ADAPTERHOMEPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_language_item, LAYOUT_ADAPTERLANGUAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_launchpad_history_list, LAYOUT_ADAPTERLAUNCHPADHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_launchpad_list, LAYOUT_ADAPTERLAUNCHPADLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_new_coin_apply_list, LAYOUT_ADAPTERNEWCOINAPPLYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_new_coin_in_spot_goods, LAYOUT_ADAPTERNEWCOININSPOTGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_new_coin_my_apply_list, LAYOUT_ADAPTERNEWCOINMYAPPLYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_new_coin_my_winning_lottery_list, LAYOUT_ADAPTERNEWCOINMYWINNINGLOTTERYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_new_coin_wait_spot_goods, LAYOUT_ADAPTERNEWCOINWAITSPOTGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_search_coin_list, LAYOUT_ADAPTERSEARCHCOINLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_select_item, LAYOUT_ADAPTERSELECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_spot_goods_coin_assets, LAYOUT_ADAPTERSPOTGOODSCOINASSETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_text_item, LAYOUT_ADAPTERTEXTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_tran_history_list, LAYOUT_ADAPTERTRANHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_tran_order_list, LAYOUT_ADAPTERTRANORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.adapter_vip_lever_info, LAYOUT_ADAPTERVIPLEVERINFO);
        // dialog_common_prompt maps to 43, opening the dialog run that ends with
        // dialog_spotgoods_history_query_filter at 49.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.dialog_common_prompt, LAYOUT_DIALOGCOMMONPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.dialog_common_switch, LAYOUT_DIALOGCOMMONSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.dialog_contract_risk_remind, LAYOUT_DIALOGCONTRACTRISKREMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.dialog_date_select, LAYOUT_DIALOGDATESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.dialog_invent_rule, LAYOUT_DIALOGINVENTRULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.dialog_select_icon_check, LAYOUT_DIALOGSELECTICONCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.dialog_spotgoods_history_query_filter, LAYOUT_DIALOGSPOTGOODSHISTORYQUERYFILTER);
        // fragment_assets maps to 50. The resource ids on the left are assigned outside this class
        // and need not be small or contiguous. That is why a sparse map translates them into the
        // dense 1-to-117 range the switch works on.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_assets, LAYOUT_FRAGMENTASSETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_coin_record, LAYOUT_FRAGMENTCOINRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_contract_assets, LAYOUT_FRAGMENTCONTRACTASSETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_follow_order_assets, LAYOUT_FRAGMENTFOLLOWORDERASSETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_funds_account_assets, LAYOUT_FRAGMENTFUNDSACCOUNTASSETS);
        // fragment_home maps to 55. getDataBinder uses this value to reach the case that builds
        // FragmentHomeBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_launchpad, LAYOUT_FRAGMENTLAUNCHPAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_launchpad_history, LAYOUT_FRAGMENTLAUNCHPADHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_market_collect, LAYOUT_FRAGMENTMARKETCOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_market_contract, LAYOUT_FRAGMENTMARKETCONTRACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_new_coin_apply, LAYOUT_FRAGMENTNEWCOINAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_new_coin_apply_list, LAYOUT_FRAGMENTNEWCOINAPPLYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_new_coin_buy_input, LAYOUT_FRAGMENTNEWCOINBUYINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_otc_assets, LAYOUT_FRAGMENTOTCASSETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_perpetual_contract, LAYOUT_FRAGMENTPERPETUALCONTRACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_pre_market_order_list, LAYOUT_FRAGMENTPREMARKETORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_pre_market_tran, LAYOUT_FRAGMENTPREMARKETTRAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_search_market_list, LAYOUT_FRAGMENTSEARCHMARKETLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_spot_goods, LAYOUT_FRAGMENTSPOTGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_spot_goods_assets, LAYOUT_FRAGMENTSPOTGOODSASSETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_spot_goods_current_entrust, LAYOUT_FRAGMENTSPOTGOODSCURRENTENTRUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_spot_goods_history_entrust, LAYOUT_FRAGMENTSPOTGOODSHISTORYENTRUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_spot_goods_tran, LAYOUT_FRAGMENTSPOTGOODSTRAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_spotgoods_home_assets, LAYOUT_FRAGMENTSPOTGOODSHOMEASSETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_total_assets, LAYOUT_FRAGMENTTOTALASSETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_tran_history_list, LAYOUT_FRAGMENTTRANHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.fragment_tran_order_history, LAYOUT_FRAGMENTTRANORDERHISTORY);
        // include_code maps to 78. include_code_new follows at 79 as a separate entry, with its
        // own tag and binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.include_code, LAYOUT_INCLUDECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.include_code_new, LAYOUT_INCLUDECODENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.include_image_code, LAYOUT_INCLUDEIMAGECODE);
        // item_contract_trade_record maps to 81, the first of the eight item layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.item_contract_trade_record, LAYOUT_ITEMCONTRACTTRADERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.item_entrustment_detail, LAYOUT_ITEMENTRUSTMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.item_goodsinfo, LAYOUT_ITEMGOODSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.item_history_position_record, LAYOUT_ITEMHISTORYPOSITIONRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.item_home_coin_tag, LAYOUT_ITEMHOMECOINTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.item_record_history_entrust, LAYOUT_ITEMRECORDHISTORYENTRUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.item_spotgoods_current_entrust, LAYOUT_ITEMSPOTGOODSCURRENTENTRUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.item_spotgoods_history_entrust, LAYOUT_ITEMSPOTGOODSHISTORYENTRUST);
        // layout_assets_contract_menu maps to 89, starting the 22 entries for layout_ names.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_assets_contract_menu, LAYOUT_LAYOUTASSETSCONTRACTMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_assets_follow_order_menu, LAYOUT_LAYOUTASSETSFOLLOWORDERMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_assets_info, LAYOUT_LAYOUTASSETSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_assets_menu, LAYOUT_LAYOUTASSETSMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_assets_spot_goods_menu, LAYOUT_LAYOUTASSETSSPOTGOODSMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_entrust_spotgoods, LAYOUT_LAYOUTENTRUSTSPOTGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_entrust_spotgoods_history, LAYOUT_LAYOUTENTRUSTSPOTGOODSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_home_market_footer_view, LAYOUT_LAYOUTHOMEMARKETFOOTERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_home_position_empty, LAYOUT_LAYOUTHOMEPOSITIONEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_home_position_view, LAYOUT_LAYOUTHOMEPOSITIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_item_selector, LAYOUT_LAYOUTITEMSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_kyc_item, LAYOUT_LAYOUTKYCITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_launchpad_time_view, LAYOUT_LAYOUTLAUNCHPADTIMEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_perpetual_contract_handicap, LAYOUT_LAYOUTPERPETUALCONTRACTHANDICAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_perpetual_contract_list, LAYOUT_LAYOUTPERPETUALCONTRACTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_perpetual_contract_operate, LAYOUT_LAYOUTPERPETUALCONTRACTOPERATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_spot_goods_assets, LAYOUT_LAYOUTSPOTGOODSASSETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_spot_goods_operate, LAYOUT_LAYOUTSPOTGOODSOPERATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_spotgoods_market_index, LAYOUT_LAYOUTSPOTGOODSMARKETINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_tran_coin_info, LAYOUT_LAYOUTTRANCOININFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_tran_coin_info_data, LAYOUT_LAYOUTTRANCOININFODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.layout_tran_coin_info_order, LAYOUT_LAYOUTTRANCOININFOORDER);
        // popup_launchpad_coin_order_search maps to 111, the first of the seven popup entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.popup_launchpad_coin_order_search, LAYOUT_POPUPLAUNCHPADCOINORDERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.popup_new_coin_buy_verity, LAYOUT_POPUPNEWCOINBUYVERITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.popup_pre_market_tran_buy, LAYOUT_POPUPPREMARKETTRANBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.popup_pre_market_tran_create_order, LAYOUT_POPUPPREMARKETTRANCREATEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.popup_pre_market_tran_current_order_search, LAYOUT_POPUPPREMARKETTRANCURRENTORDERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.popup_pre_market_tran_order_search, LAYOUT_POPUPPREMARKETTRANORDERSEARCH);
        // This is the last of 117 puts. A resource id missing from this block makes get return 0,
        // so getDataBinder answers null for that layout instead of throwing.
        INTERNAL_LAYOUT_ID_LOOKUP.put(io.orange.exchange.R.layout.popup_winning_lottery_share, LAYOUT_POPUPWINNINGLOTTERYSHARE);
  }

  /**
   * Lists further mappers that cover layouts outside this class's tables: the data binding
   * base-adapters mapper and the mapper from the rolling text view library. Each call makes a
   * fresh list and fresh mapper objects. Nothing in this class keeps or consults them, so
   * resolving their layouts is left to the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow, so the backing array never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.yy.mobile.rollingtextview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. There are three outcomes short of
   * success. An id outside the lookup yields null without reading the tag. A known id with a null
   * tag throws RuntimeException. A known id whose tag differs from the expected string throws
   * IllegalArgumentException naming the layout. Only an exact tag match constructs a binding,
   * passing component and view straight to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0, the SparseIntArray default, and no constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout belongs to this mapper. The tag is read only in that case,
    // so a view from any other layout is never required to carry a tag here.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only evidence checked that the view came from the expected
      // layout. The resource id alone only picks the case.
      final Object tag = view.getTag();
      // A missing tag fails before the switch with a plain RuntimeException. That differs from the
      // IllegalArgumentException thrown for a wrong tag, so callers can tell the two failures
      // apart by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare, then construct or throw. No case needs a break,
      // because each branch ends in return or throw. There is no default branch.
      switch(localizedLayoutId) {
        // Trace: a layout id that the lookup maps to 1 enters here.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal sits on the left of equals. A tag that is not a String, such as an
          // Integer, therefore just fails the comparison and leads to the exception below rather
          // than a ClassCastException. A null tag cannot reach this point.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which uses its
          // toString. For example, a view tagged "layout/activity_main_0" passed with the
          // activity_about id yields "The tag for activity_about is invalid. Received:
          // layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSETSACCOUNT: {
          if ("layout/activity_assets_account_0".equals(tag)) {
            return new ActivityAssetsAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assets_account is invalid. Received: " + tag);
        }
        // Reject path, by example: with the activity_detail_asset id and a view tagged
        // "layout/activity_detail_asset_1", equals fails and the exception reports that tag.
        // Nothing is constructed.
        case  LAYOUT_ACTIVITYDETAILASSET: {
          if ("layout/activity_detail_asset_0".equals(tag)) {
            return new ActivityDetailAssetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRUSTMENTDETAIL: {
          if ("layout/activity_entrustment_detail_0".equals(tag)) {
            return new ActivityEntrustmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entrustment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWORDERHOME: {
          if ("layout/activity_follow_order_home_0".equals(tag)) {
            return new ActivityFollowOrderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_order_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHANGANDHISTORY: {
          if ("layout/activity_hang_and_history_0".equals(tag)) {
            return new ActivityHangAndHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hang_and_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYPOSITIONRECORDDETAIL: {
          if ("layout/activity_history_position_record_detail_0".equals(tag)) {
            return new ActivityHistoryPositionRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_position_record_detail is invalid. Received: " + tag);
        }
        // The layout name, the constant and the binding class all spell idenity the same way.
        // equals is exact about spelling and case, so the root tag must carry that spelling
        // character for character.
        case  LAYOUT_ACTIVITYIDENITY: {
          if ("layout/activity_idenity_0".equals(tag)) {
            return new ActivityIdenityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_idenity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKYCVIDEO: {
          if ("layout/activity_kyc_video_0".equals(tag)) {
            return new ActivityKycVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_video is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_main gives 10 and lands here. A root tagged
        // "layout/activity_main_0" gets a new ActivityMainBindingImpl. Each call builds a new
        // instance; nothing is cached.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETEDITCOLLECT: {
          if ("layout/activity_market_edit_collect_0".equals(tag)) {
            return new ActivityMarketEditCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_edit_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREFEATURES: {
          if ("layout/activity_more_features_0".equals(tag)) {
            return new ActivityMoreFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_features is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCOIN: {
          if ("layout/activity_new_coin_0".equals(tag)) {
            return new ActivityNewCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_coin is invalid. Received: " + tag);
        }
        // activity_new_coin_buy (14) and activity_new_coin_buy_success (15) share a prefix. equals
        // compares whole strings, so "layout/activity_new_coin_buy_success_0" never passes this
        // case's check, and a prefix match is not enough.
        case  LAYOUT_ACTIVITYNEWCOINBUY: {
          if ("layout/activity_new_coin_buy_0".equals(tag)) {
            return new ActivityNewCoinBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_coin_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCOINBUYSUCCESS: {
          if ("layout/activity_new_coin_buy_success_0".equals(tag)) {
            return new ActivityNewCoinBuySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_coin_buy_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCOINDETAILS: {
          if ("layout/activity_new_coin_details_0".equals(tag)) {
            return new ActivityNewCoinDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_coin_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSETTINGNEW: {
          if ("layout/activity_pay_setting_new_0".equals(tag)) {
            return new ActivityPaySettingNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_setting_new is invalid. Received: " + tag);
        }
        // planorder is one word in the layout name, the tag and the class
        // ActivityPlanorderHistoryBindingImpl. Renaming the layout means updating this tag and the
        // key in InnerLayoutIdLookup together.
        case  LAYOUT_ACTIVITYPLANORDERHISTORY: {
          if ("layout/activity_planorder_history_0".equals(tag)) {
            return new ActivityPlanorderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_planorder_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPOTGOODSHISTORY: {
          if ("layout/activity_spot_goods_history_0".equals(tag)) {
            return new ActivitySpotGoodsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spot_goods_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMNOTICEDETAIL: {
          if ("layout/activity_system_notice_detail_0".equals(tag)) {
            return new ActivitySystemNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_notice_detail is invalid. Received: " + tag);
        }
        // This is the first adapter case, local id 22. It is checked the same way as the activity
        // cases above it.
        case  LAYOUT_ADAPTERCHECKITEM: {
          if ("layout/adapter_check_item_0".equals(tag)) {
            return new AdapterCheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_check_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREDITCOLLECT: {
          if ("layout/adapter_edit_collect_0".equals(tag)) {
            return new AdapterEditCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_edit_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFUNCTIONSMENU: {
          if ("layout/adapter_functions_menu_0".equals(tag)) {
            return new AdapterFunctionsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_functions_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMECOMINGSOONLIST: {
          if ("layout/adapter_home_coming_soon_list_0".equals(tag)) {
            return new AdapterHomeComingSoonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_coming_soon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMEMARKETTRENDS: {
          if ("layout/adapter_home_market_trends_0".equals(tag)) {
            return new AdapterHomeMarketTrendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_market_trends is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMEPOSITION: {
          if ("layout/adapter_home_position_0".equals(tag)) {
            return new AdapterHomePositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLANGUAGEITEM: {
          if ("layout/adapter_language_item_0".equals(tag)) {
            return new AdapterLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLAUNCHPADHISTORYLIST: {
          if ("layout/adapter_launchpad_history_list_0".equals(tag)) {
            return new AdapterLaunchpadHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_launchpad_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLAUNCHPADLIST: {
          if ("layout/adapter_launchpad_list_0".equals(tag)) {
            return new AdapterLaunchpadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_launchpad_list is invalid. Received: " + tag);
        }
        // adapter_new_coin_apply_list (31) and adapter_new_coin_my_apply_list (33) differ only by
        // the word my. Each case accepts only its own full tag, so a root from one layout is
        // rejected by the other's case.
        case  LAYOUT_ADAPTERNEWCOINAPPLYLIST: {
          if ("layout/adapter_new_coin_apply_list_0".equals(tag)) {
            return new AdapterNewCoinApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_new_coin_apply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWCOININSPOTGOODS: {
          if ("layout/adapter_new_coin_in_spot_goods_0".equals(tag)) {
            return new AdapterNewCoinInSpotGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_new_coin_in_spot_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWCOINMYAPPLYLIST: {
          if ("layout/adapter_new_coin_my_apply_list_0".equals(tag)) {
            return new AdapterNewCoinMyApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_new_coin_my_apply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWCOINMYWINNINGLOTTERYLIST: {
          if ("layout/adapter_new_coin_my_winning_lottery_list_0".equals(tag)) {
            return new AdapterNewCoinMyWinningLotteryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_new_coin_my_winning_lottery_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWCOINWAITSPOTGOODS: {
          if ("layout/adapter_new_coin_wait_spot_goods_0".equals(tag)) {
            return new AdapterNewCoinWaitSpotGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_new_coin_wait_spot_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHCOINLIST: {
          if ("layout/adapter_search_coin_list_0".equals(tag)) {
            return new AdapterSearchCoinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_coin_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTITEM: {
          if ("layout/adapter_select_item_0".equals(tag)) {
            return new AdapterSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSPOTGOODSCOINASSETS: {
          if ("layout/adapter_spot_goods_coin_assets_0".equals(tag)) {
            return new AdapterSpotGoodsCoinAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_spot_goods_coin_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTEXTITEM: {
          if ("layout/adapter_text_item_0".equals(tag)) {
            return new AdapterTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTRANHISTORYLIST: {
          if ("layout/adapter_tran_history_list_0".equals(tag)) {
            return new AdapterTranHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tran_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTRANORDERLIST: {
          if ("layout/adapter_tran_order_list_0".equals(tag)) {
            return new AdapterTranOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tran_order_list is invalid. Received: " + tag);
        }
        // adapter_vip_lever_info, 42, closes the adapter group. Its tag and class keep the same
        // lever spelling.
        case  LAYOUT_ADAPTERVIPLEVERINFO: {
          if ("layout/adapter_vip_lever_info_0".equals(tag)) {
            return new AdapterVipLeverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vip_lever_info is invalid. Received: " + tag);
        }
        // The dialog cases, 43 to 49, start here. Like every tag in this switch, each one expects
        // the layout name between the shared "layout/" prefix and the "_0" suffix.
        case  LAYOUT_DIALOGCOMMONPROMPT: {
          if ("layout/dialog_common_prompt_0".equals(tag)) {
            return new DialogCommonPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONSWITCH: {
          if ("layout/dialog_common_switch_0".equals(tag)) {
            return new DialogCommonSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTRACTRISKREMIND: {
          if ("layout/dialog_contract_risk_remind_0".equals(tag)) {
            return new DialogContractRiskRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contract_risk_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATESELECT: {
          if ("layout/dialog_date_select_0".equals(tag)) {
            return new DialogDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVENTRULE: {
          if ("layout/dialog_invent_rule_0".equals(tag)) {
            return new DialogInventRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invent_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTICONCHECK: {
          if ("layout/dialog_select_icon_check_0".equals(tag)) {
            return new DialogSelectIconCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_icon_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPOTGOODSHISTORYQUERYFILTER: {
          if ("layout/dialog_spotgoods_history_query_filter_0".equals(tag)) {
            return new DialogSpotgoodsHistoryQueryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_spotgoods_history_query_filter is invalid. Received: " + tag);
        }
        // The fragment cases start here at 50 and run through 77.
        case  LAYOUT_FRAGMENTASSETS: {
          if ("layout/fragment_assets_0".equals(tag)) {
            return new FragmentAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOINRECORD: {
          if ("layout/fragment_coin_record_0".equals(tag)) {
            return new FragmentCoinRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coin_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTASSETS: {
          if ("layout/fragment_contract_assets_0".equals(tag)) {
            return new FragmentContractAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWORDERASSETS: {
          if ("layout/fragment_follow_order_assets_0".equals(tag)) {
            return new FragmentFollowOrderAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_order_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNDSACCOUNTASSETS: {
          if ("layout/fragment_funds_account_assets_0".equals(tag)) {
            return new FragmentFundsAccountAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_funds_account_assets is invalid. Received: " + tag);
        }
        // Trace with fragment_home: R.layout.fragment_home gives 55 and reaches this case, where
        // the tag is compared with "layout/fragment_home_0". A tag of "layout/fragment_home_1",
        // differing only in its last character, fails and throws below.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCHPAD: {
          if ("layout/fragment_launchpad_0".equals(tag)) {
            return new FragmentLaunchpadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launchpad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCHPADHISTORY: {
          if ("layout/fragment_launchpad_history_0".equals(tag)) {
            return new FragmentLaunchpadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launchpad_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKET: {
          if ("layout/fragment_market_0".equals(tag)) {
            return new FragmentMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETCOLLECT: {
          if ("layout/fragment_market_collect_0".equals(tag)) {
            return new FragmentMarketCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_collect is invalid. Received: " + tag);
        }
        // fragment_market (58), fragment_market_collect (59) and fragment_market_contract (60)
        // each have their own case. A root tagged for one of them is rejected here even though the
        // names share the fragment_market start.
        case  LAYOUT_FRAGMENTMARKETCONTRACT: {
          if ("layout/fragment_market_contract_0".equals(tag)) {
            return new FragmentMarketContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCOINAPPLY: {
          if ("layout/fragment_new_coin_apply_0".equals(tag)) {
            return new FragmentNewCoinApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_coin_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCOINAPPLYLIST: {
          if ("layout/fragment_new_coin_apply_list_0".equals(tag)) {
            return new FragmentNewCoinApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_coin_apply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCOINBUYINPUT: {
          if ("layout/fragment_new_coin_buy_input_0".equals(tag)) {
            return new FragmentNewCoinBuyInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_coin_buy_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTCASSETS: {
          if ("layout/fragment_otc_assets_0".equals(tag)) {
            return new FragmentOtcAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otc_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERPETUALCONTRACT: {
          if ("layout/fragment_perpetual_contract_0".equals(tag)) {
            return new FragmentPerpetualContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_perpetual_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMARKETORDERLIST: {
          if ("layout/fragment_pre_market_order_list_0".equals(tag)) {
            return new FragmentPreMarketOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_market_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMARKETTRAN: {
          if ("layout/fragment_pre_market_tran_0".equals(tag)) {
            return new FragmentPreMarketTranBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_market_tran is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMARKETLIST: {
          if ("layout/fragment_search_market_list_0".equals(tag)) {
            return new FragmentSearchMarketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_market_list is invalid. Received: " + tag);
        }
        // fragment_spot_goods (69) and fragment_spotgoods_home_assets (74) differ in underscores
        // as well as in their endings. Tags are compared as written, so
        // "layout/fragment_spotgoods_0" would match neither case.
        case  LAYOUT_FRAGMENTSPOTGOODS: {
          if ("layout/fragment_spot_goods_0".equals(tag)) {
            return new FragmentSpotGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spot_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPOTGOODSASSETS: {
          if ("layout/fragment_spot_goods_assets_0".equals(tag)) {
            return new FragmentSpotGoodsAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spot_goods_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPOTGOODSCURRENTENTRUST: {
          if ("layout/fragment_spot_goods_current_entrust_0".equals(tag)) {
            return new FragmentSpotGoodsCurrentEntrustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spot_goods_current_entrust is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPOTGOODSHISTORYENTRUST: {
          if ("layout/fragment_spot_goods_history_entrust_0".equals(tag)) {
            return new FragmentSpotGoodsHistoryEntrustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spot_goods_history_entrust is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPOTGOODSTRAN: {
          if ("layout/fragment_spot_goods_tran_0".equals(tag)) {
            return new FragmentSpotGoodsTranBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spot_goods_tran is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPOTGOODSHOMEASSETS: {
          if ("layout/fragment_spotgoods_home_assets_0".equals(tag)) {
            return new FragmentSpotgoodsHomeAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spotgoods_home_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOTALASSETS: {
          if ("layout/fragment_total_assets_0".equals(tag)) {
            return new FragmentTotalAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_total_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANHISTORYLIST: {
          if ("layout/fragment_tran_history_list_0".equals(tag)) {
            return new FragmentTranHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tran_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANORDERHISTORY: {
          if ("layout/fragment_tran_order_history_0".equals(tag)) {
            return new FragmentTranOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tran_order_history is invalid. Received: " + tag);
        }
        // The include layouts, 78 to 80, get the same single-root treatment as full screens: one
        // tag check, then one constructor call.
        case  LAYOUT_INCLUDECODE: {
          if ("layout/include_code_0".equals(tag)) {
            return new IncludeCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_code is invalid. Received: " + tag);
        }
        // include_code_new at 79 is separate from include_code at 78. Each constructs its own
        // binding class, and neither accepts the other's tag.
        case  LAYOUT_INCLUDECODENEW: {
          if ("layout/include_code_new_0".equals(tag)) {
            return new IncludeCodeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_code_new is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMAGECODE: {
          if ("layout/include_image_code_0".equals(tag)) {
            return new IncludeImageCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACTTRADERECORD: {
          if ("layout/item_contract_trade_record_0".equals(tag)) {
            return new ItemContractTradeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_trade_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTRUSTMENTDETAIL: {
          if ("layout/item_entrustment_detail_0".equals(tag)) {
            return new ItemEntrustmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_entrustment_detail is invalid. Received: " + tag);
        }
        // item_goodsinfo writes goodsinfo as one word, and its class ItemGoodsinfoBindingImpl does
        // the same.
        case  LAYOUT_ITEMGOODSINFO: {
          if ("layout/item_goodsinfo_0".equals(tag)) {
            return new ItemGoodsinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goodsinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYPOSITIONRECORD: {
          if ("layout/item_history_position_record_0".equals(tag)) {
            return new ItemHistoryPositionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_position_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECOINTAG: {
          if ("layout/item_home_coin_tag_0".equals(tag)) {
            return new ItemHomeCoinTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_coin_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDHISTORYENTRUST: {
          if ("layout/item_record_history_entrust_0".equals(tag)) {
            return new ItemRecordHistoryEntrustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_history_entrust is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPOTGOODSCURRENTENTRUST: {
          if ("layout/item_spotgoods_current_entrust_0".equals(tag)) {
            return new ItemSpotgoodsCurrentEntrustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spotgoods_current_entrust is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPOTGOODSHISTORYENTRUST: {
          if ("layout/item_spotgoods_history_entrust_0".equals(tag)) {
            return new ItemSpotgoodsHistoryEntrustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spotgoods_history_entrust is invalid. Received: " + tag);
        }
        // The cases for layout_ names, 89 to 110, begin here. Their tags also contain layout
        // twice: once as the prefix every tag carries and once from the layout name, as in
        // "layout/layout_assets_contract_menu_0".
        case  LAYOUT_LAYOUTASSETSCONTRACTMENU: {
          if ("layout/layout_assets_contract_menu_0".equals(tag)) {
            return new LayoutAssetsContractMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assets_contract_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASSETSFOLLOWORDERMENU: {
          if ("layout/layout_assets_follow_order_menu_0".equals(tag)) {
            return new LayoutAssetsFollowOrderMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assets_follow_order_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASSETSINFO: {
          if ("layout/layout_assets_info_0".equals(tag)) {
            return new LayoutAssetsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assets_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASSETSMENU: {
          if ("layout/layout_assets_menu_0".equals(tag)) {
            return new LayoutAssetsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assets_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASSETSSPOTGOODSMENU: {
          if ("layout/layout_assets_spot_goods_menu_0".equals(tag)) {
            return new LayoutAssetsSpotGoodsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_assets_spot_goods_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENTRUSTSPOTGOODS: {
          if ("layout/layout_entrust_spotgoods_0".equals(tag)) {
            return new LayoutEntrustSpotgoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_entrust_spotgoods is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENTRUSTSPOTGOODSHISTORY: {
          if ("layout/layout_entrust_spotgoods_history_0".equals(tag)) {
            return new LayoutEntrustSpotgoodsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_entrust_spotgoods_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMARKETFOOTERVIEW: {
          if ("layout/layout_home_market_footer_view_0".equals(tag)) {
            return new LayoutHomeMarketFooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_market_footer_view is invalid. Received: " + tag);
        }
        // layout_home_position_empty (97) and layout_home_position_view (98) are two distinct
        // layouts with two binding classes. A root from one fails the other's tag check.
        case  LAYOUT_LAYOUTHOMEPOSITIONEMPTY: {
          if ("layout/layout_home_position_empty_0".equals(tag)) {
            return new LayoutHomePositionEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_position_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEPOSITIONVIEW: {
          if ("layout/layout_home_position_view_0".equals(tag)) {
            return new LayoutHomePositionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_position_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSELECTOR: {
          if ("layout/layout_item_selector_0".equals(tag)) {
            return new LayoutItemSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKYCITEM: {
          if ("layout/layout_kyc_item_0".equals(tag)) {
            return new LayoutKycItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_kyc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLAUNCHPADTIMEVIEW: {
          if ("layout/layout_launchpad_time_view_0".equals(tag)) {
            return new LayoutLaunchpadTimeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_launchpad_time_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERPETUALCONTRACTHANDICAP: {
          if ("layout/layout_perpetual_contract_handicap_0".equals(tag)) {
            return new LayoutPerpetualContractHandicapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_perpetual_contract_handicap is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERPETUALCONTRACTLIST: {
          if ("layout/layout_perpetual_contract_list_0".equals(tag)) {
            return new LayoutPerpetualContractListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_perpetual_contract_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERPETUALCONTRACTOPERATE: {
          if ("layout/layout_perpetual_contract_operate_0".equals(tag)) {
            return new LayoutPerpetualContractOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_perpetual_contract_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPOTGOODSASSETS: {
          if ("layout/layout_spot_goods_assets_0".equals(tag)) {
            return new LayoutSpotGoodsAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spot_goods_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPOTGOODSOPERATE: {
          if ("layout/layout_spot_goods_operate_0".equals(tag)) {
            return new LayoutSpotGoodsOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spot_goods_operate is invalid. Received: " + tag);
        }
        // layout_spotgoods_market_index is reached through 107. Its tag uses spotgoods without an
        // underscore, unlike layout_spot_goods_operate just before it.
        case  LAYOUT_LAYOUTSPOTGOODSMARKETINDEX: {
          if ("layout/layout_spotgoods_market_index_0".equals(tag)) {
            return new LayoutSpotgoodsMarketIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spotgoods_market_index is invalid. Received: " + tag);
        }
        // layout_tran_coin_info (108), layout_tran_coin_info_data (109) and
        // layout_tran_coin_info_order (110) share a stem. Each case requires its own complete tag,
        // so "layout/layout_tran_coin_info_data_0" is rejected here.
        case  LAYOUT_LAYOUTTRANCOININFO: {
          if ("layout/layout_tran_coin_info_0".equals(tag)) {
            return new LayoutTranCoinInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tran_coin_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANCOININFODATA: {
          if ("layout/layout_tran_coin_info_data_0".equals(tag)) {
            return new LayoutTranCoinInfoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tran_coin_info_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANCOININFOORDER: {
          if ("layout/layout_tran_coin_info_order_0".equals(tag)) {
            return new LayoutTranCoinInfoOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tran_coin_info_order is invalid. Received: " + tag);
        }
        // The popup cases, 111 to 117, finish the switch.
        case  LAYOUT_POPUPLAUNCHPADCOINORDERSEARCH: {
          if ("layout/popup_launchpad_coin_order_search_0".equals(tag)) {
            return new PopupLaunchpadCoinOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_launchpad_coin_order_search is invalid. Received: " + tag);
        }
        // The tag must carry verity exactly as written, matching the class
        // PopupNewCoinBuyVerityBindingImpl.
        case  LAYOUT_POPUPNEWCOINBUYVERITY: {
          if ("layout/popup_new_coin_buy_verity_0".equals(tag)) {
            return new PopupNewCoinBuyVerityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_new_coin_buy_verity is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPREMARKETTRANBUY: {
          if ("layout/popup_pre_market_tran_buy_0".equals(tag)) {
            return new PopupPreMarketTranBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_pre_market_tran_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPREMARKETTRANCREATEORDER: {
          if ("layout/popup_pre_market_tran_create_order_0".equals(tag)) {
            return new PopupPreMarketTranCreateOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_pre_market_tran_create_order is invalid. Received: " + tag);
        }
        // popup_pre_market_tran_current_order_search (115) and popup_pre_market_tran_order_search
        // (116) differ by the word current. Each accepts only its own tag.
        case  LAYOUT_POPUPPREMARKETTRANCURRENTORDERSEARCH: {
          if ("layout/popup_pre_market_tran_current_order_search_0".equals(tag)) {
            return new PopupPreMarketTranCurrentOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_pre_market_tran_current_order_search is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPREMARKETTRANORDERSEARCH: {
          if ("layout/popup_pre_market_tran_order_search_0".equals(tag)) {
            return new PopupPreMarketTranOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_pre_market_tran_order_search is invalid. Received: " + tag);
        }
        // This is the last case, 117. Every case returns or throws, so control reaches the final
        // return only for ids that found no case at all.
        case  LAYOUT_POPUPWINNINGLOTTERYSHARE: {
          if ("layout/popup_winning_lottery_share_0".equals(tag)) {
            return new PopupWinningLotteryShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_winning_lottery_share is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, that is, any id the static
    // block never put. null reports that this mapper has no binding for it.
    return null;
  }

  /**
   * Variant for a layout passed as several root views. A null or empty array returns null at once.
   * For a known layout the first view must carry a tag, or RuntimeException is thrown. Every other
   * path returns null, because this method has no case that builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is touched, so neither a null nor an empty array can raise
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown ids and for known ids whose first view is tagged, which covers every
    // call that does not throw.
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: turns a tag string into the app's layout
   * resource id. It returns 0 when the string is null or is not a key, the same not-found value
   * the SparseIntArray above uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply miss. Returning early skips the hash lookup and
    // states the null rule outright.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block. The 117-entry map is
    // therefore built on the first call here, not when the outer class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal directly for a missing key would
    // unbox null and throw NullPointerException. Example: "layout/activity_main_0" returns
    // R.layout.activity_main, while "layout/activity_main" without the suffix returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name through InnerBrLookup. Ids 0 to 9 resolve. Any other
   * id, negative or 10 and up, returns null, because SparseArray.get yields null for absent keys.
   * Example: 5 gives "model" and 9 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, this table is built on the first access to its nested class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A null for an unknown id is passed back unchanged, so callers must handle it.
    return tmpVal;
  }

  /**
   * Holds names for the bindable property ids this mapper knows. The ids are dense from 0 to 9,
   * and the names run alphabetically; "_all" comes first because the underscore sorts before
   * lowercase letters.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 10 equals the ten puts below, so the arrays are sized exactly.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is an ordinary entry here, named "_all". This differs from the layout table, where 0
      // means absent.
      sKeys.put(0, "_all");
      // Keys are plain ints, and a second put with the same key would replace the earlier name
      // without error. Each id appears once in this block.
      sKeys.put(1, "checkMore");
      sKeys.put(2, "endData");
      sKeys.put(3, "info");
      sKeys.put(4, "isSelectStart");
      sKeys.put(5, "model");
      // Names are case-sensitive and distinct: "model" is 5 and "viewModel" is 9, so the two never
      // resolve to each other.
      sKeys.put(6, "showStatus");
      sKeys.put(7, "startData");
      sKeys.put(8, "type");
      // This is the last id, 9. convertBrIdToString(10) finds no key and returns null.
      sKeys.put(9, "viewModel");
    }

    /**
     * The private constructor keeps the class from being instantiated outside itself. Only its
     * static table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse table for getLayoutId. It is keyed by the same tag strings the switch in getDataBinder
   * compares against and valued by the app's layout resource ids.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 117 up to 128 buckets, with a resize threshold of
     * 96 at the default 0.75 load factor. Filling all 117 entries therefore causes one internal
     * resize to 256 buckets; lookups behave the same either way.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(117);

    static {
      // Keys are the full tag strings, including the shared prefix and the "_0" suffix, so
      // getLayoutId needs an exact match. "activity_about" alone returns 0.
      sKeys.put("layout/activity_about_0", io.orange.exchange.R.layout.activity_about);
      sKeys.put("layout/activity_assets_account_0", io.orange.exchange.R.layout.activity_assets_account);
      sKeys.put("layout/activity_detail_asset_0", io.orange.exchange.R.layout.activity_detail_asset);
      sKeys.put("layout/activity_entrustment_detail_0", io.orange.exchange.R.layout.activity_entrustment_detail);
      sKeys.put("layout/activity_follow_order_home_0", io.orange.exchange.R.layout.activity_follow_order_home);
      sKeys.put("layout/activity_hang_and_history_0", io.orange.exchange.R.layout.activity_hang_and_history);
      sKeys.put("layout/activity_history_position_record_detail_0", io.orange.exchange.R.layout.activity_history_position_record_detail);
      sKeys.put("layout/activity_idenity_0", io.orange.exchange.R.layout.activity_idenity);
      sKeys.put("layout/activity_kyc_video_0", io.orange.exchange.R.layout.activity_kyc_video);
      // This pairs with local id 10 in the switch. "layout/activity_main_0" resolves here to
      // R.layout.activity_main, and the same string is what the activity_main case accepts.
      sKeys.put("layout/activity_main_0", io.orange.exchange.R.layout.activity_main);
      sKeys.put("layout/activity_market_edit_collect_0", io.orange.exchange.R.layout.activity_market_edit_collect);
      sKeys.put("layout/activity_more_features_0", io.orange.exchange.R.layout.activity_more_features);
      sKeys.put("layout/activity_new_coin_0", io.orange.exchange.R.layout.activity_new_coin);
      sKeys.put("layout/activity_new_coin_buy_0", io.orange.exchange.R.layout.activity_new_coin_buy);
      sKeys.put("layout/activity_new_coin_buy_success_0", io.orange.exchange.R.layout.activity_new_coin_buy_success);
      sKeys.put("layout/activity_new_coin_details_0", io.orange.exchange.R.layout.activity_new_coin_details);
      sKeys.put("layout/activity_pay_setting_new_0", io.orange.exchange.R.layout.activity_pay_setting_new);
      sKeys.put("layout/activity_planorder_history_0", io.orange.exchange.R.layout.activity_planorder_history);
      sKeys.put("layout/activity_search_0", io.orange.exchange.R.layout.activity_search);
      sKeys.put("layout/activity_spot_goods_history_0", io.orange.exchange.R.layout.activity_spot_goods_history);
      sKeys.put("layout/activity_system_notice_detail_0", io.orange.exchange.R.layout.activity_system_notice_detail);
      sKeys.put("layout/adapter_check_item_0", io.orange.exchange.R.layout.adapter_check_item);
      sKeys.put("layout/adapter_edit_collect_0", io.orange.exchange.R.layout.adapter_edit_collect);
      sKeys.put("layout/adapter_functions_menu_0", io.orange.exchange.R.layout.adapter_functions_menu);
      sKeys.put("layout/adapter_home_coming_soon_list_0", io.orange.exchange.R.layout.adapter_home_coming_soon_list);
      sKeys.put("layout/adapter_home_market_trends_0", io.orange.exchange.R.layout.adapter_home_market_trends);
      sKeys.put("layout/adapter_home_position_0", io.orange.exchange.R.layout.adapter_home_position);
      sKeys.put("layout/adapter_language_item_0", io.orange.exchange.R.layout.adapter_language_item);
      sKeys.put("layout/adapter_launchpad_history_list_0", io.orange.exchange.R.layout.adapter_launchpad_history_list);
      sKeys.put("layout/adapter_launchpad_list_0", io.orange.exchange.R.layout.adapter_launchpad_list);
      sKeys.put("layout/adapter_new_coin_apply_list_0", io.orange.exchange.R.layout.adapter_new_coin_apply_list);
      sKeys.put("layout/adapter_new_coin_in_spot_goods_0", io.orange.exchange.R.layout.adapter_new_coin_in_spot_goods);
      sKeys.put("layout/adapter_new_coin_my_apply_list_0", io.orange.exchange.R.layout.adapter_new_coin_my_apply_list);
      sKeys.put("layout/adapter_new_coin_my_winning_lottery_list_0", io.orange.exchange.R.layout.adapter_new_coin_my_winning_lottery_list);
      sKeys.put("layout/adapter_new_coin_wait_spot_goods_0", io.orange.exchange.R.layout.adapter_new_coin_wait_spot_goods);
      sKeys.put("layout/adapter_search_coin_list_0", io.orange.exchange.R.layout.adapter_search_coin_list);
      sKeys.put("layout/adapter_select_item_0", io.orange.exchange.R.layout.adapter_select_item);
      sKeys.put("layout/adapter_spot_goods_coin_assets_0", io.orange.exchange.R.layout.adapter_spot_goods_coin_assets);
      sKeys.put("layout/adapter_text_item_0", io.orange.exchange.R.layout.adapter_text_item);
      sKeys.put("layout/adapter_tran_history_list_0", io.orange.exchange.R.layout.adapter_tran_history_list);
      sKeys.put("layout/adapter_tran_order_list_0", io.orange.exchange.R.layout.adapter_tran_order_list);
      sKeys.put("layout/adapter_vip_lever_info_0", io.orange.exchange.R.layout.adapter_vip_lever_info);
      sKeys.put("layout/dialog_common_prompt_0", io.orange.exchange.R.layout.dialog_common_prompt);
      sKeys.put("layout/dialog_common_switch_0", io.orange.exchange.R.layout.dialog_common_switch);
      sKeys.put("layout/dialog_contract_risk_remind_0", io.orange.exchange.R.layout.dialog_contract_risk_remind);
      sKeys.put("layout/dialog_date_select_0", io.orange.exchange.R.layout.dialog_date_select);
      sKeys.put("layout/dialog_invent_rule_0", io.orange.exchange.R.layout.dialog_invent_rule);
      sKeys.put("layout/dialog_select_icon_check_0", io.orange.exchange.R.layout.dialog_select_icon_check);
      sKeys.put("layout/dialog_spotgoods_history_query_filter_0", io.orange.exchange.R.layout.dialog_spotgoods_history_query_filter);
      sKeys.put("layout/fragment_assets_0", io.orange.exchange.R.layout.fragment_assets);
      sKeys.put("layout/fragment_coin_record_0", io.orange.exchange.R.layout.fragment_coin_record);
      sKeys.put("layout/fragment_contract_assets_0", io.orange.exchange.R.layout.fragment_contract_assets);
      sKeys.put("layout/fragment_follow_order_assets_0", io.orange.exchange.R.layout.fragment_follow_order_assets);
      sKeys.put("layout/fragment_funds_account_assets_0", io.orange.exchange.R.layout.fragment_funds_account_assets);
      // "layout/fragment_home_0" resolves to R.layout.fragment_home. Feeding that id back into
      // getDataBinder reaches case 55, which accepts this same string.
      sKeys.put("layout/fragment_home_0", io.orange.exchange.R.layout.fragment_home);
      sKeys.put("layout/fragment_launchpad_0", io.orange.exchange.R.layout.fragment_launchpad);
      sKeys.put("layout/fragment_launchpad_history_0", io.orange.exchange.R.layout.fragment_launchpad_history);
      sKeys.put("layout/fragment_market_0", io.orange.exchange.R.layout.fragment_market);
      sKeys.put("layout/fragment_market_collect_0", io.orange.exchange.R.layout.fragment_market_collect);
      sKeys.put("layout/fragment_market_contract_0", io.orange.exchange.R.layout.fragment_market_contract);
      sKeys.put("layout/fragment_new_coin_apply_0", io.orange.exchange.R.layout.fragment_new_coin_apply);
      sKeys.put("layout/fragment_new_coin_apply_list_0", io.orange.exchange.R.layout.fragment_new_coin_apply_list);
      sKeys.put("layout/fragment_new_coin_buy_input_0", io.orange.exchange.R.layout.fragment_new_coin_buy_input);
      sKeys.put("layout/fragment_otc_assets_0", io.orange.exchange.R.layout.fragment_otc_assets);
      sKeys.put("layout/fragment_perpetual_contract_0", io.orange.exchange.R.layout.fragment_perpetual_contract);
      sKeys.put("layout/fragment_pre_market_order_list_0", io.orange.exchange.R.layout.fragment_pre_market_order_list);
      sKeys.put("layout/fragment_pre_market_tran_0", io.orange.exchange.R.layout.fragment_pre_market_tran);
      sKeys.put("layout/fragment_search_market_list_0", io.orange.exchange.R.layout.fragment_search_market_list);
      sKeys.put("layout/fragment_spot_goods_0", io.orange.exchange.R.layout.fragment_spot_goods);
      sKeys.put("layout/fragment_spot_goods_assets_0", io.orange.exchange.R.layout.fragment_spot_goods_assets);
      sKeys.put("layout/fragment_spot_goods_current_entrust_0", io.orange.exchange.R.layout.fragment_spot_goods_current_entrust);
      sKeys.put("layout/fragment_spot_goods_history_entrust_0", io.orange.exchange.R.layout.fragment_spot_goods_history_entrust);
      sKeys.put("layout/fragment_spot_goods_tran_0", io.orange.exchange.R.layout.fragment_spot_goods_tran);
      // The key spells spotgoods without an underscore, exactly as the
      // fragment_spotgoods_home_assets case does. "layout/fragment_spot_goods_home_assets_0" is
      // not a key and would return 0.
      sKeys.put("layout/fragment_spotgoods_home_assets_0", io.orange.exchange.R.layout.fragment_spotgoods_home_assets);
      sKeys.put("layout/fragment_total_assets_0", io.orange.exchange.R.layout.fragment_total_assets);
      sKeys.put("layout/fragment_tran_history_list_0", io.orange.exchange.R.layout.fragment_tran_history_list);
      sKeys.put("layout/fragment_tran_order_history_0", io.orange.exchange.R.layout.fragment_tran_order_history);
      sKeys.put("layout/include_code_0", io.orange.exchange.R.layout.include_code);
      sKeys.put("layout/include_code_new_0", io.orange.exchange.R.layout.include_code_new);
      sKeys.put("layout/include_image_code_0", io.orange.exchange.R.layout.include_image_code);
      sKeys.put("layout/item_contract_trade_record_0", io.orange.exchange.R.layout.item_contract_trade_record);
      sKeys.put("layout/item_entrustment_detail_0", io.orange.exchange.R.layout.item_entrustment_detail);
      sKeys.put("layout/item_goodsinfo_0", io.orange.exchange.R.layout.item_goodsinfo);
      sKeys.put("layout/item_history_position_record_0", io.orange.exchange.R.layout.item_history_position_record);
      sKeys.put("layout/item_home_coin_tag_0", io.orange.exchange.R.layout.item_home_coin_tag);
      sKeys.put("layout/item_record_history_entrust_0", io.orange.exchange.R.layout.item_record_history_entrust);
      sKeys.put("layout/item_spotgoods_current_entrust_0", io.orange.exchange.R.layout.item_spotgoods_current_entrust);
      sKeys.put("layout/item_spotgoods_history_entrust_0", io.orange.exchange.R.layout.item_spotgoods_history_entrust);
      sKeys.put("layout/layout_assets_contract_menu_0", io.orange.exchange.R.layout.layout_assets_contract_menu);
      sKeys.put("layout/layout_assets_follow_order_menu_0", io.orange.exchange.R.layout.layout_assets_follow_order_menu);
      sKeys.put("layout/layout_assets_info_0", io.orange.exchange.R.layout.layout_assets_info);
      sKeys.put("layout/layout_assets_menu_0", io.orange.exchange.R.layout.layout_assets_menu);
      sKeys.put("layout/layout_assets_spot_goods_menu_0", io.orange.exchange.R.layout.layout_assets_spot_goods_menu);
      sKeys.put("layout/layout_entrust_spotgoods_0", io.orange.exchange.R.layout.layout_entrust_spotgoods);
      sKeys.put("layout/layout_entrust_spotgoods_history_0", io.orange.exchange.R.layout.layout_entrust_spotgoods_history);
      sKeys.put("layout/layout_home_market_footer_view_0", io.orange.exchange.R.layout.layout_home_market_footer_view);
      sKeys.put("layout/layout_home_position_empty_0", io.orange.exchange.R.layout.layout_home_position_empty);
      sKeys.put("layout/layout_home_position_view_0", io.orange.exchange.R.layout.layout_home_position_view);
      sKeys.put("layout/layout_item_selector_0", io.orange.exchange.R.layout.layout_item_selector);
      sKeys.put("layout/layout_kyc_item_0", io.orange.exchange.R.layout.layout_kyc_item);
      sKeys.put("layout/layout_launchpad_time_view_0", io.orange.exchange.R.layout.layout_launchpad_time_view);
      sKeys.put("layout/layout_perpetual_contract_handicap_0", io.orange.exchange.R.layout.layout_perpetual_contract_handicap);
      sKeys.put("layout/layout_perpetual_contract_list_0", io.orange.exchange.R.layout.layout_perpetual_contract_list);
      sKeys.put("layout/layout_perpetual_contract_operate_0", io.orange.exchange.R.layout.layout_perpetual_contract_operate);
      sKeys.put("layout/layout_spot_goods_assets_0", io.orange.exchange.R.layout.layout_spot_goods_assets);
      sKeys.put("layout/layout_spot_goods_operate_0", io.orange.exchange.R.layout.layout_spot_goods_operate);
      sKeys.put("layout/layout_spotgoods_market_index_0", io.orange.exchange.R.layout.layout_spotgoods_market_index);
      sKeys.put("layout/layout_tran_coin_info_0", io.orange.exchange.R.layout.layout_tran_coin_info);
      sKeys.put("layout/layout_tran_coin_info_data_0", io.orange.exchange.R.layout.layout_tran_coin_info_data);
      sKeys.put("layout/layout_tran_coin_info_order_0", io.orange.exchange.R.layout.layout_tran_coin_info_order);
      sKeys.put("layout/popup_launchpad_coin_order_search_0", io.orange.exchange.R.layout.popup_launchpad_coin_order_search);
      sKeys.put("layout/popup_new_coin_buy_verity_0", io.orange.exchange.R.layout.popup_new_coin_buy_verity);
      sKeys.put("layout/popup_pre_market_tran_buy_0", io.orange.exchange.R.layout.popup_pre_market_tran_buy);
      sKeys.put("layout/popup_pre_market_tran_create_order_0", io.orange.exchange.R.layout.popup_pre_market_tran_create_order);
      sKeys.put("layout/popup_pre_market_tran_current_order_search_0", io.orange.exchange.R.layout.popup_pre_market_tran_current_order_search);
      sKeys.put("layout/popup_pre_market_tran_order_search_0", io.orange.exchange.R.layout.popup_pre_market_tran_order_search);
      // This is the final entry. The key count, 117, equals the number of constants and the number
      // of puts in the outer static block, one entry per layout.
      sKeys.put("layout/popup_winning_lottery_share_0", io.orange.exchange.R.layout.popup_winning_lottery_share);
    }

    /**
     * As in InnerBrLookup, the private constructor keeps outside code from creating instances;
     * only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
