/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of spot trading: orders, current and history entrusts, cancel (NOT_SIGN body).
 *
 * Orders are the app's SpotGoodsOrderEntrustModel rows, kept in UserState.orders("spot") (open, newest
 * first) and ("spotHistory") (closed). There is no matching engine: an order rests, its quote (buy) or coin
 * (sell) frozen in the spot account, until it is cancelled.
 * The order itself comes sealed (signed), so its side, type, pair, amount and price can't be read here: the
 * stand-in places what its state tells - a limit buy of the smallest amount the pair allows (its
 * tradeMinLimit) at the current price, on the spot pair the caller trades on the websocket (the order
 * book of the trade page, market.{coin}_{base}.spot_entrust_list, which comes plain), else the first pair. The history filters come
 * sealed too, so the history and the trade details answer all of the caller's closed orders and fills.
 */
package com.mix.app.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mix.app.server.Call;
import com.mix.app.server.Json;
import com.mix.app.server.Market;
import com.mix.app.server.Reply;
import com.mix.app.server.Router;
import com.mix.app.server.Routes;
import com.mix.app.server.UserState;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpotRoutes implements Routes {
    private static final Pattern SPOT_CHANNEL = Pattern.compile("market\\.([a-z0-9]+)_([a-z0-9]+)\\.spot_entrust_list(\\..*)?",
            Pattern.CASE_INSENSITIVE);

    @Override
    public void register(Router r) {
        // ContractApi.getUserEntrustListBySpotGoods -> List<SpotGoodsOrderEntrustModel>
        r.get("spot/order/spot-goods/user-entrust-list", c -> c.requireUser().orders("spot"));
        // ContractApi.addSpotGoodsOrder(SpotGoodsPlaceOrderModel) -> String (sealed: see the note at the top)
        r.post("spot/order/spot-goods/add", SpotRoutes::add);
        // ContractApi.getEntrustHistoryBySpotGoods / getTradeDetailBySpotGoods -> List<SpotGoodsOrderEntrustModel>
        r.get("spot/order/spot-goods/entrust-history", c -> c.requireUser().orders("spotHistory"));
        r.get("spot/order/spot-goods/trading-detail", c -> c.requireUser().orders("spotFills"));
        // ContractApi.cancelSpotGoodsOrder(CancelEntrust {list: [entrustNo]}) -> String; comes plain
        r.post("spot/order/spot-goods/cancel", SpotRoutes::cancel);
    }

    private static Object add(Call c) {
        UserState u = c.requireUser();
        String[] pair = watchedPair(c, u);
        Market m = c.state.market(pair[0]);
        if (m == null) return Reply.fail("4003", "Unknown trading pair");
        BigDecimal amount = Json.num(m.seed, "tradeMinLimit", BigDecimal.ONE.movePointLeft(m.amountPrecise))
                .setScale(m.amountPrecise, RoundingMode.UP);
        BigDecimal price = m.price;
        BigDecimal turnover = amount.multiply(price).setScale(m.pricePrecise, RoundingMode.UP);
        if (!AssetsRoutes.freeze(u, "spot", pair[1], turnover)) return Reply.fail("4001", "Insufficient balance");
        String no = String.valueOf(c.state.nextId());
        u.orders("spot").add(0, Json.obj("id", no, "orderDirection", "BUY", "priceType", "LIMIT",
                "orderStatusType", null, "coinName", m.symbol + "/" + pair[1], "no", no,
                "amount", amount.toPlainString(), "entrustAmount", amount.toPlainString(),
                "price", m.fmt(price), "averagePrice", "0", "dealAmount", "0", "orderFee", "0",
                "turnover", "0", "totalTurnover", turnover.toPlainString(), "volume", "0",
                "createTime", AssetsRoutes.now(), "dealTime", null, "completeTime", null));
        return "";
    }

    /** Cancels the listed open orders: each leaves the open list for the history and unfreezes its quote. */
    private static Object cancel(Call c) {
        UserState u = c.requireUser();
        JsonObject body = c.json();
        JsonArray ids = body == null || !body.has("list") || !body.get("list").isJsonArray()
                ? new JsonArray() : body.getAsJsonArray("list");
        int cancelled = 0;
        for (JsonElement id : ids) {
            for (Iterator<JsonObject> it = u.orders("spot").iterator(); it.hasNext(); ) {
                JsonObject o = it.next();
                if (!Json.str(o, "no", "").equals(id.getAsString())) continue;
                it.remove();
                String quote = Json.str(o, "coinName", "/USDT").split("/")[1];
                AssetsRoutes.unfreeze(u, "spot", quote, Json.num(o, "totalTurnover", BigDecimal.ZERO), true);
                o.addProperty("orderStatusType", "USER_CANCEL_SUCCESS");
                o.addProperty("completeTime", AssetsRoutes.now());
                o.addProperty("dealTime", AssetsRoutes.now());
                u.orders("spotHistory").add(0, o);
                cancelled++;
            }
        }
        return cancelled == 0 ? Reply.fail("4004", "No such open order") : "";
    }

    /** {coin, base} of the spot order book the caller's websocket watches (its own subscription first). */
    private static String[] watchedPair(Call c, UserState u) {
        String[] any = null;
        for (Map<String, String> channels : c.server.subscriptions().values()) {
            for (Map.Entry<String, String> e : channels.entrySet()) {
                Matcher matcher = SPOT_CHANNEL.matcher(e.getKey());
                if (!matcher.matches()) continue;
                String[] pair = {matcher.group(1).toUpperCase(), matcher.group(2).toUpperCase()};
                if (u.token.equals(e.getValue())) return pair;
                if (any == null) any = pair;
            }
        }
        if (any != null) return any;
        List<String> first = List.copyOf(c.state.markets.keySet());
        return new String[]{first.isEmpty() ? "" : first.get(0), "USDT"};
    }
}
