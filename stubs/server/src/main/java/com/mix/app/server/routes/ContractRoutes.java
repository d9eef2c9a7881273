/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of perpetual, super, demo, follow and fixed contracts: orders, plan orders, positions, history, account (UserState.orders/positions by kind; the websocket prices positions and accounts from them).
 *
 * Kinds ({path}): contract, crazycfd, mncontract, mncrazycfd, cfdfollow; plan prefixes plancfd, plancrazycfd, planmncfd,
 * mnplancrazycfd, plancfdfollow; fixedCont/exchange/* and planfix/fixed/* for the fixed account (fixedCont).
 * Positions are the app's UserStorage rows in UserState.positions(kind) (Feeds prices them on the websocket);
 * resting limit orders in orders(kind), plan orders in orders(plan kind), closed positions, finished or cancelled
 * orders, trades and stop-profit/loss records in the user's lists "<kind>.history", "<list>.orderHistory",
 * "<kind>.trades", "<kind>.stops". Each request is read as the app sends it: an order's coin, side, price type,
 * amount (in the coin, or with cfdBuyType PRICE the USDT put in), leverage, limit or trigger price and stops; a
 * market order, or a limit order its price already reaches, fills at once at the current price and opens a
 * position, any other limit order rests with its margin held until the moving price reaches it (State.tick calls
 * fillReached), then fills at its limit price and opens a position, which the websocket's position and balance
 * frames carry from then on. Closes, cancels, margin adds and stop settings act
 * on the order or position number sent; lists answer the page and status asked. An unknown coin, side or
 * leverage, an amount that is not positive or beyond the balance or position, a number that isn't one of the
 * caller's, is refused in the app's error wrapper.
 */
package com.mix.app.server.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mix.app.server.Call;
import com.mix.app.server.Feeds;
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
import java.util.Map;

public final class ContractRoutes implements Routes {
    private static final List<String> KINDS = List.of("contract", "crazycfd", "mncontract", "mncrazycfd", "cfdfollow");
    private static final Map<String, String> PLANS = Map.of("plancfd", "contract", "plancrazycfd", "crazycfd",
            "planmncfd", "mncontract", "mnplancrazycfd", "mncrazycfd", "plancfdfollow", "cfdfollow");
    /** The app's account-type codes (UserStorage.accountType, an Integer). */
    private static final Map<String, Integer> CODES = Map.of("contract", 0, "fixedCont", 1, "crazycfd", 2,
            "mncontract", 3, "cfdfollow", 4, "mncrazycfd", 7);
    private static final String FIXED = "fixedCont";

    @Override
    public void register(Router r) {
        // ContractApi.getAccountByPath / get*Account (BaseSymbolVO) -> SocketContractAccount.TickerBean
        r.post("{path}/account", c -> account(c, kind(c)));
        r.get("fixedCont/exchange/account", c -> account(c, FIXED));
        // positions: getPositionsByPath / get*Positions / getFixedPositions -> ArrayList<UserStorage>
        r.get("{path}/myPositions", c -> c.page(positions(c, kind(c))));
        r.get("fixedCont/exchange/myPositions", c -> c.page(positions(c, FIXED)));
        // resting limit orders: getLimitListByPath / getFixedPlanOrderList (myLimitList)
        r.get("{path}/limitList", c -> c.page(c.requireUser().orders(kind(c))));
        r.get("fixedCont/exchange/myLimitList", c -> c.page(c.requireUser().orders(FIXED)));
        // plan orders: getPlanListByPath (PlanOrderAllVo) / getFixedPlanOrderListplan (PlanOrderlistVo)
        r.post("{path}/planList", c -> orders(c, plan(c), "planOrderStatus"));
        r.post("planfix/fixed/plan/order/list", c -> orders(c, "planfix", "planOrderStatus"));
        // counts: getOrderCountByPath / getFixedOrderCount -> LimitPlanNum
        r.post("{path}/count", c -> count(c, kind(c), planOf(kind(c))));
        r.post("fixedCont/exchange/order/number", c -> count(c, FIXED, "planfix"));
        // orders: applyOrderByPath (ContractDoorder) / applyPlanOrderByPath (PlanOrderVoAll) / applyFixedOrder
        r.post("{path}/apply", c -> {
            if (PLANS.containsKey(c.var("path"))) applyPlan(c, plan(c), PLANS.get(c.var("path")));
            else open(c, kind(c));
            return done();
        });
        r.post("fixedCont/exchange/apply", c -> Json.obj("orderNo", open(c, FIXED)));
        r.post("planfix/fixed/plan/apply/order", c -> {
            applyPlan(c, "planfix", FIXED);
            return done();
        });
        // cancels (CancelOrderVo): {kind}/cancle/order, {kind}/cancel/order, {plan}/cancel/order
        r.post("{path}/{verb}/order", c -> cancel(c, c.var("path"), false));
        r.post("fixedCont/exchange/cancel", c -> cancel(c, FIXED, false));
        r.post("planfix/fixed/cancel/plan/order", c -> cancel(c, "planfix", false));
        r.post("{path}/{verb}/oneKeyCancelOrder", c -> cancel(c, c.var("path"), true));
        r.post("fixedCont/exchange/cancelAllOrder", c -> cancel(c, FIXED, true));
        // closes (UnwindVo: orderNo, amount): unwindByPath / unwind* ; one-key close
        r.post("{path}/unwind", c -> close(c, kind(c), false));
        r.post("fixedCont/exchange/unwind", c -> {
            close(c, FIXED, false);
            return Json.obj("orderNo", c.param("orderNo"));
        });
        r.post("{path}/oneKeyUnwind", c -> close(c, kind(c), true));
        r.post("fixedCont/exchange/unwindAllOrder", c -> close(c, FIXED, true));
        // addPositionByPath (AddPositionRequest: orderNo, amount in the coin)
        r.post("{path}/add", c -> addToPosition(c, kind(c)));
        // stop-profit/loss: set (orderNo, amount, stopProfit, stopLose), list (orderNo), cancel (stopOrderNo)
        r.post("{path}/stopLoseAndProfit", c -> setStops(c, kind(c)));
        r.post("{path}/loseAndProfitList", c -> c.page(ofOrder(c, c.requireUser().list(kind(c) + ".stops"))));
        r.post("{path}/cancelLoseAndProfit", c -> {
            UserState u = c.requireUser();
            JsonObject stop = find(u.list(kind(c) + ".stops"), "stopOrderNo", c.param("stopOrderNo"));
            u.list(kind(c) + ".stops").remove(stop);
            for (JsonObject p : u.positions(kind(c))) {
                if (!Json.str(p, "orderNo", "").equals(Json.str(stop, "orderNo", ""))) continue;
                p.addProperty("stopProfit", "");
                p.addProperty("stopLose", "");
            }
            return done();
        });
        // risk parameters: getCfdBench / get*Risk / getFixedUserRisk -> RiskForCalculator
        r.get("{path}/userFk", c -> risk(c, kind(c)));
        r.get("fixedCont/exchange/userCurrency", c -> risk(c, FIXED));
        // history: closed positions, finished and cancelled orders (by status), the trades of a position
        r.get("{path}/unwind/list", c -> c.page(c.requireUser().list(kind(c) + ".history")));
        r.get("fixedCont/exchange/orderHistory", c -> c.page(c.requireUser().list(FIXED + ".history")));
        r.get("{path}/limitHistoryList", c -> orders(c, kind(c), "cfdLimitPriceOrderStatus"));
        r.get("fixedCont/exchange/limitOrderHistory", c -> orders(c, FIXED, "cfdLimitPriceOrderStatus"));
        r.post("{path}/operation", c -> c.page(ofOrder(c, c.requireUser().list(kind(c) + ".trades"))));
        // fee rates: MineApi.getRiseLevelByPath / getContractRiseLevel (UserRiskLevel) -> UserRiskLevelRes
        r.post("{path}/riserate/userRiseLevel", c -> riseLevel(c, kind(c)));
        // super account: MineApi.hasCrazyAccount -> Boolean, createCrazyAccount -> String
        r.get("crazycfd/hasAccount", c -> "1".equals(c.requireUser().settings.get("crazycfdAccount")));
        r.post("crazycfd/createAccount", c -> {
            c.requireUser().settings.put("crazycfdAccount", "1");
            return "suc";
        });
        // liquidation statistics: MineApi.getBlastCoins / getAllBlastInfo / getBlastInfoList / getSingleCoinBpInfo
        r.get("consult/blast/coins", c -> new ArrayList<>(c.state.markets.keySet()));
        r.get("consult/blast/allInfoList", ContractRoutes::blastAll);
        r.get("consult/blast/infoList", c -> blastHistory(c));
        r.get("consult/blast/infoDetailList", c -> blastCoin(c));
    }

    /** Success as the app's contract screens take it: they look for "suc" in the message. */
    private static Reply done() {
        return Reply.ok("suc", "success");
    }

    private static Reply.Stop refuse(String code, String message) {
        return new Reply.Stop(Reply.fail(code, message));
    }

    // ---- kinds ----

    private static String kind(Call c) {
        String path = c.var("path");
        if (KINDS.contains(path)) return path;
        if (PLANS.containsKey(path)) return PLANS.get(path);
        throw refuse("404", "Unknown contract kind " + path);
    }

    private static String plan(Call c) {
        String path = c.var("path");
        if (PLANS.containsKey(path)) return path;
        return planOf(kind(c));
    }

    private static String planOf(String kind) {
        for (Map.Entry<String, String> e : PLANS.entrySet()) if (e.getValue().equals(kind)) return e.getKey();
        return "planfix";
    }

    /** The kind an orders list belongs to: a plan prefix, "planfix" or a contract kind. */
    private static String accountOf(String list) {
        if (PLANS.containsKey(list)) return PLANS.get(list);
        if (list.equals("planfix")) return FIXED;
        if (KINDS.contains(list) || list.equals(FIXED)) return list;
        throw refuse("404", "Unknown contract kind " + list);
    }

    // ---- what the request holds ----

    /** The contract the request names (symbol). */
    private static Market market(Call c) {
        Market m = c.state.market(c.param("symbol", ""));
        if (m == null) throw refuse("4003", "Unknown contract " + c.param("symbol", ""));
        return m;
    }

    private static String side(Call c) {
        String side = c.param("cfdApplyType", "");
        if (!side.equals("RISE") && !side.equals("FALL")) throw refuse("4002", "Unknown side " + side);
        return side;
    }

    /** The leverage sent under name, one of the coin's options ("10,20,100"). */
    private static int leverage(Call c, Market m, String name) {
        String lev = c.param(name, "");
        for (String s : Json.str(m.seed, "leverage", "100").split(",")) if (s.trim().equals(lev)) return Integer.parseInt(lev);
        throw refuse("4002", "Leverage " + lev + " is not offered for " + m.symbol);
    }

    /** The row of a list whose key holds value, else a refusal (it isn't the caller's). */
    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) if (Json.str(o, key, "").equals(value)) return o;
        throw refuse("4004", "No such order " + value);
    }

    /** The rows of a list that belong to the order the request names. */
    private static List<JsonObject> ofOrder(Call c, List<JsonObject> rows) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows) if (Json.str(o, "orderNo", "").equals(c.param("orderNo", ""))) found.add(o);
        return found;
    }

    // ---- account and positions ----

    private static Object account(Call c, String kind) {
        return Feeds.account(c.state, c.requireUser(), kind);
    }

    private static List<JsonObject> positions(Call c, String kind) {
        return Feeds.positions(c.state, c.requireUser(), kind);
    }

    private static JsonObject count(Call c, String kind, String plan) {
        UserState u = c.requireUser();
        return Json.obj("limitCount", u.orders(kind).size(), "planCount", u.orders(plan).size());
    }

    /** The open orders of a list and its finished ones, of the status asked (all when none), one page. */
    private static List<JsonObject> orders(Call c, String list, String statusField) {
        UserState u = c.requireUser();
        String status = c.param(statusField, "");
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> part : List.of(u.orders(list), u.list(list + ".orderHistory"))) {
            for (JsonObject o : part) if (status.isEmpty() || status.equals(Json.str(o, statusField, ""))) rows.add(o);
        }
        return c.page(rows);
    }

    private static BigDecimal feeRate(Market m) {
        return Json.num(m.seed, "feeRate", BigDecimal.ZERO);
    }

    /**
     * Size, margin and fee of an order at price: the amount is in the coin, or (cfdBuyType PRICE) the USDT put
     * in, fee included.
     */
    private static BigDecimal[] sizing(Call c, Market m, BigDecimal amount, BigDecimal price, int lev) {
        BigDecimal leverage = BigDecimal.valueOf(lev);
        BigDecimal qty;
        BigDecimal deposit;
        BigDecimal fee;
        if ("PRICE".equals(c.param("cfdBuyType"))) {
            fee = amount.multiply(leverage).multiply(feeRate(m)).setScale(4, RoundingMode.UP);
            deposit = amount.subtract(fee);
            qty = deposit.multiply(leverage).divide(price, m.amountPrecise, RoundingMode.DOWN);
        } else {
            qty = amount;
            deposit = qty.multiply(price).divide(leverage, 4, RoundingMode.UP);
            fee = qty.multiply(price).multiply(feeRate(m)).setScale(4, RoundingMode.UP);
        }
        if (qty.signum() <= 0) throw refuse("4002", "The amount is too small");
        return new BigDecimal[] {qty, deposit, fee};
    }

    /** The order as sent (see the note at the top); answers its number. */
    private static String open(Call c, String kind) {
        UserState u = c.requireUser();
        Market m = market(c);
        String side = side(c);
        int lev = leverage(c, m, "leverage");
        BigDecimal amount = c.positive("amount");
        boolean limit = "LIMIT".equals(c.param("cfdPriceType"));
        BigDecimal limitPrice = limit ? c.positive("limitPrice") : m.price;
        boolean fills = !limit || limitPrice.compareTo(m.price) * (side.equals("RISE") ? 1 : -1) >= 0;
        BigDecimal[] size = sizing(c, m, amount, fills ? m.price : limitPrice, lev);
        if (!u.add(kind, "USDT", size[1].add(size[2]).negate())) throw refuse("4001", "Insufficient balance");
        String no = String.valueOf(c.state.nextId());
        JsonObject o = Json.obj("id", Integer.parseInt(no), "orderNo", no, "customerId", u.userId(),
                "symbol", m.symbol, "cfdCurrency", m.symbol, "baseSymbol", "USDT", "symbolBase", "USDT",
                "cfdApplyType", side, "amount", size[0].toPlainString(), "leveraged", lev,
                "depositAmount", size[1].toPlainString(), "fee", size[2].toPlainString(),
                "amountPrecise", m.amountPrecise, "pricePrecise", m.pricePrecise, "priceType", limit ? "LIMIT" : "MARKET",
                "stopProfit", c.param("stopProfit", ""), "stopLose", c.param("stopLose", ""),
                "createTime", AssetsRoutes.now(), "accountType", CODES.get(kind));
        if (!fills) {
            o.addProperty("limitPrice", limitPrice);
            o.addProperty("cfdLimitPriceOrderStatus", "COMMISSIONED");
            o.addProperty("type", 1);
            u.orders(kind).add(0, o);
            return no;
        }
        fill(u, kind, m, o, m.price);
        return no;
    }

    /** Fills each resting limit order of the user whose limit price the market's price has reached (long: at or below, short: at or above). */
    public static void fillReached(State s, UserState u) {
        for (String kind : CODES.keySet()) {
            for (JsonObject o : new ArrayList<>(u.orders(kind))) {
                Market m = s.market(Json.str(o, "symbol", ""));
                if (m == null) continue;
                int side = m.price.compareTo(Json.num(o, "limitPrice", BigDecimal.ZERO));
                if (Json.str(o, "cfdApplyType", "").equals("RISE") ? side > 0 : side < 0) continue;
                u.orders(kind).remove(o);
                JsonObject position = Json.copy(o);
                position.remove("limitPrice");
                position.remove("cfdLimitPriceOrderStatus");
                fill(u, kind, m, position, Json.num(o, "limitPrice", m.price));
            }
        }
    }

    /** An order filled at price: a completed row in the order history, a position (the order row itself) and its trade. */
    private static void fill(UserState u, String kind, Market m, JsonObject o, BigDecimal price) {
        JsonObject filled = Json.copy(o);
        filled.addProperty("limitPrice", price);
        filled.addProperty("cfdLimitPriceOrderStatus", "COMPLETED");
        filled.addProperty("type", 1);
        u.list(kind + ".orderHistory").add(0, filled);
        o.addProperty("positionPrice", m.fmt(price));
        o.addProperty("type", 0);
        u.positions(kind).add(0, o);
        u.list(kind + ".trades").add(0, trade(u, o, Json.num(o, "amount", BigDecimal.ZERO), price,
                Json.num(o, "fee", BigDecimal.ZERO), "开仓"));
    }

    /** A plan order as sent, resting in the plan list until its trigger price. */
    private static void applyPlan(Call c, String plan, String kind) {
        UserState u = c.requireUser();
        Market m = market(c);
        String side = side(c);
        int lev = leverage(c, m, "leveraged");
        BigDecimal trigger = c.positive("planPrice");
        BigDecimal[] size = sizing(c, m, c.positive("amount"), trigger, lev);
        if (u.balance(kind, "USDT").compareTo(size[1].add(size[2])) < 0) throw refuse("4001", "Insufficient balance");
        String no = String.valueOf(c.state.nextId());
        u.orders(plan).add(0, Json.obj("id", Integer.parseInt(no), "orderNo", no, "customerId", u.userId(),
                "symbol", m.symbol, "cfdCurrency", m.symbol, "baseSymbol", "USDT", "symbolBase", "USDT",
                "cfdApplyType", side, "amount", size[0].toPlainString(), "leveraged", lev,
                "planPrice", trigger, "priceType", c.param("cfdPriceType", c.param("priceType", "PLAN_MARKET")),
                "planOrderStatus", "COMMISSIONED", "amountPrecise", m.amountPrecise, "pricePrecise", m.pricePrecise,
                "createTime", AssetsRoutes.now(), "type", 2, "accountType", CODES.get(kind)));
    }

    /** Cancels the order sent (orderNo) or all of a list; a resting limit order's margin and fee go back. */
    private static Object cancel(Call c, String list, boolean all) {
        UserState u = c.requireUser();
        String kind = accountOf(list);
        List<JsonObject> orders = u.orders(list);
        List<JsonObject> chosen = all ? new ArrayList<>(orders) : List.of(find(orders, "orderNo", c.param("orderNo")));
        for (JsonObject o : chosen) {
            orders.remove(o);
            u.add(kind, "USDT", Json.num(o, "depositAmount", BigDecimal.ZERO).add(Json.num(o, "fee", BigDecimal.ZERO)));
            o.addProperty("cfdLimitPriceOrderStatus", "CANCELLED");
            o.addProperty("planOrderStatus", "CANCELLED");
            o.addProperty("updateTime", AssetsRoutes.now());
            u.list(list + ".orderHistory").add(0, o);
        }
        return done();
    }

    /**
     * Closes the position sent (orderNo; the amount sent, all when none) or every position: its share of the
     * margin plus profit back to the balance, the closed part into the history.
     */
    private static Object close(Call c, String kind, boolean all) {
        UserState u = c.requireUser();
        List<JsonObject> open = u.positions(kind);
        if (all && open.isEmpty()) throw refuse("4004", "No open position");
        List<JsonObject> chosen = all ? new ArrayList<>(open) : List.of(find(open, "orderNo", c.param("orderNo")));
        for (JsonObject p : chosen) {
            Market m = c.state.market(Json.str(p, "cfdCurrency", ""));
            BigDecimal price = m == null ? Json.num(p, "positionPrice", BigDecimal.ZERO) : m.price;
            BigDecimal held = Json.num(p, "amount", BigDecimal.ZERO);
            BigDecimal amount = all || c.param("amount", "").isEmpty() ? held : c.positive("amount");
            if (amount.compareTo(held) > 0) throw refuse("4002", "The amount is beyond the position");
            BigDecimal share = amount.divide(held, 8, RoundingMode.HALF_UP);
            BigDecimal deposit = Json.num(p, "depositAmount", BigDecimal.ZERO).multiply(share).setScale(4, RoundingMode.HALF_UP);
            BigDecimal pnl = m == null ? BigDecimal.ZERO : Feeds.profit(p, m).multiply(share);
            BigDecimal fee = amount.multiply(price).multiply(m == null ? BigDecimal.ZERO : feeRate(m)).setScale(4, RoundingMode.UP);
            u.add(kind, "USDT", deposit.add(pnl).subtract(fee).max(BigDecimal.ZERO));
            JsonObject h = Json.copy(p);
            if (amount.compareTo(held) == 0) {
                open.remove(p);
                u.list(kind + ".stops").removeIf(s -> Json.str(s, "orderNo", "").equals(Json.str(p, "orderNo", "")));
            } else {
                p.addProperty("amount", held.subtract(amount).toPlainString());
                p.addProperty("depositAmount", Json.num(p, "depositAmount", BigDecimal.ZERO).subtract(deposit).toPlainString());
            }
            h.addProperty("amount", amount.toPlainString());
            h.addProperty("depositAmount", deposit.toPlainString());
            h.addProperty("unwindPrice", price.toPlainString());
            h.addProperty("currentPrice", price);
            h.addProperty("closedAmount", amount.toPlainString());
            h.addProperty("closedDepositAmount", deposit.toPlainString());
            h.addProperty("closedFee", fee.toPlainString());
            h.addProperty("unwindFee", fee.toPlainString());
            h.addProperty("profitAndLoss", pnl.setScale(4, RoundingMode.HALF_UP).toPlainString());
            h.addProperty("remark", "手动平仓");
            h.addProperty("updateTime", AssetsRoutes.now());
            h.addProperty("type", 3);
            u.list(kind + ".history").add(0, h);
            u.list(kind + ".trades").add(0, trade(u, p, amount, price, fee, "手动平仓"));
        }
        return done();
    }

    private static JsonObject trade(UserState u, JsonObject p, BigDecimal amount, BigDecimal price, BigDecimal fee, String remark) {
        return Json.obj("amount", amount.toPlainString(), "baseSymbol", "USDT", "createTime", AssetsRoutes.now(),
                "customerId", u.userId(), "depositAmount", Json.str(p, "depositAmount", "0"), "fee", fee.toPlainString(),
                "orderNo", Json.str(p, "orderNo", ""), "price", price.toPlainString(), "remark", remark,
                "symbol", Json.str(p, "cfdCurrency", ""));
    }

    /** Adds the amount sent (in the coin) to the position sent, at the current price and its leverage. */
    private static Object addToPosition(Call c, String kind) {
        UserState u = c.requireUser();
        JsonObject p = find(u.positions(kind), "orderNo", c.param("orderNo"));
        Market m = c.state.market(Json.str(p, "cfdCurrency", ""));
        if (m == null) throw refuse("4003", "Unknown contract");
        BigDecimal add = c.positive("amount");
        BigDecimal oldAmount = Json.num(p, "amount", BigDecimal.ZERO);
        BigDecimal deposit = add.multiply(m.price).divide(BigDecimal.valueOf(Math.max(1, p.get("leveraged").getAsInt())), 4, RoundingMode.UP);
        if (!u.add(kind, "USDT", deposit.negate())) throw refuse("4001", "Insufficient balance");
        BigDecimal total = oldAmount.add(add);
        BigDecimal avg = Json.num(p, "positionPrice", m.price).multiply(oldAmount).add(m.price.multiply(add))
                .divide(total, m.pricePrecise, RoundingMode.HALF_UP);
        p.addProperty("amount", total.toPlainString());
        p.addProperty("positionPrice", m.fmt(avg));
        p.addProperty("depositAmount", Json.num(p, "depositAmount", BigDecimal.ZERO).add(deposit).toPlainString());
        u.list(kind + ".trades").add(0, trade(u, p, add, m.price, BigDecimal.ZERO, "加仓"));
        return done();
    }

    /** The stop-profit/loss sent (amount, prices; an empty price is none) on the position sent. */
    private static Object setStops(Call c, String kind) {
        UserState u = c.requireUser();
        JsonObject p = find(u.positions(kind), "orderNo", c.param("orderNo"));
        BigDecimal amount = c.positive("amount");
        if (amount.compareTo(Json.num(p, "amount", BigDecimal.ZERO)) > 0) throw refuse("4002", "The amount is beyond the position");
        String profit = c.param("stopProfit", "");
        String loss = c.param("stopLose", "");
        u.list(kind + ".stops").add(0, Json.obj("orderNo", Json.str(p, "orderNo", ""),
                "stopOrderNo", String.valueOf(c.state.nextId()), "amount", amount,
                "stopProfit", profit.isEmpty() ? BigDecimal.ZERO : c.positive("stopProfit"),
                "stopLose", loss.isEmpty() ? BigDecimal.ZERO : c.positive("stopLose"),
                "stopType", c.param("stopType", "STOP_MARKET")));
        p.addProperty("stopProfit", profit);
        p.addProperty("stopLose", loss);
        return done();
    }

    // ---- risk, fee levels ----

    private static JsonObject contractSeed(Call c) {
        return c.state.seed.has("contract") ? c.state.seed.getAsJsonObject("contract") : new JsonObject();
    }

    /** The coin sent (symbol), the first when none is sent. */
    private static Market marketOrFirst(Call c) {
        return c.param("symbol", "").isEmpty() ? c.state.markets.values().iterator().next() : market(c);
    }

    /** RiskForCalculator of the coin sent. */
    private static Object risk(Call c, String kind) {
        Market m = marketOrFirst(c);
        JsonObject s = contractSeed(c);
        return Json.obj("makerFeeRate", Json.num(s, "makerFeeRate", BigDecimal.ZERO), "takerFeeRate", feeRate(m),
                "openSlippage", 0, "tradeMaxLimit", Json.num(m.seed, "tradeMaxLimit", BigDecimal.ZERO),
                "tradeMinLimit", Json.num(m.seed, "tradeMinLimit", BigDecimal.ZERO),
                "cfdWarnRisk", Json.num(s, "warnRisk", BigDecimal.ZERO), "cfdUnwindRisk", Json.num(s, "unwindRisk", BigDecimal.ZERO),
                "cfdFixedWarnRisk", Json.num(s, "warnRisk", BigDecimal.ZERO),
                "cfdFixedUnwindRisk", Json.num(s, "unwindRisk", BigDecimal.ZERO));
    }

    /** UserRiskLevelRes: the maintenance-margin levels and the caller's level by its position size in the coin sent. */
    private static Object riseLevel(Call c, String kind) {
        UserState u = c.requireUser();
        Market m = marketOrFirst(c);
        BigDecimal held = BigDecimal.ZERO;
        for (JsonObject p : u.positions(kind)) {
            if (m.symbol.equals(Json.str(p, "cfdCurrency", ""))) held = held.add(Json.num(p, "amount", BigDecimal.ZERO));
        }
        List<JsonObject> levels = new ArrayList<>();
        String rate = null;
        if (contractSeed(c).has("riskLevels")) {
            for (JsonElement e : contractSeed(c).getAsJsonArray("riskLevels")) {
                JsonObject l = e.getAsJsonObject();
                levels.add(Json.copy(l));
                if (rate == null && held.compareTo(Json.num(l, "topLimit", BigDecimal.ZERO)) <= 0) rate = Json.str(l, "riskRate", null);
            }
        }
        if (rate == null && !levels.isEmpty()) rate = Json.str(levels.get(levels.size() - 1), "riskRate", null);
        return Json.obj("list", levels, "baseRiskRate", Json.str(contractSeed(c), "baseRiskRate", null),
                "vo", Json.obj("amount", held.toPlainString(), "baseSymbol", "USDT", "symbol", m.symbol, "risRate", rate));
    }

    // ---- liquidation statistics (market-wide figures seeded under contract.blast) ----

    private static JsonObject blast(Call c) {
        JsonObject s = contractSeed(c);
        return s.has("blast") ? s.getAsJsonObject("blast") : new JsonObject();
    }

    private static Object blastAll(Call c) {
        JsonObject b = blast(c);
        List<JsonObject> coins = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            total = total.add(Json.num(e.getValue().getAsJsonObject(), "usd24h", BigDecimal.ZERO));
        }
        String maxCoin = "";
        BigDecimal max = BigDecimal.valueOf(-1);
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            BigDecimal usd = Json.num(e.getValue().getAsJsonObject(), "usd24h", BigDecimal.ZERO);
            if (usd.compareTo(max) > 0) {
                max = usd;
                maxCoin = e.getKey();
            }
            BigDecimal rate = total.signum() == 0 ? BigDecimal.ZERO : usd.divide(total, 4, RoundingMode.HALF_UP);
            coins.add(Json.obj("coinName", e.getKey(), "iconUrl", "", "coinBlastTotalUsd", usd,
                    "coinBlastTotalCny", usd.multiply(c.state.usdtCny()).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "coinAboutBlastTotalCount", Json.str(e.getValue().getAsJsonObject(), "count", "0"),
                    "coinAboutBlastTotalRate", rate));
        }
        BigDecimal oneHour = total.divide(BigDecimal.valueOf(24), 2, RoundingMode.HALF_UP);
        return Json.obj("blast24hTotalPersonNum", Json.str(b, "persons", "0"), "blastCoinVos", coins,
                "blastExchangeVOS", List.of(Json.obj("exchangeName", "Stand-in", "iconUrl", "", "blastTotalUsd", total,
                        "blastTotalRate", 1)),
                "blastMaxCoin", maxCoin, "blastMaxCount", max.max(BigDecimal.ZERO).toPlainString(), "blastMaxExchange", "Stand-in",
                "usd24hBlastTotal", total, "usd1hBlastTotal", oneHour,
                "cny24hBlastTotal", total.multiply(c.state.usdtCny()).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "cny1hBlastTotal", oneHour.multiply(c.state.usdtCny()).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "updateTime", AssetsRoutes.now());
    }

    /** The figures of the coin sent (symbol), or of every coin summed for "all". */
    private static JsonObject blastOf(Call c) {
        String symbol = c.param("symbol");
        Market m = c.state.market(symbol);
        JsonObject b = blast(c);
        if ("all".equals(symbol)) {
            BigDecimal usd = BigDecimal.ZERO;
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                if (e.getValue().isJsonObject()) usd = usd.add(Json.num(e.getValue().getAsJsonObject(), "usd24h", BigDecimal.ZERO));
            }
            return Json.obj("usd24h", usd);
        }
        return m != null && b.has(m.symbol) ? b.getAsJsonObject(m.symbol) : new JsonObject();
    }

    /** BumpAllInfoThirty: the coin's daily long/short liquidations of the last days. */
    private static Object blastHistory(Call c) {
        JsonObject coin = blastOf(c);
        BigDecimal usd = Json.num(coin, "usd24h", BigDecimal.ZERO);
        List<JsonObject> days = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            BigDecimal day = usd.multiply(BigDecimal.valueOf(7 - i)).divide(BigDecimal.valueOf(7), 2, RoundingMode.HALF_UP);
            days.add(Json.obj("coinName", c.param("symbol"), "dateStr", java.time.LocalDate.now().minusDays(i).toString(),
                    "blastBuyAmount", day.multiply(new BigDecimal("0.6")).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "blastSellAmount", day.multiply(new BigDecimal("0.4")).setScale(2, RoundingMode.HALF_UP).toPlainString()));
        }
        return Json.obj("blastHistoryVOS", days, "totalAmountUsd", usd.toPlainString(), "totalRate", "1");
    }

    /** SingleCoinBpInfo of a coin. */
    private static Object blastCoin(Call c) {
        JsonObject coin = blastOf(c);
        BigDecimal usd = Json.num(coin, "usd24h", BigDecimal.ZERO);
        BigDecimal hour = usd.divide(BigDecimal.valueOf(24), 2, RoundingMode.HALF_UP);
        return Json.obj("symbol", c.param("symbol"), "blastUsd24hTotal", usd.toPlainString(), "blastUsd1hTotal", hour.toPlainString(),
                "blastCny24hTotal", usd.multiply(c.state.usdtCny()).longValue(),
                "blastCny1hTotal", hour.multiply(c.state.usdtCny()).longValue(),
                "blastOneDetailVOS", List.of(Json.obj("contractType", "USDT", "contractRate", "1")));
    }
}
