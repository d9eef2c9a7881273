/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of new coins: the launchpad (projects, statistics, details, reminders, subscriptions and the
 * caller's subscriptions) and pre-market trading (coins, sell config, chart, order book, publishing,
 * taking an order, the caller's orders). Seeded from seed.json "newCoin"; times there are hours from
 * the server's start.
 *
 * Every call here comes signed; the routes read what it holds: a project's code and the amount
 * subscribed (coins for an ICO, USDT for an IDO, as the buy screen sends it), a pre-market coin, side,
 * price and count, the order number taken, list filters and pages. Unknown projects, coins and
 * orders, amounts outside the project's limits or the balance are answered with the error wrapper.
 */
package com.mix.app.server.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mix.app.server.Call;
import com.mix.app.server.Json;
import com.mix.app.server.Reply;
import com.mix.app.server.Router;
import com.mix.app.server.Routes;
import com.mix.app.server.State;
import com.mix.app.server.UserState;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class NewCoinRoutes implements Routes {
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    @Override
    public void register(Router r) {
        // ContractApi.getSubscriptionList -> List<NewCoinDetailsModel>: every project, as the caller sees it
        r.get("spot/subscription/getSubscriptionList", c -> c.page(listed(c, projects(c.state))));
        // ContractApi.getSubscriptionStatistics -> LaunchpadStatisticsModel
        r.get("spot/subscription/subscriptionStatistics", c -> {
            BigDecimal people = BigDecimal.ZERO, amount = BigDecimal.ZERO;
            for (JsonObject p : projects(c.state)) {
                people = people.add(Json.num(p, "subscribers", BigDecimal.ZERO));
                amount = amount.add(Json.num(p, "totalPrice", BigDecimal.ZERO));
            }
            return Json.obj("totalNumberOfSubscribers", people.toPlainString(),
                    "totalSubscriptionAmount", amount.toPlainString(), "numberOfItems", String.valueOf(projects(c.state).size()));
        });
        r.get("spot/subscription/getNewCurrencyDetail", c -> listed(c, List.of(project(c))).get(0));
        // ContractApi.getCurrencyNotice / cancelCurrencyNotice -> String: the caller's reminder of a project
        r.get("spot/subscription/currencyNotice", c -> remind(c, true));
        r.get("spot/subscription/cancelCurrencyNotice", c -> remind(c, false));
        r.post("spot/subscription/apply", NewCoinRoutes::apply);
        // ContractApi.getMySubscriptionList -> List<NewCoinDetailsModel>: the projects the caller applied for (status WINNING: won)
        r.get("spot/subscription/getMySubscriptionList", c -> {
            UserState u = c.requireUser();
            String key = "WINNING".equals(c.param("status")) ? "winningAmount" : "userTotalPrice";
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject p : projects(c.state)) {
                JsonObject m = mine(c.state, u, p);
                if (Json.num(m, key, BigDecimal.ZERO).signum() > 0) mine.add(p);
            }
            return listed(c, mine);
        });

        // ContractApi.queryPreMarketCoinList -> List<PreMarketCoinDetailsModel>: the coins trading now (status 1: the expired)
        r.get("spot/pre/publish/preMarketTradingListByStatus", c -> {
            boolean expired = "1".equals(c.param("status"));
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject coin : preCoins(c.state)) if ("IN_PROGRESS".equals(Json.str(coin, "status", "")) != expired) open.add(coin);
            return open;
        });
        // ContractApi.getPreMarketSellConfig -> PreMarketTranSellConfigModel: the caller's subscribed coins
        r.get("spot/pre/publish/preMarketTradingByNewCurrencyId", c -> {
            UserState u = c.requireUser();
            JsonObject coin = coin(c);
            BigDecimal coins = BigDecimal.ZERO;
            for (JsonObject p : projects(c.state)) {
                if (Json.str(p, "codeNum", "").equals(Json.str(coin, "codeNum", null))) coins = Json.num(mine(c.state, u, p), "userAmount", BigDecimal.ZERO);
            }
            return Json.obj("availableAmount", coins.toPlainString(), "sellableRatio", "100");
        });
        // ContractApi.getPreMarketOrderView -> List<PreMarketOrderViewModel>: hourly averages of the deals
        r.get("spot/pre/publish/getPreMarketOrderView", NewCoinRoutes::chart);
        // ContractApi.getAllPrePublishOrderList -> List<PreMarketTranOrderModel>: the coin's open orders a
        // user of the asked side takes (orderType buy: the sell orders)
        r.post("spot/pre/publish/getAllPrePublishOrderList", c -> {
            String id = Json.str(coin(c), "newCurrencyId", "");
            String side = "buy".equalsIgnoreCase(c.param("orderType")) ? "SELL" : "BUY";
            List<JsonObject> book = new ArrayList<>();
            for (JsonObject o : orders(c.state)) {
                if ("WAIT".equals(Json.str(o, "orderStatus", "")) && side.equals(Json.str(o, "orderType", ""))
                        && id.equals(Json.str(o, "newCurrencyId", ""))) book.add(o);
            }
            return c.page(book);
        });
        // ContractApi.getAppPreMarketOrderList -> List<PreMarketTranOrderHistoryModel>: the coin's deals
        r.post("spot/pre/publish/getAppPreMarketOrderList", c -> {
            String id = Json.str(coin(c), "newCurrencyId", "");
            List<JsonObject> deals = new ArrayList<>();
            for (JsonObject o : orders(c.state)) {
                if ("WAIT".equals(Json.str(o, "orderStatus", "")) || o.has("takerOf") || !id.equals(Json.str(o, "newCurrencyId", ""))) continue;
                deals.add(Json.obj("id", o.get("id"), "orderType", o.get("orderType"), "orderNo", o.get("orderNo"),
                        "symbol", o.get("symbol"), "newCurrencyId", o.get("newCurrencyId"), "price", o.get("tradingAmount"),
                        "amount", o.get("tradingCount"), "orderAmount", o.get("orderAmount"), "totalAmount", o.get("totalAmount"),
                        "tradingTime", o.get("tradingTime"), "pledgeAmount", o.get("pledgeAmount"), "status", o.get("orderStatus")));
            }
            return c.page(deals);
        });
        // ContractApi.getUserPrePublishOrderList -> List<PreMarketTranOrderModel>: the caller's orders, newest first
        r.post("spot/pre/publish/getUserPrePublishOrderList", c -> {
            String me = c.requireUser().userId();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : orders(c.state)) if (me.equals(Json.str(o, "userId", ""))) mine.add(0, o);
            return c.page(mine);
        });
        r.post("spot/pre/publish/add", NewCoinRoutes::publish);
        r.get("spot/pre/publish/buySellPreMarketOrder", NewCoinRoutes::take);
    }

    // ---- launchpad ----

    /** The projects (seed.json newCoin.launchpad), kept for everyone; times set from the server's start. */
    static List<JsonObject> projects(State s) {
        List<JsonObject> list = s.list("launchpad");
        if (list.isEmpty()) {
            for (JsonElement e : seed(s).getAsJsonArray("launchpad")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                for (String key : List.of("startTime", "endTime", "subscriptionTime", "winningTime", "giveTime", "tradeTime")) {
                    if (p.has(key)) p.addProperty(key, time(p.get(key).getAsDouble()));
                }
                list.add(p);
            }
        }
        return list;
    }

    /** The caller's part in a project: userAmount, userTotalPrice, winning*, noticeFlag (seeded per user). */
    static JsonObject mine(State s, UserState u, JsonObject project) {
        String code = Json.str(project, "codeNum", "");
        List<JsonObject> all = u.list("launchpad");
        for (JsonObject m : all) if (code.equals(Json.str(m, "codeNum", ""))) return m;
        JsonObject m = Json.obj("codeNum", code, "userAmount", "0", "userTotalPrice", "0", "noticeFlag", false);
        JsonObject seeded = seed(s).getAsJsonObject("launchpadMine").getAsJsonObject(u.userId());
        if (seeded != null && seeded.has(code)) {
            for (var e : seeded.getAsJsonObject(code).entrySet()) m.add(e.getKey(), e.getValue().deepCopy());
        }
        all.add(m);
        return m;
    }

    /** Projects as NewCoinDetailsModel rows for the caller (their own amounts merged in). */
    private static List<JsonObject> listed(Call c, List<JsonObject> projects) {
        UserState u = c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : projects) {
            JsonObject row = p.deepCopy();
            row.remove("subscribers");
            if (u != null) for (var e : mine(c.state, u, p).entrySet()) row.add(e.getKey(), e.getValue().deepCopy());
            rows.add(row);
        }
        return rows;
    }

    /** The project the request names (codeNum); an unknown one is answered as wrong input. */
    private static JsonObject project(Call c) {
        for (JsonObject p : projects(c.state)) if (Json.str(p, "codeNum", "").equals(c.param("codeNum"))) return p;
        throw new Reply.Stop(Reply.fail("6004", "Unknown project"));
    }

    private static Object remind(Call c, boolean on) {
        JsonObject p = project(c);
        mine(c.state, c.requireUser(), p).addProperty("noticeFlag", on);
        return "";
    }

    /** ContractApi.applyNewCoinSubscription(NewCoinApplyModel) -> String: amount is coins (ICO) or USDT (IDO). */
    private static Object apply(Call c) {
        UserState u = c.requireUser();
        JsonObject p = project(c);
        if (!"IN_PROGRESS".equals(Json.str(p, "state", ""))) return Reply.fail("6001", "Project not open for subscription");
        JsonObject m = mine(c.state, u, p);
        boolean applied = Json.num(m, "userTotalPrice", BigDecimal.ZERO).signum() > 0;
        if (applied && !Json.str(p, "appendFlag", "true").equals("true")) return Reply.fail("6002", "Already subscribed");
        BigDecimal price = Json.num(p, "issuePrice", BigDecimal.ONE);
        BigDecimal amount = c.positive("amount");
        if (amount.compareTo(Json.num(p, "minAmount", amount)) < 0 || amount.compareTo(Json.num(p, "maxAmount", amount)) > 0) {
            return Reply.fail("6005", "Amount outside the single limit");
        }
        boolean ido = "IDO".equals(Json.str(p, "symbolType", ""));
        BigDecimal usdt = ido ? amount : amount.multiply(price);
        BigDecimal coins = ido ? amount.divide(price, 8, RoundingMode.DOWN).stripTrailingZeros() : amount;
        if (!u.add("spot", "USDT", usdt.negate())) return Reply.fail("4001", "Insufficient balance");
        m.addProperty("userAmount", Json.num(m, "userAmount", BigDecimal.ZERO).add(coins).toPlainString());
        m.addProperty("userTotalPrice", Json.num(m, "userTotalPrice", BigDecimal.ZERO).add(usdt).toPlainString());
        p.addProperty("totalAmount", Json.num(p, "totalAmount", BigDecimal.ZERO).add(coins).toPlainString());
        p.addProperty("totalPrice", Json.num(p, "totalPrice", BigDecimal.ZERO).add(usdt).toPlainString());
        if (!applied) p.addProperty("subscribers", Json.num(p, "subscribers", BigDecimal.ZERO).add(BigDecimal.ONE));
        return "";
    }

    // ---- pre-market ----

    static List<JsonObject> preCoins(State s) {
        List<JsonObject> list = s.list("preMarketCoins");
        if (list.isEmpty()) {
            for (JsonElement e : seed(s).getAsJsonArray("preMarketCoins")) {
                JsonObject coin = e.getAsJsonObject().deepCopy();
                for (String key : List.of("createTime", "deliveryTime", "startTradingTime", "endTradingTime")) {
                    if (coin.has(key)) coin.addProperty(key, time(coin.get(key).getAsDouble()));
                }
                list.add(coin);
            }
        }
        return list;
    }

    /** Every pre-market order (PreMarketTranOrderModel rows plus userId), oldest first. */
    static List<JsonObject> orders(State s) {
        List<JsonObject> list = s.list("preMarketOrders");
        if (list.isEmpty()) {
            for (JsonElement e : seed(s).getAsJsonArray("preMarketOrders")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject coin = coin(s, Json.str(o, "newCurrencyId", ""));
                list.add(order(s, coin, Json.str(o, "userId", ""), Json.str(o, "orderType", "SELL"),
                        Json.num(o, "price", BigDecimal.ONE), Json.num(o, "count", BigDecimal.ONE),
                        Json.str(o, "orderStatus", "WAIT"), time(o.get("tradingTime").getAsDouble())));
            }
        }
        return list;
    }

    private static JsonObject coin(State s, String id) {
        for (JsonObject coin : preCoins(s)) if (id.equals(Json.str(coin, "newCurrencyId", ""))) return coin;
        return null;
    }

    /** The pre-market coin the request names (newCurrencyId); an unknown one is answered as wrong input. */
    private static JsonObject coin(Call c) {
        JsonObject coin = coin(c.state, c.param("newCurrencyId", ""));
        if (coin == null) throw new Reply.Stop(Reply.fail("6006", "Unknown coin"));
        return coin;
    }

    /** A new order row; pledge (sell side) is sellRate % of its value, the fee sellFree % of it. */
    private static JsonObject order(State s, JsonObject coin, String userId, String type, BigDecimal price,
                                    BigDecimal count, String status, String tradingTime) {
        int precise = Json.num(coin, "pricePrecise", BigDecimal.valueOf(4)).intValue();
        BigDecimal value = price.multiply(count).setScale(precise, RoundingMode.HALF_UP);
        BigDecimal fee = value.multiply(Json.num(coin, "sellFree", BigDecimal.ZERO)).divide(HUNDRED, precise, RoundingMode.HALF_UP);
        BigDecimal pledge = "SELL".equals(type)
                ? value.multiply(Json.num(coin, "sellRate", BigDecimal.ZERO)).divide(HUNDRED, precise, RoundingMode.HALF_UP)
                : BigDecimal.ZERO;
        BigDecimal total = ("SELL".equals(type) ? pledge : value).add(fee);
        return Json.obj("id", String.valueOf(s.nextId()), "orderType", type, "orderNo", "PM" + s.nextId(),
                "symbol", Json.str(coin, "symbol", ""), "newCurrencyId", Json.str(coin, "newCurrencyId", ""),
                "tradingAmount", price.toPlainString(), "tradingCount", count.toPlainString(),
                "orderAmount", value.toPlainString(), "totalAmount", total.toPlainString(),
                "pledgeAmount", pledge.toPlainString(), "tradingFee", fee.toPlainString(),
                "tradingTime", tradingTime, "completeTime", null, "deliveryTime", Json.str(coin, "deliveryTime", null),
                "orderStatus", status, "userId", userId);
    }

    /** ContractApi.addPreMarketOrder(PreMarketCreateOrderModel) -> String: an open order at the price and count sent. */
    private static Object publish(Call c) {
        UserState u = c.requireUser();
        JsonObject coin = coin(c);
        String side = c.param("orderType", "").toUpperCase(Locale.ROOT); // the app sends "buy" / "sell"
        if (!"IN_PROGRESS".equals(Json.str(coin, "status", ""))) return Reply.fail("6007", "Coin not trading");
        if (!side.equals("BUY") && !side.equals("SELL")) return Reply.fail("6008", "Unknown side");
        JsonObject o = order(c.state, coin, u.userId(), side, c.positive("tradingAmount"), c.positive("tradingCount"), "WAIT", time(0));
        if (!u.add("spot", "USDT", Json.num(o, "totalAmount", BigDecimal.ZERO).negate())) {
            return Reply.fail("4001", "Insufficient balance");
        }
        orders(c.state).add(o);
        return "";
    }

    /** ContractApi.buySellPreMarketOrder(orderNo) -> String: takes the open order of another user. */
    private static Object take(Call c) {
        UserState u = c.requireUser();
        for (JsonObject o : orders(c.state)) {
            if (!Json.str(o, "orderNo", "").equals(c.param("orderNo")) || !"WAIT".equals(Json.str(o, "orderStatus", ""))) continue;
            if (u.userId().equals(Json.str(o, "userId", ""))) return Reply.fail("6009", "Own order");
            String side = "SELL".equals(Json.str(o, "orderType", "")) ? "BUY" : "SELL";
            JsonObject mine = order(c.state, coin(c.state, Json.str(o, "newCurrencyId", "")), u.userId(), side,
                    Json.num(o, "tradingAmount", BigDecimal.ONE), Json.num(o, "tradingCount", BigDecimal.ONE),
                    "DELIVERY_WAIT", time(0));
            if (!u.add("spot", "USDT", Json.num(mine, "totalAmount", BigDecimal.ZERO).negate())) {
                return Reply.fail("4001", "Insufficient balance");
            }
            mine.addProperty("takerOf", Json.str(o, "orderNo", ""));
            mine.addProperty("completeTime", time(0));
            o.addProperty("orderStatus", "DELIVERY_WAIT");
            o.addProperty("completeTime", time(0));
            o.addProperty("tradingTime", time(0));
            orders(c.state).add(mine);
            coin(c.state, Json.str(o, "newCurrencyId", "")).addProperty("newClosingPrice", Json.str(o, "tradingAmount", "0"));
            return "";
        }
        return Reply.fail("6003", "No such open order");
    }

    /** Twelve hourly slots (oldest first) of the open coin's deals: average price and count. */
    private static Object chart(Call c) {
        long hour = 3_600_000L;
        long now = System.currentTimeMillis() / hour * hour;
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        List<JsonObject> slots = new ArrayList<>();
        for (int i = 11; i >= 0; i--) {
            long start = now - i * hour;
            BigDecimal sum = BigDecimal.ZERO, count = BigDecimal.ZERO;
            for (JsonObject o : orders(c.state)) {
                if ("WAIT".equals(Json.str(o, "orderStatus", "")) || o.has("takerOf")) continue;
                try {
                    long t = in.parse(Json.str(o, "tradingTime", "")).getTime();
                    if (t < start || t >= start + hour) continue;
                } catch (java.text.ParseException e) {
                    continue;
                }
                BigDecimal n = Json.num(o, "tradingCount", BigDecimal.ZERO);
                sum = sum.add(Json.num(o, "tradingAmount", BigDecimal.ZERO).multiply(n));
                count = count.add(n);
            }
            float avg = count.signum() == 0 ? 0f : sum.divide(count, 6, RoundingMode.HALF_UP).floatValue();
            slots.add(Json.obj("avgAmount", count.floatValue(), "avgPrice", avg, "times", in.format(new Date(start))));
        }
        return slots;
    }

    // ---- shared ----

    private static JsonObject seed(State s) {
        return s.seed.getAsJsonObject("newCoin");
    }

    private static final long BOOT = System.currentTimeMillis();

    /** Epoch millis of the server's start plus the given hours. */
    static long millis(double hoursFromStart) {
        return BOOT + (long) (hoursFromStart * 3_600_000L);
    }

    /** "yyyy-MM-dd HH:mm:ss" of the server's start plus the given hours. */
    static String time(double hoursFromStart) {
        long t = hoursFromStart == 0 ? System.currentTimeMillis() : BOOT + (long) (hoursFromStart * 3_600_000L);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(t));
    }
}
