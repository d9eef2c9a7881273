/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Market lists (perpetual, super, demo, follow, fixed and spot), the index rise/fall board and the
 * user's favourites (collect list/add/cancel; add and cancel come plain, NOT_SIGN; the list comes in
 * the order the user saved, tradeSortParam).
 */
package com.mix.app.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mix.app.server.Call;
import com.mix.app.server.Json;
import com.mix.app.server.Market;
import com.mix.app.server.Router;
import com.mix.app.server.Routes;
import com.mix.app.server.UserState;
import java.util.ArrayList;
import java.util.List;

public final class MarketRoutes implements Routes {

    @Override
    public void register(Router r) {
        // HomeApi.getContractCurrency* : {path}/cfd/contractCurrency for contract, crazycfd,
        // mncontract, mncrazycfd, cfdfollow -> ArrayList<MainCoin>: the contracts quoted in baseSymbol
        r.get("{path}/cfd/contractCurrency", c -> coins(c, c.param("baseSymbol", "USDT"), collectType(c.var("path"))));
        // HomeApi.getFixedContractCurrency
        r.get("fixedCont/exchange/currency", c -> coins(c, c.param("baseSymbol", "USDT"), "FIXED"));
        // HomeApi.getSpotGoodsAllCoin: the spot pairs (symbol + baseSymbol)
        r.get("spot/order/spot-goods/tradingPairList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement base : c.state.seed.getAsJsonArray("spotBases")) {
                rows.addAll(coins(c, base.getAsString(), "SPOT"));
            }
            return rows;
        });
        // ContractApi.getIndexRiseAndFall -> IndexRiseAndFallModel
        r.get("contract/indexRiseAndFall", c -> c.state.riseAndFall());
        // ContractApi.getCollectList(type) -> ArrayList<CollectCoinInfo>: of that type, every type when empty
        r.get("support/collect/collectList", c -> {
            UserState u = c.user();
            if (u == null) return List.of();
            String type = c.param("type", "");
            List<JsonObject> sorted = new ArrayList<>(u.collects);
            sorted.removeIf(x -> !type.isEmpty() && !type.equals(Json.str(x, "type", "")));
            sorted.sort(java.util.Comparator.comparingInt(x -> sortParam(Json.str(x, "tradeSortParam", "0"))));
            return sorted;
        });
        // ContractApi.addCollectCoin(AddCollectCoinInfo {info: [CollectCoinInfo]}) -> String
        r.post("support/collect/addCollect", MarketRoutes::addCollect);
        // ContractApi.cancelCollectCoin(RemoveCollectCoinInfo {ids: [..]}) -> String
        r.post("support/collect/cancelCollect", c -> {
            UserState u = c.requireUser();
            JsonObject body = c.json();
            JsonArray ids = body == null || !body.has("ids") ? new JsonArray() : body.getAsJsonArray("ids");
            for (JsonElement id : ids) u.collects.removeIf(x -> Json.str(x, "id", "").equals(id.getAsString()));
            return "";
        });
    }

    /** The app's collect type of a contract kind. */
    static String collectType(String kind) {
        return switch (kind) {
            case "crazycfd", "mncrazycfd" -> "CRAZY";
            case "cfdfollow" -> "FOLLOW";
            case "fixedCont" -> "FIXED";
            default -> "CFG";
        };
    }

    private static int sortParam(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> coins(Call c, String base, String collectType) {
        UserState u = c.user();
        List<JsonObject> rows = new ArrayList<>();
        if ("SPOT".equals(collectType) || "USDT".equals(base)) { // contracts are quoted in USDT only
            for (Market m : c.state.markets.values()) rows.add(c.state.mainCoin(m, base, u, collectType));
        }
        return rows;
    }

    private static Object addCollect(Call c) {
        UserState u = c.requireUser();
        JsonObject body = c.json();
        JsonArray info = body == null || !body.has("info") ? new JsonArray() : body.getAsJsonArray("info");
        for (JsonElement e : info) {
            JsonObject item = e.getAsJsonObject();
            String type = Json.str(item, "type", "CFG");
            String symbol = Json.str(item, "symbol", "");
            JsonObject known = u.collects.stream().filter(x ->
                    Json.str(x, "type", "").equals(type) && Json.str(x, "symbol", "").equalsIgnoreCase(symbol))
                    .findFirst().orElse(null);
            // Saving an edited list sends the known entries again with their new order
            if (known != null) known.addProperty("tradeSortParam", Json.str(item, "tradeSortParam", "0"));
            if (known != null || symbol.isEmpty()) continue;
            u.collects.add(Json.obj("id", String.valueOf(c.state.nextId()), "symbol", symbol,
                    "symbolBaseIdentification", Json.str(item, "symbolBaseIdentification", "USDT"),
                    "type", type, "tradeSortParam", Json.str(item, "tradeSortParam", "0"), "isSelected", false));
        }
        return "";
    }
}
