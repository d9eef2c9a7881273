/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of OTC / C2C: adverts (State.list("otcAds"), pushed on market.usdt_cny.own_otc_list.{type}), orders, payment methods, appeals.
 *
 * Seeded from seed.json "otc" on the first OTC call: currencies, banks, the stand-in traders ("parties": not
 * users; they act on their own after set times), their adverts, one order a stand-in customer placed on the seed
 * user's advert, the seed user's quick-pay orders. Adverts: open ones in State.list("otcAds") (the websocket pushes
 * them by type: "2" a merchant sells / the user buys, "1" the merchant buys / the user sells), stopped and taken
 * down ones in "otcAdsOff". Orders in State.list("otcOrders"): orderType "2" the customer buys from the advert's
 * merchant, "1" the customer sells to it; status 1 unpaid, 2 paid, 3 done, 4 cancelled, 5 appealed; auditStatus
 * (bank statement the buyer uploads when the advert asks for one) 4 waiting, 1 in review, 2 passed. A stand-in
 * buyer pays payAfterSeconds after the order, a stand-in seller releases releaseAfterSeconds after the payment, a
 * proof is passed reviewSeconds after the upload, an unpaid order is cancelled after payMinutes. The seller's USDT
 * stays frozen (OTC account, "frozen:otc") until the release or the cancel.
 *
 * Every call comes signed; Call.param opens it: a new order is the advert (goodsNo), side, price, quantity and
 * amount sent; order lists take their status tab and page; the detail and every order action take the order number
 * sent (one the caller isn't part of is refused); payment methods keep the fields typed and are found by the id
 * (or account) sent; adverts are published as sent and found by the id sent; quick-pay orders by their number.
 * Codes that make the app post OtcDetailVo (closing the order popup) beside the message: 4079 an unfinished
 * order, 4080 the day's cancel limit, 4083 no open advert, 4084 the advert has too little left, 796 no
 * payment method to be paid on, 797 no trade password.
 */
package com.mix.app.server.routes;

import com.google.gson.JsonArray;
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
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class OtcRoutes implements Routes {
    static final String ADS = "otcAds";
    static final String ADS_OFF = "otcAdsOff";
    static final String ORDERS = "otcOrders";
    private static final Set<String> OPEN = Set.of("1", "2", "5");

    @Override
    public void register(Router r) {
        // OtcApi.listCurrencies -> ArrayList<OTCCurrency>
        r.get("ownotc/otc/currency/getOtcCurrencyList", c -> otc(c.state).get("currencies"));
        // MineApi.getUserAuthority -> UserAuthority (isAcceptance: may publish adverts); from the profile
        r.post("buc/user/info/getUserAuthority", c -> {
            JsonObject p = c.requireUser().profile;
            return Json.obj("isNode", flag(p, "isNode", false), "isTeacher", flag(p, "isTeacher", false),
                    "isCfdFollowTeacher", flag(p, "isCfdFollowTeacher", false),
                    "isAcceptance", flag(p, "isAcceptance", false), "analogAuth", flag(p, "analogAuth", true));
        });
        // adverts: listTransGoods / listGoods -> the open adverts of the type; getPriceByGoods -> the advert's price
        r.post("ownotc/otc/goods/qryGoods", c -> c.page(copies(ofType(ads(c.state), c.param("type", "")))));
        r.get("ownotc/otc/priceByGoodsNo", c -> {
            JsonObject ad = openAd(c.state, c.param("goodsNo", ""));
            return ad == null ? Reply.fail("4083", "No open advert") : Json.str(ad, "price", "0");
        });
        r.get("ownotc/otc/goods/qrySet", OtcRoutes::goodsSettings);
        r.post("ownotc/otc/goods/addGoods", OtcRoutes::publish);
        r.post("ownotc/otc/goods/qryUserGoods", c -> c.page(copies(ofType(ownAds(c.state, c.requireUser()), c.param("type", "")))));
        r.get("ownotc/otc/goods/qryOneGoods", c -> Json.copy(ownAd(c)));
        r.post("ownotc/otc/goods/startStopGoods", OtcRoutes::startStop);
        r.post("ownotc/otc/goods/offOneGoods", OtcRoutes::takeDown);
        // orders
        r.post("ownotc/otc/createOrder", OtcRoutes::createOrder);
        r.post("ownotc/otc/orderList", c -> {
            UserState u = c.requireUser();
            String status = c.param("status", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(c.state, u)) if (status.isEmpty() || status.equals(Json.str(o, "status", ""))) rows.add(0, view(c.state, u, o));
            return c.page(rows);
        });
        r.get("ownotc/otc/orderInfo", c -> view(c.state, c.requireUser(), order(c, "orderNum")));
        r.get("ownotc/otc/paymentByOrder", OtcRoutes::payee);
        r.get("ownotc/otc/getContract", c -> {
            UserState u = c.requireUser();
            JsonObject o = order(c, "orderNum");
            String other = u.userId().equals(Json.str(o, "customerId", "")) ? Json.str(o, "merchantId", "") : Json.str(o, "customerId", "");
            return Json.str(party(c.state, u, other), "phone", "");
        });
        r.post("ownotc/otc/payOrder", OtcRoutes::pay);
        r.post("ownotc/otc/payCoin", OtcRoutes::release);
        r.post("ownotc/otc/cancelOrder", OtcRoutes::cancel);
        r.post("ownotc/otc/uploadBankFile", OtcRoutes::uploadProof);
        r.get("ownotc/otc/proof/{id}", c -> {
            for (JsonObject f : c.state.list("otcFiles")) {
                if (c.var("id").equals(Json.str(f, "id", ""))) {
                    return Reply.bytes(Json.str(f, "type", "image/png"), Base64.getDecoder().decode(Json.str(f, "bytes", "")));
                }
            }
            return Reply.fail("404", "No such file");
        });
        r.post("currency/otc/appeal/appealSend", OtcRoutes::appeal);
        r.post("currency/otc/appeal/appealCancel", OtcRoutes::cancelAppeal);
        // payment methods (OtcPayAway rows in the user's store "otcPayments") and the bank list
        r.post("ownotc/otc/pay/list", c -> copies(payments(c.requireUser())));
        r.post("ownotc/otc/pay/qryPaymentInfo", c -> {
            for (JsonObject p : payments(c.requireUser())) {
                if (Json.str(p, "account", "").equals(c.param("account")) && Json.str(p, "paymentType", "").equals(c.param("paymentType"))) return p;
            }
            return Reply.fail("1", "No such payment method");
        });
        r.post("ownotc/otc/pay/delete", c -> {
            UserState u = c.requireUser();
            payments(u).remove(payment(u, c.param("id")));
            return done("Deleted");
        });
        r.post("ownotc/otc/pay/udpPay", c -> {
            JsonObject p = payment(c.requireUser(), c.param("payId"));
            p.addProperty("enable", Boolean.parseBoolean(c.param("enable")));
            p.addProperty("updateTime", now());
            return done("success");
        });
        r.post("ownotc/otc/pay/addPay", OtcRoutes::addPayment);
        r.post("ownotc/otc/pay/update", c -> {
            JsonObject p = payment(c.requireUser(), c.param("id"));
            String qr = saveFiles(c, "qr");
            if (qr != null) p.addProperty("qrcode", qr);
            p.addProperty("account", c.param("newAccount", Json.str(p, "account", "")));
            for (String key : List.of("paymentType", "realName", "bankName", "bankAddress")) p.addProperty(key, c.param(key, Json.str(p, key, "")));
            p.addProperty("name", Json.str(p, "realName", ""));
            p.addProperty("banckAddr", Json.str(p, "bankAddress", ""));
            p.addProperty("updateTime", now());
            return done("success");
        });
        r.post("pubotc/own/otc/banks", c -> otc(c.state).get("banks"));
        // quick-pay orders (OtcOrder rows in the user's store "otcQuickOrders") and the C2C pay info of one
        r.post("currency/otc/apay/orderList", c -> {
            String status = c.param("orderStatus", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : quickOrders(c.state, c.requireUser())) if (status.isEmpty() || status.equals(Json.str(q, "status", ""))) rows.add(quickView(c.state, q));
            return c.page(rows);
        });
        r.post("currency/otc/apay/orderDetail", c -> {
            JsonObject q = quickByNo(c.state, c.requireUser(), c.param("merchantOrderCode", ""));
            return q == null ? Reply.fail("1", "No such quick order") : quickView(c.state, q);
        });
        r.post("currency/otc/apay/cancelTakeOrder", c -> {
            JsonObject q = quickByNo(c.state, c.requireUser(), c.param("merchantOrderCode", ""));
            if (q == null) return Reply.fail("1", "No such quick order");
            if (!"1".equals(Json.str(q, "status", ""))) return Reply.fail("1", "The order can't be cancelled");
            q.addProperty("status", "4");
            q.addProperty("updateTime", System.currentTimeMillis());
            return done("Cancelled");
        });
        r.post("c2c/tradeOrder/getPayInfo/{tradeNo}", c -> {
            JsonObject q = quickByNo(c.state, c.requireUser(), c.var("tradeNo"));
            if (q == null) return Reply.fail("1", "No such trade");
            JsonObject payee = q.getAsJsonObject("payee");
            String status = Json.str(q, "status", "1");
            int payState = switch (status) {
                case "2", "5" -> 1;
                case "4" -> 2;
                case "3" -> 3;
                default -> 0;
            };
            return Json.obj("bankBranchName", "", "bankCardNo", Json.str(payee, "bankCardNo", ""), "bankIsChang", false,
                    "bankName", Json.str(payee, "bankName", ""), "bankUserName", Json.str(payee, "bankUserName", ""),
                    "payState", payState, "total", Json.num(q, "totalPrice", BigDecimal.ZERO), "tradeNote", Json.str(q, "orderNo", ""));
        });
        r.post("c2c/tradeOrder/tradeTrue/{tradeNo}", c -> {
            JsonObject q = quickByNo(c.state, c.requireUser(), c.var("tradeNo"));
            if (q == null || !"1".equals(Json.str(q, "status", ""))) return Reply.fail("1", "The trade can't be confirmed");
            q.addProperty("status", "2");
            q.addProperty("paidAt", System.currentTimeMillis());
            q.addProperty("updateTime", System.currentTimeMillis());
            return done("Payment confirmed");
        });
    }

    // ---- seed and rules ----

    static JsonObject otc(State s) {
        JsonObject otc = s.seed.getAsJsonObject("otc");
        if (!s.shared.containsKey("otcSeeded")) {
            s.shared.put("otcSeeded", Boolean.TRUE);
            long start = System.currentTimeMillis();
            for (JsonElement e : otc.getAsJsonArray("ads")) {
                JsonObject ad = Json.copy(e.getAsJsonObject());
                JsonObject p = otc.getAsJsonObject("parties").getAsJsonObject(Json.str(ad, "customerId", ""));
                ad.addProperty("nickName", p == null ? "demo" : Json.str(p, "nickName", ""));
                ad.addProperty("orderCount30", p == null ? 0 : p.get("orderCount30").getAsDouble());
                ad.addProperty("ownOtcLegalCurrency", Json.str(ad, "legalCurrency", "CNY"));
                ad.addProperty("status", "ON");
                ad.addProperty("createTime", format(start));
                s.list(ADS).add(ad);
            }
            for (JsonElement e : otc.getAsJsonArray("orders")) {
                JsonObject o = Json.copy(e.getAsJsonObject());
                BigDecimal amount = Json.num(o, "price", BigDecimal.ZERO).multiply(Json.num(o, "quantity", BigDecimal.ZERO));
                o.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                o.addProperty("createdAt", start);
                o.addProperty("auditStatus", "2");
                s.list(ORDERS).add(o);
            }
        }
        return otc;
    }

    private static long rule(State s, String key) {
        return otc(s).getAsJsonObject("rules").get(key).getAsLong();
    }

    private static String ruleText(State s, String key) {
        return Json.str(otc(s).getAsJsonObject("rules"), key, "");
    }

    /** A stand-in trader, or the caller itself (nick name and phone from its profile). */
    private static JsonObject party(State s, UserState u, String id) {
        if (u.userId().equals(id)) {
            return Json.obj("nickName", Json.str(u.profile, "nickName", ""), "phone", Json.str(u.profile, "mobile", ""));
        }
        JsonObject p = otc(s).getAsJsonObject("parties").getAsJsonObject(id);
        return p == null ? new JsonObject() : p;
    }

    private static boolean flag(JsonObject o, String key, boolean def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    private static Reply done(String message) {
        return Reply.ok(message, message);
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(Json.copy(o));
        return out;
    }

    // ---- adverts ----

    static List<JsonObject> ads(State s) {
        otc(s);
        return s.list(ADS);
    }

    private static BigDecimal left(JsonObject ad) {
        return Json.num(ad, "quantity", BigDecimal.ZERO).subtract(Json.num(ad, "completeQuantity", BigDecimal.ZERO))
                .subtract(Json.num(ad, "frozenQuantity", BigDecimal.ZERO));
    }

    private static void addTo(JsonObject ad, String key, BigDecimal delta) {
        ad.addProperty(key, Json.num(ad, key, BigDecimal.ZERO).add(delta).stripTrailingZeros().toPlainString());
    }

    /** The open advert with the number, or null. */
    private static JsonObject openAd(State s, String goodsNo) {
        for (JsonObject ad : ads(s)) if (goodsNo.equals(Json.str(ad, "goodsNo", ""))) return ad;
        return null;
    }

    /** The adverts of the type ("" all). */
    private static List<JsonObject> ofType(List<JsonObject> ads, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : ads) if (type.isEmpty() || type.equals(Json.str(ad, "type", ""))) out.add(ad);
        return out;
    }

    /** The caller's adverts, newest first: open, stopped (not taken down). */
    private static List<JsonObject> ownAds(State s, UserState u) {
        List<JsonObject> own = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(ads(s));
        all.addAll(s.list(ADS_OFF));
        for (JsonObject ad : all) {
            if (u.userId().equals(Json.str(ad, "customerId", "")) && !"OFF".equals(Json.str(ad, "status", ""))) own.add(ad);
        }
        own.sort((a, b) -> Long.compare(Long.parseLong(Json.str(b, "id", "0")), Long.parseLong(Json.str(a, "id", "0"))));
        return own;
    }

    /** The caller's advert with the id sent (goodsId); another's or an unknown one is refused. */
    private static JsonObject ownAd(Call c) {
        for (JsonObject ad : ownAds(c.state, c.requireUser())) if (Json.str(ad, "id", "").equals(c.param("goodsId"))) return ad;
        throw new Reply.Stop(Reply.fail("1", "No such advert"));
    }

    private static Object goodsSettings(Call c) {
        UserState u = c.requireUser();
        List<JsonObject> methods = new ArrayList<>();
        for (JsonObject p : payments(u)) {
            if (p.get("enable").getAsBoolean()) {
                methods.add(Json.obj("id", Json.str(p, "id", ""), "customerId", u.userId(), "currency", "CNY",
                        "paymentType", Json.str(p, "paymentType", ""), "account", Json.str(p, "account", "")));
            }
        }
        return Json.obj("daySingleMax", rule(c.state, "daySingleMax"), "singleGoodsMax", ruleText(c.state, "singleGoodsMax"),
                "singleGoodsMin", ruleText(c.state, "singleGoodsMin"), "syAccount", u.balance("otc", "USDT"),
                "paymentList", methods, "upFloat", ruleText(c.state, "upFloat"), "downFloat", ruleText(c.state, "downFloat"));
    }

    private static Object publish(Call c) {
        UserState u = c.requireUser();
        State s = c.state;
        String type = c.param("type", "");
        if (!type.equals("1") && !type.equals("2")) return Reply.fail("1", "Unknown advert type");
        BigDecimal price = c.positive("price");
        BigDecimal quantity = c.positive("quantity");
        BigDecimal minAmount = c.positive("minAmount");
        if (minAmount.compareTo(price.multiply(quantity)) > 0) return Reply.fail("1", "The minimum is beyond the advert's total");
        boolean sell = type.equals("2");
        if (sell) {
            if (u.balance("otc", "USDT").compareTo(quantity) < 0) return Reply.fail("1", "Not enough USDT in the OTC account");
            u.add("otc", "USDT", quantity.negate());
            AssetsRoutes.frozenOf(u, "otc").merge("USDT", quantity, BigDecimal::add);
        }
        String id = String.valueOf(s.nextId());
        s.list(ADS).add(Json.obj("goodsNo", "G" + id, "id", id, "customerId", u.userId(),
                "nickName", Json.str(u.profile, "nickName", ""), "orderCount30", 0, "type", type,
                "symbol", c.param("symbol", "USDT"), "legalCurrency", c.param("ownOtcLegalCurrency", "CNY"),
                "ownOtcLegalCurrency", c.param("ownOtcLegalCurrency", "CNY"),
                "price", price.toPlainString(), "quantity", quantity.toPlainString(),
                "completeQuantity", "0", "frozenQuantity", "0", "minAmount", minAmount.toPlainString(),
                "paymentType", c.param("paymentType", "01"), "comment", c.param("comment", ""),
                "needAccountStatement", Boolean.parseBoolean(c.param("needAccountStatement")),
                "priceType", c.param("priceType", "0"), "floatRatio", c.param("floatRatio", "0"), "status", "ON", "createTime", now()));
        return done("Published");
    }

    private static Object startStop(Call c) {
        JsonObject ad = ownAd(c);
        String status = c.param("status", "");
        if (!status.equals("ON") && !status.equals("STOP")) return Reply.fail("1", "Unknown advert status");
        boolean on = status.equals("STOP");
        if (status.equals(Json.str(ad, "status", ""))) return Reply.fail("1", on ? "The advert is stopped already" : "The advert is on already");
        ad.addProperty("status", status);
        (on ? c.state.list(ADS) : c.state.list(ADS_OFF)).remove(ad);
        (on ? c.state.list(ADS_OFF) : c.state.list(ADS)).add(ad);
        return done(on ? "Stopped" : "Started");
    }

    private static Object takeDown(Call c) {
        UserState u = c.requireUser();
        JsonObject ad = ownAd(c);
        c.state.list(ADS).remove(ad);
        c.state.list(ADS_OFF).remove(ad);
        ad.addProperty("status", "OFF");
        c.state.list(ADS_OFF).add(ad);
        // A sell advert gives back what no order holds.
        if ("2".equals(Json.str(ad, "type", ""))) {
            BigDecimal rest = left(ad);
            AssetsRoutes.frozenOf(u, "otc").merge("USDT", rest.negate(), BigDecimal::add);
            u.add("otc", "USDT", rest);
        }
        return done("Taken down");
    }

    // ---- orders ----

    /** The caller's orders (placed by it or on its adverts), oldest first, each moved on in time. */
    private static List<JsonObject> orders(State s, UserState u) {
        otc(s);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : s.list(ORDERS)) {
            if (u.userId().equals(Json.str(o, "customerId", "")) || u.userId().equals(Json.str(o, "merchantId", ""))) {
                advance(s, u, o);
                mine.add(o);
            }
        }
        return mine;
    }

    /** The caller's order with the number the request holds in the parameter; another's or an unknown one is refused. */
    private static JsonObject order(Call c, String param) {
        for (JsonObject o : orders(c.state, c.requireUser())) if (Json.str(o, "orderNo", "").equals(c.param(param))) return o;
        throw new Reply.Stop(Reply.fail("1", "No such order"));
    }

    private static boolean buyer(UserState u, JsonObject o) {
        String buyer = "2".equals(Json.str(o, "orderType", "")) ? Json.str(o, "customerId", "") : Json.str(o, "merchantId", "");
        return u.userId().equals(buyer);
    }

    private static long at(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** What the stand-in traders and the clock have done since the last look (see the top). */
    private static void advance(State s, UserState u, JsonObject o) {
        long now = System.currentTimeMillis();
        String status = Json.str(o, "status", "");
        boolean userBuys = buyer(u, o);
        if ("1".equals(Json.str(o, "auditStatus", "")) && now >= at(o, "uploadedAt") + rule(s, "reviewSeconds") * 1000) {
            o.addProperty("auditStatus", "2");
        }
        if ("1".equals(status) && now >= at(o, "createdAt") + rule(s, "payMinutes") * 60_000) {
            close(s, u, o, "4");
        } else if ("1".equals(status) && !userBuys && now >= at(o, "createdAt") + rule(s, "payAfterSeconds") * 1000) {
            o.addProperty("status", "2");
            o.addProperty("paidAt", now);
        } else if ("2".equals(status) && userBuys && now >= at(o, "paidAt") + rule(s, "releaseAfterSeconds") * 1000) {
            close(s, u, o, "3");
        }
    }

    /** Ends an order: "3" released (the buyer gets the coins), "4" cancelled (the seller gets them back). */
    private static void close(State s, UserState u, JsonObject o, String status) {
        BigDecimal q = Json.num(o, "quantity", BigDecimal.ZERO);
        boolean userBuys = buyer(u, o);
        if (!userBuys) AssetsRoutes.frozenOf(u, "otc").merge("USDT", q.negate(), BigDecimal::add);
        if ("3".equals(status) && userBuys) u.add("otc", "USDT", q);
        if ("4".equals(status) && !userBuys) u.add("otc", "USDT", q);
        for (JsonObject ad : allAds(s)) {
            if (Json.str(ad, "goodsNo", "").equals(Json.str(o, "goodsNo", ""))) {
                addTo(ad, "frozenQuantity", q.negate());
                if ("3".equals(status)) addTo(ad, "completeQuantity", q);
            }
        }
        o.addProperty("status", status);
        o.addProperty("doneAt", System.currentTimeMillis());
    }

    private static List<JsonObject> allAds(State s) {
        List<JsonObject> all = new ArrayList<>(ads(s));
        all.addAll(s.list(ADS_OFF));
        return all;
    }

    private static int cancelsToday(UserState u) {
        String today = now().substring(0, 10);
        int n = 0;
        for (JsonObject x : u.list("otcCancels")) if (today.equals(Json.str(x, "day", ""))) n++;
        return n;
    }

    /** OtcOrderDetail as the caller sees the order. */
    private static JsonObject view(State s, UserState u, JsonObject o) {
        long now = System.currentTimeMillis();
        String status = Json.str(o, "status", "");
        JsonObject customer = party(s, u, Json.str(o, "customerId", ""));
        JsonObject merchant = party(s, u, Json.str(o, "merchantId", ""));
        long payLeft = (at(o, "createdAt") + rule(s, "payMinutes") * 60_000 - now) / 1000;
        long contactLeft = (at(o, "paidAt") + rule(s, "contactSeconds") * 1000 - now) / 1000;
        return Json.obj("orderNo", Json.str(o, "orderNo", ""), "orderType", Json.str(o, "orderType", ""), "status", status,
                "symbol", "USDT", "legalCurrency", "CNY", "price", Json.num(o, "price", BigDecimal.ZERO),
                "quantity", Json.num(o, "quantity", BigDecimal.ZERO), "amount", Json.num(o, "amount", BigDecimal.ZERO),
                "payType", Json.str(o, "payType", "01"), "createTime", format(at(o, "createdAt")), "createdAt", format(at(o, "createdAt")),
                "userPayTime", at(o, "paidAt") == 0 ? "" : format(at(o, "paidAt")),
                "completeTime", at(o, "doneAt") == 0 ? "" : format(at(o, "doneAt")),
                "underwriterId", Json.str(o, "merchantId", ""), "underwriterName", Json.str(merchant, "nickName", ""),
                "providerName", Json.str(merchant, "nickName", ""), "userId", Json.str(o, "customerId", ""),
                "userName", Json.str(customer, "nickName", ""), "customerName", Json.str(customer, "nickName", ""),
                "isSelf", u.userId().equals(Json.str(o, "customerId", "")),
                "timeOut", "1".equals(status) ? String.valueOf(Math.max(payLeft, 0)) : null,
                "countDownTime", "2".equals(status) ? String.valueOf(Math.max(contactLeft, 0)) : null,
                "auditStatus", Json.str(o, "auditStatus", "2"), "reason", null, "fileUrls", o.get("fileUrls"),
                "appealSource", Json.str(o, "appealSource", null), "cashDeposit", rule(s, "cashDeposit"),
                "cancelCount", cancelsToday(u), "payCancelCount", rule(s, "cancelLimit"));
    }

    private static Object createOrder(Call c) {
        UserState u = c.requireUser();
        State s = c.state;
        for (JsonObject o : orders(s, u)) {
            if (u.userId().equals(Json.str(o, "customerId", "")) && OPEN.contains(Json.str(o, "status", ""))) {
                return Reply.fail("4079", "You have an unfinished order; finish it first");
            }
        }
        JsonObject ad = openAd(s, c.param("goodsNo", ""));
        if (ad == null) return Reply.fail("4083", "The advert is no longer open");
        if (u.userId().equals(Json.str(ad, "customerId", ""))) return Reply.fail("1", "You can't trade on your own advert");
        if (!Json.str(ad, "type", "").equals(c.param("orderType"))) return Reply.fail("1", "The order's side doesn't match the advert");
        boolean sell = "1".equals(Json.str(ad, "type", ""));
        if (!sell && cancelsToday(u) >= rule(s, "cancelLimit")) {
            return Reply.fail("4080", "You cancelled too many orders today; buying is closed until tomorrow");
        }
        BigDecimal price = c.positive("price");
        BigDecimal quantity = c.positive("quantity");
        BigDecimal amount = c.positive("amount");
        if (amount.compareTo(Json.num(ad, "minAmount", BigDecimal.ZERO)) < 0) {
            return Reply.fail("1", "The advert's minimum is " + Json.str(ad, "minAmount", "") + " " + Json.str(ad, "legalCurrency", "CNY"));
        }
        if (left(ad).compareTo(quantity) < 0) return Reply.fail("4084", "The advert has too little left");
        String payType = c.param("payType", "");
        if (!List.of(Json.str(ad, "paymentType", "").split(",")).contains(payType)) return Reply.fail("1", "The advert doesn't take this payment method");
        if (sell) {
            if (!flag(u.profile, "transPassState", false)) return Reply.fail("797", "Set a trade password first");
            if (payments(u).stream().noneMatch(p -> p.get("enable").getAsBoolean() && payType.equals(Json.str(p, "paymentType", "")))) {
                return Reply.fail("796", "Add a payment method the advert accepts first");
            }
            if (u.balance("otc", "USDT").compareTo(quantity) < 0) return Reply.fail("1", "Not enough USDT in the OTC account");
            u.add("otc", "USDT", quantity.negate());
            AssetsRoutes.frozenOf(u, "otc").merge("USDT", quantity, BigDecimal::add);
        }
        addTo(ad, "frozenQuantity", quantity);
        JsonObject o = Json.obj("orderNo", "O" + s.nextId(), "goodsNo", Json.str(ad, "goodsNo", ""),
                "orderType", sell ? "1" : "2", "status", "1", "customerId", u.userId(),
                "merchantId", Json.str(ad, "customerId", ""), "price", price.toPlainString(),
                "quantity", quantity.toPlainString(), "amount", amount.toPlainString(),
                "payType", payType, "createdAt", System.currentTimeMillis(),
                "auditStatus", !sell && flag(ad, "needAccountStatement", false) ? "4" : "2");
        s.list(ORDERS).add(o);
        return view(s, u, o);
    }

    private static Object payee(Call c) {
        UserState u = c.requireUser();
        JsonObject o = order(c, "orderNum");
        String type = Json.str(o, "payType", "01");
        boolean userBuys = buyer(u, o);
        String seller = userBuys ? ("2".equals(Json.str(o, "orderType", "")) ? Json.str(o, "merchantId", "") : Json.str(o, "customerId", "")) : u.userId();
        JsonObject account = null;
        // an order may list several methods: the seller's account of the first listed one it has, with its type
        for (String t : type.split(",")) {
            if (account != null) break;
            type = t;
            if (u.userId().equals(seller)) {
                for (JsonObject p : payments(u)) if (t.equals(Json.str(p, "paymentType", ""))) account = p;
            } else {
                JsonObject payees = party(c.state, u, seller).getAsJsonObject("payees");
                account = payees == null ? null : payees.getAsJsonObject(t);
            }
        }
        if (account == null) account = new JsonObject();
        return Json.obj("account", Json.str(account, "account", ""), "bankAddress", Json.str(account, "bankAddress", ""),
                "bankName", Json.str(account, "bankName", ""), "createdAt", Json.str(o, "orderNo", ""), "currency", "CNY",
                "enable", "true", "fileName", "", "name", Json.str(account, "realName", ""),
                "realName", Json.str(account, "realName", ""), "payId", 0, "status", "1", "type", type, "updatedAt", "",
                "userId", seller, "qrcode", Json.str(account, "qrcode", ""));
    }

    private static Object pay(Call c) {
        UserState u = c.requireUser();
        JsonObject o = order(c, "orderNum");
        if (!"1".equals(Json.str(o, "status", "")) || !buyer(u, o)) return Reply.fail("1", "The order can't be paid now");
        String audit = Json.str(o, "auditStatus", "2");
        if (!"2".equals(audit)) return Reply.fail("1", "Upload the bank statement and wait for its review first");
        o.addProperty("status", "2");
        o.addProperty("paidAt", System.currentTimeMillis());
        return done("success");
    }

    private static Object release(Call c) {
        UserState u = c.requireUser();
        JsonObject o = order(c, "orderNum");
        if (!"2".equals(Json.str(o, "status", "")) || buyer(u, o)) return Reply.fail("1", "The coins can't be released now");
        close(c.state, u, o, "3");
        return done("success");
    }

    private static Object cancel(Call c) {
        UserState u = c.requireUser();
        JsonObject o = order(c, "orderNum");
        if (!"1".equals(Json.str(o, "status", "")) || !buyer(u, o)) return Reply.fail("1", "The order can't be cancelled now");
        close(c.state, u, o, "4");
        u.list("otcCancels").add(Json.obj("orderNo", Json.str(o, "orderNo", ""), "day", now().substring(0, 10)));
        return done("success");
    }

    /** Keeps the plain file parts; answers the URL of the first one (null when none came). */
    private static String saveFiles(Call c, String kind) {
        String first = null;
        for (Call.Part p : c.parts().values()) {
            if (p.fileName() == null) continue;
            String id = String.valueOf(c.state.nextId());
            c.state.list("otcFiles").add(Json.obj("id", id, "kind", kind, "name", p.fileName(),
                    "type", p.contentType() == null || !p.contentType().contains("/") ? "image/png" : p.contentType(),
                    "bytes", Base64.getEncoder().encodeToString(p.bytes())));
            if (first == null) first = c.server.httpUrl() + "ownotc/otc/proof/" + id;
        }
        return first;
    }

    private static Object uploadProof(Call c) {
        UserState u = c.requireUser();
        JsonObject o = order(c, "orderNum");
        if (!"1".equals(Json.str(o, "status", "")) || !buyer(u, o)) return Reply.fail("1", "No proof is needed now");
        JsonArray urls = new JsonArray();
        int before = c.state.list("otcFiles").size();
        if (saveFiles(c, "proof") == null) return Reply.fail("1", "Choose the files first");
        List<JsonObject> files = c.state.list("otcFiles");
        for (int i = before; i < files.size(); i++) urls.add(c.server.httpUrl() + "ownotc/otc/proof/" + Json.str(files.get(i), "id", ""));
        o.add("fileUrls", urls);
        o.addProperty("auditStatus", "1");
        o.addProperty("uploadedAt", System.currentTimeMillis());
        return done(urls.get(0).getAsString());
    }

    private static Object appeal(Call c) {
        UserState u = c.requireUser();
        JsonObject o = order(c, "uuexNum");
        if (!"2".equals(Json.str(o, "status", ""))) return Reply.fail("1", "Only a paid order can be appealed");
        saveFiles(c, "appeal");
        o.addProperty("status", "5");
        o.addProperty("appealSource", "ORANGEX");
        u.list("otcAppeals").add(Json.obj("orderNo", Json.str(o, "orderNo", ""), "reason", c.param("reason"), "time", now()));
        return done("Appeal submitted");
    }

    private static Object cancelAppeal(Call c) {
        UserState u = c.requireUser();
        JsonObject o = order(c, "uuexNum");
        if (!"5".equals(Json.str(o, "status", ""))) return Reply.fail("1", "The order is not under appeal");
        o.addProperty("status", "2");
        o.add("appealSource", null);
        o.addProperty("paidAt", System.currentTimeMillis());
        return done("Appeal withdrawn");
    }

    // ---- payment methods ----

    private static List<JsonObject> payments(UserState u) {
        return u.list("otcPayments");
    }

    /** The caller's payment method with the id sent; an unknown one is refused. */
    private static JsonObject payment(UserState u, String id) {
        for (JsonObject p : payments(u)) if (Json.str(p, "id", "").equals(id)) return p;
        throw new Reply.Stop(Reply.fail("1", "No such payment method"));
    }

    private static Object addPayment(Call c) {
        UserState u = c.requireUser();
        String type = c.param("paymentType", "");
        if (!List.of("01", "02", "03").contains(type)) return Reply.fail("1", "Unknown payment method kind");
        String account = c.param("account", "");
        String realName = c.param("realName", "");
        if (account.isEmpty() || realName.isEmpty()) return Reply.fail("1", "Give the name and the account");
        String qr = saveFiles(c, "qr");
        String id = String.valueOf(c.state.nextId());
        payments(u).add(Json.obj("id", id, "customerId", u.userId(), "paymentType", type, "currency", c.param("currency", "CNY"),
                "account", account, "realName", realName, "name", realName,
                "bankName", c.param("bankName", ""), "bankAddress", c.param("bankAddress", ""), "banckAddr", c.param("bankAddress", ""),
                "fileName", "", "qrcode", qr, "comment", null, "enable", true, "createTime", now(), "updateTime", now(),
                "payPassword", null, "isLogicallyDelete", "0", "openleft", false));
        return done("success");
    }

    // ---- quick-pay orders ----

    private static List<JsonObject> quickOrders(State s, UserState u) {
        @SuppressWarnings("unchecked")
        List<JsonObject> list = (List<JsonObject>) u.store.computeIfAbsent("otcQuickOrders", k -> {
            List<JsonObject> seeded = new ArrayList<>(); // newest first, as seeded
            long start = System.currentTimeMillis();
            for (JsonElement e : otc(s).getAsJsonArray("quickOrders")) {
                JsonObject q = Json.copy(e.getAsJsonObject());
                q.addProperty("createTime", start);
                q.addProperty("updateTime", start);
                seeded.add(q);
            }
            return seeded;
        });
        long now = System.currentTimeMillis();
        for (JsonObject q : list) {
            String status = Json.str(q, "status", "");
            if ("1".equals(status) && now >= at(q, "createTime") + rule(s, "payMinutes") * 60_000) q.addProperty("status", "4");
            if ("2".equals(status) && now >= at(q, "paidAt") + rule(s, "releaseAfterSeconds") * 1000) q.addProperty("status", "3");
        }
        return list;
    }

    private static JsonObject quickByNo(State s, UserState u, String no) {
        for (JsonObject q : quickOrders(s, u)) if (Json.str(q, "orderNo", "").equals(no)) return q;
        return null;
    }

    /** OtcOrder / OtcQuickOrderDetail of a quick order (the payee stays on the server). */
    private static JsonObject quickView(State s, JsonObject q) {
        JsonObject v = Json.copy(q);
        v.remove("payee");
        v.remove("paidAt");
        v.addProperty("orderTimeOut", at(q, "createTime") + rule(s, "payMinutes") * 60_000);
        v.addProperty("isSelf", "true");
        return v;
    }
}
