/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of follow orders (copy trading): traders, followers, follow settings, records.
 * Seeded from seed.json "follow" (a trader's orders keyed by teacherId; the seed user's own orders as a
 * trader by its userId). Per user (UserState.store): "follow:account" (the follow account was created),
 * list "follow:traders" (the traders followed: {teacherId, followAmount}, followAmount being what the
 * trader's relation account holds), list "follow:students" (a trader-user's followers, copied from the
 * seed on first use), "follow:apply" (the become-a-trader state: "0" not applied, "3" waiting), list
 * "follow:fixed" (fixed-contract follows: {teacherId, followAmount}). Balances: "cfdfollow" (the follow
 * account) and "cfdfollowRebate" (a trader's commission not yet taken out).
 */
package com.mix.app.server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mix.app.server.Call;
import com.mix.app.server.Feeds;
import com.mix.app.server.Json;
import com.mix.app.server.Reply;
import com.mix.app.server.Router;
import com.mix.app.server.Routes;
import com.mix.app.server.UserState;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class FollowRoutes implements Routes {

    /** searchCfdTeachers' sortAttribute codes: the TraderInfo field each sorts by. */
    private static final Map<String, String> SORTS = Map.of("6", "capability", "1", "pnlRatio", "5", "recentPnlRatio",
            "2", "winRatio", "4", "followCount");

    @Override
    public void register(Router r) {
        // the follow account: hasCfdFollowAccount -> Boolean; createCfdFollowAccount -> message
        r.get("cfdfollow/follow/hasFollowAccount", c -> c.requireUser().store.containsKey("follow:account"));
        r.post("cfdfollow/follow/createFollowAccount", c -> {
            c.requireUser().store.put("follow:account", true);
            return message("Follow account opened");
        });
        // getCfdRecentTenProfits -> ArrayList<FollowNoticesNew>
        r.get("cfdfollow/follow/queryRecentTenProfits", c -> seed(c).get("notices"));
        // searchCfdTeachers (nickname, sortAttribute, sortType, page) -> ArrayList<TraderInfo> with the caller's followStatus
        r.post("cfdfollow/follow/queryTeachers", c -> {
            UserState u = c.user();
            String name = c.param("nickname", "").toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : traders(c)) if (Json.str(t, "nickName", "").toLowerCase().contains(name)) rows.add(trader(t, u));
            String field = SORTS.get(c.param("sortAttribute", ""));
            if (field != null) {
                Comparator<JsonObject> by = Comparator.comparing(t -> Json.num(t, field, BigDecimal.ZERO));
                rows.sort("asc".equals(c.param("sortType")) ? by : by.reversed());
            }
            return c.page(rows);
        });
        // getCfdContractAccount -> TraderInfo; getCfdShareFollow -> FollowShareVo (the trader asked for)
        r.get("cfdfollow/follow/queryContractAccount", c -> trader(asked(c, "teacherId"), c.user()));
        r.get("cfdfollow/follow/shareFollow", c -> {
            JsonObject t = asked(c, "teacherId");
            return Json.obj("bgPic", "", "followCount", Json.str(t, "followCount", "0"), "link", c.server.httpUrl() + "follow/" + Json.str(t, "teacherId", ""),
                    "pnlRate", Json.str(t, "pnlRatio", "0"), "tradeCount", Json.str(t, "tradeCount", "0"), "winRate", Json.str(t, "winRatio", "0"));
        });
        // a trader's positions (paged) and closed positions -> ArrayList<TraderOrderInfo>; no teacherId: the caller's own; open ones with their liquidation price (prePrice)
        r.get("cfdfollow/follow/queryTeacherPositions", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : orders(c, "positions")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("prePrice", Feeds.liquidationPrice(c.state, p));
                rows.add(p);
            }
            return c.page(rows);
        });
        r.get("cfdfollow/follow/queryTeacherHistoryPositions", c -> orders(c, "history"));
        // the SMS code of a follow (MineApi.sendFullFollowMessage / sendFollowMessage) -> message
        r.post("cfdfollow/follow/follow/message", c -> sms(c));
        r.get("fixedCont/follow/follow/message", c -> sms(c));
        // followCfdTeacher / cancelCfdFollow (teacherId) -> message
        r.post("cfdfollow/follow/follow/teacher", c -> follow(c, "follow:traders", "teacherId", BigDecimal.ZERO));
        r.post("cfdfollow/follow/follow/cancel", c -> unfollow(c, "follow:traders", c.param("teacherId", "")));
        // getCfdRelationAccountAsset (teacherId) -> FullFollowTradeAndSubAccountAssetInfo: the follow account and the trader's relation account
        r.get("cfdfollow/follow/query/relationAccount", c -> {
            UserState u = c.requireUser();
            String usable = u.balance("cfdfollow", "USDT").toPlainString();
            String held = Json.num(followed(c, "follow:traders", c.param("teacherId", "")), "followAmount", BigDecimal.ZERO).toPlainString();
            return Json.obj("cfdFollowAccountInfoVO", Json.obj("availableAmount", usable, "frozenAmount", "0", "profitAndLoss", "0",
                            "risk", "0", "totalAmount", usable),
                    "relationAccountInfoVO", Json.obj("baseSymbol", "USDT", "customerId", u.userId(), "depositAmount", "0",
                            "profitAndLoss", "0", "risk", "0", "riskRate", "0", "totalAsset", held, "usableAmount", held, "waitingAmount", "0"));
        });
        // transferFollowSubAccount (amount, teacherId, transferTarget RELATION_ACCOUNT / REBATE_ACCOUNT, transferWay):
        // OUT moves from the follow account to the target, IN back to the follow account
        r.post("cfdfollow/cfdFollow/transfer", c -> {
            UserState u = c.requireUser();
            BigDecimal amount = c.positive("amount");
            boolean out = "OUT".equals(c.param("transferWay"));
            if ("REBATE_ACCOUNT".equals(c.param("transferTarget"))) {
                if (!u.add(out ? "cfdfollow" : "cfdfollowRebate", "USDT", amount.negate())) return beyond();
                u.add(out ? "cfdfollowRebate" : "cfdfollow", "USDT", amount);
                return message("Transferred");
            }
            JsonObject f = followed(c, "follow:traders", c.param("teacherId", ""));
            BigDecimal held = Json.num(f, "followAmount", BigDecimal.ZERO);
            if (out ? !u.add("cfdfollow", "USDT", amount.negate()) : held.compareTo(amount) < 0) return beyond();
            if (!out) u.add("cfdfollow", "USDT", amount);
            f.add("followAmount", Json.tree(out ? held.add(amount) : held.subtract(amount)));
            return message("Transferred");
        });
        // getCfdFollowAssetDetail -> FullFollowTotalAccountAssetInfo: the follow account with the relation accounts
        r.get("cfdfollow/follow/followAssertDetail", c -> {
            UserState u = c.requireUser();
            BigDecimal usable = u.balance("cfdfollow", "USDT");
            BigDecimal total = usable;
            for (JsonObject f : u.list("follow:traders")) total = total.add(Json.num(f, "followAmount", BigDecimal.ZERO));
            return Json.obj("absProfit", "0", "customerId", u.userId(), "isTeacher", teacher(u), "profitAndLoss", "0",
                    "rebateAmount", u.balance("cfdfollowRebate", "USDT").toPlainString(), "risk", "0", "symbolBase", "USDT",
                    "totalAssert", total.toPlainString(), "usableAmount", usable.toPlainString());
        });
        // my traders: getCfdStudentFollowTeachers (paged) -> ArrayList<TraderInfo> (followAmount, followPnl)
        r.get("cfdfollow/follow/query/student/follow/teacher", c -> {
            UserState u = c.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : u.list("follow:traders")) {
                JsonObject t = byId(c, Json.str(f, "teacherId", ""));
                if (t != null) rows.add(trader(t, u));
            }
            return c.page(rows);
        });
        // my follow orders: getStudentPositionOrders -> ArrayList<FollowerCurrentFollowOrderInfo>, one per trader followed
        r.get("cfdfollow/follow/student/position/order", c -> {
            UserState u = c.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : u.list("follow:traders")) {
                JsonObject t = byId(c, Json.str(f, "teacherId", ""));
                if (t == null) continue;
                String held = Json.num(f, "followAmount", BigDecimal.ZERO).toPlainString();
                rows.add(Json.obj("baseSymbol", "USDT", "capability", Json.str(t, "capability", "0"), "icon", Json.str(t, "icon", ""),
                        "nickName", Json.str(t, "nickName", ""), "teacherId", Json.str(t, "teacherId", ""), "depositAmount", "0",
                        "profitAndLoss", "0", "riskRate", "0", "totalAsset", held, "usableAmount", held, "positionList", List.of()));
            }
            return rows;
        });
        // my followers (a trader-user; teacherId its own): getCfdTeacherStudents (paged) -> MyFollowerInfo; removeCfdStudent (studentId) -> message
        r.get("cfdfollow/follow/query/teacher/follow/student", c -> {
            if (!own(c, c.param("teacherId", c.requireUser().userId()))) return unknownTrader();
            List<JsonObject> list = students(c);
            BigDecimal waiting = BigDecimal.ZERO;
            for (JsonObject s : list) waiting = waiting.add(Json.num(s, "waitingAmount", BigDecimal.ZERO));
            return Json.obj("list", c.page(list), "totalWaitingAmount", waiting);
        });
        r.post("cfdfollow/follow/teacher/removeFollow", c -> {
            List<JsonObject> list = students(c);
            String id = c.param("studentId", "");
            if (!list.removeIf(s -> id.equals(Json.str(s, "studentId", "")))) return Reply.fail("3011", "No such follower");
            return message("Removed");
        });
        // the followers' orders under one of the caller's orders (teacherOrderNo, paged) -> ArrayList<StudentOrderInfo>
        r.get("cfdfollow/follow/teacher/positions/order", c -> studentOrders(c, true));
        r.get("cfdfollow/follow/teacher/unwind/order", c -> studentOrders(c, false));
        // getFollowHistoryOrders (paged) -> ArrayList<FollowOrderHistoryOrderInfo>: the closed orders of the traders followed
        r.get("cfdfollow/follow/query/followHistory", c -> {
            UserState u = c.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : u.list("follow:traders")) {
                JsonObject t = byId(c, Json.str(f, "teacherId", ""));
                for (JsonElement e : ordersOf(c, "history", Json.str(f, "teacherId", ""))) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("teacherName", Json.str(t, "nickName", ""));
                    o.addProperty("teacherIcon", Json.str(t, "icon", ""));
                    o.addProperty("customerId", u.userId());
                    o.addProperty("teacherOrderNo", Json.str(o, "orderNo", ""));
                    rows.add(o);
                }
            }
            return c.page(rows);
        });
        // become a trader: getCfdTeacherApplyInfo -> TeacherApplyInfo; applyToBeCfdTeacher -> message
        r.post("cfdfollow/follow/become/teacher/info", c -> {
            UserState u = c.requireUser();
            String state = teacher(u) ? "1" : (String) u.store.getOrDefault("follow:apply", "0");
            return Json.obj("becomeTeacherDto", seed(c).get("apply"), "becomeTeacherState", state,
                    "becomeTeacherStateStr", "", "failRemake", "");
        });
        r.post("cfdfollow/follow/apply/teacher", c -> {
            c.requireUser().store.put("follow:apply", "3");
            return message("Application sent");
        });

        // ---- fixed-contract follow (FollowActivity; fixedCont account) ----
        // getContractFollowInfo (teacherId) -> MaxAndMinLimit of the trader with the caller's follow
        r.get("fixedCont/follow/queryContractFollowInfo", c -> {
            UserState u = c.requireUser();
            JsonObject t = asked(c, "teacherId");
            JsonObject fixed = seed(c).getAsJsonObject("fixed");
            JsonObject f = find(u.list("follow:fixed"), Json.str(t, "teacherId", ""));
            return Json.obj("teacherId", Json.str(t, "teacherId", ""), "icon", Json.str(t, "icon", ""), "nickName", Json.str(t, "nickName", ""),
                    "resume", Json.str(t, "resume", ""), "minAmountLimit", fixed.get("minAmountLimit"), "maxAmountLimit", fixed.get("maxAmountLimit"),
                    "currency", Json.str(fixed, "currency", "USDT"), "studentId", u.userId(), "followed", f != null,
                    "followAmount", f == null ? fixed.get("minAmountLimit") : f.get("followAmount"));
        });
        // followContractTeacher (fixedAmount, teacherId) -> message; followOpt (teaCustomerId, followStatus: "0" cancels);
        // editFollowAmount (followAmount, teacherId) -> message
        r.get("fixedCont/follow/follow/teacher", c -> follow(c, "follow:fixed", "teacherId", fixedAmount(c, "fixedAmount")));
        r.get("fixedCont/follow/followOpt", c -> "0".equals(c.param("followStatus"))
                ? unfollow(c, "follow:fixed", c.param("teaCustomerId", "")) : follow(c, "follow:fixed", "teaCustomerId", fixedAmount(c, "fixedAmount")));
        r.post("fixedCont/follow/edit/amount", c -> {
            BigDecimal amount = fixedAmount(c, "followAmount");
            followed(c, "follow:fixed", c.param("teacherId", "")).add("followAmount", Json.tree(amount));
            return message("Follow amount changed");
        });
        // MineApi.getFollowOrderList / getUnwindOrderList (teacherOrderNo, paged) -> ArrayList<TeacherFollowOrder>
        r.get("fixedCont/follow/student/positions/order", c -> studentOrders(c, true));
        r.get("fixedCont/follow/student/unwind/order", c -> studentOrders(c, false));
    }

    private static JsonObject seed(Call c) {
        return c.state.seed.getAsJsonObject("follow");
    }

    private static List<JsonObject> traders(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed(c).getAsJsonArray("traders")) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject byId(Call c, String teacherId) {
        for (JsonObject t : traders(c)) if (teacherId.equals(Json.str(t, "teacherId", ""))) return t;
        return null;
    }

    /** The trader the request names (in the parameter given); an unknown one is refused. */
    private static JsonObject asked(Call c, String param) {
        JsonObject t = byId(c, c.param(param, ""));
        if (t == null) throw new Reply.Stop(unknownTrader());
        return t;
    }

    private static Reply unknownTrader() {
        return Reply.fail("3000", "No such trader");
    }

    private static JsonObject find(List<JsonObject> follows, String teacherId) {
        for (JsonObject f : follows) if (teacherId.equals(Json.str(f, "teacherId", ""))) return f;
        return null;
    }

    /** The caller's follow of the trader (list key follow:traders or follow:fixed); not following it is refused. */
    private static JsonObject followed(Call c, String key, String teacherId) {
        JsonObject f = find(c.requireUser().list(key), teacherId);
        if (f == null) throw new Reply.Stop(Reply.fail("3002", "Not following this trader"));
        return f;
    }

    /** True when the id is the caller's own (a trader-user's teacherId is its userId). */
    private static boolean own(Call c, String teacherId) {
        UserState u = c.user();
        return u != null && teacherId.equals(u.userId());
    }

    /** A TraderInfo row: followStatus (and followAmount) for the caller. */
    private static JsonObject trader(JsonObject t, UserState u) {
        JsonObject row = t.deepCopy();
        JsonObject f = u == null ? null : find(u.list("follow:traders"), Json.str(t, "teacherId", ""));
        row.addProperty("followStatus", f != null);
        row.add("followAmount", f == null ? Json.tree(0) : f.get("followAmount"));
        row.addProperty("followPnl", 0);
        return row;
    }

    private static boolean teacher(UserState u) {
        return u.profile.has("isCfdFollowTeacher") && u.profile.get("isCfdFollowTeacher").getAsBoolean();
    }

    private static JsonArray ordersOf(Call c, String kind, String teacherId) {
        JsonObject byTrader = seed(c).getAsJsonObject(kind);
        return byTrader.has(teacherId) ? byTrader.getAsJsonArray(teacherId) : new JsonArray();
    }

    /** The orders of the trader asked for (teacherId; without one, the caller's own). */
    private static List<JsonElement> orders(Call c, String kind) {
        UserState u = c.user();
        String id = c.param("teacherId", u == null ? "" : u.userId());
        if (byId(c, id) == null && !own(c, id)) throw new Reply.Stop(unknownTrader());
        return ordersOf(c, kind, id).asList();
    }

    private static List<JsonObject> students(Call c) {
        UserState u = c.requireUser();
        if (!u.store.containsKey("follow:students")) {
            List<JsonObject> list = u.list("follow:students");
            for (JsonElement e : seed(c).getAsJsonArray("students")) list.add(e.getAsJsonObject().deepCopy());
        }
        return u.list("follow:students");
    }

    /** One order per follower of the caller copying the caller's open order (open) or closed one asked for (teacherOrderNo). */
    private static List<JsonObject> studentOrders(Call c, boolean open) {
        String no = c.param("teacherOrderNo", "");
        JsonObject o = null;
        for (JsonElement e : ordersOf(c, open ? "positions" : "history", c.requireUser().userId())) {
            if (no.equals(Json.str(e.getAsJsonObject(), "orderNo", ""))) o = e.getAsJsonObject();
        }
        if (o == null) throw new Reply.Stop(Reply.fail("3005", "No such order of yours"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : students(c)) {
            String time = Json.str(o, "createTime", "");
            rows.add(Json.obj("nickName", Json.str(s, "nickName", ""), "icon", "", "amount", 0.01, "baseSymbol", "USDT",
                    "cfdCurrency", Json.str(o, "cfdCurrency", ""), "cfdApplyType", Json.str(o, "cfdApplyType", ""),
                    "leveraged", Integer.parseInt(Json.str(o, "leveraged", "1")), "orderNo", no + "-" + Json.str(s, "studentId", ""),
                    "teacherCfdOrderNo", no, "positionPrice", Json.num(o, "positionPrice", BigDecimal.ZERO),
                    "unwindPrice", Json.num(o, "unwindPrice", BigDecimal.ZERO), "rate", Json.num(o, "profitAndLossRate", BigDecimal.ZERO),
                    "createTime", time, "createTimeFmt", time, "unwindTime", open ? "" : Json.str(o, "orderTime", ""),
                    "unwindTimeFmt", open ? "" : Json.str(o, "orderTime", "")));
        }
        return c.page(rows);
    }

    /** A success whose data is its message too (the app reads one or the other as a String). */
    private static Reply message(String text) {
        return Reply.ok(text, text);
    }

    private static Reply beyond() {
        return Reply.fail("3004", "The amount is beyond the available balance");
    }

    /** A fixed follow amount: above zero, within the follow limits and the fixed account's balance. */
    private static BigDecimal fixedAmount(Call c, String name) {
        BigDecimal a = c.positive(name);
        JsonObject fixed = seed(c).getAsJsonObject("fixed");
        if (a.compareTo(Json.num(fixed, "minAmountLimit", BigDecimal.ZERO)) < 0 || a.compareTo(Json.num(fixed, "maxAmountLimit", a)) > 0) {
            throw new Reply.Stop(Reply.fail("3007", "The amount is outside the follow limits"));
        }
        if (a.compareTo(c.requireUser().balance("fixedCont", "USDT")) > 0) throw new Reply.Stop(beyond());
        return a;
    }

    private static Object sms(Call c) {
        c.requireUser();
        asked(c, "teacherId");
        return message("Code sent");
    }

    /** Follows the trader the request names (in the parameter given) with the amount given. */
    private static Object follow(Call c, String key, String param, BigDecimal amount) {
        List<JsonObject> follows = c.requireUser().list(key);
        JsonObject t = asked(c, param);
        String id = Json.str(t, "teacherId", "");
        if (find(follows, id) != null) return Reply.fail("3001", "Already following this trader");
        follows.add(Json.obj("teacherId", id, "followAmount", amount));
        return message("Followed " + Json.str(t, "nickName", ""));
    }

    /** Stops following the trader; what its relation account holds goes back to the follow account. */
    private static Object unfollow(Call c, String key, String teacherId) {
        JsonObject f = followed(c, key, teacherId);
        UserState u = c.requireUser();
        if (key.equals("follow:traders")) u.add("cfdfollow", "USDT", Json.num(f, "followAmount", BigDecimal.ZERO));
        u.list(key).remove(f);
        return message("Unfollowed");
    }
}
