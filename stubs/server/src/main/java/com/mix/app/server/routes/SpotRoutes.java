/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of spot trading: orders, current and history entrusts, cancel (NOT_SIGN body).
 *
 * Orders are the app's SpotGoodsOrderEntrustModel rows, kept in UserState.orders("spot") (open, newest
 * first) and ("spotHistory") (closed). There is no matching engine: an order rests, its quote (buy) or coin
 * (sell) frozen in the spot account, until it is cancelled. A market order is valued at the current price.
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
        String no = String.valueOf(c.state.nextId());
        u.orders("spot").add(0, Json.obj("id", no, "orderDirection", side, "priceType", kind,
                "orderStatusType", null, "coinName", m.symbol + "/" + pair[1], "no", no,
                "amount", amount.toPlainString(), "entrustAmount", amount.toPlainString(),
                "price", price.toPlainString(), "averagePrice", "0", "dealAmount", "0", "orderFee", "0",
                "turnover", "0", "totalTurnover", turnover.toPlainString(), "volume", "0",
                "createTime", AssetsRoutes.now(), "dealTime", null, "completeTime", null));
        return "";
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
            AssetsRoutes.unfreeze(u, "spot", buy ? pair[1] : pair[0],
                    Json.num(o, buy ? "totalTurnover" : "amount", BigDecimal.ZERO), true);
            o.addProperty("orderStatusType", "USER_CANCEL_SUCCESS");
            o.addProperty("completeTime", AssetsRoutes.now());
            o.addProperty("dealTime", AssetsRoutes.now());
            u.orders("spotHistory").add(0, o);
        }
        return "";
    }
}
