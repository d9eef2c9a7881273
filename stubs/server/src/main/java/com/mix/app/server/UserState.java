/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * One user's state, reached by the token the calls carry: profile, balances per account, orders,
 * positions, favourites, settings, and a free store for what other areas keep.
 */
package com.mix.app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserState {
    public final String token;
    /** The UserInfo fields the app reads (userId, userCode, mobile, email, areaCode, *Auth flags...). */
    public final JsonObject profile;
    /** The seed password; not checked: the app sends none (its DESUtil has no key). */
    public final String password;
    /**
     * Available balance per account and coin. Accounts: funds, spot, contract, crazycfd, mncontract,
     * mncrazycfd, cfdfollow, fixedCont, otc (the app's account kinds).
     */
    public final Map<String, Map<String, BigDecimal>> balances = new LinkedHashMap<>();
    /** Orders by kind (e.g. "contract", "plancfd", "spot"), as the app's entities shape them. */
    public final Map<String, List<JsonObject>> orders = new LinkedHashMap<>();
    /** Open positions by account kind (UserStorage shape: symbol, cfdApplyType RISE/FALL, amount, positionPrice, depositAmount...). */
    public final Map<String, List<JsonObject>> positions = new LinkedHashMap<>();
    /** Favourites: CollectCoinInfo shape (id, symbol, symbolBaseIdentification, type, tradeSortParam). */
    public final List<JsonObject> collects = new ArrayList<>();
    public final Map<String, String> settings = new LinkedHashMap<>();
    /** Anything else an area keeps for this user (records, KYC, addresses...). */
    public final Map<String, Object> store = new LinkedHashMap<>();

    UserState(JsonObject seed) {
        this.token = Json.str(seed, "token", "");
        this.password = Json.str(seed, "password", "");
        this.profile = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getKey().equals("balances") && !e.getKey().equals("password") && !e.getKey().equals("token")) {
                profile.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        defaultFlag("mobileAuth", !Json.str(seed, "mobile", "").isEmpty());
        defaultFlag("mailAuth", !Json.str(seed, "email", "").isEmpty());
        defaultFlag("googleSecretAuth", false);
        defaultFlag("withdrawGoogleAuthIsOpen", false);
        defaultFlag("transPassState", false);
        defaultFlag("gestureEnable", false);
        JsonObject seeded = seed.has("balances") ? seed.getAsJsonObject("balances") : new JsonObject();
        for (Map.Entry<String, JsonElement> account : seeded.entrySet()) {
            for (Map.Entry<String, JsonElement> coin : account.getValue().getAsJsonObject().entrySet()) {
                balances.computeIfAbsent(account.getKey(), k -> new LinkedHashMap<>())
                        .put(coin.getKey().toUpperCase(), new BigDecimal(coin.getValue().getAsString()));
            }
        }
    }

    private void defaultFlag(String key, boolean value) {
        if (!profile.has(key)) profile.addProperty(key, value);
    }

    public String userId() {
        return Json.str(profile, "userId", "");
    }

    public BigDecimal balance(String account, String coin) {
        return balances.getOrDefault(account, Map.of()).getOrDefault(coin.toUpperCase(), BigDecimal.ZERO);
    }

    /** Adds delta (negative to take) to a balance; refuses to go below zero. */
    public boolean add(String account, String coin, BigDecimal delta) {
        BigDecimal next = balance(account, coin).add(delta);
        if (next.signum() < 0) return false;
        balances.computeIfAbsent(account, k -> new LinkedHashMap<>()).put(coin.toUpperCase(), next);
        return true;
    }

    public List<JsonObject> orders(String kind) {
        return orders.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public List<JsonObject> positions(String kind) {
        return positions.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** A list kept in the free store under key (created empty on first use). */
    @SuppressWarnings("unchecked")
    public List<JsonObject> list(String key) {
        return (List<JsonObject>) store.computeIfAbsent(key, k -> new ArrayList<JsonObject>());
    }
}
