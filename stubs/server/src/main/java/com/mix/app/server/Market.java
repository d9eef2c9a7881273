/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * One coin's market (priced in USDT; perpetual contracts and the spot pair share it), seeded from
 * seed.json and moved a little on each tick.
 */
package com.mix.app.server;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.Deque;

public final class Market {
    public final String symbol;
    public final int pricePrecise;
    public final int amountPrecise;
    /** The seed entry (leverage, fee rate, limits, sort order). */
    public final JsonObject seed;
    public BigDecimal price;
    /** Price 24 h ago: the base of "change". */
    public BigDecimal open;
    public BigDecimal high;
    public BigDecimal low;
    /** 24 h volume in coins and turnover in USDT. */
    public BigDecimal volume;
    public BigDecimal turnover;
    /** Latest trades, newest first. */
    public final Deque<JsonObject> trades = new ArrayDeque<>();

    Market(JsonObject seed) {
        this.seed = seed;
        this.symbol = Json.str(seed, "symbol", "").toUpperCase();
        this.pricePrecise = Integer.parseInt(Json.str(seed, "pricePrecise", "2"));
        this.amountPrecise = Integer.parseInt(Json.str(seed, "amountPrecise", "4"));
        this.price = Json.num(seed, "price", BigDecimal.ONE);
        this.open = Json.num(seed, "open", price);
        this.high = price.max(open);
        this.low = price.min(open);
        this.volume = Json.num(seed, "volume", BigDecimal.ZERO);
        this.turnover = volume.multiply(price).setScale(2, RoundingMode.HALF_UP);
    }

    /** (price - open) / open, the fraction the app shows as a percentage. */
    public BigDecimal change() {
        return open.signum() == 0 ? BigDecimal.ZERO
                : price.subtract(open).divide(open, 6, RoundingMode.HALF_UP);
    }

    public BigDecimal round(BigDecimal value) {
        return value.setScale(pricePrecise, RoundingMode.HALF_UP);
    }

    public String fmt(BigDecimal value) {
        return round(value).toPlainString();
    }

    public String fmtAmount(BigDecimal value) {
        return value.setScale(amountPrecise, RoundingMode.HALF_UP).toPlainString();
    }
}
