/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of rewards: VIP centre and levels, daily sign-in, points (tasks, scores to collect,
 * details, goods, gift orders and their delivery addresses), invite and rebate (posters and their
 * pictures), red packets, the card-collecting activity and mining power. Seeded from seed.json
 * "rewards" (per user under rewards.users.<userId>); times there are hours from the server's start.
 *
 * Every call here comes signed; the routes read what it holds: the score collected ("0": all), the
 * goods exchanged, the gift order and the address typed for it, a red packet's coin, cover, amount,
 * count, kind and note, the card activity's period, list filters and pages. Unknown ids and
 * periods, amounts outside the limits or the balance are answered with the error wrapper.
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Binds each rewards path to a handler that reads the caller's rewards object, which me()
 * deep-copies from the seed into the user's store on first use, turning numeric hour times into
 * time strings and giving cards picture URLs served by cardImage. member() reads that stored
 * object directly, so its callers run me() first. Goods are one shared list in State, filled from
 * the seed when empty and changed by exchange. Sign-ins are recorded as year-week:weekday keys,
 * and card and poster pictures are drawn on request with AWT. Bad input comes back through
 * Reply.fail, or through a thrown Reply.Stop from period() and giftOrder().
 */
public final class RewardsRoutes implements Routes {

    @Override
    public void register(Router r) {
        // MineApi.getUserNickName -> PersonInfo
        r.post("buc/user/info/getUserNickName", c -> {
            JsonObject p = c.requireUser().profile;
            return Json.obj("nickName", Json.str(p, "nickName", ""), "icon", Json.str(p, "icon", ""), "resume", Json.str(p, "resume", ""));
        });
        // ---- VIP and points ----
        r.get("score/score/memberInfo", c -> {
            me(c);
            return member(c.state, c.requireUser());
        });
        r.get("score/score/queryVipList", c -> seed(c.state).get("vipLevels"));
        r.get("score/score/queryScoreTaskList", c -> me(c).get("tasks"));
        r.post("score/score/qryUncollectedScoreList", c -> c.page(rows(me(c), "uncollected")));
        r.get("score/score/qryWillExpireScore", c -> Json.obj("WillExpireScore", me(c).get("willExpireScore")));
        // MineApi.getScore(id) -> String (its message is shown): collects the uncollected score of the id, "0": all
        r.get("score/score/getScore", c -> {
            JsonObject me = me(c);
            String id = c.param("id", "");
            BigDecimal total = BigDecimal.ZERO;
            for (java.util.Iterator<JsonElement> it = me.getAsJsonArray("uncollected").iterator(); it.hasNext(); ) {
                JsonObject s = it.next().getAsJsonObject();
                if (!id.equals("0") && !id.equals(Json.str(s, "id", ""))) continue;
                it.remove();
                addScore(me, Json.num(s, "score", BigDecimal.ZERO), Json.str(s, "type", ""));
                total = total.add(Json.num(s, "score", BigDecimal.ZERO));
            }
            if (total.signum() == 0) return Reply.fail("7001", "Nothing to collect");
            return Reply.ok("", "Collected " + total.toPlainString() + " points");
        });
        r.get("score/score/goodList", c -> {
            me(c);
            return goods(c.state);
        });
        r.post("score/score/exchange", RewardsRoutes::exchange);
        r.post("score/score/orderList", c -> c.page(rows(me(c), "orders")));
        // MineApi.fillInAddress(Addaddreass) -> String: the typed address of the caller's physical gift order
        r.post("score/score/fillInAddress", c -> {
            JsonObject o = giftOrder(c);
            if ("VIRTUAL".equals(Json.str(o, "goodsType", "")) || Json.str(o, "isFillAddress", "false").equals("true")) {
                return Reply.fail("7003", "This gift order takes no address");
            }
            o.addProperty("isFillAddress", true);
            o.add("address", Json.obj("id", o.get("id"), "orderNo", "GO" + Json.str(o, "id", ""),
                    "recipientAddress", c.param("recipientAddress", ""), "recipientName", c.param("recipientName", ""),
                    "recipientPhone", c.param("recipientPhone", ""), "recipientRegion", c.param("recipientRegion", "")));
            return Reply.ok("", "Address saved");
        });
        r.post("score/score/recipientInfo", c -> {
            JsonObject o = giftOrder(c);
            return o.has("address") ? o.get("address") : Reply.fail("7004", "No address");
        });
        // MineApi.getPointsLog(QueryVoPoints) -> the caller's score log; type RECEIVED: the gains, USED: the spending
        r.post("score/score/log", c -> {
            String type = c.param("type", "");
            List<JsonElement> log = rows(me(c), "log");
            log.removeIf(e -> type.equals(Json.num(e.getAsJsonObject(), "score", BigDecimal.ZERO).signum() < 0 ? "RECEIVED" : "USED"));
            return c.page(log);
        });
        r.get("score/task/score/signIn", RewardsRoutes::signIn);
        r.get("score/score/qrySignInTaskInfo", c -> {
            JsonObject me = me(c);
            JsonObject m = member(c.state, c.requireUser());
            return Json.obj("signInTaskSettings", week(c.state, me), "alreadyDayCount", me.get("days"),
                    "customerId", c.requireUser().userId(), "day", Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                    "myScore", me.get("score"), "icon", m.get("icon"), "todayAwardScore", award(c.state, 0),
                    "tomorrowAwardScore", award(c.state, 1), "hasSignedToday", signedToday(me));
        });

        // ---- invite and rebate ----
        r.post("buc/user/info/getInviteInfo", c -> {
            JsonObject i = invite(c);
            return Json.obj("inviteCode", i.get("inviteCode"), "inviteLink", link(c), "inviteNumber", i.getAsJsonArray("invitees").size(),
                    "totalRebate", i.get("totalRebate"), "rebateRate", i.get("rebateRate"), "amount", i.get("totalRebate"));
        });
        r.post("buc/user/info/getInviteList", c -> c.page(rows(invite(c), "invitees")));
        r.get("buc/user/info/getRebateList", c -> rows(invite(c), "rebates")); // the app asks for it whole
        r.get("buc/user/info/rebate/today/and/yesterday", c -> Json.obj("todayRebate", invite(c).get("todayRebate"),
                "yesterdayRebate", invite(c).get("yesterdayRebate")));
        // MineApi.getPosterByType / getPosters -> InventPoster: the seed's posters, one set for every type;
        // one without a picture of its own points at the plain one served below
        r.get("support/poster/getPosters", c -> {
            invite(c);
            JsonArray posters = seed(c.state).getAsJsonArray("posters").deepCopy();
            for (JsonElement e : posters) {
                JsonObject p = e.getAsJsonObject();
                p.remove("colour");
                if (Json.str(p, "posterUrl", "").isEmpty()) {
                    p.addProperty("posterUrl", c.server.httpUrl() + "support/poster/image/" + Json.str(p, "Id", "") + ".png");
                }
                p.addProperty("inviteLink", link(c));
            }
            return Json.obj("inviteLink", link(c), "effectDomain", c.server.httpUrl(), "posters", posters);
        });
        r.get("support/poster/image/{file}", RewardsRoutes::posterImage);
        // FollowOrderApi.getCfdInviteFollowDetail / getCfdInviteDetails: the copy-trading invite reward
        r.get("cfdfollow/follow/inviteFollowDetail", c -> invite(c).get("followReward"));
        r.get("cfdfollow/follow/invite/qryDetailInfo", c -> c.page(rows(invite(c), "followInvitees")));

        // ---- red packets ----
        r.get("function/redEnvelopeDetail", c -> {
            UserState u = c.requireUser();
            JsonObject rp = seed(c.state).getAsJsonObject("redPacket");
            JsonArray covers = rp.getAsJsonArray("covers").deepCopy();
            for (JsonElement cover : covers) {
                cover.getAsJsonObject().addProperty("nickName", Json.str(u.profile, "nickName", ""));
                cover.getAsJsonObject().addProperty("icon", Json.str(u.profile, "icon", ""));
                cover.getAsJsonObject().addProperty("coverPicture", picture(c, cover.getAsJsonObject()));
            }
            JsonObject first = covers.get(0).getAsJsonObject();
            return Json.obj("availableAmount", u.balance("funds", c.param("currency", "USDT")).toPlainString(), "coverId", first.get("id"),
                    "coverName", first.get("coverName"), "currencyList", rp.get("currencies"), "coverList", covers);
        });
        // MineApi.sendRedEnvelope(RedEnvelopeVo) -> SendRedEnvelopeRes: totalAmount is the whole (SPELL_LUCK) or each packet's (SHARING)
        r.post("function/sendRedEnvelope", c -> {
            UserState u = c.requireUser();
            JsonObject rp = seed(c.state).getAsJsonObject("redPacket");
            JsonObject currency = byKey(rp.getAsJsonArray("currencies"), "currency", c.param("currency"));
            JsonObject cover = byKey(rp.getAsJsonArray("covers"), "id", c.param("coverId"));
            if (currency == null || cover == null) return Reply.fail("7009", "Unknown coin or cover");
            BigDecimal count = c.positive("count");
            BigDecimal amount = c.positive("totalAmount");
            if ("SHARING".equals(c.param("type"))) amount = amount.multiply(count);
            BigDecimal each = amount.divide(count, 8, java.math.RoundingMode.DOWN);
            if (count.stripTrailingZeros().scale() > 0 || count.compareTo(Json.num(currency, "singleMaxNum", count)) > 0
                    || each.compareTo(Json.num(currency, "singleMinAmount", each)) < 0 || each.compareTo(Json.num(currency, "singleMaxAmount", each)) > 0) {
                return Reply.fail("7010", "Amount or count outside the limits");
            }
            if (!u.add("funds", Json.str(currency, "currency", ""), amount.negate())) return Reply.fail("4001", "Insufficient balance");
            String note = c.param("note", Json.str(cover, "mineContents", ""));
            String id = String.valueOf(c.state.nextId());
            String link = c.server.httpUrl() + "redpacket/" + id;
            u.list("redPackets").add(0, Json.obj("cover", picture(c, cover), "createTime", String.valueOf(System.currentTimeMillis()),
                    "link", link, "note", note, "receiveCount", 0, "receiveTotalAmount", "0",
                    "recordId", Integer.parseInt(id) % 1_000_000, "sendCount", count.intValue(), "sendTotalAmount", amount.toPlainString(),
                    "status", "ONGOING"));
            return Json.obj("icon", Json.str(u.profile, "icon", ""), "nickName", Json.str(u.profile, "nickName", ""),
                    "note", note, "cover", picture(c, cover), "link", link);
        });
        r.get("function/qryHistoryRedEnvelope", c -> {
            UserState u = c.requireUser();
            return Json.obj("icon", Json.str(u.profile, "icon", ""), "nickName", Json.str(u.profile, "nickName", ""),
                    "list", c.page(u.list("redPackets")));
        });

        // ---- card-collecting activity ----
        r.get("activity/activity/activityDetail", c -> {
            JsonObject a = seed(c.state).getAsJsonObject("cards").getAsJsonObject("activity").deepCopy();
            a.addProperty("startTime", String.valueOf(NewCoinRoutes.millis(a.get("startTime").getAsDouble())));
            a.addProperty("endTime", String.valueOf(NewCoinRoutes.millis(a.get("endTime").getAsDouble())));
            a.add("drawCount", me(c).get("draws"));
            return a;
        });
        r.post("activity/activity/drawCard", c -> {
            JsonObject me = period(c);
            int draws = me.get("draws").getAsInt();
            if (draws <= 0) return Json.obj("cardName", "", "cardImg", "", "drawCount", "0", "isDrawed", false, "content", "");
            JsonObject pick = null;
            List<JsonObject> cards = cards(me);
            for (JsonObject card : cards.subList(1, cards.size())) {
                if (pick == null || card.get("cardNum").getAsInt() < pick.get("cardNum").getAsInt()) pick = card;
            }
            pick.addProperty("cardNum", pick.get("cardNum").getAsInt() + 1);
            me.addProperty("draws", draws - 1);
            return Json.obj("cardName", pick.get("cardName"), "cardImg", pick.get("cardPath"), "drawCount", String.valueOf(draws - 1),
                    "isDrawed", true, "content", pick.get("content"));
        });
        r.get("activity/activity/myCards", c -> {
            JsonObject me = period(c);
            JsonObject a = seed(c.state).getAsJsonObject("cards").getAsJsonObject("activity");
            return Json.obj("title", a.get("title"), "completeCount", a.get("completeNumber"), "showComplete", true,
                    "endTime", String.valueOf(NewCoinRoutes.millis(a.get("endTime").getAsDouble())), "period", a.get("period"),
                    "type", me.get("cardState"), "amount", me.get("cardReward"), "cardDetailVOList", cards(me));
        });
        // MineApi.getCardSynthetic(period) -> String: one of each of the six cards makes the full card
        r.get("activity/activity/cardSynthetic", c -> {
            List<JsonObject> cards = cards(period(c));
            for (JsonObject card : cards.subList(1, cards.size())) {
                if (card.get("cardNum").getAsInt() < 1) return Reply.fail("7005", "Collect every card first");
            }
            for (JsonObject card : cards.subList(1, cards.size())) card.addProperty("cardNum", card.get("cardNum").getAsInt() - 1);
            cards.get(0).addProperty("cardNum", cards.get(0).get("cardNum").getAsInt() + 1);
            return Reply.ok("", "Synthesis succeeded");
        });
        // MineApi.getActivityReward(period) -> String: the full card's share goes to the funds USDT
        r.get("activity/activity/getReward", c -> {
            JsonObject me = period(c);
            UserState u = c.requireUser();
            JsonObject full = cards(me).get(0);
            if (full.get("cardNum").getAsInt() < 1 || "REAWRD_END".equals(Json.str(me, "cardState", ""))) {
                return Reply.fail("7006", "No reward to claim");
            }
            BigDecimal share = Json.num(seed(c.state).getAsJsonObject("cards"), "share", BigDecimal.ONE);
            u.add("funds", "USDT", share);
            me.addProperty("cardState", "REAWRD_END");
            me.addProperty("cardReward", share.toPlainString());
            me.getAsJsonArray("cardRewards").add(Json.obj("content", "+" + share.toPlainString() + " USDT",
                    "customerId", u.userId(), "status", "AUDIT_PASS", "time", String.valueOf(System.currentTimeMillis())));
            return Reply.ok("", "Reward claimed");
        });
        r.get("activity/activity/rewardList", c -> c.page(rows(me(c), "cardRewards")));
        r.get("activity/card/{file}", RewardsRoutes::cardImage);

        // ---- mining power ----
        r.get("mining/mining/total", c -> Json.obj("amount", me(c).get("miningPower")));
        r.get("mining/mining/listMiningLog", c -> c.page(rows(me(c), "miningLog")));
    }

    // ---- state ----

    private static JsonObject seed(State s) {
        return s.seed.getAsJsonObject("rewards");
    }

    /** The caller's rewards (seed.json rewards.users.<userId>, or rewards.newUser), kept in their store. */
    private static JsonObject me(Call c) {
        UserState u = c.requireUser();
        return (JsonObject) u.store.computeIfAbsent("rewards", k -> {
            JsonObject users = seed(c.state).getAsJsonObject("users");
            JsonElement seeded = users.has(u.userId()) ? users.get(u.userId()) : users.entrySet().iterator().next().getValue();
            JsonObject me = seeded.getAsJsonObject().deepCopy();
            for (String key : List.of("log", "miningLog", "orders", "cardRewards")) {
                for (JsonElement e : me.getAsJsonArray(key)) {
                    JsonObject row = e.getAsJsonObject();
                    for (String t : List.of("createTime", "startTime", "time")) {
                        if (row.has(t) && row.get(t).getAsJsonPrimitive().isNumber()) {
                            row.addProperty(t, NewCoinRoutes.time(row.get(t).getAsDouble()));
                        }
                    }
                }
            }
            for (JsonElement card : me.getAsJsonArray("cards")) {
                JsonObject o = card.getAsJsonObject();
                o.addProperty("cardPath", c.server.httpUrl() + "activity/card/" + Json.str(o, "cardId", "") + ".png");
            }
            return me;
        });
    }

    /** A red-packet cover's picture: the seeded one, else a plain card served here. */
    private static String picture(Call c, JsonObject cover) {
        String seeded = Json.str(cover, "coverPicture", "");
        return seeded.isEmpty() ? c.server.httpUrl() + "activity/card/" + Json.str(cover, "id", "") + ".png" : seeded;
    }

    /** A card's picture: a plain coloured card with its letter. */
    private static Object cardImage(Call c) throws java.io.IOException {
        String id = c.var("file").replace(".png", "");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xF5 << 16 | (0x60 + 20 * (id.hashCode() & 7)) << 8 | 0x30));
        g.fillRect(0, 0, 120, 160);
        g.setColor(java.awt.Color.WHITE);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 48));
        g.drawString(id, 24, 100);
        g.dispose();
        return Reply.png(img);
    }

    /** A poster's picture: a plain card in the seeded poster's colour. */
    private static Object posterImage(Call c) throws java.io.IOException {
        String id = c.var("file").replace(".png", "");
        for (JsonElement e : seed(c.state).getAsJsonArray("posters")) {
            JsonObject p = e.getAsJsonObject();
            if (!id.equals(Json.str(p, "Id", ""))) continue;
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.decode(Json.str(p, "colour", "#808080")));
            g.fillRect(0, 0, 360, 640);
            g.dispose();
            return Reply.png(img);
        }
        return Reply.fail("7009", "Unknown poster");
    }

    private static void addScore(JsonObject me, BigDecimal score, String type) {
        me.addProperty("score", Json.num(me, "score", BigDecimal.ZERO).add(score));
        me.addProperty("growthValue", Json.num(me, "growthValue", BigDecimal.ZERO).add(score.max(BigDecimal.ZERO)));
        prepend(me, "log", Json.obj("createTime", NewCoinRoutes.time(0), "score", score.toPlainString(), "type", type));
    }

    private static List<JsonElement> rows(JsonObject o, String key) {
        List<JsonElement> rows = new ArrayList<>();
        o.getAsJsonArray(key).forEach(rows::add);
        return rows;
    }

    /** Puts the row first in the array under key (lists are kept newest first). */
    private static void prepend(JsonObject me, String key, JsonObject row) {
        JsonArray list = new JsonArray();
        list.add(row);
        list.addAll(me.getAsJsonArray(key));
        me.add(key, list);
    }

    private static JsonObject member(State s, UserState u) {
        JsonObject me = (JsonObject) u.store.get("rewards");
        JsonArray levels = seed(s).getAsJsonArray("vipLevels");
        BigDecimal growth = Json.num(me, "growthValue", BigDecimal.ZERO);
        JsonObject level = levels.get(0).getAsJsonObject();
        JsonObject next = null;
        for (int i = 0; i < levels.size(); i++) {
            JsonObject l = levels.get(i).getAsJsonObject();
            if (growth.compareTo(Json.num(l, "minGrowthValue", BigDecimal.ZERO)) >= 0) {
                level = l;
                next = i + 1 < levels.size() ? levels.get(i + 1).getAsJsonObject() : null;
            }
        }
        BigDecimal max = Json.num(level, "maxGrowthValue", growth);
        BigDecimal waiting = BigDecimal.ZERO;
        for (JsonElement e : me.getAsJsonArray("uncollected")) waiting = waiting.add(Json.num(e.getAsJsonObject(), "score", BigDecimal.ZERO));
        return Json.obj("customerId", u.userId(), "days", String.valueOf(me.get("days").getAsInt()), "growthValue", growth,
                "growthValueGap", max.subtract(growth).max(BigDecimal.ZERO), "icon", Json.str(u.profile, "icon", ""),
                "nickName", Json.str(u.profile, "nickName", ""), "score", me.get("score"),
                "vipLevel", String.valueOf(level.get("level").getAsInt()), "vipName", level.get("name"),
                "nextVipLevel", next == null ? null : String.valueOf(next.get("level").getAsInt()),
                "nextVipName", next == null ? null : next.get("name"), "waitingGetScore", waiting,
                "hasSignedToday", signedToday(me), "todayAwardScore", award(s, 0),
                "minGrowthValue", level.get("minGrowthValue"), "maxGrowthValue", level.get("maxGrowthValue"));
    }

    /** The goods (seeded once for everyone; quantities change with exchanges). */
    private static List<JsonObject> goods(State s) {
        List<JsonObject> list = s.list("goods");
        if (list.isEmpty()) {
            for (JsonElement e : seed(s).getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("startTime", NewCoinRoutes.time(g.get("startTime").getAsDouble()));
                g.addProperty("endTime", NewCoinRoutes.time(g.get("endTime").getAsDouble()));
                list.add(g);
            }
        }
        return list;
    }

    /** MineApi.exchangeScore(GetGoods) -> String: the goods of the id sent, for its points. */
    private static Object exchange(Call c) {
        JsonObject me = me(c);
        BigDecimal score = Json.num(me, "score", BigDecimal.ZERO);
        for (JsonObject g : goods(c.state)) {
            if (!Json.str(g, "id", "").equals(c.param("goodId"))) continue;
            BigDecimal price = Json.num(g, "score", BigDecimal.ZERO);
            if (g.get("lastQuantity").getAsInt() <= 0) return Reply.fail("7011", "Sold out");
            if (price.compareTo(score) > 0) return Reply.fail("7002", "Not enough points");
            g.addProperty("lastQuantity", g.get("lastQuantity").getAsInt() - 1);
            g.addProperty("exchangedQuantity", g.get("exchangedQuantity").getAsInt() + 1);
            addScore(me, price.negate(), "EXCHANGE");
            BigDecimal worth = Json.num(g, "symbolWorth", BigDecimal.ZERO);
            if (worth.signum() > 0) c.requireUser().add("funds", "USDT", worth);
            prepend(me, "orders", Json.obj("id", String.valueOf(c.state.nextId()), "goodsImg", g.get("image"),
                    "goodsName", g.get("name"), "remark", "", "goodsType", g.get("goodsType"), "goodsWorth", worth,
                    "symbolWorth", worth, "score", price, "auditStatus", worth.signum() > 0 ? "AUDIT_PASS" : "AWAIT_AUDIT",
                    "isFillAddress", false, "createTime", NewCoinRoutes.time(0)));
            return Reply.ok("", "Exchanged " + Json.str(g, "name", ""));
        }
        return Reply.fail("7012", "Unknown goods");
    }

    // ---- sign-in ----

    /** The seven weekday boxes (dayCount 1 = Monday .. 7 = Sunday) with this week's sign-ins. */
    private static JsonArray week(State s, JsonObject me) {
        JsonArray awards = seed(s).getAsJsonArray("signInAwards");
        JsonArray days = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            boolean signed = false;
            for (JsonElement e : me.getAsJsonArray("signedDays")) {
                signed |= e.getAsString().equals(weekKey(0) + ":" + d);
            }
            days.add(Json.obj("awardScore", awards.get(d - 1), "dayCount", d, "signInflag", signed));
        }
        return days;
    }

    /** Today's weekday box, 1 = Monday .. 7 = Sunday, shifted by the given days. */
    private static int weekday(int plusDays) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, plusDays);
        int dow = cal.get(Calendar.DAY_OF_WEEK);
        return dow == Calendar.SUNDAY ? 7 : dow - 1;
    }

    private static String weekKey(int plusDays) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.DAY_OF_MONTH, plusDays);
        return cal.get(Calendar.YEAR) + "-" + cal.get(Calendar.WEEK_OF_YEAR);
    }

    private static JsonElement award(State s, int plusDays) {
        return seed(s).getAsJsonArray("signInAwards").get(weekday(plusDays) - 1);
    }

    private static boolean signedToday(JsonObject me) {
        String today = weekKey(0) + ":" + weekday(0);
        for (JsonElement e : me.getAsJsonArray("signedDays")) if (e.getAsString().equals(today)) return true;
        return false;
    }

    private static Object signIn(Call c) {
        JsonObject me = me(c);
        if (signedToday(me)) return Reply.fail("7007", "Already signed in today");
        me.getAsJsonArray("signedDays").add(weekKey(0) + ":" + weekday(0));
        me.addProperty("days", me.get("days").getAsInt() + 1);
        addScore(me, award(c.state, 0).getAsBigDecimal(), "SIGN_IN");
        for (JsonElement e : me.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if ("SIGN_IN".equals(Json.str(t, "type", ""))) {
                t.addProperty("completeCount", t.get("completeCount").getAsInt() + 1);
                t.addProperty("completeFlag", true);
            }
        }
        return Reply.ok("", "Signed in");
    }

    // ---- invite, cards ----

    private static JsonObject invite(Call c) {
        return me(c).getAsJsonObject("invite");
    }

    private static String link(Call c) {
        return c.server.httpUrl() + "register?inviteCode=" + Json.str(invite(c), "inviteCode", "");
    }

    /** The caller's rewards when the request names the activity's period; another is answered as wrong input. */
    private static JsonObject period(Call c) {
        String period = Json.str(seed(c.state).getAsJsonObject("cards").getAsJsonObject("activity"), "period", "");
        if (!period.equals(c.param("period"))) throw new Reply.Stop(Reply.fail("7008", "Unknown activity period"));
        return me(c);
    }

    /** The caller's gift order of the id sent; another is answered as wrong input. */
    private static JsonObject giftOrder(Call c) {
        for (JsonElement e : me(c).getAsJsonArray("orders")) {
            if (Json.str(e.getAsJsonObject(), "id", "").equals(c.param("id"))) return e.getAsJsonObject();
        }
        throw new Reply.Stop(Reply.fail("7013", "Unknown gift order"));
    }

    /** The object of the array whose key holds the value, or null. */
    private static JsonObject byKey(JsonArray array, String key, String value) {
        for (JsonElement e : array) if (Json.str(e.getAsJsonObject(), key, "").equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The caller's cards: item 0 the full card, items 1..6 the six to collect. */
    private static List<JsonObject> cards(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : me.getAsJsonArray("cards")) list.add(e.getAsJsonObject());
        return list;
    }
}
