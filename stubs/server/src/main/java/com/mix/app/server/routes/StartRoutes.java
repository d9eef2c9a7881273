/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * What the app loads at start and on the home page: version check, system settings, device
 * activation, the activity popup (and its click count), banners, the service-line list, the notices
 * (help-centre articles) and the home page's total assets.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StartRoutes implements Routes {

    @Override
    public void register(Router r) {
        // HomeApi.getAppVersion -> AppVersion (the app offers an update when newVersion > its own code)
        r.get("support/versionUpdate/androidUpdate", c -> c.state.seed.get("appVersion"));
        // MineApi.getSystemConfig(type) -> C2cConfig
        r.get("support/system/findByType", StartRoutes::systemConfig);
        // HomeApi.activeDevice(DeviceInfo) -> String; the device is kept
        r.post("buc/user/info/active", c -> {
            JsonObject device = Json.obj("id", String.valueOf(c.state.nextId()), "userAgent", c.header("User-Agent"),
                    "version", c.header("version"), "language", c.header("language"), "time", System.currentTimeMillis());
            c.params().forEach(device::addProperty); // imei, mobileSystemVersion, mobileVersion, platform, systemVersion
            c.state.list("devices").add(device);
            return "";
        });
        // HomeApi.getAvailableActivityPopup -> ArrayList<HomeActiveInfo>
        r.post("activity/activity/available/popup", c -> c.state.seed.get("activities"));
        // HomeApi.getActivityReadCount(activityId) -> String: counts the popup's clicks
        r.get("activity/activity/activityReadCount", c -> {
            c.state.list("activityClicks").add(Json.obj("activityId", c.param("activityId"), "time", System.currentTimeMillis()));
            return "";
        });
        // MineApi.getAllAssets -> UserAllAsset: the home page's total, every real account valued in USDT
        r.post("bihuex/user/getAllAssets", StartRoutes::allAssets);
        // HomeApi.getHomeBanners / getHomeData -> HomeData {APP, APP_ACTIVITY}
        r.get("support/banner/all/app/banner", c -> c.state.seed.get("banners"));
        // HomeApi.getServiceHosts(@Url ".../dns/line-pro.json"): a bare array of this server's own lines.
        // A static file: served as text, as the app's JSON hook reads every JSON answer as the wrapper.
        r.get("dns/line-pro.json", c -> Reply.bare(serviceLines(c), "text/plain; charset=utf-8"));
        // The notices the home page loads (UrlConstant.HELP_CENTER_TEXT_URL): ZentaResult {data: {items}}
        r.get("api/v2/help_center/{locale}/categories/{category}/articles.json", StartRoutes::articles);
    }

    private static Object systemConfig(Call c) {
        JsonArray settings = c.state.seed.getAsJsonArray("systemSettings");
        String type = c.param("type");
        JsonObject found = null;
        for (JsonElement e : settings) {
            if (Json.str(e.getAsJsonObject(), "name", "").equals(type)) found = e.getAsJsonObject();
        }
        if (found == null) return Reply.fail("4004", "Unknown setting " + type);
        JsonObject answer = Json.copy(found);
        // "${host}": this server's own host, the domain the app's web pages should use
        answer.addProperty("value", Json.str(found, "value", "").replace("${host}", c.state.host));
        return answer;
    }

    private static Object allAssets(Call c) {
        UserState u = c.requireUser();
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, Map<String, BigDecimal>> account : u.balances.entrySet()) {
            if (account.getKey().startsWith("mn")) continue; // demo accounts hold no real assets
            for (Map.Entry<String, BigDecimal> coin : account.getValue().entrySet()) {
                Market m = c.state.market(coin.getKey());
                total = total.add(coin.getValue().multiply(m == null ? BigDecimal.ONE : m.price));
            }
        }
        total = total.setScale(4, RoundingMode.HALF_UP);
        JsonObject usdt = Json.obj("available", total.toPlainString(), "convertSymbol", "USDT", "frozen", "0",
                "precision", 4, "total", total.toPlainString(),
                "totalCny", total.multiply(c.state.usdtCny()).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return Json.obj("assetConvert", Json.obj("USDT", usdt), "assetsList", new JsonArray());
    }

    private static JsonArray serviceLines(Call c) {
        JsonArray lines = new JsonArray();
        lines.add(Json.obj("serviceHost", c.server.httpUrl(), "wsHost", c.server.wsUrl(),
                "serviceHostVersionCode", Json.num(c.state.seed.getAsJsonObject("appVersion"), "newVersion", null)));
        return lines;
    }

    private static Object articles(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : c.state.seed.getAsJsonArray("articles")) {
            JsonObject a = Json.copy(e.getAsJsonObject());
            a.addProperty("html_url", c.server.httpUrl() + "hc/" + c.var("locale") + "/articles/" + Json.str(a, "id", ""));
            a.addProperty("body", Json.str(a, "content", ""));
            a.addProperty("created_at", Json.str(a, "publishTime", ""));
            items.add(a);
        }
        return Json.obj("items", items, "count", items.size(), "next_page", null, "page", 1, "page_count", 1,
                "per_page", 30, "previous_page", null, "sort_by", "position", "sort_order", "asc");
    }
}
