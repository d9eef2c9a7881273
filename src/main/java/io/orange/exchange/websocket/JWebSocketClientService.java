/*
 * Keeps one WebSocket connection alive inside an Android service and hands each parsed server push
 * to the rest of the app through RxBus or RxBusUtils. Connect, ping, send, destroy and reconnect
 * requests are posted as pooled MsgRunnable tasks to a handler on a background HandlerThread, so
 * they run one at a time in order. Text frames and gzip-compressed binary frames both go to
 * dispatchMessage, which picks a response type by matching channel substrings in the raw payload.
 * Each time the socket opens, the subscriptions saved in SocketMsgManager.requests are cleared and
 * sent again, and then a ping loop starts. Unless destroyClient has set closedOnPurpose, every
 * close schedules a reconnect one second later, and onStartCommand runs the service in the
 * foreground as a sticky service.
 */
package io.orange.exchange.websocket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.utils.LogUtils;
import com.jalnedor.common.data.bean.response.SingleRealTimeKLine;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.bean.response.SocketContractAccount;
import com.jalnedor.common.data.bean.response.SocketKlineInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.manager.BusEvent;
import io.orange.exchange.manager.RxBusUtils;
import io.orange.exchange.manager.SocketMsgManager;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.entity.contract.IndexRiseAndFallSocketModel;
import io.orange.exchange.mvp.entity.response.NewstPrice;
import io.orange.exchange.mvp.entity.response.OtcOrderlistSub;
import io.orange.exchange.utils.DateUtil;
import io.orange.exchange.utils.GzipUtil;
import io.orange.exchange.websocket.request.PingReq;
import io.orange.exchange.websocket.request.WebSocketReq;
import io.orange.exchange.websocket.response.SocketHandicap;
import io.orange.exchange.websocket.response.SocketNowtrade;
import io.orange.exchange.websocket.response.SocketNowtradeSingle;
import io.orange.exchange.websocket.response.SocketUserStorage;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

@Deprecated
public class JWebSocketClientService extends Service {
    private static final String serviceTag = "SocketService ";
    private static final String msgTag = "SocketMsg ";
    //获取的最后存储的价格
    private Map<String, Double> lastPrice = new HashMap<>();
    /**
     * AuxiliaryService also calls startForeground with this same id on the pre-API-26 path.
     */
    private static final int FOREGROUND_ID = 1001;
    /**
     * Milliseconds: 1 * 1000 = 1000 ms between a close and the posted reconnect task.
     */
    private static final int RECONNECT_DELAY = 1 * 1000;
    /**
     * Milliseconds: after each successful ping, the next ping is posted 3 * 1000 = 3000 ms later.
     */
    private static final int SEND_HEART_DELAY = 3 * 1000;
    /**
     * Returned from every onBind, so each bound caller reaches this same service instance.
     */
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    //WebSocket 客户端
    private WebSocketClient client;
    /**
     * Handler for the background looper. It is null before onCreate and after onDestroy, which is
     * why every poster checks it with isNotEmpty first.
     */
    private SocketHandler handler;
    //主动关闭时不再重连
    private volatile boolean closedOnPurpose;

    /**
     * Static bridge that lets the static MsgRunnable reach the private openConnection. It runs on
     * the handler thread when a TYPE_INIT task executes.
     */
    public static void connect(JWebSocketClientService service) {
        service.openConnection();
    }

    /**
     * Exposes the current client to MsgRunnable. It stays null until the first TYPE_INIT task has
     * run openConnection.
     */
    public static WebSocketClient getClient(JWebSocketClientService service) {
        return service.client;
    }

    //延时发送 ping
    public static void delayPing(JWebSocketClientService service, int delay) {
        service.sendPingDelayed(delay);
    }

    /**
     * Entry point used by both onMessage callbacks of the socket listener to route a decoded
     * frame.
     */
    public static void handleIncoming(JWebSocketClientService service, String message) {
        service.dispatchMessage(message);
    }

    //延时重连
    public static void reconnect(JWebSocketClientService service) {
        service.scheduleReconnect();
    }

    /**
     * Branches are tested top to bottom and the first substring match wins, so a payload that
     * names several channels is handled only by the earliest matching branch. Payloads that match
     * nothing, including pong replies, are dropped without any event.
     */
    private void dispatchMessage(String message) {
        if (message.contains("cfd_detail") || message.contains("spot_detail")) {
            //处理币种信息
            SocketCoinInfo coinInfo = GsonUtils.fromJson(message, SocketCoinInfo.class);
            if (coinInfo != null) {
                // Uses the data field when it is non-empty and otherwise falls back to ticker. If
                // both are null, nothing is posted and lastPrice is left unchanged.
                SocketCoinInfo.TickerBean info = ObjectUtils.isNotEmpty(coinInfo.getData()) ? coinInfo.getData() : coinInfo.getTicker();
                if (info == null) {
                    return;
                }
                // The market prefix keeps spot and contract prices apart. For example, a
                // spot_detail message with symbol "BTC" and baseSymbol "USDT" gives the key
                // "spot_btcusdt", while the same pair on a cfd channel gives "cfd_btcusdt".
                String key = (message.contains("spot_detail") ? "spot_" : "cfd_") + (info.symbol + info.baseSymbol).toLowerCase();
                // newchange is the move since the previous tick for the same key. For example, a
                // stored 100.0 followed by a new price of 101.5 gives 1.5, and the first tick for
                // a key gives 0.0.
                Double price = lastPrice.get(key);
                if (price != null) {
                    info.newchange = info.price - price;
                } else {
                    info.newchange = 0.0;
                }
                // The new price is stored only after the difference is computed, so the next tick
                // is compared against this one.
                lastPrice.put(key, info.price);

                // Contract ticks are posted as "update_market" and spot ticks as
                // "update_spot_market", each carrying the chosen TickerBean.
                String eventTag = "update_market";
                if (message.contains("spot_detail")) {
                    eventTag = "update_spot_market";
                }
                RxBusUtils.Companion.getInstance().post(new BusEvent(eventTag, info));
            }
        } else if (message.contains("cfd_position") || message.contains("cfd_fixed_position") || message.contains("usdt.mn_cfd_position") || message.contains("crazy_cfd_position") || message.contains("market.usdt.cfd_follow_position") || message.contains("usdt.mn_crazy_cfd_position")) {
            //持仓信息
            SocketUserStorage storage = GsonUtils.fromJson(message, SocketUserStorage.class);
            // Every matching position channel, including the simulated, crazy and follow variants,
            // is posted under the same "update_position" tag.
            if (storage != null) {
                RxBusUtils.Companion.getInstance().post(new BusEvent("update_position", storage));
            }
        } else if (message.contains("cfd_entrust_list") || message.contains("spot_entrust_list")) {
            //买卖盘面数据
            SocketHandicap handicap = GsonUtils.fromJson(message, SocketHandicap.class);
            if (handicap != null) {
                // Order book depth for both spot and contract is posted under one tag.
                RxBusUtils.Companion.getInstance().post(new BusEvent("update_handicap", handicap));
            }
        } else if (message.contains("cfd_kline") || message.contains("spot_kline")) {
            //k线数据
            JSONObject object = (JSONObject) JSON.parse(message);
            // A top-level ticker field marks a single real-time candle. Without it, the message is
            // treated as a batch of candles under data.
            SocketKlineInfo.SingleKline ticker = object.getObject("ticker", SocketKlineInfo.SingleKline.class);
            if (ticker == null) {
                SocketKlineInfo socketKlineInfo = GsonUtils.fromJson(message, SocketKlineInfo.class);
                // The batch is posted only when data is non-empty.
                if (socketKlineInfo != null && ObjectUtils.isNotEmpty(socketKlineInfo.data)) {
                    RxBus.getDefault().post(socketKlineInfo);
                }
            } else {
                // Kline objects are posted straight onto the default RxBus rather than wrapped in
                // a BusEvent, so subscribers pick them up by class.
                SingleRealTimeKLine singleRealTimeKLine = GsonUtils.fromJson(message, SingleRealTimeKLine.class);
                if (singleRealTimeKLine != null && singleRealTimeKLine.getTicker() != null) {
                    RxBus.getDefault().post(singleRealTimeKLine);
                }
            }
        }
        //判断合约账户余额
        else if (message.contains("usdt.cfd_balance") || message.contains("cfd_fixed_balance") || message.contains("usdt.mn_cfd_balance") || message.contains("usdt.crazy_cfd_balance") || message.contains("market.usdt.cfd_follow_balance") || message.contains("usdt.mn_crazy_cfd_balance")) {
            // All six balance variants share one event tag, so subscribers have to tell the
            // accounts apart from the payload.
            SocketContractAccount socketContractAccount = GsonUtils.fromJson(message, SocketContractAccount.class);
            if (socketContractAccount != null) {
                RxBusUtils.Companion.getInstance().post(new BusEvent("update_account_balance", socketContractAccount));
            }
        }
        //场外订单列表
        else if (message.contains("usdt_cny.own_otc_list")) {
            // OTC order lists are posted under their own tag. The price branch below is matched
            // separately because the two channel names do not overlap.
            OtcOrderlistSub otcOrders = GsonUtils.fromJson(message, OtcOrderlistSub.class);
            if (otcOrders != null) {
                RxBusUtils.Companion.getInstance().post(new BusEvent("update_otc_order_list", otcOrders));
            }
        } else if (message.contains("market.usdt_cny.own_otc_price")) {//场外最新价格
            NewstPrice otcLastPrice = GsonUtils.fromJson(message, NewstPrice.class);
            if (otcLastPrice != null) {
                RxBusUtils.Companion.getInstance().post(new BusEvent("update_otc_cny_last_price", otcLastPrice));
            }
        } else if (message.contains("cfd_trade_record_list") || message.contains("spot_trade_record_list")) {
            //成交记录
            JSONObject tickerObj = (JSONObject) JSON.parse(message);
            // Uses the same ticker-or-batch split as the kline branch: a ticker means one new
            // trade, and its absence means a full SocketNowtrade list.
            SocketNowtrade.TickerBean ticker = tickerObj.getObject("ticker", SocketNowtrade.TickerBean.class);
            if (ticker == null) {
                SocketNowtrade nowtrade = GsonUtils.fromJson(message, SocketNowtrade.class);
                if (nowtrade != null) {
                    RxBus.getDefault().post(nowtrade);
                }
            } else {
                SocketNowtradeSingle nowtrade = GsonUtils.fromJson(message, SocketNowtradeSingle.class);
                if (nowtrade != null && nowtrade.ticker != null) {
                    RxBus.getDefault().post(nowtrade);
                }
            }
        } else if (message.contains("market.btc.index_rise_fall")) {
            //指数涨跌
            IndexRiseAndFallSocketModel socketModel = GsonUtils.fromJson(message, IndexRiseAndFallSocketModel.class);
            // The data is posted under an event tag equal to the channel name itself.
            if (socketModel != null && socketModel.getData() != null)
                RxBusUtils.Companion.getInstance().post(new BusEvent("market.btc.index_rise_fall", socketModel.getData()));
        } else if (message.contains("pong")) {//pong
        }
    }

    /**
     * Runs on the handler thread. It closes and drops any existing client first, so each TYPE_INIT
     * task starts from a brand-new WebSocketClient.
     */
    private void openConnection() {
        if (client != null) {
            client.close();
            client = null;
        }
        // The host comes from the stored service line. A null or empty value falls back to the
        // built-in default address.
        String webSocketHost = SmartSpUtil.getSocketServiceLine();
        //获取不到线路时连接默认地址
        URI uri = webSocketHost != null && !webSocketHost.isEmpty() ? URI.create(webSocketHost)
                : URI.create("wss://websocket.exchange.example/");
        LogUtils.debugInfo("WebSocket webSocketHost：" + webSocketHost);
        client = new WebSocketClient(uri) {
            @Override
            public void onError(Exception ex) {
                LogUtils.debugInfo("listener onError() 连接出错：" + ex.getMessage());
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                LogUtils.debugInfo("listener onClose() 连接断开_reason：" + reason);
                // closedOnPurpose is set only by destroyClient and cleared by initClient. Any
                // other close, whether local or remote, leads to scheduleReconnect.
                if (!closedOnPurpose) {
                    JWebSocketClientService.reconnect(JWebSocketClientService.this);
                }
            }

            @Override
            public void onMessage(String message) {
                handleIncoming(JWebSocketClientService.this, message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                // Binary frames hold gzip-compressed text. They are decompressed to a string and
                // sent through the same dispatch as text frames.
                super.onMessage(bytes);
                //监听二进制
                String message = GzipUtil.decompressToString(bytes.array());
                handleIncoming(JWebSocketClientService.this, message);
            }

            @Override
            public void onOpen(ServerHandshake handshake) {
                // On every open, including reconnects, the saved subscription requests are sent
                // again before the heartbeat starts.
                LogUtils.debugInfo("listener onOpen cmd count " + SocketMsgManager.requests.size());
                if (ObjectUtils.isNotEmpty(SocketMsgManager.requests)) {
                    // The clone keeps the old entries to loop over after the live requests map is
                    // cleared.
                    HashMap<String, WebSocketReq> cloneRequest = (HashMap) SocketMsgManager.requests.clone();
                    SocketMsgManager.requests.clear();
                    LogUtils.debugInfo("listener onOpen 重启币信息");
                    //重启币信息
                    SocketMsgManager.resubscribeAll();
                    for (String name : cloneRequest.keySet()) {
                        WebSocketReq value = cloneRequest.get(name);
                        // Each saved key is matched by substring against these channels in order,
                        // and the first match decides which subscribe call restores it.
                        if (name.contains("usdt.cfd_detail")) {
                            //币信息已在上面重启
                        } else if (name.contains("market.usdt.cfd_position")) {
                            SocketMsgManager.subscribeCfdPosition();
                            LogUtils.debugInfo("listener onOpen 重启持仓信息");
                        } else if (name.contains("market.usdt.mn_cfd_position")) {//模拟盘
                            SocketMsgManager.subscribeMnCfdPosition();
                            LogUtils.debugInfo("listener onOpen 重启模拟盘持仓信息");
                        } else if (name.contains("market.usdt.cfd_follow_position")) {//全仓跟单
                            LogUtils.debugInfo("listener onOpen 重启全仓跟单持仓");
                            SocketMsgManager.subscribeCfdFollowPosition();
                        } else if (name.contains("market.usdt.cfd_fixed_position")) {
                            LogUtils.debugInfo("listener onOpen 重启逐仓持仓");
                            SocketMsgManager.subscribeCfdFixedPosition();
                        } else if (name.contains("market.usdt.crazy_cfd_position")) {//疯狂合约
                            LogUtils.debugInfo("listener onOpen 重启疯狂合约持仓");
                            SocketMsgManager.subscribeCrazyCfdPosition();
                        } else if (name.contains("cfd_kline")) {//加入k线
                            if (value == null) {
                                LogUtils.debugInfo("listener onOpen 重启value空");
                                return;
                            }
                            LogUtils.debugInfo("listener onOpen 重启k线");
                            // A kline subscription is restored with the coin and candle period
                            // saved in its request.
                            SocketMsgManager.subscribeKline(value.coinName, value.kLineTime);
                        } else if (name.contains("market.usdt.cfd_balance")) {
                            SocketMsgManager.subscribeCfdBalance();
                        } else if (name.contains("usdt.cfd_fixed_balance")) {
                            SocketMsgManager.subscribeCfdFixedBalance();
                        } else if (name.contains("usdt.mn_cfd_balance")) {
                            SocketMsgManager.subscribeMnCfdBalance();
                        } else if (name.contains("usdt.crazy_cfd_balance")) {
                            SocketMsgManager.subscribeCrazyCfdBalance();
                        } else if (name.contains("market.usdt.cfd_follow_balance")) {
                            SocketMsgManager.subscribeCfdFollowBalance();
                        } else if (name.contains("market.usdt_cny.own_otc_list")) {
                            // Restoring the OTC list sends both list subscriptions, list 2 first
                            // and then list 1.
                            SocketMsgManager.subscribeOtcList2();
                            SocketMsgManager.subscribeOtcList1();
                        } else if (name.contains("market.usdt_cny.own_otc_price")) {
                            SocketMsgManager.subscribeOtcPrice();
                        } else if (name.contains("cfd_trade_record_list")) {
                            // A trade record subscription needs the saved coin name, so an entry
                            // without a request object is skipped.
                            if (value != null) {
                                SocketMsgManager.subscribeTradeRecordList(value.coinName);
                            }
                        } else if (name.contains("pong")) {

                        }
                    }
                }
                // After the replay, a ping is posted with zero delay, which starts the heartbeat
                // loop on the handler thread.
                LogUtils.debugInfo("listener onOpen 连接成功");
                //开始发送心跳
                delayPing(JWebSocketClientService.this, 0);

            }
        };
        //连接
        try {
            // A timeout of 0 turns off the library's own lost-connection check, so liveness here
            // depends on the ping loop and onClose.
            client.setConnectionLostTimeout(0);
            // Blocks the handler thread until the handshake succeeds or fails, so tasks posted
            // meanwhile wait in the queue behind it.
            client.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The handler is assigned before initClient is called, so initClient's null check passes and
     * the first TYPE_INIT task is queued during onCreate.
     */
    private void startHandlerThread() {
        //启动新的线程
        HandlerThread handlerThread = new HandlerThread(getClass().getSimpleName());
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new SocketHandler(looper);
        initClient();
    }

    /**
     * Removes every pending task, including the next ping and any queued sends, before posting the
     * reconnect, so only one reconnect is ever pending.
     */
    private void scheduleReconnect() {
        if (ObjectUtils.isNotEmpty(handler)) {
            handler.removeCallbacksAndMessages(null);
            MsgRunnable msgRunnable = MsgRunnable.obtain(this);
            MsgRunnable.setType(msgRunnable, MsgRunnable.TYPE_RECONNECT);
            // TYPE_RECONNECT has no branch of its own in run. A client in CLOSING or CLOSED state
            // calls reconnectBlocking, a NOT_YET_CONNECTED client calls connectBlocking, and an
            // open client is left as it is.
            handler.postDelayed(msgRunnable, RECONNECT_DELAY);
        }
    }

    /**
     * Pending tasks are not cleared here. onOpen passes a delay of 0 and the ping loop passes
     * SEND_HEART_DELAY.
     */
    private void sendPingDelayed(int delay) {
        if (ObjectUtils.isNotEmpty(handler)) {
            MsgRunnable msgRunnable = MsgRunnable.obtain(this);
            MsgRunnable.setType(msgRunnable, MsgRunnable.TYPE_SEND_PING);
            handler.postDelayed(msgRunnable, delay);
        }
    }

    /**
     * The flag is set before anything else, so the onClose raised by the later close does not
     * schedule a reconnect. Pending tasks are dropped and TYPE_DESTROY is queued, and that task
     * closes the client only if it is open.
     */
    public void destroyClient() {
        closedOnPurpose = true;
        if (ObjectUtils.isNotEmpty(handler)) {
            handler.removeCallbacksAndMessages(null);
            MsgRunnable msgRunnable = MsgRunnable.obtain(this);
            MsgRunnable.setType(msgRunnable, MsgRunnable.TYPE_DESTROY);
            handler.post(msgRunnable);
        }
    }

    /**
     * Clears the purposeful-close flag, drops all pending tasks and queues TYPE_INIT, which
     * rebuilds the client from scratch. MsgRunnable also calls this when a blocking reconnect is
     * interrupted.
     */
    public void initClient() {
        closedOnPurpose = false;
        if (ObjectUtils.isNotEmpty(handler)) {
            handler.removeCallbacksAndMessages(null);
            MsgRunnable msgRunnable = MsgRunnable.obtain(this);
            MsgRunnable.setType(msgRunnable, MsgRunnable.TYPE_INIT);
            handler.post(msgRunnable);
        }
    }

    /**
     * The send is queued in order behind earlier tasks. It is lost if scheduleReconnect,
     * initClient or destroyClient clears the queue first, and it is not sent if the client is not
     * open when the task runs.
     */
    public void sendMessage(String message) {
        if (ObjectUtils.isNotEmpty(handler)) {
            MsgRunnable msgRunnable = MsgRunnable.obtain(this);
            MsgRunnable.setType(msgRunnable, MsgRunnable.TYPE_SEND_MSG);
            MsgRunnable.setMessage(msgRunnable, message);
            handler.post(msgRunnable);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The connection starts when the service is created, before any client binds.
        startHandlerThread();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The close is called from the main thread, not through the handler queue.
        if (client != null) {
            client.close();
        }
        // Pending tasks are removed before the looper quits, and the handler is set to null so
        // that later posting calls skip their work at the isNotEmpty check.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
    }

    /**
     * Below API 26, this shows an empty notification and starts AuxiliaryService. From API 26 on,
     * it builds a notification on a minimum-importance channel. Both paths use FOREGROUND_ID.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        /** 如果Service被终止
         * 当资源允许情况下，重启service
         */
        if (Build.VERSION.SDK_INT < 26) {
            // AuxiliaryService starts in the foreground with the same id and then stops itself at
            // once.
            startService(new Intent(this, AuxiliaryService.class));
            startForeground(FOREGROUND_ID, new Notification());
        } else {
            Intent nfIntent = new Intent(this, MainActivity.class);
            // Tapping the notification opens MainActivity.
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext())
                    .setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                    .setPriority(Notification.PRIORITY_MIN)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("正在前台运行")
                    .setWhen(System.currentTimeMillis());
            String CHANNEL_ONE_ID = "1";
            String CHANNEL_ONE_NAME = "CHANNEL_ONE_NAME";
            NotificationChannel notificationChannel = null;
            // On API 26 and above, the channel has to exist before startForeground is called with
            // a notification that names it, so it is created before the build.
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, android.app.NotificationManager.IMPORTANCE_MIN);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            android.app.NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ONE_ID);
            Notification notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            startForeground(FOREGROUND_ID, notification);
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and so opens a new connection.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Helper service that calls startForeground with FOREGROUND_ID, then stopSelf, then
     * stopForeground(true), all within one onStartCommand.
     */
    public static class AuxiliaryService extends Service {

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(FOREGROUND_ID, new Notification());
            stopSelf();
            stopForeground(true);
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }


    /**
     * Gives bound callers this outer service instance through both the public field and
     * getService.
     */
    public class JWebSocketClientBinder extends Binder {
        public final JWebSocketClientService service = JWebSocketClientService.this;

        public JWebSocketClientBinder() {

        }

        public JWebSocketClientService getService() {
            return service;
        }
    }

    /**
     * handleMessage is empty because only Runnables are posted here, and Handler runs a posted
     * Runnable directly without calling handleMessage.
     */
    public static class SocketHandler extends Handler {


        public SocketHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }

    /**
     * A pooled unit of work that holds the service weakly. The type selects the action, and
     * message is read only by TYPE_SEND_MSG.
     */
    public static class MsgRunnable implements Runnable {
        private static final String TYPE_INIT = "msg_type_init";
        private static final String TYPE_SEND_PING = "msg_type_send_ping";
        private static final String TYPE_SEND_MSG = "msg_type_send_msg";
        private static final String TYPE_DESTROY = "msg_type_destroy";
        private static final String TYPE_RECONNECT = "msg_type_reconnect";
        /**
         * A concurrent queue, because obtain is called from socket callbacks and other callers'
         * threads while recycle runs on the handler thread.
         */
        private static final Queue<MsgRunnable> pool = new ConcurrentLinkedQueue<>();
        private WeakReference<JWebSocketClientService> serviceRef;
        private String type;
        private String message;

        public MsgRunnable(JWebSocketClientService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        /**
         * Reuses a pooled instance when one is available and rebinds it to the given service.
         * Callers always set the type right after, and a leftover message is read only for sends,
         * which always set a new one.
         */
        public static MsgRunnable obtain(JWebSocketClientService service) {
            MsgRunnable msgRunnable = pool.poll();
            if (msgRunnable == null) {
                msgRunnable = new MsgRunnable(service);
            } else {
                msgRunnable.serviceRef = new WeakReference<>(service);
            }
            return msgRunnable;
        }

        /**
         * Returns the value it sets; callers here ignore the return value.
         */
        public static String setType(MsgRunnable msgRunnable, String type) {
            msgRunnable.type = type;
            return type;
        }

        public static String setMessage(MsgRunnable msgRunnable, String message) {
            msgRunnable.message = message;
            return message;
        }

        public void recycle() {
            pool.offer(this);
        }

        /**
         * If the service has been collected, the task does nothing. TYPE_INIT connects whatever
         * the client state is, and every other type depends on the client's ready state.
         */
        @Override
        public void run() {
            try {
                JWebSocketClientService service = serviceRef.get();
                if (ObjectUtils.isNotEmpty(service)) {
                    if (TYPE_INIT.equals(type)) {
                        connect(service);
                    } else {
                        WebSocketClient client = JWebSocketClientService.getClient(service);
                        if (ObjectUtils.isNotEmpty(client)) {
                            // Ping, send and destroy act only on an open client. A reconnect task
                            // that finds the client already open does nothing.
                            if (client.isOpen()) {
                                if (TYPE_SEND_PING.equals(type)) {
                                    try {
                                        // The ping body is a PingReq carrying the current time,
                                        // formatted by DateUtil.
                                        String message = GsonUtils.toJson(new PingReq(DateUtil.formatDashDateTime(System.currentTimeMillis())));
                                        client.send(message);
                                        // The next ping is scheduled only after a successful send,
                                        // so a failed ping stops the loop until the next onOpen
                                        // starts it again.
                                        delayPing(service, SEND_HEART_DELAY);
                                    } catch (WebsocketNotConnectedException e) {
                                        e.printStackTrace();
                                        try {
                                            // If a ping cannot be sent, the same client reconnects
                                            // in place. If that wait is interrupted, initClient
                                            // rebuilds the client from scratch.
                                            client.reconnectBlocking();
                                            LogUtils.debugInfo(" WebSocket Ping 未连接，开始重连 " + client.getURI() + " " + e);
                                        } catch (InterruptedException ie) {
                                            LogUtils.debugInfo(" WebSocket Ping 未连接，重连异常，重新初始化 " + client.getURI() + " " + ie);
                                            service.initClient();
                                            ie.printStackTrace();
                                        }
                                    }
                                } else if (TYPE_SEND_MSG.equals(type)) {
                                    try {
                                        LogUtils.debugInfo("WebSocket Send Msg : " + message);
                                        client.send(message);
                                    }  catch (WebsocketNotConnectedException e) {
                                        e.printStackTrace();
                                        try {
                                            // Same recovery as for ping: an in-place reconnect,
                                            // with a full re-init if the wait is interrupted. The
                                            // failed message is not sent again.
                                            client.reconnectBlocking();
                                            LogUtils.debugInfo(" WebSocket sendMsg 未连接，开始重连 " + client.getURI() + " " + e);
                                        } catch (InterruptedException ie) {
                                            LogUtils.debugInfo(" WebSocket sendMsg 未连接，重连异常，重新初始化 " + client.getURI() + " " + ie);
                                            service.initClient();
                                            ie.printStackTrace();
                                        }
                                    }
                                } else if (TYPE_DESTROY.equals(type)) {
                                    client.close();
                                }
                            } else if (client.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                                LogUtils.debugInfo(" WebSocket 未连接 " + client.getURI());
                                try {
                                    client.connectBlocking();
                                } catch (IllegalStateException | InterruptedException e) {
                                    LogUtils.debugInfo(" WebSocket 连接非法状态异常，重新初始化 " + client.getURI() + " " + e);
                                    service.initClient();
                                }
                            } else if (client.getReadyState().equals(ReadyState.CLOSING) || client.getReadyState().equals(ReadyState.CLOSED)) {
                                try {
                                    LogUtils.debugInfo(" WebSocket 正在关闭或已关闭 " + client.getURI());
                                    client.reconnectBlocking();
                                    LogUtils.debugInfo(" WebSocket 正在关闭或已关闭，开始重连 " + client.getURI());
                                } catch (InterruptedException e) {
                                    LogUtils.debugInfo(" WebSocket 正在关闭或已关闭，开始重连，出现异常 " + client.getURI() + " " + e);
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } finally {
                // The instance always goes back to the pool, even when the service is gone or an
                // exception escapes.
                recycle();
            }
        }
    }
}
