/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * The in-memory state behind every answer and frame: markets (seeded, moved on each tick, which also fills
 * the resting limit orders the prices reach), users by token, and shared lists other areas keep (e.g. OTC
 * adverts). Callers hold the State's lock (StandInServer does so for each request and each push).
 */
package com.mix.app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mix.app.server.routes.ContractRoutes;
import com.mix.app.server.routes.SpotRoutes;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class State {
    public final JsonObject seed;
    /** Markets by upper-case coin symbol ("BTC"). */
    public final Map<String, Market> markets = new LinkedHashMap<>();
    private final Map<String, UserState> users = new LinkedHashMap<>();
    private final Set<String> sessions = new HashSet<>();
    /** Lists an area keeps for everyone (see list(key)). */
    public final Map<String, Object> shared = new LinkedHashMap<>();
    private final Random random = new Random(7);
    private long ids = 100000;
    /** "127.0.0.1:port" of the running HTTP server. */
    public String host = "127.0.0.1";

    public State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement c : seed.getAsJsonArray("coins")) {
            Market m = new Market(c.getAsJsonObject());
            markets.put(m.symbol, m);
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            UserState user = new UserState(u.getAsJsonObject());
            users.put(user.token, user);
            sessions.add(user.token); // a seeded session is valid until it logs out
        }
        for (Market m : markets.values()) {
            for (int i = 0; i < 20; i++) addTrade(m, m.price);
        }
    }

    /** The state from the bundled seed.json. */
    public static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            return new State(Json.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public long nextId() {
        return ++ids;
    }

    // ---- users ----

    /** The user whose session the token opens, or null (unknown or logged out). */
    public UserState user(String token) {
        return token != null && sessions.contains(token) ? users.get(token) : null;
    }

    /** The first seeded user. */
    public UserState seedUser() {
        return users.values().iterator().next();
    }

    /** The user whose phone or email is account, or null. */
    public UserState account(String account) {
        for (UserState u : users.values()) {
            if (account != null && (account.equals(Json.str(u.profile, "mobile", null)) || account.equals(Json.str(u.profile, "email", null)))) return u;
        }
        return null;
    }

    /** A new user from the fields a seed user has (a registration). */
    public UserState addUser(JsonObject seed) {
        UserState user = new UserState(seed);
        users.put(user.token, user);
        return user;
    }

    public void openSession(UserState user) {
        sessions.add(user.token);
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    /** A list shared by all users, kept under key (created empty on first use). */
    @SuppressWarnings("unchecked")
    public List<JsonObject> list(String key) {
        return (List<JsonObject>) shared.computeIfAbsent(key, k -> new ArrayList<JsonObject>());
    }

    // ---- markets ----

    /** The market of "BTC", "btc", "BTC_USDT", "btc_usdt", "BTCUSDT"; null if none. */
    public Market market(String symbol) {
        if (symbol == null) return null;
        String s = symbol.toUpperCase(Locale.ROOT);
        for (String base : List.of("_USDT", "USDT")) {
            if (s.endsWith(base) && s.length() > base.length()) s = s.substring(0, s.length() - base.length());
        }
        return markets.get(s);
    }

    public BigDecimal usdtCny() {
        return Json.num(seed, "usdtCny", BigDecimal.ONE);
    }

    /**
     * Moves every price a little (random walk, at most about 0.3 %) and records a trade, then fills the
     * resting spot and contract limit orders the new prices reach.
     */
    public void tick() {
        for (Market m : markets.values()) {
            double step = random.nextGaussian() * 0.001;
            step = Math.max(-0.003, Math.min(0.003, step));
            BigDecimal next = m.round(m.price.multiply(BigDecimal.valueOf(1 + step)));
            if (next.signum() <= 0) next = m.price;
            addTrade(m, next);
            m.price = next;
            m.high = m.high.max(next);
            m.low = m.low.min(next);
        }
        for (UserState u : users.values()) {
            SpotRoutes.fillReached(this, u);
            ContractRoutes.fillReached(this, u);
        }
    }

    private void addTrade(Market m, BigDecimal price) {
        BigDecimal amount = BigDecimal.valueOf(0.01 + random.nextDouble() * 2)
                .setScale(m.amountPrecise, RoundingMode.HALF_UP);
        long now = System.currentTimeMillis();
        JsonObject t = Json.obj(
                "amount", amount, "amountString", amount.toPlainString(),
                "price", price, "priceString", m.fmt(price),
                "symbol", m.symbol, "time", String.valueOf(now),
                "timeString", new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date(now)),
                "type", price.compareTo(m.price) >= 0 ? "RISE" : "FALL");
        m.trades.addFirst(t);
        while (m.trades.size() > 50) m.trades.removeLast();
        m.volume = m.volume.add(amount);
        m.turnover = m.turnover.add(amount.multiply(price)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The app's ticker (SocketCoinInfo.TickerBean) of a market; base is the quote coin. */
    public JsonObject ticker(Market m, String base) {
        return Json.obj(
                "symbol", m.symbol, "baseSymbol", base,
                "price", m.price, "priceString", m.fmt(m.price),
                "open", m.open, "close", m.price, "high", m.high, "low", m.low,
                "highString", m.fmt(m.high), "lowString", m.fmt(m.low),
                "change", m.change(), "amount", m.turnover, "volume", m.volume,
                "usdtCnyPrice", usdtCny(), "time", System.currentTimeMillis(),
                "leverage", Json.str(m.seed, "leverage", "100"),
                "takerFeeRate", Json.str(m.seed, "feeRate", "0"),
                "depthLevel", String.valueOf(m.pricePrecise),
                "fundRate", "0.0001", "forecastFundRate", "0.0001", "fundTimeRemaining", fundTimeRemaining());
    }

    /** The next 8-hourly funding time in milliseconds (the app counts down to it). */
    public String fundTimeRemaining() {
        long period = 8 * 3600_000L;
        return String.valueOf(System.currentTimeMillis() / period * period + period);
    }

    /**
     * The app's MainCoin (a market list row) for a user; colFlag/colId mark the user's favourite of
     * that collect type (CFG, CRAZY, SPOT, FIXED, FOLLOW).
     */
    public JsonObject mainCoin(Market m, String base, UserState user, String collectType) {
        JsonObject row = Json.obj(
                "symbol", m.symbol, "baseSymbol", base,
                "price", m.fmt(m.price), "high", m.fmt(m.high), "low", m.fmt(m.low),
                "change", m.change().toPlainString(), "amount", m.turnover.toPlainString(),
                "volume", m.volume.toPlainString(),
                "usdtCnyPrice", usdtCny().toPlainString(), // the rate: the app shows price x usdtCnyPrice
                "dayRate", 0.0001, "fallSpread", 0.0, "riseSpread", 0.0,
                "feeRate", Json.num(m.seed, "feeRate", BigDecimal.ZERO),
                "takerFeeRate", Json.str(m.seed, "feeRate", "0"),
                "image", "", "leverage", Json.str(m.seed, "leverage", "100"),
                "maxPositionLimit", Json.num(m.seed, "maxPositionLimit", BigDecimal.ZERO),
                "tradeMaxLimit", Json.num(m.seed, "tradeMaxLimit", BigDecimal.ZERO),
                "tradeMinLimit", Json.num(m.seed, "tradeMinLimit", BigDecimal.ZERO),
                "amountPrecise", String.valueOf(m.amountPrecise),
                "pricePrecise", String.valueOf(m.pricePrecise),
                "sortParam", Integer.parseInt(Json.str(m.seed, "sortParam", "0")),
                "depthLevel", String.valueOf(m.pricePrecise),
                "colFlag", "0", "colId", "");
        if (user != null) {
            for (JsonObject c : user.collects) {
                if (collectType.equals(Json.str(c, "type", "")) && m == market(Json.str(c, "symbol", ""))) {
                    row.addProperty("colFlag", "1");
                    row.addProperty("colId", Json.str(c, "id", ""));
                }
            }
        }
        return row;
    }

    /** Order book around the price: riseTickerVos = bids (best first), fallTickerVos = asks (best first). */
    public JsonObject depth(Market m) {
        JsonArray bids = new JsonArray();
        JsonArray asks = new JsonArray();
        BigDecimal step = m.price.multiply(new BigDecimal("0.0002")).max(BigDecimal.ONE.movePointLeft(m.pricePrecise));
        List<BigDecimal> bidAmounts = new ArrayList<>();
        List<BigDecimal> askAmounts = new ArrayList<>();
        BigDecimal bidSum = BigDecimal.ZERO;
        BigDecimal askSum = BigDecimal.ZERO;
        for (int i = 0; i < 10; i++) {
            BigDecimal b = BigDecimal.valueOf(0.05 + random.nextDouble() * 3).setScale(m.amountPrecise, RoundingMode.HALF_UP);
            BigDecimal a = BigDecimal.valueOf(0.05 + random.nextDouble() * 3).setScale(m.amountPrecise, RoundingMode.HALF_UP);
            bidAmounts.add(b);
            askAmounts.add(a);
            bidSum = bidSum.add(b);
            askSum = askSum.add(a);
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < 10; i++) {
            BigDecimal bid = m.round(m.price.subtract(step.multiply(BigDecimal.valueOf(i + 1))));
            BigDecimal ask = m.round(m.price.add(step.multiply(BigDecimal.valueOf(i + 1))));
            bids.add(Json.obj("amount", bidAmounts.get(i).toPlainString(), "price", bid, "priceString", m.fmt(bid),
                    "sumTotal", bidSum, "symbol", m.symbol, "time", now, "type", "RISE"));
            asks.add(Json.obj("amount", askAmounts.get(i).toPlainString(), "price", ask, "priceString", m.fmt(ask),
                    "sumTotal", askSum, "symbol", m.symbol, "time", now, "type", "FALL"));
        }
        return Json.obj("riseTickerVos", bids, "fallTickerVos", asks);
    }

    /** The IndexRiseAndFallModel: markets by change, price and volume. */
    public JsonObject riseAndFall() {
        List<Market> all = new ArrayList<>(markets.values());
        List<JsonObject> rise = new ArrayList<>();
        List<JsonObject> fall = new ArrayList<>();
        List<Market> byChange = new ArrayList<>(all);
        byChange.sort((a, b) -> b.change().compareTo(a.change()));
        for (Market m : byChange) {
            JsonObject row = Json.obj("symbol", m.symbol, "symbolBaseIdentification", "USDT", "image", "",
                    "price", m.fmt(m.price), "pricePrecise", m.pricePrecise, "change", m.change().toPlainString());
            (m.change().signum() >= 0 ? rise : fall).add(row);
        }
        List<JsonObject> fallSorted = new ArrayList<>(fall);
        java.util.Collections.reverse(fallSorted);
        return Json.obj("riseList", rise, "fallList", fallSorted, "changeRiseList", rise, "changeFallList", fallSorted);
    }

    // ---- K-line ----

    /** Bar length in ms of the app's period names (timeline, 1min ... 1mon). */
    public static long periodMillis(String period) {
        return switch (period) {
            case "3min" -> 180_000L;
            case "5min" -> 300_000L;
            case "10min" -> 600_000L;
            case "15min" -> 900_000L;
            case "30min" -> 1_800_000L;
            case "60min", "1hour" -> 3_600_000L;
            case "2hour" -> 7_200_000L;
            case "4hour" -> 14_400_000L;
            case "6hour" -> 21_600_000L;
            case "12hour" -> 43_200_000L;
            case "1day" -> 86_400_000L;
            case "3day" -> 259_200_000L;
            case "1week" -> 604_800_000L;
            case "1mon" -> 2_592_000_000L;
            default -> 60_000L;
        };
    }

    /**
     * Bars with start times in [from, to), oldest first, at most max (the newest ones). Each bar is
     * a fixed function of its time, scaled so the current bar closes at the current price, so pages
     * fetched at different times join up.
     */
    public List<JsonObject> klines(Market m, String period, long from, long to, int max) {
        long len = periodMillis(period);
        long current = System.currentTimeMillis() / len * len;
        long end = Math.min(to, current + 1);
        long start = Math.max(from, end - (long) max * len);
        List<JsonObject> bars = new ArrayList<>();
        for (long t = (start + len - 1) / len * len; t < end; t += len) bars.add(bar(m, period, t, len, current));
        return bars;
    }

    /** The bar now forming (closes at the current price). */
    public JsonObject liveKline(Market m, String period) {
        long len = periodMillis(period);
        long current = System.currentTimeMillis() / len * len;
        return bar(m, period, current, len, current);
    }

    private JsonObject bar(Market m, String period, long t, long len, long current) {
        double close = t >= current ? m.price.doubleValue() : level(m, period, t, len, current);
        double open = level(m, period, t - len, len, current);
        double noise = unit(m.symbol, period, t, 3);
        double high = Math.max(open, close) * (1 + 0.002 * noise);
        double low = Math.min(open, close) * (1 - 0.002 * unit(m.symbol, period, t, 4));
        double volume = 5 + 50 * unit(m.symbol, period, t, 5);
        BigDecimal c = m.round(BigDecimal.valueOf(close));
        return Json.obj("channelName", "", "time", t,
                "open", m.round(BigDecimal.valueOf(open)), "close", c, "closeString", m.fmt(c),
                "high", m.round(BigDecimal.valueOf(high)), "low", m.round(BigDecimal.valueOf(low)),
                "volume", BigDecimal.valueOf(volume).setScale(m.amountPrecise, RoundingMode.HALF_UP),
                "amount", BigDecimal.valueOf(volume * close).setScale(2, RoundingMode.HALF_UP),
                "count", 1 + (int) (40 * unit(m.symbol, period, t, 6)));
    }

    /** The close at time t: current price times a wave that is 1 at the current bar. */
    private double level(Market m, String period, long t, long len, long current) {
        return m.price.doubleValue() * (1 + wave(m, period, t, len) - wave(m, period, current, len));
    }

    private double wave(Market m, String period, long t, long len) {
        double x = (double) t / len;
        return 0.03 * Math.sin(x / 17.0) + 0.012 * Math.sin(x / 4.3) + 0.004 * (unit(m.symbol, period, t, 1) - 0.5);
    }

    /** A fixed value in [0, 1) for (symbol, period, time, salt). */
    private static double unit(String symbol, String period, long t, int salt) {
        long h = (symbol + period).hashCode() * 0x9E3779B97F4A7C15L + t * 31 + salt * 0x632BE59BD9B4E019L;
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        return (h >>> 11) / (double) (1L << 53);
    }
}
