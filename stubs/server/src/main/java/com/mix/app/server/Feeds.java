/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * The websocket frames, made from the state, shaped as the app's client routes and parses them
 * (ResultDataConvertConfig: plain JSON text routed by the channel name it contains, payload in "data"
 * or "ticker"):
 *   market.{coin}_usdt.cfd_detail, market.{coin}_{base}.spot_detail  {channel, ts, data: TickerBean}
 *   ...cfd_entrust_list[.level], ...spot_entrust_list[.level]        {channel, ts, price, symbol, change, data: {riseTickerVos[], fallTickerVos[]}}
 *   ...cfd_trade_record_list, ...spot_trade_record_list              on subscribe {channel, data: [trades]}, then {channel, ticker: trade}
 *   ...cfd_kline.{period}, ...spot_kline.{period}                    on subscribe {channel, success, data: [bars]}, then {channel, ticker: bar}
 *   market.usdt.{cfd|crazy_cfd|mn_cfd|mn_crazy_cfd|cfd_follow|cfd_fixed}_balance   {channel, data: account} (needs the token)
 *   market.usdt.{...}_position                                       {channel, data: [UserStorage]} (needs the token)
 *   market.usdt_cny.own_otc_list.{1|2}                               {channel, success, data, ticker: [adverts]}
 *   market.usdt_cny.own_otc_price                                    {channel, ts, ticker: {buyPrice, marketPrice, sellPrice}}
 *   market.btc.index_rise_fall                                       {channel, data: IndexRiseAndFallModel}
 */
package com.mix.app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Feeds {
    /** Bars in the first K-line page (the client asks for more with from/to, 100 bars a page). */
    static final int KLINE_PAGE = 100;
    /** Maintenance-margin rate (of the position's value) when the seed's contract gives neither riskLevels nor baseRiskRate. */
    static final BigDecimal MAINTENANCE_RATE = new BigDecimal("0.005");

    private Feeds() {
    }

    /** Frames sent at once when a channel is added (from/to: a K-line history request, in ms). */
    static List<String> onSubscribe(State s, String channel, String token, String from, String to) {
        List<String> frames = new ArrayList<>();
        Market m = market(s, channel);
        if (m != null && isKline(channel)) {
            String period = channel.substring(channel.lastIndexOf('.') + 1);
            List<JsonObject> bars;
            Long start = millis(from);
            Long end = millis(to);
            if (start != null && end != null) {
                // A load-more page: oldest first, bars before "to" (the oldest bar the client has).
                bars = s.klines(m, period, start, end, KLINE_PAGE);
            } else {
                // The first page: newest first (the client takes data[0] as its latest bar).
                bars = s.klines(m, period, 0, Long.MAX_VALUE, KLINE_PAGE);
                Collections.reverse(bars);
            }
            for (JsonObject bar : bars) bar.addProperty("channelName", channel);
            frames.add(frame(Json.obj("channel", channel, "success", true, "data", bars)));
            return frames;
        }
        if (m != null && channel.contains("_trade_record_list")) {
            frames.add(frame(Json.obj("channel", channel, "success", true, "data", new ArrayList<>(m.trades))));
            return frames;
        }
        String live = live(s, channel, token);
        if (live != null) frames.add(live);
        return frames;
    }

    /** The frame pushed on each tick for a subscribed channel, or null when it has none. */
    static String live(State s, String channel, String token) {
        long ts = System.currentTimeMillis();
        if (channel.contains("usdt_cny.own_otc_list")) {
            String type = channel.substring(channel.lastIndexOf('.') + 1);
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : s.list("otcAds")) if (type.equals(Json.str(ad, "type", ""))) ads.add(ad);
            return frame(Json.obj("channel", channel, "success", true, "data", ads, "ticker", ads));
        }
        if (channel.contains("own_otc_price")) {
            BigDecimal p = s.usdtCny();
            return frame(Json.obj("channel", channel, "ts", ts, "ticker", Json.obj(
                    "buyPrice", p.multiply(new BigDecimal("1.005")).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "marketPrice", p,
                    "sellPrice", p.multiply(new BigDecimal("0.995")).setScale(2, RoundingMode.HALF_UP).toPlainString())));
        }
        if (channel.contains("index_rise_fall")) {
            return frame(Json.obj("channel", channel, "ts", ts, "data", s.riseAndFall()));
        }
        String kind = accountKind(channel);
        if (kind != null) {
            UserState user = s.user(token);
            if (user == null) return null;
            return channel.endsWith("_balance")
                    ? frame(Json.obj("channel", channel, "ts", ts, "data", account(s, user, kind)))
                    : frame(Json.obj("channel", channel, "ts", ts, "data", positions(s, user, kind)));
        }
        Market m = market(s, channel);
        if (m == null) return null;
        if (channel.endsWith(".cfd_detail")) {
            return frame(Json.obj("channel", channel, "ts", ts, "data", s.ticker(m, "USDT")));
        }
        if (channel.endsWith(".spot_detail")) {
            return frame(Json.obj("channel", channel, "ts", ts, "data", s.ticker(m, base(channel))));
        }
        if (channel.contains("_entrust_list")) {
            // the book's own last price, coin and change beside it (SocketHandicap.price/symbol/change)
            return frame(Json.obj("channel", channel, "ts", ts, "data", s.depth(m), "price", m.fmt(m.price),
                    "symbol", m.symbol, "change", m.change().toPlainString()));
        }
        if (channel.contains("_trade_record_list")) {
            return m.trades.isEmpty() ? null : frame(Json.obj("channel", channel, "ts", ts, "ticker", m.trades.peekFirst()));
        }
        if (isKline(channel)) {
            String period = channel.substring(channel.lastIndexOf('.') + 1);
            JsonObject bar = s.liveKline(m, period);
            bar.addProperty("channelName", channel);
            return frame(Json.obj("channel", channel, "ts", ts, "ticker", bar));
        }
        return null;
    }

    /** The account kind of a balance/position channel ("market.usdt.mn_cfd_balance" -> mncontract), or null. */
    static String accountKind(String channel) {
        if (!channel.startsWith("market.usdt.") || !(channel.endsWith("_balance") || channel.endsWith("_position"))) {
            return null;
        }
        String name = channel.substring("market.usdt.".length(), channel.lastIndexOf('_'));
        return switch (name) {
            case "cfd" -> "contract";
            case "crazy_cfd" -> "crazycfd";
            case "mn_cfd" -> "mncontract";
            case "mn_crazy_cfd" -> "mncrazycfd";
            case "cfd_follow" -> "cfdfollow";
            case "cfd_fixed" -> "fixedCont";
            default -> null;
        };
    }

    /** The user's open positions of a kind, priced now (currentPrice, profitAndLoss), with their liquidation price (prePrice). */
    public static List<JsonObject> positions(State s, UserState user, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject stored : user.positions(kind)) {
            JsonObject p = Json.copy(stored);
            Market m = s.market(Json.str(p, "symbol", Json.str(p, "cfdCurrency", null)));
            if (m != null) {
                p.addProperty("currentPrice", m.price);
                p.addProperty("symbolPrice", m.price);
                p.addProperty("profitAndLoss", profit(p, m).setScale(4, RoundingMode.HALF_UP).toPlainString());
                p.addProperty("prePrice", liquidationPrice(s, p));
            }
            list.add(p);
        }
        return list;
    }

    /** (price - entry) * amount, negated for a short (cfdApplyType other than RISE). */
    public static BigDecimal profit(JsonObject position, Market m) {
        BigDecimal entry = Json.num(position, "positionPrice", m.price);
        BigDecimal amount = Json.num(position, "amount", BigDecimal.ZERO);
        BigDecimal pnl = m.price.subtract(entry).multiply(amount);
        return "RISE".equals(Json.str(position, "cfdApplyType", "RISE")) ? pnl : pnl.negate();
    }

    /**
     * A position's estimated liquidation price (prePrice), from the position alone, as with isolated margin: it is
     * liquidated when the loss leaves only the maintenance margin (the rate for its amount times its value at the
     * open price) of its margin (depositAmount). Long: open - (margin - maintenance) / amount; short: open +
     * (margin - maintenance) / amount (amount in the coin); never below 0, in the coin's price precision. Null when
     * the coin is unknown or the amount isn't positive.
     */
    public static String liquidationPrice(State s, JsonObject position) {
        Market m = s.market(Json.str(position, "symbol", Json.str(position, "cfdCurrency", null)));
        BigDecimal amount = Json.num(position, "amount", BigDecimal.ZERO);
        if (m == null || amount.signum() <= 0) return null;
        BigDecimal open = Json.num(position, "positionPrice", m.price);
        BigDecimal maintenance = open.multiply(amount).multiply(maintenanceRate(s, amount));
        BigDecimal move = Json.num(position, "depositAmount", BigDecimal.ZERO).subtract(maintenance)
                .divide(amount, m.pricePrecise + 2, RoundingMode.HALF_UP);
        BigDecimal price = "RISE".equals(Json.str(position, "cfdApplyType", "RISE")) ? open.subtract(move) : open.add(move);
        return m.fmt(price.max(BigDecimal.ZERO));
    }

    /**
     * The maintenance-margin rate of a position of amount (in the coin): the seed's contract.riskLevels rate of the
     * first level whose topLimit holds it (the last level's above them all), else its baseRiskRate, else
     * MAINTENANCE_RATE.
     */
    private static BigDecimal maintenanceRate(State s, BigDecimal amount) {
        JsonObject contract = s.seed.has("contract") ? s.seed.getAsJsonObject("contract") : new JsonObject();
        BigDecimal rate = Json.num(contract, "baseRiskRate", MAINTENANCE_RATE);
        if (!contract.has("riskLevels")) return rate;
        for (JsonElement e : contract.getAsJsonArray("riskLevels")) {
            rate = Json.num(e.getAsJsonObject(), "riskRate", rate);
            if (amount.compareTo(Json.num(e.getAsJsonObject(), "topLimit", BigDecimal.ZERO)) <= 0) break;
        }
        return rate;
    }

    /** The contract account (SocketContractAccount.TickerBean) of a kind, from balance and positions. */
    public static JsonObject account(State s, UserState user, String kind) {
        BigDecimal usable = user.balance(kind, "USDT");
        BigDecimal deposit = BigDecimal.ZERO;
        BigDecimal pnl = BigDecimal.ZERO;
        for (JsonObject p : positions(s, user, kind)) {
            deposit = deposit.add(Json.num(p, "depositAmount", BigDecimal.ZERO));
            pnl = pnl.add(Json.num(p, "profitAndLoss", BigDecimal.ZERO));
        }
        BigDecimal total = usable.add(deposit).add(pnl);
        String risk = deposit.signum() == 0 ? "0"
                : total.divide(deposit, 4, RoundingMode.HALF_UP).toPlainString();
        return Json.obj("customerId", user.userId(), "totalAsset", total.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                "usableAmount", usable.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                "depositAmount", deposit.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                "baseSymbol", "USDT", "profitAndLoss", pnl.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                "riskRate", risk, "risk", risk, "fundRate", "0.0001", "forecastFundRate", "0.0001",
                "fundTimeRemaining", s.fundTimeRemaining());
    }

    private static Long millis(String text) {
        try {
            return text == null ? null : Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isKline(String channel) {
        return channel.contains(".cfd_kline.") || channel.contains(".spot_kline.");
    }

    /** The market named by the channel's second part ("market.btc_usdt.x" -> BTC). */
    private static Market market(State s, String channel) {
        String[] parts = channel.split("\\.");
        return parts.length < 3 ? null : s.market(parts[1]);
    }

    /** The quote coin of a spot channel ("market.eth_usdt.spot_detail" -> USDT). */
    private static String base(String channel) {
        String pair = channel.split("\\.")[1];
        int u = pair.lastIndexOf('_');
        return u < 0 ? "USDT" : pair.substring(u + 1).toUpperCase(Locale.ROOT);
    }

    private static String frame(JsonObject o) {
        return Json.GSON.toJson(o);
    }
}
