/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of follow orders (copy trading): traders, followers, follow settings, records.
 * Seeded from seed.json "follow". Per user (UserState.store): "follow:account" (the follow account was
 * created), list "follow:traders" (the traders followed: {teacherId, followAmount}), list
 * "follow:students" (a trader-user's followers, copied from the seed on first use), "follow:apply" (the
 * become-a-trader state: "0" not applied, "3" waiting), list "follow:fixed" (fixed-contract follows).
 * Every request of these screens comes signed, so a teacherId, student id or amount can't be read: a
 * request about one trader answers about the trader in focus - the first trader of the list for reads and
 * follows (the first not yet followed), the trader followed last for unfollows; a removal removes the
 * first follower; a transfer or fixed follow can't see its amount and moves nothing.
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
import com.mix.app.server.UserState;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class FollowRoutes implements Routes {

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
        // searchCfdTeachers (sort and nickname come sealed) -> ArrayList<TraderInfo> with the caller's followStatus
        r.post("cfdfollow/follow/queryTeachers", c -> {
            UserState u = c.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : traders(c)) rows.add(trader(t, u));
            return rows;
        });
        // getCfdContractAccount -> TraderInfo; getCfdShareFollow -> FollowShareVo (the trader in focus)
        r.get("cfdfollow/follow/queryContractAccount", c -> trader(traders(c).get(0), c.user()));
        r.get("cfdfollow/follow/shareFollow", c -> {
            JsonObject t = traders(c).get(0);
            return Json.obj("bgPic", "", "followCount", Json.str(t, "followCount", "0"), "link", c.server.httpUrl() + "follow/" + Json.str(t, "teacherId", ""),
                    "pnlRate", Json.str(t, "pnlRatio", "0"), "tradeCount", Json.str(t, "tradeCount", "0"), "winRate", Json.str(t, "winRatio", "0"));
        });
        // a trader's positions and closed positions -> ArrayList<TraderOrderInfo>
        r.get("cfdfollow/follow/queryTeacherPositions", c -> orders(c, "positions"));
        r.get("cfdfollow/follow/queryTeacherHistoryPositions", c -> orders(c, "history"));
        // the SMS code of a follow (MineApi.sendFullFollowMessage / sendFollowMessage) -> message
        r.post("cfdfollow/follow/follow/message", c -> sms(c));
        r.get("fixedCont/follow/follow/message", c -> sms(c));
        // followCfdTeacher / cancelCfdFollow -> message
        r.post("cfdfollow/follow/follow/teacher", c -> follow(c, "follow:traders"));
        r.post("cfdfollow/follow/follow/cancel", c -> unfollow(c, "follow:traders"));
        // getCfdRelationAccountAsset -> FullFollowTradeAndSubAccountAssetInfo
        r.get("cfdfollow/follow/query/relationAccount", c -> {
            UserState u = c.requireUser();
            String usable = u.balance("cfdfollow", "USDT").toPlainString();
            return Json.obj("cfdFollowAccountInfoVO", Json.obj("availableAmount", usable, "frozenAmount", "0", "profitAndLoss", "0",
                            "risk", "0", "totalAmount", usable),
                    "relationAccountInfoVO", Json.obj("baseSymbol", "USDT", "customerId", u.userId(), "depositAmount", "0",
                            "profitAndLoss", "0", "risk", "0", "riskRate", "0", "totalAsset", "0", "usableAmount", "0", "waitingAmount", "0"));
        });
        // transferFollowSubAccount: the amount comes sealed, nothing moves
        r.post("cfdfollow/cfdFollow/transfer", c -> {
            c.requireUser();
            return message("Transferred");
        });
        // getCfdFollowAssetDetail -> FullFollowTotalAccountAssetInfo
        r.get("cfdfollow/follow/followAssertDetail", c -> {
            UserState u = c.requireUser();
            String total = u.balance("cfdfollow", "USDT").toPlainString();
            return Json.obj("absProfit", "0", "customerId", u.userId(), "isTeacher", teacher(u), "profitAndLoss", "0",
                    "rebateAmount", "0", "risk", "0", "symbolBase", "USDT", "totalAssert", total, "usableAmount", total);
        });
        // my traders: getCfdStudentFollowTeachers -> ArrayList<TraderInfo> (followAmount, followPnl)
        r.get("cfdfollow/follow/query/student/follow/teacher", c -> {
            UserState u = c.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : u.list("follow:traders")) {
                JsonObject t = byId(c, Json.str(f, "teacherId", ""));
                if (t != null) rows.add(trader(t, u));
            }
            return rows;
        });
        // my follow orders: getStudentPositionOrders -> ArrayList<FollowerCurrentFollowOrderInfo>, one per trader followed
        r.get("cfdfollow/follow/student/position/order", c -> {
            UserState u = c.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : u.list("follow:traders")) {
                JsonObject t = byId(c, Json.str(f, "teacherId", ""));
                if (t == null) continue;
                rows.add(Json.obj("baseSymbol", "USDT", "capability", Json.str(t, "capability", "0"), "icon", Json.str(t, "icon", ""),
                        "nickName", Json.str(t, "nickName", ""), "teacherId", Json.str(t, "teacherId", ""), "depositAmount", "0",
                        "profitAndLoss", "0", "riskRate", "0", "totalAsset", "0", "usableAmount", "0", "positionList", List.of()));
            }
            return rows;
        });
        // my followers (a trader-user): getCfdTeacherStudents -> MyFollowerInfo; removeCfdStudent -> message
        r.get("cfdfollow/follow/query/teacher/follow/student", c -> {
            List<JsonObject> list = students(c);
            BigDecimal waiting = BigDecimal.ZERO;
            for (JsonObject s : list) waiting = waiting.add(Json.num(s, "waitingAmount", BigDecimal.ZERO));
            return Json.obj("list", list, "totalWaitingAmount", waiting);
        });
        r.post("cfdfollow/follow/teacher/removeFollow", c -> {
            List<JsonObject> list = students(c);
            if (list.isEmpty()) return Reply.fail("3011", "This follower can't be removed");
            list.remove(0);
            return message("Removed");
        });
        // the followers' orders under one trader order (the number comes sealed) -> ArrayList<StudentOrderInfo>
        r.get("cfdfollow/follow/teacher/positions/order", c -> studentOrders(c, true));
        r.get("cfdfollow/follow/teacher/unwind/order", c -> studentOrders(c, false));
        // getFollowHistoryOrders -> ArrayList<FollowOrderHistoryOrderInfo>: the closed orders of the traders followed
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
            return rows;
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
        // getContractFollowInfo -> MaxAndMinLimit of the trader in focus with the caller's follow
        r.get("fixedCont/follow/queryContractFollowInfo", c -> {
            UserState u = c.requireUser();
            JsonObject t = traders(c).get(0);
            JsonObject fixed = seed(c).getAsJsonObject("fixed");
            JsonObject f = find(u.list("follow:fixed"), Json.str(t, "teacherId", ""));
            return Json.obj("teacherId", Json.str(t, "teacherId", ""), "icon", Json.str(t, "icon", ""), "nickName", Json.str(t, "nickName", ""),
                    "resume", Json.str(t, "resume", ""), "minAmountLimit", fixed.get("minAmountLimit"), "maxAmountLimit", fixed.get("maxAmountLimit"),
                    "currency", Json.str(fixed, "currency", "USDT"), "studentId", u.userId(), "followed", f != null,
                    "followAmount", f == null ? fixed.get("minAmountLimit") : f.get("followAmount"));
        });
        // followContractTeacher (GET, sealed) -> message; followOpt "0" (GET) cancels; edit/amount -> message
        r.get("fixedCont/follow/follow/teacher", c -> follow(c, "follow:fixed"));
        r.get("fixedCont/follow/followOpt", c -> unfollow(c, "follow:fixed"));
        r.post("fixedCont/follow/edit/amount", c -> {
            c.requireUser();
            return message("Follow amount changed");
        });
        // MineApi.getFollowOrderList / getUnwindOrderList -> ArrayList<TeacherFollowOrder>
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

    private static JsonObject find(List<JsonObject> follows, String teacherId) {
        for (JsonObject f : follows) if (teacherId.equals(Json.str(f, "teacherId", ""))) return f;
        return null;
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

    private static Object orders(Call c, String kind) {
        return ordersOf(c, kind, Json.str(traders(c).get(0), "teacherId", ""));
    }

    private static List<JsonObject> students(Call c) {
        UserState u = c.requireUser();
        if (!u.store.containsKey("follow:students")) {
            List<JsonObject> list = u.list("follow:students");
            for (JsonElement e : seed(c).getAsJsonArray("students")) list.add(e.getAsJsonObject().deepCopy());
        }
        return u.list("follow:students");
    }

    /** One order per seeded follower copying the trader's open order (open) or its closed one. */
    private static List<JsonObject> studentOrders(Call c, boolean open) {
        c.requireUser();
        JsonObject o = ordersOf(c, open ? "positions" : "history", "T1").get(0).getAsJsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed(c).getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            String time = Json.str(o, "createTime", "");
            rows.add(Json.obj("nickName", Json.str(s, "nickName", ""), "icon", "", "amount", 0.01, "baseSymbol", "USDT",
                    "cfdCurrency", Json.str(o, "cfdCurrency", ""), "cfdApplyType", Json.str(o, "cfdApplyType", ""),
                    "leveraged", Integer.parseInt(Json.str(o, "leveraged", "1")), "orderNo", Json.str(o, "orderNo", "") + "-" + Json.str(s, "studentId", ""),
                    "teacherCfdOrderNo", Json.str(o, "orderNo", ""), "positionPrice", Json.num(o, "positionPrice", BigDecimal.ZERO),
                    "unwindPrice", Json.num(o, "unwindPrice", BigDecimal.ZERO), "rate", Json.num(o, "profitAndLossRate", BigDecimal.ZERO),
                    "createTime", time, "createTimeFmt", time, "unwindTime", open ? "" : Json.str(o, "orderTime", ""),
                    "unwindTimeFmt", open ? "" : Json.str(o, "orderTime", "")));
        }
        return rows;
    }

    /** A success whose data is its message too (the app reads one or the other as a String). */
    private static Reply message(String text) {
        return Reply.ok(text, text);
    }

    private static Object sms(Call c) {
        c.requireUser();
        return message("Code sent");
    }

    /** Follows the first trader not followed yet (the request's teacherId comes sealed). */
    private static Object follow(Call c, String key) {
        UserState u = c.requireUser();
        List<JsonObject> follows = u.list(key);
        for (JsonObject t : traders(c)) {
            String id = Json.str(t, "teacherId", "");
            if (find(follows, id) == null) {
                Object amount = key.equals("follow:fixed") ? seed(c).getAsJsonObject("fixed").get("minAmountLimit") : Json.tree(0);
                follows.add(Json.obj("teacherId", id, "followAmount", amount));
                return message("Followed " + Json.str(t, "nickName", ""));
            }
        }
        return Reply.fail("3001", "Already following every trader");
    }

    /** Stops following the trader followed last. */
    private static Object unfollow(Call c, String key) {
        List<JsonObject> follows = c.requireUser().list(key);
        if (follows.isEmpty()) return Reply.fail("3002", "Not following this trader");
        follows.remove(follows.size() - 1);
        return message("Unfollowed");
    }
}
