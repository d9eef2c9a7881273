/*
 * Stores app settings and per-user flags in the default SPUtils SharedPreferences store through
 * static save/get pairs, where each pair shares one string key. Most keys are fixed constants.
 * Others are built per coin or per asset tab by adding the argument to a prefix, and the precision
 * keys also normalize the coin name first. Getters return a default when a key is unset, either
 * one given here or the library's own. Some writers pass true to commit synchronously, and two
 * writers also update a second key, so callers should use these methods instead of writing the
 * keys directly.
 */
package com.jalnedor.common.data.persistence.sp;

import com.blankj.utilcode.util.SPUtils;

/**
 * Has no instance state: every member is static and reads or writes SPUtils.getInstance() on each
 * call. A value survives restarts only as long as its key string stays unchanged, so renaming a
 * constant leaves earlier stored values unread.
 */
public class SmartSpUtil {
    private static final String NIGHT_THEME = "night_theme";
    private static final String EFFECT_DOMAIN = "effect_domain";
    private static final String SERVICE_LINE_HTTP_DOMAIN = "service_line_http_domain_v1";
    private static final String SERVICE_LINE_WEB_SOCKET_DOMAIN = "service_line_web_socket_domain_v1";
    /**
     * Holds the index of the chosen service line; when it is unset the getter returns 1, not 0.
     */
    private static final String SELECTED_SERVICE_LINE_POSITION = "selected_service_line_position_v1";
    /**
     * Holds the whole service-line list as one JSON string; this class stores it without parsing
     * it.
     */
    private static final String SERVICE_LINE_DATA = "service_line_data_v1";
    private static final String SERVICE_LINE_PUBLIC_KEY = "service_line_public_key_v1";
    private static final String CURRENT_COIN_NAME = "current_coin_name";
    private static final String CURRENT_CRAZY_COIN_NAME = "current_crazy_coin_name";
    private static final String KLINE_COLOR_GREEN_UP = "kline_color_green_up";
    private static final String BULLISH_BEARISH_SAME_SCREEN = "bullish_bearish_same_screen";

    private static final String LAST_HANDICAP_EXCHANGE_PRICE = "last_handicap_exchange_price";

    private static final String CONTRACT_UNIT_IS_USDT = "contract_unit_is_usdt";
    private static final String CONTRACT_UNIT_USDT_NO_MORE_REMIND = "contract_unit_usdt_no_more_remind";

    private static final String CRAZY_CONTRACT_UNIT_IS_USDT = "crazy_contract_unit_is_usdt";
    private static final String CRAZY_CONTRACT_UNIT_USDT_NO_MORE_REMIND = "crazy_contract_unit_usdt_no_more_remind";


    /**
     * This is a prefix, not a full key: the asset-tab index is appended, so tab 2 is stored under
     * asset_amount_show_status_tab_2.
     */
    private static final String ASSET_AMOUNT_SHOW_STATUS = "asset_amount_show_status_tab_";

    private static final String USDT_PRECISE = "usdt_precise";

    /**
     * This is a prefix: the coin name is appended exactly as the caller passes it, with no
     * lowercasing and no separator.
     */
    private static final String SELECTED_MULTIPLE_LEVERAGE = "selected_multiple_leverage";
    private static final String SELECTED_CRAZY_MULTIPLE_LEVERAGE = "selected_crazy_multiple_leverage";

    private static final String KYC_LEVEL = "kyc_level";

    private static final String CURRENT_SELECTED_ACCOUNT_IS_FULL_FOLLOW_ORDER = "current_selected_account_is_full_follow_order";
    private static final String HAS_INIT_FULL_FOLLOW_ORDER_ASSET_ACCOUNT = "has_init_full_follow_order_asset_account";
    private static final String HAS_INIT_FULL_FOLLOW_ORDER = "has_init_full_follow_order";
    private static final String CURRENT_FULL_FOLLOW_IS_TEACHER = "current_full_follow_is_teacher";
    private static final String HAS_AGREE_FULL_FOLLOW_ORDER_PROTOCOL = "has_agree_full_follow_order_protocol_";


    private static final String HAS_INIT_CRAZY_CONTRACT_ACCOUNT = "has_init_crazy_contract";
    private static final String HAS_AGREE_CRAZY_CONTRACT_PROTOCOL = "has_agree_crazy_contract_protocol_";


    private static final String CURRENT_SELECTED_ACCOUNT_IS_SIMULATION = "current_selected_account_is_simulation";
    private static final String HAS_SHOW_GUIDE_USER_TO_SHARE = "has_show_guide_user_to_share";
    private static final String FOLLOW_ORDER_GUIDE_TRANSFER_COUNT = "follow_order_guide_transfer_count";

    private static final String IS_NEED_CONFIRM_ORDER_KEY = "is_need_confirm_order";

    public static void saveLastHandicapExchangePrice(String exchangePrice) {
        SPUtils.getInstance().put(LAST_HANDICAP_EXCHANGE_PRICE, exchangePrice);
    }

    public static String getLastHandicapExchangePrice() {
        return SPUtils.getInstance().getString(LAST_HANDICAP_EXCHANGE_PRICE, "");
    }

    public static void saveUsdtPrecise(int UsdtPrecise) {
        SPUtils.getInstance().put(USDT_PRECISE, UsdtPrecise);
    }

    public static int getUsdtPrecise() {
        // Falls back to 6 decimal places when no precision has been saved.
        return SPUtils.getInstance().getInt(USDT_PRECISE, 6);
    }

    public static void saveContractUnitUsdt(boolean isUsdt) {
        // The third argument true makes SPUtils commit synchronously rather than apply, so the
        // unit choice is on disk before this returns.
        SPUtils
                .getInstance()
                .put(CONTRACT_UNIT_IS_USDT, isUsdt, true);
    }

    public static boolean isContractUnitUsdt() {
        return SPUtils.getInstance().getBoolean(CONTRACT_UNIT_IS_USDT, false);
    }

    public static void saveContractUnitUsdtNoRemind(boolean isNoRemind) {
        SPUtils.getInstance().put(CONTRACT_UNIT_USDT_NO_MORE_REMIND, isNoRemind);
    }

    public static boolean getContractUnitUsdtNoRemind() {
        return SPUtils.getInstance().getBoolean(CONTRACT_UNIT_USDT_NO_MORE_REMIND, false);
    }

    public static void saveCrazyContractUnitUsdt(boolean isUsdt) {
        // This mirrors saveContractUnitUsdt with a separate key, so the two contract kinds keep
        // independent unit choices. It also commits synchronously.
        SPUtils
                .getInstance()
                .put(CRAZY_CONTRACT_UNIT_IS_USDT, isUsdt, true);
    }

    public static boolean isCrazyContractUnitUsdt() {
        return SPUtils.getInstance().getBoolean(CRAZY_CONTRACT_UNIT_IS_USDT, false);
    }

    public static void saveCrazyContractUnitUsdtNoRemind(boolean isNoRemind) {
        SPUtils.getInstance().put(CRAZY_CONTRACT_UNIT_USDT_NO_MORE_REMIND, isNoRemind);
    }

    public static boolean getCrazyContractUnitUsdtNoRemind() {
        return SPUtils.getInstance().getBoolean(CRAZY_CONTRACT_UNIT_USDT_NO_MORE_REMIND, false);
    }

    public static void saveCoinAmountPrecise(String coinName, String coinAmountPrecise) {
        // Lowercases the name, strips the _usdt pair suffix and appends amountPrecise. For
        // example, BTC_USDT becomes btc_usdt, then btc, then btcamountPrecise. BTC and BTC_USDT
        // therefore share one key. A null coinName throws before anything is written.
        String amountKey = coinName.toLowerCase().replace("_usdt", "") + "amountPrecise";
        SPUtils.getInstance().put(amountKey, coinAmountPrecise);
    }

    public static String getCoinAmountPrecise(String coinName) {
        String amountKey = coinName.toLowerCase().replace("_usdt", "") + "amountPrecise";
        // The key must be derived exactly as in saveCoinAmountPrecise, or saved values are never
        // found. Unset coins default to the string "2".
        return SPUtils.getInstance().getString(amountKey, "2");
    }

    public static void saveCoinPricePrecise(String coinName, String coinPrecise) {
        // Uses the same normalization as the amount key with the suffix pricePrecise, so BTC_USDT
        // maps to btcpricePrecise.
        String pricePreciseKey = coinName.toLowerCase().replace("_usdt", "") + "pricePrecise";
        SPUtils.getInstance().put(pricePreciseKey, coinPrecise);
    }

    public static String getCoinPricePrecise(String coinName) {
        String pricePreciseKey = coinName.toLowerCase().replace("_usdt", "") + "pricePrecise";
        // No default is passed, so an unset coin gets the library's own default string rather than
        // a fallback chosen here.
        return SPUtils.getInstance().getString(pricePreciseKey);
    }

    public static void saveContractAccountType(int contractAccountType) {
        // Uses an inline literal key rather than a constant; the getter must use the same
        // spelling.
        SPUtils.getInstance().put("contractAccountType", contractAccountType);
    }

    public static int getContractAccountType(int contractAccountType) {
        // The caller supplies the fallback, so each call site decides what an unset account type
        // means.
        return SPUtils.getInstance().getInt("contractAccountType", contractAccountType);
    }

    public static void saveTestAccountType(boolean isTestAccountType) {
        SPUtils.getInstance().put("isTestAccountType", isTestAccountType);
    }

    public static boolean isTestAccountType() {
        return SPUtils.getInstance().getBoolean("isTestAccountType", false);
    }

    public static void saveCurrentCoinName(String coinName) {
        SPUtils
                .getInstance()
                .put(CURRENT_COIN_NAME, coinName);
    }

    public static String getCurrentCoinName() {
        // No default is passed, so before the first save this returns the library's default
        // string.
        return SPUtils.getInstance().getString(CURRENT_COIN_NAME);
    }


    public static void saveCurrentCrazyCoinName(String coinName) {
        SPUtils
                .getInstance()
                .put(CURRENT_CRAZY_COIN_NAME, coinName);
    }

    public static String getCurrentCrazyCoinName() {
        return SPUtils.getInstance().getString(CURRENT_CRAZY_COIN_NAME);
    }

    public static void saveAllServiceLineData(String jsonStr) {
        SPUtils.getInstance().put(SERVICE_LINE_DATA, jsonStr);
    }

    public static String getAllServiceLineData() {
        return SPUtils.getInstance().getString(SERVICE_LINE_DATA);
    }

    public static void saveHttpServiceLine(String domain) {
        SPUtils.getInstance().put(SERVICE_LINE_HTTP_DOMAIN, domain);
    }

    public static String getHttpServiceLine() {
        // Falls back to a fixed built-in https address when no service line has been saved.
        return SPUtils.getInstance().getString(SERVICE_LINE_HTTP_DOMAIN, "https://website.exchange.example/");
    }

    public static void saveSocketServiceLine(String socketDomain) {
        SPUtils.getInstance().put(SERVICE_LINE_WEB_SOCKET_DOMAIN, socketDomain);
    }

    public static String getSocketServiceLine() {
        // Falls back to a fixed built-in wss address, kept separate from the HTTP line so the two
        // can be switched independently.
        return SPUtils.getInstance().getString(SERVICE_LINE_WEB_SOCKET_DOMAIN, "wss://websocket.exchange.example/");
    }

    public static void saveServiceLinePublicKey(String publicKey) {
        SPUtils.getInstance().put(SERVICE_LINE_PUBLIC_KEY, publicKey);
    }

    public static String getServiceLinePublicKey(String defaultKey) {
        // The caller's defaultKey is returned when no public key has been stored for the selected
        // service line.
        return SPUtils.getInstance().getString(SERVICE_LINE_PUBLIC_KEY, defaultKey);
    }

    public static void saveHttpServiceLinePosition(int lineNameIndex) {
        SPUtils.getInstance().put(SELECTED_SERVICE_LINE_POSITION, lineNameIndex);
    }

    public static int getHttpServiceLinePosition() {
        return SPUtils.getInstance().getInt(SELECTED_SERVICE_LINE_POSITION, 1);
    }

    public static void saveEffectDomain(String domain) {
        SPUtils.getInstance().put(EFFECT_DOMAIN, domain);
    }

    public static String getEffectDomain() {
        return SPUtils.getInstance().getString(EFFECT_DOMAIN);
    }

    public static void saveNightTheme(boolean isNightTheme) {
        SPUtils.getInstance().put(NIGHT_THEME, isNightTheme);
    }

    public static boolean isNightTheme() {
        return SPUtils.getInstance().getBoolean(NIGHT_THEME, false);
    }

    public static void saveKlineColorGreenUp(boolean greenUp) {
        SPUtils
                .getInstance()
                .put(KLINE_COLOR_GREEN_UP, greenUp);
    }

    public static boolean getKlineColorGreenUp() {
        // Defaults to true, so an unset preference behaves as green-up.
        return SPUtils.getInstance().getBoolean(KLINE_COLOR_GREEN_UP, true);
    }

    public static void saveBullishBearishSameScreen(boolean same) {
        SPUtils
                .getInstance()
                .put(BULLISH_BEARISH_SAME_SCREEN, same);
    }

    public static boolean getBullishBearishSameScreen() {
        return SPUtils.getInstance().getBoolean(BULLISH_BEARISH_SAME_SCREEN, true);
    }

    public static void saveAssetAmountHideStatus(int assetTab, boolean hideStatus) {
        // The tab index is appended to the prefix, so each asset tab keeps its own hide flag. An
        // unsaved tab reads as false, meaning the amounts are shown.
        SPUtils.getInstance().put(ASSET_AMOUNT_SHOW_STATUS + assetTab, hideStatus);
    }

    public static boolean getAssetAmountHideStatus(int assetTab) {
        return SPUtils.getInstance().getBoolean(ASSET_AMOUNT_SHOW_STATUS + assetTab, false);
    }

    public static void saveMultipleLeverage(String coinName, String leverage) {
        // The key is the prefix plus the raw coin name. BTC_USDT is stored under
        // selected_multiple_leverage followed by BTC_USDT, so a different casing of the same coin
        // reads a separate value.
        SPUtils.getInstance().put(SELECTED_MULTIPLE_LEVERAGE + coinName, leverage);
    }

    public static String getMultipleLeverage(String coinName) {
        // An empty string means no leverage has been chosen for this coin yet.
        return SPUtils.getInstance().getString(SELECTED_MULTIPLE_LEVERAGE + coinName, "");
    }

    public static void saveCrazyMultipleLeverage(String coinName, String leverage) {
        // This uses a separate prefix from saveMultipleLeverage, so the same coin keeps
        // independent leverage values for the two contract kinds.
        SPUtils.getInstance().put(SELECTED_CRAZY_MULTIPLE_LEVERAGE + coinName, leverage);
    }

    public static String getCrazyMultipleLeverage(String coinName) {
        return SPUtils.getInstance().getString(SELECTED_CRAZY_MULTIPLE_LEVERAGE + coinName, "");
    }

    public static void saveKycLevel(String kycLevel){
        SPUtils.getInstance().put(KYC_LEVEL, kycLevel);
    }

    public static String getKycLevel(){
        // Unset users read as the KYC.0 level string.
        return SPUtils.getInstance().getString(KYC_LEVEL,"KYC.0");
    }

    public static void saveAccountTypeIsFullFollow(boolean isFullFollowOrder){
        // Commits synchronously, so code that reads the account type right after switching sees
        // the new value.
        SPUtils.getInstance().put(CURRENT_SELECTED_ACCOUNT_IS_FULL_FOLLOW_ORDER,isFullFollowOrder,true);
    }

    public static boolean getAccountTypeIsFullFollow(){
        return SPUtils.getInstance().getBoolean(CURRENT_SELECTED_ACCOUNT_IS_FULL_FOLLOW_ORDER,false);
    }

    public static void saveAccountTypeIsSimulation(boolean isSimulation){
        SPUtils.getInstance().put(CURRENT_SELECTED_ACCOUNT_IS_SIMULATION,isSimulation,true);
    }

    public static boolean getAccountTypeIsSimulation(){
        return SPUtils.getInstance().getBoolean(CURRENT_SELECTED_ACCOUNT_IS_SIMULATION,false);
    }

    public static void saveHasInitFullFollowOrderAssetAccount(boolean has){
        SPUtils.getInstance().put(HAS_INIT_FULL_FOLLOW_ORDER_ASSET_ACCOUNT,has);
    }

    public static boolean getHasInitFullFollowOrderAssetAccount(){
        return SPUtils.getInstance().getBoolean(HAS_INIT_FULL_FOLLOW_ORDER_ASSET_ACCOUNT,false);
    }

    public static void saveHasInitFullFollowOrder(boolean isInit){
        SPUtils.getInstance().put(HAS_INIT_FULL_FOLLOW_ORDER,isInit);
        // Marking full follow-order as initialized also sets the asset-account flag to the same
        // value, so the two flags move together on this path. The asset-account flag can still be
        // set alone through its own method.
        saveHasInitFullFollowOrderAssetAccount(isInit);
    }

    public static boolean getHasInitFullFollowOrder(){
        return SPUtils.getInstance().getBoolean(HAS_INIT_FULL_FOLLOW_ORDER,false);
    }

    public static void saveHasInitCrazyContract(boolean isInit){
        SPUtils.getInstance().put(HAS_INIT_CRAZY_CONTRACT_ACCOUNT,isInit);
    }

    public static boolean getHasInitCrazyContract(){
        return SPUtils.getInstance().getBoolean(HAS_INIT_CRAZY_CONTRACT_ACCOUNT,false);
    }


    public static void saveIsFullFollowTeacher(boolean isTeacher){
        // Clearing the teacher role also clears the selected full-follow account type. That write
        // commits before the teacher flag is written, so a full-follow selection does not outlive
        // the role. Passing true leaves the account type unchanged.
        if(!isTeacher){
            saveAccountTypeIsFullFollow(false);
        }
        // The teacher flag is also committed synchronously rather than applied.
        SPUtils.getInstance().put(CURRENT_FULL_FOLLOW_IS_TEACHER,isTeacher,true);
    }

    public static boolean getIsFullFollowTeacher(){
        return SPUtils.getInstance().getBoolean(CURRENT_FULL_FOLLOW_IS_TEACHER,false);
    }

    public static void saveHasShowGuideToShare(boolean has){
        SPUtils.getInstance().put(HAS_SHOW_GUIDE_USER_TO_SHARE,has);
    }

    public static boolean getHasShowGuideToShare(){
        return SPUtils.getInstance().getBoolean(HAS_SHOW_GUIDE_USER_TO_SHARE,false);
    }

    public static void saveFollowOrderGuideTransferCount(int count){
        SPUtils.getInstance().put(FOLLOW_ORDER_GUIDE_TRANSFER_COUNT,count);
    }

    public static int getFollowOrderGuideTransferCount(){
        // Starts at 0 when unset. Callers that increment it must read it and save it again,
        // because this class has no atomic increment.
        return SPUtils.getInstance().getInt(FOLLOW_ORDER_GUIDE_TRANSFER_COUNT,0);
    }

    public static void saveIsNeedConfirmOrder(boolean isNeed){
        SPUtils.getInstance().put(IS_NEED_CONFIRM_ORDER_KEY,isNeed);
    }

    public static boolean getIsNeedConfirmOrder(){
        // The contract-order confirmation flag defaults to false, while the spot variant below
        // defaults to true.
        return SPUtils.getInstance().getBoolean(IS_NEED_CONFIRM_ORDER_KEY,false);
    }

    public static void saveIsNeedConfirmOrderBySpotGoods(boolean isNeed){
        // Uses an inline literal key separate from IS_NEED_CONFIRM_ORDER_KEY, so spot and contract
        // confirmation settings are stored independently.
        SPUtils.getInstance().put("IS_NEED_CONFIRM_ORDER_BY_SPOT",isNeed);
    }

    public static boolean getIsNeedConfirmOrderBySpotGoods(){
        // Defaults to true, so spot orders ask for confirmation until the user turns it off.
        return SPUtils.getInstance().getBoolean("IS_NEED_CONFIRM_ORDER_BY_SPOT",true);
    }

}
