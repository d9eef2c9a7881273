/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of spot trading: orders, current and history entrusts, cancel (NOT_SIGN body).
 *
 * Orders are the app's SpotGoodsOrderEntrustModel rows, kept in UserState.orders("spot") (open, newest
 * first), ("spotHistory") (filled or cancelled) and ("spotFills") (one row a fill, for the trade details).
 * Placing an order freezes its quote (buy) or coin (sell) in the spot account. A market order fills at once at
 * the current price; a limit order rests until the moving price reaches it (State.tick calls fillReached) and
 * fills at its own price, or until it is cancelled. A fill spends the frozen side and pays the other side in,
 * less the market's fee rate (seed feeRate) in that coin. Each step books a bill row of the app's spot bill
 * types: SPOT_BUY/SELL_PENDING_FROZEN, SPOT_BUY/SELL_SUCCESS, SPOT_FEE, SPOT_BUY/SELL_CANCEL_FROZEN.
 */
package com.mix.app.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mix.app.server.Call;
import com.mix.app.server.Json;
import com.mix.app.server.Market;
import com.mix.app.server.Reply;
import com.mix.app.server.Router;
import com.mix.app.server.Routes;
import com.mix.app.server.State;
import com.mix.app.server.UserState;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SpotRoutes implements Routes {
    @Override
    public void register(Router r) {
        // ContractApi.getUserEntrustListBySpotGoods -> List<SpotGoodsOrderEntrustModel>
        r.get("spot/order/spot-goods/user-entrust-list", c -> c.requireUser().orders("spot"));
        // ContractApi.addSpotGoodsOrder(SpotGoodsPlaceOrderModel: type, orderType, tradingPair, amount, price) -> String
        r.post("spot/order/spot-goods/add", SpotRoutes::add);
        // ContractApi.getEntrustHistoryBySpotGoods / getTradeDetailBySpotGoods -> List<SpotGoodsOrderEntrustModel>
        r.get("spot/order/spot-goods/entrust-history", c -> filtered(c, c.requireUser().orders("spotHistory")));
        r.get("spot/order/spot-goods/trading-detail", c -> filtered(c, c.requireUser().orders("spotFills")));
        // ContractApi.cancelSpotGoodsOrder(CancelEntrust {list: [entrustNo]}) -> String; comes plain
        r.post("spot/order/spot-goods/cancel", SpotRoutes::cancel);
    }

    private static Object add(Call c) {
        UserState u = c.requireUser();
        String[] pair = c.param("tradingPair", "").toUpperCase(Locale.ROOT).split("/");
        Market m = c.state.market(pair[0]);
        if (m == null || pair.length != 2 || !c.state.seed.getAsJsonArray("spotBases").contains(new JsonPrimitive(pair[1]))) {
            return Reply.fail("4003", "Unknown trading pair");
        }
        String side = c.param("type", "");
        String kind = c.param("orderType", "");
        if (!List.of("BUY", "SELL").contains(side) || !List.of("LIMIT", "MARKET").contains(kind)) {
            return Reply.fail("4005", "Unknown order type");
        }
        BigDecimal amount = c.positive("amount");
        BigDecimal price = kind.equals("LIMIT") ? c.positive("price") : m.price;
        BigDecimal turnover = amount.multiply(price).setScale(m.pricePrecise, RoundingMode.UP);
        boolean buy = side.equals("BUY");
        if (!AssetsRoutes.freeze(u, "spot", buy ? pair[1] : m.symbol, buy ? turnover : amount)) {
            return Reply.fail("4001", "Insufficient balance");
        }
        AssetsRoutes.bill(u, "spot", buy ? "SPOT_BUY_PENDING_FROZEN" : "SPOT_SELL_PENDING_FROZEN",
                (buy ? turnover : amount).negate(), buy ? pair[1] : m.symbol);
        String no = String.valueOf(c.state.nextId());
        JsonObject order = Json.obj("id", no, "orderDirection", side, "priceType", kind,
                "orderStatusType", null, "coinName", m.symbol + "/" + pair[1], "no", no,
                "amount", amount.toPlainString(), "entrustAmount", amount.toPlainString(),
                "price", price.toPlainString(), "averagePrice", "0", "dealAmount", "0", "orderFee", "0",
                "turnover", "0", "totalTurnover", turnover.toPlainString(), "volume", "0",
                "createTime", AssetsRoutes.now(), "dealTime", null, "completeTime", null);
        u.orders("spot").add(0, order);
        if (kind.equals("MARKET")) fill(u, m, order);
        return "";
    }

    /** Fills each open limit order of the user whose price the market's price has reached (buy: at or below, sell: at or above). */
    public static void fillReached(State s, UserState u) {
        for (JsonObject o : new ArrayList<>(u.orders("spot"))) {
            Market m = s.market(Json.str(o, "coinName", "").split("/")[0]);
            if (m == null) continue;
            int side = m.price.compareTo(Json.num(o, "price", BigDecimal.ZERO));
            if (Json.str(o, "orderDirection", "").equals("BUY") ? side <= 0 : side >= 0) fill(u, m, o);
        }
    }

    /**
     * Fills an open order whole at its price: the frozen quote (buy) or coin (sell) is spent, the coin (buy) or
     * turnover (sell) comes in less the fee; the order moves to the history, filled, with one fill row.
     */
    private static void fill(UserState u, Market m, JsonObject o) {
        u.orders("spot").remove(o);
        String[] pair = Json.str(o, "coinName", "").split("/");
        boolean buy = Json.str(o, "orderDirection", "").equals("BUY");
        BigDecimal amount = Json.num(o, "amount", BigDecimal.ZERO);
        BigDecimal turnover = Json.num(o, "totalTurnover", BigDecimal.ZERO);
        AssetsRoutes.unfreeze(u, "spot", buy ? pair[1] : pair[0], buy ? turnover : amount, false);
        String coin = buy ? pair[0] : pair[1];
        BigDecimal got = buy ? amount : turnover;
        BigDecimal fee = got.multiply(Json.num(m.seed, "feeRate", BigDecimal.ZERO));
        u.add("spot", coin, got.subtract(fee));
        AssetsRoutes.bill(u, "spot", buy ? "SPOT_BUY_SUCCESS" : "SPOT_SELL_SUCCESS", got, coin);
        if (fee.signum() > 0) AssetsRoutes.bill(u, "spot", "SPOT_FEE", fee.negate(), coin);
        String now = AssetsRoutes.now();
        o.addProperty("orderStatusType", "COMPLETE_DEAL");
        o.addProperty("averagePrice", Json.str(o, "price", "0"));
        o.addProperty("dealAmount", amount.toPlainString());
        o.addProperty("volume", amount.toPlainString());
        o.addProperty("turnover", turnover.toPlainString());
        o.addProperty("orderFee", fee.toPlainString());
        o.addProperty("dealTime", now);
        o.addProperty("completeTime", now);
        u.orders("spotHistory").add(0, o);
        JsonObject deal = Json.copy(o);
        deal.addProperty("singleDealPrice", Json.str(o, "price", "0"));
        u.orders("spotFills").add(0, deal);
    }

    /** The caller's rows that match the filters the history screens send, one page of them. */
    private static List<JsonObject> filtered(Call c, List<JsonObject> rows) {
        String from = c.param("startTime", "");
        String to = c.param("endTime", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            String day = Json.str(o, "createTime", "");
            day = day.substring(0, Math.min(10, day.length()));
            if (matches(c, "type", o, "orderDirection") && matches(c, "orderType", o, "priceType")
                    && matches(c, "tradingPair", o, "coinName") && matches(c, "orderStatus", o, "orderStatusType")
                    && matches(c, "entrustNo", o, "no")
                    && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                out.add(o);
            }
        }
        return c.page(out);
    }

    /** True when the filter is not sent (or sent empty: "all") or equals the row's field. */
    private static boolean matches(Call c, String filter, JsonObject row, String field) {
        String value = c.param(filter, "");
        return value.isEmpty() || value.equalsIgnoreCase(Json.str(row, field, ""));
    }

    /** Cancels the listed open orders of the caller: each leaves the open list for the history and unfreezes what it held. */
    private static Object cancel(Call c) {
        UserState u = c.requireUser();
        JsonObject body = c.json();
        JsonArray ids = body == null || !body.has("list") || !body.get("list").isJsonArray()
                ? new JsonArray() : body.getAsJsonArray("list");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject found = null;
            for (JsonObject o : u.orders("spot")) if (Json.str(o, "no", "").equals(id.getAsString())) found = o;
            if (found == null) return Reply.fail("4004", "No such open order");
            orders.add(found);
        }
        if (orders.isEmpty()) return Reply.fail("4004", "No such open order");
        for (JsonObject o : orders) {
            u.orders("spot").remove(o);
            String[] pair = Json.str(o, "coinName", "/USDT").split("/");
            boolean buy = Json.str(o, "orderDirection", "").equals("BUY");
            BigDecimal held = Json.num(o, buy ? "totalTurnover" : "amount", BigDecimal.ZERO);
            AssetsRoutes.unfreeze(u, "spot", buy ? pair[1] : pair[0], held, true);
            AssetsRoutes.bill(u, "spot", buy ? "SPOT_BUY_CANCEL_FROZEN" : "SPOT_SELL_CANCEL_FROZEN", held, buy ? pair[1] : pair[0]);
            o.addProperty("orderStatusType", "USER_CANCEL_SUCCESS");
            o.addProperty("completeTime", AssetsRoutes.now());
            o.addProperty("dealTime", AssetsRoutes.now());
            u.orders("spotHistory").add(0, o);
        }
        return "";
    }
}
