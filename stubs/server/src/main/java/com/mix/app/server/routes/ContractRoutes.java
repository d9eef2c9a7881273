/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of perpetual, super, demo, follow and fixed contracts: orders, plan orders, positions, history, account (UserState.orders/positions by kind; the websocket prices positions and accounts from them).
 *
 * Kinds ({path}): contract, crazycfd, mncontract, mncrazycfd, cfdfollow; plan prefixes plancfd, plancrazycfd, planmncfd,
 * mnplancrazycfd, plancfdfollow; fixedCont/exchange/* and planfix/fixed/* for the fixed account (fixedCont).
 * Positions are the app's UserStorage rows in UserState.positions(kind) (Feeds prices them on the websocket);
 * resting limit orders in orders(kind), plan orders in orders(plan kind), closed positions, cancelled orders and
 * stop-profit/loss records in the user's lists "<kind>.history", "<kind>.orderHistory", "<kind>.stops".
 * Orders, closes, cancels, margin and stop settings come sealed (signed), so what they ask can't be read here: the
 * stand-in does what its state tells - an order is the smallest amount the coin allows (tradeMinLimit), long, at the
 * highest leverage the coin offers and the current price, on the coin the caller's websocket watches (its
 * cfd_entrust_list / cfd_detail channel, which is plain), else the first coin; at the current price it fills at once
 * and opens a position. A close, cancel, margin add or stop setting acts on the caller's newest position or order;
 * a stop setting records a 5 % band around the current price.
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
import com.mix.app.server.UserState;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContractRoutes implements Routes {
    private static final List<String> KINDS = List.of("contract", "crazycfd", "mncontract", "mncrazycfd", "cfdfollow");
    private static final Map<String, String> PLANS = Map.of("plancfd", "contract", "plancrazycfd", "crazycfd",
            "planmncfd", "mncontract", "mnplancrazycfd", "mncrazycfd", "plancfdfollow", "cfdfollow");
    private static final Pattern WATCHED = Pattern.compile("market\\.([a-z0-9]+)_usdt\\.cfd_(entrust_list|detail).*");
    private static final String FIXED = "fixedCont";

    @Override
    public void register(Router r) {
        // ContractApi.getAccountByPath / get*Account (BaseSymbolVO) -> SocketContractAccount.TickerBean
        r.post("{path}/account", c -> account(c, kind(c)));
        r.get("fixedCont/exchange/account", c -> account(c, FIXED));
        // positions: getPositionsByPath / get*Positions / getFixedPositions -> ArrayList<UserStorage>
        r.get("{path}/myPositions", c -> positions(c, kind(c)));
        r.get("fixedCont/exchange/myPositions", c -> positions(c, FIXED));
        // resting limit orders: getLimitListByPath / getFixedPlanOrderList (myLimitList)
        r.get("{path}/limitList", c -> c.requireUser().orders(kind(c)));
        r.get("fixedCont/exchange/myLimitList", c -> c.requireUser().orders(FIXED));
        // plan orders: getPlanListByPath (PlanOrderAllVo) / getFixedPlanOrderListplan
        r.post("{path}/planList", c -> c.requireUser().orders(plan(c)));
        r.post("planfix/fixed/plan/order/list", c -> c.requireUser().orders("planfix"));
        // counts: getOrderCountByPath / getFixedOrderCount -> LimitPlanNum
        r.post("{path}/count", c -> count(c, kind(c), planOf(kind(c))));
        r.post("fixedCont/exchange/order/number", c -> count(c, FIXED, "planfix"));
        // orders: applyOrderByPath (ContractDoorder) / applyPlanOrderByPath (PlanOrderVoAll) / applyFixedOrder
        r.post("{path}/apply", c -> PLANS.containsKey(c.var("path")) ? applyPlan(c, plan(c), PLANS.get(c.var("path")))
                : open(c, kind(c)));
        r.post("fixedCont/exchange/apply", c -> {
            open(c, FIXED);
            return Json.obj("orderNo", newest(c.requireUser().positions(FIXED)).get("orderNo"));
        });
        r.post("planfix/fixed/plan/apply/order", c -> applyPlan(c, "planfix", FIXED));
        // cancels (CancelOrderVo sealed): {kind}/cancle/order, {kind}/cancel/order, {plan}/cancel/order
        r.post("{path}/{verb}/order", c -> cancelOne(c, c.var("path")));
        r.post("fixedCont/exchange/cancel", c -> cancelOne(c, FIXED));
        r.post("planfix/fixed/cancel/plan/order", c -> cancelOne(c, "planfix"));
        r.post("{path}/{verb}/oneKeyCancelOrder", c -> cancelAll(c, c.var("path")));
        r.post("fixedCont/exchange/cancelAllOrder", c -> cancelAll(c, FIXED));
        // closes (UnwindVo sealed): unwindByPath / unwind* ; one-key close
        r.post("{path}/unwind", c -> close(c, kind(c), false));
        r.post("fixedCont/exchange/unwind", c -> {
            close(c, FIXED, false);
            return Json.obj("orderNo", "");
        });
        r.post("{path}/oneKeyUnwind", c -> close(c, kind(c), true));
        r.post("fixedCont/exchange/unwindAllOrder", c -> close(c, FIXED, true));
        // addPositionByPath (AddPositionRequest sealed): adds the coin's smallest amount to the newest position
        r.post("{path}/add", c -> addToPosition(c, kind(c)));
        // stop-profit/loss: set, list, cancel (form fields sealed)
        r.post("{path}/stopLoseAndProfit", c -> setStops(c, kind(c)));
        r.post("{path}/loseAndProfitList", c -> c.requireUser().list(kind(c) + ".stops"));
        r.post("{path}/cancelLoseAndProfit", c -> {
            List<JsonObject> stops = c.requireUser().list(kind(c) + ".stops");
            if (stops.isEmpty()) return Reply.fail("4004", "No stop-profit/loss order");
            stops.remove(0);
            return "suc";
        });
        // risk parameters: getCfdBench / get*Risk / getFixedUserRisk -> RiskForCalculator
        r.get("{path}/userFk", c -> risk(c, kind(c)));
        r.get("fixedCont/exchange/userCurrency", c -> risk(c, FIXED));
        // history: closed positions, cancelled orders, the trades of a position
        r.get("{path}/unwind/list", c -> c.requireUser().list(kind(c) + ".history"));
        r.get("fixedCont/exchange/orderHistory", c -> c.requireUser().list(FIXED + ".history"));
        r.get("{path}/limitHistoryList", c -> c.requireUser().list(kind(c) + ".orderHistory"));
        r.get("fixedCont/exchange/limitOrderHistory", c -> c.requireUser().list(FIXED + ".orderHistory"));
        r.post("{path}/operation", c -> c.requireUser().list(kind(c) + ".trades"));
        // fee rates: MineApi.getRiseLevelByPath / getContractRiseLevel (UserRiskLevel sealed) -> UserRiskLevelRes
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

    // ---- kinds ----

    private static String kind(Call c) {
        String path = c.var("path");
        if (KINDS.contains(path)) return path;
        if (PLANS.containsKey(path)) return PLANS.get(path);
        throw new Reply.Stop(Reply.fail("404", "Unknown contract kind " + path));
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
        throw new Reply.Stop(Reply.fail("404", "Unknown contract kind " + list));
    }

    // ---- account and positions ----

    private static Object account(Call c, String kind) {
        return Feeds.account(c.state, c.requireUser(), kind);
    }

    private static Object positions(Call c, String kind) {
        return Feeds.positions(c.state, c.requireUser(), kind);
    }

    private static JsonObject count(Call c, String kind, String plan) {
        UserState u = c.requireUser();
        return Json.obj("limitCount", u.orders(kind).size(), "planCount", u.orders(plan).size());
    }

    /** The coin the caller's websocket trades (depth or ticker channel of a contract), else the first coin. */
    private static Market watched(Call c, UserState u) {
        Market any = null;
        for (Map<String, String> channels : c.server.subscriptions().values()) {
            for (Map.Entry<String, String> e : channels.entrySet()) {
                Matcher matcher = WATCHED.matcher(e.getKey());
                if (!matcher.matches()) continue;
                Market m = c.state.market(matcher.group(1));
                if (m == null) continue;
                if (u.token.equals(e.getValue()) || matcher.group(2).equals("entrust_list")) return m;
                if (any == null) any = m;
            }
        }
        return any != null ? any : c.state.markets.values().iterator().next();
    }

    private static BigDecimal minAmount(Market m) {
        return Json.num(m.seed, "tradeMinLimit", BigDecimal.ONE.movePointLeft(m.amountPrecise))
                .setScale(m.amountPrecise, RoundingMode.UP);
    }

    /** The highest of the coin's leverage options ("10,20,100" -> 100). */
    private static int leverage(Market m) {
        int best = 1;
        for (String s : Json.str(m.seed, "leverage", "100").split(",")) best = Math.max(best, Integer.parseInt(s.trim()));
        return best;
    }

    private static BigDecimal feeRate(Market m) {
        return Json.num(m.seed, "feeRate", BigDecimal.ZERO);
    }

    /** An order at the current price: it fills at once and opens (or adds to) a long position. */
    private static Object open(Call c, String kind) {
        UserState u = c.requireUser();
        Market m = watched(c, u);
        BigDecimal amount = minAmount(m);
        int lev = leverage(m);
        BigDecimal value = amount.multiply(m.price);
        BigDecimal deposit = value.divide(BigDecimal.valueOf(lev), 4, RoundingMode.UP);
        BigDecimal fee = value.multiply(feeRate(m)).setScale(4, RoundingMode.UP);
        if (!u.add(kind, "USDT", deposit.add(fee).negate())) return Reply.fail("4001", "Insufficient balance");
        String no = String.valueOf(c.state.nextId());
        JsonObject p = Json.obj("id", Integer.parseInt(no), "orderNo", no, "customerId", u.userId(),
                "symbol", m.symbol, "cfdCurrency", m.symbol, "baseSymbol", "USDT", "symbolBase", "USDT",
                "cfdApplyType", "RISE", "amount", amount.toPlainString(), "positionPrice", m.fmt(m.price),
                "leveraged", lev, "depositAmount", deposit.toPlainString(), "fee", fee.toPlainString(),
                "amountPrecise", m.amountPrecise, "pricePrecise", m.pricePrecise, "priceType", "MARKET",
                "stopProfit", "", "stopLose", "", "createTime", AssetsRoutes.now(), "type", 0);
        u.positions(kind).add(0, p);
        u.list(kind + ".trades").add(0, trade(u, p, amount, m.price, fee, "开仓"));
        return "suc";
    }

    /** A plan order at the current price, resting in the plan list. */
    private static Object applyPlan(Call c, String plan, String kind) {
        UserState u = c.requireUser();
        Market m = watched(c, u);
        String no = String.valueOf(c.state.nextId());
        u.orders(plan).add(0, Json.obj("id", Integer.parseInt(no), "orderNo", no, "customerId", u.userId(),
                "symbol", m.symbol, "cfdCurrency", m.symbol, "baseSymbol", "USDT", "symbolBase", "USDT",
                "cfdApplyType", "RISE", "amount", minAmount(m).toPlainString(), "leveraged", leverage(m),
                "planPrice", m.price, "positionPrice", m.fmt(m.price), "priceType", "PLAN_MARKET",
                "planOrderStatus", "COMMISSIONED", "amountPrecise", m.amountPrecise, "pricePrecise", m.pricePrecise,
                "createTime", AssetsRoutes.now(), "type", 2, "accountType", kind));
        return "suc";
    }

    /** Cancels the newest resting order of a list (a limit list of a kind, a plan list or planfix). */
    private static Object cancelOne(Call c, String list) {
        UserState u = c.requireUser();
        List<JsonObject> orders = u.orders(list.equals(FIXED) || KINDS.contains(list) ? list : accountOrPlan(list));
        if (orders.isEmpty()) return Reply.fail("4004", "No such open order");
        JsonObject o = orders.remove(0);
        cancelled(u, list, o);
        return "suc";
    }

    private static Object cancelAll(Call c, String list) {
        UserState u = c.requireUser();
        List<JsonObject> orders = u.orders(list.equals(FIXED) || KINDS.contains(list) ? list : accountOrPlan(list));
        for (JsonObject o : orders) cancelled(u, list, o);
        orders.clear();
        return "suc";
    }

    private static String accountOrPlan(String list) {
        accountOf(list);
        return list;
    }

    private static void cancelled(UserState u, String list, JsonObject o) {
        o.addProperty("cfdLimitPriceOrderStatus", "CANCELED");
        o.addProperty("planOrderStatus", "CANCELED");
        o.addProperty("updateTime", AssetsRoutes.now());
        u.list(accountOf(list) + ".orderHistory").add(0, o);
    }

    /** Closes the newest position (or all): deposit plus profit back to the balance, the row into the history. */
    private static Object close(Call c, String kind, boolean all) {
        UserState u = c.requireUser();
        List<JsonObject> open = u.positions(kind);
        if (open.isEmpty()) return Reply.fail("4004", "No open position");
        do {
            JsonObject p = open.remove(0);
            Market m = c.state.market(Json.str(p, "cfdCurrency", ""));
            BigDecimal price = m == null ? Json.num(p, "positionPrice", BigDecimal.ZERO) : m.price;
            BigDecimal amount = Json.num(p, "amount", BigDecimal.ZERO);
            BigDecimal pnl = m == null ? BigDecimal.ZERO : Feeds.profit(p, m);
            BigDecimal fee = amount.multiply(price).multiply(m == null ? BigDecimal.ZERO : feeRate(m)).setScale(4, RoundingMode.UP);
            BigDecimal back = Json.num(p, "depositAmount", BigDecimal.ZERO).add(pnl).subtract(fee).max(BigDecimal.ZERO);
            u.add(kind, "USDT", back);
            JsonObject h = Json.copy(p);
            h.addProperty("unwindPrice", price.toPlainString());
            h.addProperty("currentPrice", price);
            h.addProperty("closedAmount", amount.toPlainString());
            h.addProperty("closedDepositAmount", Json.str(p, "depositAmount", "0"));
            h.addProperty("closedFee", fee.toPlainString());
            h.addProperty("unwindFee", fee.toPlainString());
            h.addProperty("profitAndLoss", pnl.setScale(4, RoundingMode.HALF_UP).toPlainString());
            h.addProperty("remark", "手动平仓");
            h.addProperty("updateTime", AssetsRoutes.now());
            h.addProperty("type", 3);
            u.list(kind + ".history").add(0, h);
            u.list(kind + ".trades").add(0, trade(u, p, amount, price, fee, "手动平仓"));
            u.list(kind + ".stops").removeIf(s -> Json.str(s, "orderNo", "").equals(Json.str(p, "orderNo", "")));
        } while (all && !open.isEmpty());
        return "suc";
    }

    private static JsonObject trade(UserState u, JsonObject p, BigDecimal amount, BigDecimal price, BigDecimal fee, String remark) {
        return Json.obj("amount", amount.toPlainString(), "baseSymbol", "USDT", "createTime", AssetsRoutes.now(),
                "customerId", u.userId(), "depositAmount", Json.str(p, "depositAmount", "0"), "fee", fee.toPlainString(),
                "orderNo", Json.str(p, "orderNo", ""), "price", price.toPlainString(), "remark", remark,
                "symbol", Json.str(p, "cfdCurrency", ""));
    }

    private static Object addToPosition(Call c, String kind) {
        UserState u = c.requireUser();
        JsonObject p = newest(u.positions(kind));
        if (p == null) return Reply.fail("4004", "No open position");
        Market m = c.state.market(Json.str(p, "cfdCurrency", ""));
        if (m == null) return Reply.fail("4003", "Unknown contract");
        BigDecimal add = minAmount(m);
        BigDecimal oldAmount = Json.num(p, "amount", BigDecimal.ZERO);
        BigDecimal deposit = add.multiply(m.price).divide(BigDecimal.valueOf(Math.max(1, p.get("leveraged").getAsInt())), 4, RoundingMode.UP);
        if (!u.add(kind, "USDT", deposit.negate())) return Reply.fail("4001", "Insufficient balance");
        BigDecimal total = oldAmount.add(add);
        BigDecimal avg = Json.num(p, "positionPrice", m.price).multiply(oldAmount).add(m.price.multiply(add))
                .divide(total, m.pricePrecise, RoundingMode.HALF_UP);
        p.addProperty("amount", total.toPlainString());
        p.addProperty("positionPrice", m.fmt(avg));
        p.addProperty("depositAmount", Json.num(p, "depositAmount", BigDecimal.ZERO).add(deposit).toPlainString());
        u.list(kind + ".trades").add(0, trade(u, p, add, m.price, BigDecimal.ZERO, "加仓"));
        return "suc";
    }

    /** A stop-profit/loss order on the newest position: 5 % beyond and before the current price. */
    private static Object setStops(Call c, String kind) {
        UserState u = c.requireUser();
        JsonObject p = newest(u.positions(kind));
        if (p == null) return Reply.fail("4004", "No open position");
        Market m = c.state.market(Json.str(p, "cfdCurrency", ""));
        if (m == null) return Reply.fail("4003", "Unknown contract");
        boolean longSide = "RISE".equals(Json.str(p, "cfdApplyType", "RISE"));
        BigDecimal up = m.round(m.price.multiply(new BigDecimal("1.05")));
        BigDecimal down = m.round(m.price.multiply(new BigDecimal("0.95")));
        BigDecimal profit = longSide ? up : down;
        BigDecimal loss = longSide ? down : up;
        u.list(kind + ".stops").add(0, Json.obj("orderNo", Json.str(p, "orderNo", ""),
                "stopOrderNo", String.valueOf(c.state.nextId()), "amount", Json.num(p, "amount", BigDecimal.ZERO),
                "stopProfit", profit, "stopLose", loss, "stopType", "STOP_MARKET"));
        p.addProperty("stopProfit", profit.toPlainString());
        p.addProperty("stopLose", loss.toPlainString());
        return "suc";
    }

    private static JsonObject newest(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    // ---- risk, fee levels ----

    private static JsonObject contractSeed(Call c) {
        return c.state.seed.has("contract") ? c.state.seed.getAsJsonObject("contract") : new JsonObject();
    }

    /** RiskForCalculator of the watched coin (the symbol comes sealed). */
    private static Object risk(Call c, String kind) {
        UserState u = c.user();
        Market m = u == null ? c.state.markets.values().iterator().next() : watched(c, u);
        JsonObject s = contractSeed(c);
        return Json.obj("makerFeeRate", Json.num(s, "makerFeeRate", BigDecimal.ZERO), "takerFeeRate", feeRate(m),
                "openSlippage", 0, "tradeMaxLimit", Json.num(m.seed, "tradeMaxLimit", BigDecimal.ZERO),
                "tradeMinLimit", Json.num(m.seed, "tradeMinLimit", BigDecimal.ZERO),
                "cfdWarnRisk", Json.num(s, "warnRisk", BigDecimal.ZERO), "cfdUnwindRisk", Json.num(s, "unwindRisk", BigDecimal.ZERO),
                "cfdFixedWarnRisk", Json.num(s, "warnRisk", BigDecimal.ZERO),
                "cfdFixedUnwindRisk", Json.num(s, "unwindRisk", BigDecimal.ZERO));
    }

    /** UserRiskLevelRes: the maintenance-margin levels and the caller's level by its position size in the watched coin. */
    private static Object riseLevel(Call c, String kind) {
        UserState u = c.requireUser();
        Market m = watched(c, u);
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

    private static JsonObject blastOf(Call c) {
        String symbol = c.query("symbol");
        Market m = c.state.market(symbol);
        JsonObject b = blast(c);
        return m != null && b.has(m.symbol) ? b.getAsJsonObject(m.symbol) : new JsonObject();
    }

    /** BumpAllInfoThirty: the coin's daily long/short liquidations of the last days. */
    private static Object blastHistory(Call c) {
        JsonObject coin = blastOf(c);
        BigDecimal usd = Json.num(coin, "usd24h", BigDecimal.ZERO);
        List<JsonObject> days = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            BigDecimal day = usd.multiply(BigDecimal.valueOf(7 - i)).divide(BigDecimal.valueOf(7), 2, RoundingMode.HALF_UP);
            days.add(Json.obj("coinName", c.query("symbol"), "dateStr", java.time.LocalDate.now().minusDays(i).toString(),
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
        return Json.obj("symbol", c.query("symbol"), "blastUsd24hTotal", usd.toPlainString(), "blastUsd1hTotal", hour.toPlainString(),
                "blastCny24hTotal", usd.multiply(c.state.usdtCny()).longValue(),
                "blastCny1hTotal", hour.multiply(c.state.usdtCny()).longValue(),
                "blastOneDetailVOS", List.of(Json.obj("contractType", "USDT", "contractRate", "1")));
    }
}
