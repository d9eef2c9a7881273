/*
 * Builds WebSocket subscribe and unsubscribe requests for named channels and hands them, as Gson
 * JSON, to the OkHttpWebSocketManager instance. The public helpers, except registerHistoryKline,
 * funnel into addChannel or removeChannel. Those build a WebSocketReq through buildRequest, send
 * it with sendRequest, and then store or drop it in the static requests map keyed by channel.
 * Channels flagged as needing a token get the stored login info attached, and addChannel skips
 * them entirely while no user is logged in. The separate channels list is filled only by
 * subscribe, and resubscribeAll and unsubscribeAll walk it.
 */
package io.orange.exchange.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import io.orange.exchange.utils.RxCacheUtil;
import io.orange.exchange.utils.SharedPreferenceInstance;
import io.orange.exchange.websocket.manager.OkHttpWebSocketManager;
import io.orange.exchange.websocket.request.WebSocketReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocketMsgManager {
    /**
     * Holds the last addChannel request per channel name: a repeat addChannel overwrites the
     * entry, removeChannel deletes it, and registerHistoryKline never touches it.
     */
    public static HashMap<String, WebSocketReq> requests = new HashMap<String, WebSocketReq>();
    /**
     * Channels that resubscribeAll restores; within this class only subscribe adds to it, and no
     * method here removes from it.
     */
    public static List<String> channels = new ArrayList<String>();
    private static final String CHANNEL_TAG = "SocketMsgChannel";


    public static void subscribe(String channel) {
        // The contains check keeps the list free of duplicates, but the request below is still
        // sent again for a channel that is already listed.
        if (!channels.contains(channel)) {
            channels.add(channel);
        }
        addChannel(false, channel, null, null);
    }

    @Deprecated
    public static void subscribeMnCfdPosition() {
        String channel = "market.usdt.mn_cfd_position";
        addChannel(true, channel, null, null);
    }

    /**
     * 取消订阅暗仓余额
     */
    @Deprecated
    public static void unsubscribeCfdBalance(String token) {
        String channel = "market.usdt.cfd_balance";
        removeChannel(true, channel, null, null, token);
    }

    @Deprecated
    public static void unsubscribeMnCfdBalance() {
        String channel = "market.usdt.mn_cfd_balance";
        removeChannel(true, channel, null, null, null);
    }

    /**
     * Sends removeChannel for each listed channel without a token; the list itself is kept, so a
     * later resubscribeAll adds them all back.
     */
    public static void unsubscribeAll() {
        if (!channels.isEmpty()) {
            for (String channel : channels) {
                removeChannel(false, channel, null, null, null);
            }
        }
    }

    /**
     * 取消订阅疯狂仓余额
     */
    @Deprecated
    public static void unsubscribeCrazyCfdBalance(String token) {
        String channel = "market.usdt.crazy_cfd_balance";
        removeChannel(true, channel, null, null, token);
    }

    /**
     * 取消订阅疯狂仓仓位
     */
    @Deprecated
    public static void unsubscribeCrazyCfdPosition(String token) {
        String channel = "market.usdt.crazy_cfd_position";
        removeChannel(true, channel, null, null, token);
    }

    /**
     * 取消订阅固定仓余额
     */
    @Deprecated
    public static void unsubscribeCfdFixedBalance(String token) {
        String channel = "market.usdt.cfd_fixed_balance";
        removeChannel(true, channel, null, null, token);
    }

    /**
     * 取消订阅固定仓位
     */
    @Deprecated
    public static void unsubscribeCfdFixedPosition(String token) {
        String channel = "market.usdt.cfd_fixed_position";
        removeChannel(true, channel, null, null, token);
    }

    /**
     * 取消订阅跟随仓余额
     */
    @Deprecated
    public static void unsubscribeCfdFollowBalance() {
        String channel = "market.usdt.cfd_follow_balance";
        removeChannel(true, channel, null, null, null);
    }


    @Deprecated
    public static void unsubscribeCfdFollowPosition() {
        String channel = "market.usdt.cfd_follow_position";
        removeChannel(true, channel, null, null, null);
    }

    @Deprecated
    public static void unsubscribeKline(String token, String time, String channel) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // A non-empty channel from the caller is used as is; only an empty one is rebuilt from
        // token and time.
        if (!ObjectUtils.isNotEmpty(channel)) {
            // Example: token "BTC_USDT" and time "15" give "market.btc_usdt.cfd_kline.15".
            // Lowercasing runs before every "_usdt" substring is removed, so "btc" and "BTC_usdt"
            // yield the same name.
            channel = "market." + token.toLowerCase().replace("_usdt", "") + "_usdt.cfd_kline." + time;
        }
        removeChannel(false, channel, token, null, null);
    }

    public static void unsubscribeOtcPrice() {
        String channel = "market.usdt_cny.own_otc_price";
        removeChannel(true, channel, null, null, null);
    }

    /**
     * 取消订阅仓位
     */
    @Deprecated
    public static void unsubscribeCfdPosition(String token) {
        String channel = "market.usdt.cfd_position";
        removeChannel(true, channel, null, null, token);
    }

    @Deprecated
    public static void unsubscribeMnCfdPosition() {
        String channel = "market.usdt.mn_cfd_position";
        removeChannel(true, channel, null, null, null);
    }


    public static void unsubscribeChannel(String channel) {
        removeChannel(false, channel, null, null, null);
    }

    public static void unsubscribeTradeRecordList(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Uses the same naming as subscribeTradeRecordList, so this removeChannel matches the name
        // that the subscribe used.
        String channel = String.format("market.%s_usdt.cfd_trade_record_list", token.toLowerCase().replace("_usdt", ""));
        removeChannel(false, channel, token, null, null);
    }

    public static void unsubscribeOtcList2() {
        String channel = "market.usdt_cny.own_otc_list.2";
        removeChannel(true, channel, null, null, null);
    }

    public static void unsubscribeOtcList1() {
        String channel = "market.usdt_cny.own_otc_list.1";
        removeChannel(true, channel, null, null, null);
    }

    /**
     * Sends an add like subscribe but does not put the channel in channels, so resubscribeAll
     * skips it.
     */
    public static void registerChannel(String channel) {
        addChannel(false, channel, null, null);
    }

    public static void unregisterChannel(String channel) {
        removeChannel(false, channel, null, null, null);
    }

    /**
     * Fills a fresh WebSocketReq; from and to are not set here, and only registerHistoryKline sets
     * them. needToken is a boxed Boolean, so a null argument throws NullPointerException when it
     * is unboxed in the check below.
     */
    private static WebSocketReq buildRequest(Boolean needToken, String channel, String event, String coinName,
                                             String time) {
        WebSocketReq request = new WebSocketReq();
        request.event = event;
        request.channel = channel;
        request.kLineTime = time;
        request.coinName = coinName;
        if (needToken) {
            // The token is read at build time, so a request stored in requests keeps the login
            // info that was current when it was sent.
            String auth = SharedPreferenceInstance.Companion.getINSTANCE().getLoginInfo();
            request.token = auth;

        }
        return request;
    }

    /**
     * 订阅需要认证的通道
     */
    public static void subscribeAuthorized(String channel) {
        // subscribeAuthorized and subscribeAuthorizedChannel behave the same: each is an add with
        // the stored login info, skipped while logged out.
        addChannel(true, channel, null, null);
    }

    public static void subscribeAuthorizedChannel(String channel) {
        addChannel(true, channel, null, null);
    }

    public static void addChannel(Boolean needToken, String channel, String coinName, String time) {
        // An authorized add while logged out is dropped silently: nothing is sent and requests is
        // unchanged.
        if (needToken) {
            if (RxCacheUtil.Companion.getInstance().isLoggedIn()) {
                WebSocketReq request = buildRequest(needToken, channel, "addChannel", coinName, time);
                // sendRequest swallows failures, so the request is recorded in requests even when
                // sending threw.
                sendRequest(request);
                requests.put(channel, request);
            }
        } else {
            WebSocketReq request = buildRequest(needToken, channel, "addChannel", coinName, time);
            sendRequest(request);
            requests.put(channel, request);
        }
    }

    /**
     * Moves an authorized topic (a balance topic) to the coin now shown: addChannel again with the
     * token and the coin name, replacing the stored request.
     */
    public static void updateTopic(String topic, String coinName) {
        addChannel(true, topic, coinName, null);
    }

    /**
     * The same for an authorized channel (a position channel).
     */
    public static void updateChannel(String channel, String coinName) {
        addChannel(true, channel, coinName, null);
    }

    /**
     * Both unsubscribe variants send removeChannel with the stored login info and fall back to the
     * given token when none is stored.
     */
    public static void unsubscribeAuthorized(String channel, String token) {
        removeChannel(true, channel, null, null, token);
    }

    public static void unsubscribeAuthorizedChannel(String channel, String token) {
        removeChannel(true, channel, null, null, token);
    }

    /**
     * Unlike addChannel, this sends regardless of login state. With needToken the stored login
     * info goes in the token; authToken is only a fallback, used when that token is empty.
     */
    public static void removeChannel(Boolean needToken, String channel, String coinName, String time, String authToken) {
        WebSocketReq request = buildRequest(needToken, channel, "removeChannel", coinName, time);
        if (TextUtils.isEmpty(request.token) && !TextUtils.isEmpty(authToken)) {
            request.token = authToken;
        }
        sendRequest(request);
        // The entry is dropped even when sendRequest failed; the channels list is not touched.
        requests.remove(channel);
    }

    /**
     * Routes by event: "removeChannel" goes to the manager's unsubscribe, and anything else,
     * including a null event, goes to subscribe, each with the channel and the full JSON.
     */
    private static void sendRequest(WebSocketReq request) {
        try {
            String json = GsonUtils.toJson(request);
            if ("removeChannel".equals(request.event)) {
                OkHttpWebSocketManager.Companion.getInstance().unsubscribe(request.channel, json);
            } else {
                OkHttpWebSocketManager.Companion.getInstance().subscribe(request.channel, json);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-adds, without a token, every channel that subscribe listed; channels added through
     * addChannel(true, ...) or registerChannel are not in this list.
     */
    public static void resubscribeAll() {
        if (!channels.isEmpty()) {
            for (String channel : channels) {
                addChannel(false, channel, null, null);
            }
        }
    }

    /**
     * 订阅暗仓余额
     */
    @Deprecated
    public static void subscribeCfdBalance() {
        String channel = "market.usdt.cfd_balance";
        addChannel(true, channel, null, null);
    }

    @Deprecated
    public static void subscribeMnCfdBalance() {
        String channel = "market.usdt.mn_cfd_balance";
        addChannel(true, channel, null, null);
    }

    /**
     * 订阅疯狂仓余额
     */
    @Deprecated
    public static void subscribeCrazyCfdBalance() {
        String channel = "market.usdt.crazy_cfd_balance";
        addChannel(true, channel, null, null);
    }

    /**
     * 订阅疯狂仓仓位
     */
    @Deprecated
    public static void subscribeCrazyCfdPosition() {
        String channel = "market.usdt.crazy_cfd_position";
        addChannel(true, channel, null, null);
    }

    /**
     * 订阅固定仓余额
     */
    @Deprecated
    public static void subscribeCfdFixedBalance() {
        String channel = "market.usdt.cfd_fixed_balance";
        addChannel(true, channel, null, null);
    }

    /**
     * 订阅固定仓仓位
     */
    @Deprecated
    public static void subscribeCfdFixedPosition() {
        String channel = "market.usdt.cfd_fixed_position";
        addChannel(true, channel, null, null);
    }

    /**
     * 订阅跟随仓余额
     */
    @Deprecated
    public static void subscribeCfdFollowBalance() {
        String channel = "market.usdt.cfd_follow_balance";
        addChannel(true, channel, null, null);
    }

    /**
     * 订阅跟随仓仓位
     */
    @Deprecated
    public static void subscribeCfdFollowPosition() {
        String channel = "market.usdt.cfd_follow_position";
        addChannel(true, channel, null, null);
    }

    /**
     * 订阅币种的通道
     */
    public static void subscribeTokenChannel(String token, String channel) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The token is passed as coinName and the channel is used as given, unlike
        // subscribeTradeRecordList, which builds the name from the token.
        addChannel(false, channel, token, null);
    }

    /**
     * One-off history request: sent as addChannel with the from and to bounds, without token or
     * coin name, and not stored in requests.
     */
    public static void registerHistoryKline(String channel, String from, String to) {
        WebSocketReq request = new WebSocketReq();
        request.channel = channel;
        request.event = "addChannel";
        request.from = from;
        request.to = to;
        sendRequest(request);
        LogUtils.d(CHANNEL_TAG, "registerHistoryKline");
    }


    @Deprecated
    public static void subscribeKline(String token, String time) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Builds the same name as the fallback in unsubscribeKline, so the pair address one
        // channel; the time is also sent as kLineTime.
        String channel = String.format("market.%s_usdt.cfd_kline.%s", token.toLowerCase().replace("_usdt", ""), time);
        addChannel(false, channel, token, time);
    }

    public static void subscribeTradeRecordList(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Example: token "ETH_USDT" gives "market.eth_usdt.cfd_trade_record_list", and the token
        // itself is also sent as coinName.
        String channel = String.format("market.%s_usdt.cfd_trade_record_list", token.toLowerCase().replace("_usdt", ""));
        addChannel(false, channel, token, null);
    }

    /**
     * 订阅场外撮合列表
     */
    public static void subscribeOtcList2() {
        String channel = "market.usdt_cny.own_otc_list.2";
        addChannel(true, channel, null, null);
    }

    public static void subscribeOtcList1() {
        String channel = "market.usdt_cny.own_otc_list.1";
        addChannel(true, channel, null, null);
    }

    public static void subscribeOtcPrice() {
        String channel = "market.usdt_cny.own_otc_price";
        addChannel(true, channel, null, null);
    }

    /**
     * 订阅仓位
     */
    @Deprecated
    public static void subscribeCfdPosition() {
        String channel = "market.usdt.cfd_position";
        addChannel(true, channel, null, null);
    }

}
