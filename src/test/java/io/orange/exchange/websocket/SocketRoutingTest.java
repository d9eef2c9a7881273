/*
 * Checks that websocket frames end up on RxBus as BusEvents whose action and payload class match
 * the channel. Both tests collect every event from bindEventApp into events, and first polls that
 * list for an action. framesAreRoutedByChannel connects to the server that StandIn points the app
 * at and subscribes six channels. priceChangeIsAgainstTheSameMarket feeds frames straight into
 * ResultDataConvertConfig.dispatch without any connection. tearDown unsubscribes through
 * SocketMsgManager and disposes the bus subscription.
 */
package io.orange.exchange.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnedor.common.data.bean.response.SingleRealTimeKLine;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.bean.response.SocketKlineInfo;

import io.orange.exchange.StandIn;
import io.orange.exchange.manager.BusEvent;
import io.orange.exchange.manager.RxBusUtils;
import io.orange.exchange.manager.SocketMsgManager;
import io.orange.exchange.mvp.entity.contract.IndexRiseAndFallModel;
import io.orange.exchange.websocket.manager.OkHttpWebSocketManager;
import io.orange.exchange.websocket.response.SocketHandicap;
import io.orange.exchange.websocket.response.SocketNowtrade;
import io.orange.exchange.websocket.response.SocketNowtradeSingle;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Frames from the stand-in's websocket reach RxBus under the event the channel names, with the
 * payload parsed into the class the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketRoutingTest {
    /**
     * CopyOnWriteArrayList, because the bus callback adds on another thread while the test thread
     * streams over the list.
     */
    private final List<BusEvent> events = new CopyOnWriteArrayList<>();
    /**
     * Set by each test and disposed in tearDown; it stays null if a test fails before binding.
     */
    private Disposable subscription;

    @After
    public void tearDown() {
        SocketMsgManager.unsubscribeAll();
        if (subscription != null) subscription.dispose();
    }

    /**
     * Waits up to 10 s for the action, then returns the payload of the earliest event that carries
     * it.
     */
    private Object first(String action) {
        StandIn.waitFor(() -> events.stream().anyMatch(e -> action.equals(e.getAction())), 10_000);
        return events.stream().filter(e -> action.equals(e.getAction())).findFirst().get().getObj();
    }

    @Test
    public void framesAreRoutedByChannel() {
        StandIn.pointApp();
        subscription = RxBusUtils.Companion.getInstance().bindEventApp(e -> {
            events.add(e);
            // A Kotlin function type must return Unit, hence Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        OkHttpWebSocketManager.Companion.getInstance().connectDefault();
        SocketMsgManager.subscribe("market.btc_usdt.cfd_detail");
        SocketMsgManager.subscribe("market.eth_usdt.spot_detail");
        SocketMsgManager.subscribe("market.btc_usdt.cfd_entrust_list");
        SocketMsgManager.subscribe("market.btc_usdt.cfd_kline.1min");
        SocketMsgManager.subscribe("market.btc_usdt.cfd_trade_record_list");
        SocketMsgManager.subscribe("market.btc.index_rise_fall");

        // A cfd_detail channel yields update_market and a spot_detail channel yields
        // update_spot_market, each carrying a TickerBean whose symbol is the market's first coin.
        assertEquals("BTC", ((SocketCoinInfo.TickerBean) first("update_market")).getSymbol());
        assertEquals("ETH", ((SocketCoinInfo.TickerBean) first("update_spot_market")).getSymbol());
        assertTrue(first("update_handicap") instanceof SocketHandicap);
        // One kline channel gives two actions, the list data and the last bar. The trade-record
        // channel below likewise gives a list and a single record.
        assertTrue(((SocketKlineInfo) first("update_kline_list_data")).data.size() > 0);
        assertTrue(first("update_kline_last_data") instanceof SingleRealTimeKLine);
        assertTrue(first("update_trade_record_list") instanceof SocketNowtrade);
        assertTrue(first("update_trade_record_single") instanceof SocketNowtradeSingle);
        // For index_rise_fall, the action is the channel name itself.
        assertTrue(first("market.btc.index_rise_fall") instanceof IndexRiseAndFallModel);
        // the six channels were subscribed on one connection (beside any that earlier screens left on it)
        List<String> six = List.of("market.btc_usdt.cfd_detail", "market.eth_usdt.spot_detail", "market.btc_usdt.cfd_entrust_list",
                "market.btc_usdt.cfd_kline.1min", "market.btc_usdt.cfd_trade_record_list", "market.btc.index_rise_fall");
        Map<String, Map<String, String>> subs = StandIn.server().subscriptions();
        // Each value is one connection's map keyed by channel; the test passes if any single
        // connection holds all six.
        assertTrue(subs.values().stream().anyMatch(m -> m.keySet().containsAll(six)));
    }

    @Test
    public void priceChangeIsAgainstTheSameMarket() {
        subscription = RxBusUtils.Companion.getInstance().bindEventApp(e -> {
            events.add(e);
            return Unit.INSTANCE;
        });
        // Only the channel name and the %s price vary between the frames below.
        String cfd = "{\"channel\":\"market.zzz_usdt.cfd_detail\",\"data\":{\"symbol\":\"ZZZ\",\"baseSymbol\":\"USDT\",\"price\":%s}}";
        // the bus takes its subscriber on another thread, so the first frame is sent until it arrives
        StandIn.waitFor(() -> {
            // The first frame is resent on each poll until any event arrives, so events may hold
            // several 100 tickers.
            ResultDataConvertConfig.INSTANCE.dispatch(String.format(cfd, 100));
            return !events.isEmpty();
        }, 10_000);
        ResultDataConvertConfig.INSTANCE.dispatch(String.format(cfd.replace("cfd_detail", "spot_detail"), 50));
        ResultDataConvertConfig.INSTANCE.dispatch(String.format(cfd, 101));
        // The 101 ticker's newchange must be 1.0. That is 101 − 100, or a 1 % rise from 100,
        // either way measured from the last contract price. Measured from the spot price of 50 in
        // between, it would be 51 or 102 %.
        StandIn.waitFor(() -> events.stream().anyMatch(e -> e.getObj() instanceof SocketCoinInfo.TickerBean
                && ((SocketCoinInfo.TickerBean) e.getObj()).price == 101), 10_000);
        // 100 then 101 on the contract market, whatever the spot market showed between them
        assertEquals(1.0, events.stream().map(BusEvent::getObj).filter(o -> o instanceof SocketCoinInfo.TickerBean)
                .map(o -> (SocketCoinInfo.TickerBean) o).filter(t -> t.price == 101).findFirst().get().newchange, 1e-9);
    }
}
