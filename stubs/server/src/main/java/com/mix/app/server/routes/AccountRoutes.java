/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Log in and out: image captcha, verification codes, log-in, the user's basic info, log-out; register and
 * forgotten password, passwords, bound phone/email, Google authenticator, profile, KYC levels 1-3, messages,
 * the area codes and the Mine hub's points badge. Each call acts on the parameters the app sends (see Call)
 * for the account the token opens (the log-in: the account sent); passwords come empty (the app's DESUtil has
 * no key) and are not checked.
 */
package com.mix.app.server.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mix.app.server.Call;
import com.mix.app.server.Json;
import com.mix.app.server.Reply;
import com.mix.app.server.Router;
import com.mix.app.server.Routes;
import com.mix.app.server.UserState;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public final class AccountRoutes implements Routes {
    /** Segments a..g (top, upper right, lower right, bottom, lower left, upper left, middle) of 0-9. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private final Random random = new Random();

    @Override
    public void register(Router r) {
        // MineApi.getImageCode -> ImageCode {url, imageId}; the picture is served below
        r.get("buc/imageCode/getImage", c -> {
            String id = String.valueOf(c.state.nextId());
            String code = String.format("%04d", random.nextInt(10000));
            c.state.list("imageCodes").add(Json.obj("imageId", id, "code", code));
            return Json.obj("url", c.server.httpUrl() + "buc/imageCode/image/" + id + ".png", "imageId", id);
        });
        r.get("buc/imageCode/image/{file}", AccountRoutes::captchaImage);
        // MineApi.sendVerifyCode(SendVerifyCode) -> String. The code is kept for the account and purpose sent
        // (and the caller's session) and shown in the log, as an SMS would.
        r.post("buc/verifyCode/sendVerifyCode", c -> {
            String code = String.format("%06d", random.nextInt(1_000_000));
            UserState u = c.user();
            c.state.list("verifyCodes").add(Json.obj("code", code, "account", c.param("account"), "sendType",
                    c.param("sendType"), "userId", u == null ? null : u.userId(), "time", System.currentTimeMillis()));
            System.out.println("[stand-in server] verification code " + code);
            return "";
        });
        // MineApi.login(LoginBean) -> LoginVo: the session of the account sent (phone or email); an unknown
        // account is refused. The token is what later calls carry.
        r.post("buc/user/info/login", c -> {
            UserState u = c.state.account(c.param("account"));
            if (u == null) return Reply.fail("4004", "No such account");
            c.state.openSession(u);
            JsonObject p = u.profile;
            return Json.obj("userId", u.userId(), "userCode", Json.str(p, "userCode", ""),
                    "mobile", Json.str(p, "mobile", null), "email", Json.str(p, "email", null),
                    "token", u.token, "googleAuthIsOpen", p.get("withdrawGoogleAuthIsOpen"),
                    "googleSecretAuth", p.get("googleSecretAuth"));
        });
        // MineApi.getUserBasicInfo / getUserBasicInfoByToken / getUserInfo -> UserInfo
        r.post("buc/user/info/getUserBasicInfo", c -> c.requireUser().profile);
        r.post("buc/user/info/getUserInfo", c -> c.requireUser().profile);
        // MineApi.logout -> String; the token stops opening the session
        r.post("buc/user/info/logout", c -> {
            String token = c.token();
            if (token != null) c.state.closeSession(token);
            return "";
        });
        registerAccount(r);
        registerSecurity(r);
        registerKyc(r);
        registerMine(r);
    }

    /** Register, forgotten password, the code check before it, area codes. */
    private void registerAccount(Router r) {
        // MineApi.searchNational(keyWord) -> List<NationalNew> (NOT_SIGN: the key word comes plain)
        r.get("buc/user/info/getAllNational", c -> {
            String key = c.query("keyWord") == null ? "" : c.query("keyWord").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.state.seed.getAsJsonArray("nationals")) {
                JsonObject n = e.getAsJsonObject();
                String text = (Json.str(n, "nationality", "") + " " + Json.str(n, "internalName", "") + " "
                        + Json.str(n, "complexFont", "") + " " + Json.str(n, "areaCode", "")).toLowerCase();
                if (text.contains(key)) found.add(n);
            }
            return found;
        });
        // MineApi.checkCode -> VerifyCodeRes {ticker}: the ticket forgetPassword then carries
        r.post("buc/user/info/checkCode", c -> {
            String ticker = UUID.randomUUID().toString();
            c.state.list("tickers").add(Json.obj("ticker", ticker, "account", c.param("account"), "time", System.currentTimeMillis()));
            return Json.obj("ticker", ticker);
        });
        // MineApi.register -> String: a new account (the phone or email sent, its area code); a taken one is refused
        r.post("buc/user/info/register", c -> {
            String account = c.param("account", "");
            if (c.state.account(account) != null) return Reply.fail("4005", "Account already registered");
            long id = c.state.nextId();
            boolean email = account.contains("@");
            c.state.addUser(Json.obj("userId", String.valueOf(id), "userCode", "U" + id, "nickName", account,
                    "account", account, "email", email ? account : null, "mobile", email ? null : account,
                    "areaCode", c.param("areaCode", ""), "token", "standin-token-" + id));
            c.state.list("registrations").add(Json.obj("account", account, "time", System.currentTimeMillis()));
            return "";
        });
        // MineApi.forgetPassword -> String: a reset of the account sent; an unknown account is refused
        r.post("buc/user/info/forgetPassword", c -> {
            if (c.state.account(c.param("account")) == null) return Reply.fail("4004", "No such account");
            c.state.list("passwordResets").add(Json.obj("account", c.param("account"), "time", System.currentTimeMillis()));
            return "";
        });
    }

    /** Login and fund passwords, bound phone / email, Google authenticator, gesture lock. */
    private void registerSecurity(Router r) {
        r.post("buc/user/info/modifyPassword", c -> {
            c.requireUser().list("passwordChanges").add(Json.obj("time", System.currentTimeMillis()));
            return "";
        });
        // MineApi.modifyPayPassword: the fund password is set from now on
        r.post("buc/user/info/modifyPayPassword", c -> flag(c, "transPassState", true));
        // MineApi.checkAccount -> CheckPhoneSign: the sign the modify call then carries; the account sent must
        // be the caller's own phone (type MOBILE) or email
        r.post("buc/user/info/checkAccount", c -> {
            UserState u = c.requireUser();
            if (c.state.account(c.param("account")) != u) return Reply.fail("4004", "Not your account");
            String sign = UUID.randomUUID().toString();
            u.settings.put("accountSign", sign);
            return Json.obj("sign", sign, "qrCode", "");
        });
        // MineApi.bindAccount (account, areaCode, type) / modifyAccount (newAccount, areaCode, type and the sign
        // checkAccount gave): the phone or email the caller then has
        r.post("buc/user/info/bindingAccount", c -> bind(c, c.param("account")));
        r.post("buc/user/info/modifyAccount", c -> {
            if (!c.param("sign", "").equals(c.requireUser().settings.get("accountSign"))) return Reply.fail("4006", "Please verify the current account first");
            return bind(c, c.param("newAccount"));
        });
        // MineApi.createGoogleCode -> GoogleInfo {secret, qrCode}: a new base-32 secret for the authenticator
        r.post("buc/user/info/createGoogleCode", c -> {
            UserState u = c.requireUser();
            StringBuilder secret = new StringBuilder();
            for (int i = 0; i < 16; i++) secret.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".charAt(random.nextInt(32)));
            u.settings.put("googleSecret", secret.toString());
            String label = Json.str(u.profile, "email", u.userId());
            return Json.obj("secret", secret.toString(), "qrCode", "otpauth://totp/" + label + "?secret=" + secret);
        });
        r.post("buc/user/info/bindingGoogle", c -> flag(c, "googleSecretAuth", true));
        r.post("buc/user/info/closeGoogleAuth", c -> {
            flag(c, "withdrawGoogleAuthIsOpen", false);
            return flag(c, "googleSecretAuth", false);
        });
        // MineApi.updateGoogleIsOpen: the withdrawal check switch, googleAuthIsOpen "1" on / "0" off
        r.post("buc/user/info/updateGoogleIsOpen", c -> flag(c, "withdrawGoogleAuthIsOpen", "1".equals(c.param("googleAuthIsOpen"))));
        // MineApi.resetGoogleCode (multipart: sealed fields, plain photo parts) -> a reset request under review
        r.post("buc/user/info/reset/google/code", c -> {
            UserState u = c.requireUser();
            u.store.put("googleReset", Json.obj("checkStatus", 0, "failRemark", null, "files", c.parts().size()));
            return "";
        });
        // MineApi.getGoogleResetStatus -> GoogleStatusRes {checkStatus, failRemark}: 1 a reset may be asked for,
        // 0 one is in review, 2 refused (with failRemark)
        r.post("buc/user/info/get/reset/google/code/status", c -> {
            Object reset = c.requireUser().store.get("googleReset");
            return reset != null ? reset : Json.obj("checkStatus", 1, "failRemark", null);
        });
        // MineApi.setGesturePwd (multipart "type" 1 open / 0 close)
        r.post("bihuex/user/updateGesture", c -> {
            c.requireUser().profile.addProperty("gestureEnable", "1".equals(c.param("type")));
            return Reply.ok("", "ok");
        });
    }

    /** Profile, messages, the points badge. */
    private void registerMine(Router r) {
        // MineApi.modifyInfo (multipart: nick name and résumé, the avatar a file part)
        r.post("buc/user/info/modifyInfo", c -> {
            UserState u = c.requireUser();
            u.profile.addProperty("nickName", c.param("nickName", ""));
            u.profile.addProperty("resume", c.param("resume", ""));
            Call.Part file = c.parts().get("files");
            if (file != null && file.bytes().length > 0) {
                String id = String.valueOf(c.state.nextId());
                c.state.list("avatars").add(Json.obj("id", id, "type", file.contentType(), "bytes", file.bytes().length));
                c.state.shared.put("avatar-" + id, file.bytes());
                u.profile.addProperty("icon", c.server.httpUrl() + "buc/user/avatar/" + id);
            }
            return "";
        });
        r.get("buc/user/avatar/{id}", c -> {
            Object bytes = c.state.shared.get("avatar-" + c.var("id"));
            return Reply.bytes("image/png", bytes instanceof byte[] b ? b : new byte[0]);
        });
        // MineApi.getMessageList -> ArrayList<MessageInfos>: the page asked for of the user's letters, newest first
        r.get("message/message/station/letter/list", c -> c.page(messages(c.requireUser(), c.state)));
        // MineApi.markMessageRead: the letter of the id sent is read; an empty id reads all of them
        r.post("message/message/station/letter/read", c -> {
            String id = c.param("id", "");
            int read = 0;
            for (JsonObject m : messages(c.requireUser(), c.state)) {
                if (id.isEmpty() || id.equals(Json.str(m, "id", ""))) {
                    m.addProperty("status", "READ");
                    read++;
                }
            }
            return read == 0 && !id.isEmpty() ? Reply.fail("4004", "No such message") : "";
        });
        // MineApi.getUncollectedScore -> String: points waiting to be collected (the rewards area's list)
        r.post("score/score/uncollectedScore", c -> {
            UserState u = c.requireUser();
            JsonElement rewards = u.store.get("rewards") instanceof JsonObject o ? o
                    : c.state.seed.getAsJsonObject("rewards").getAsJsonObject("users").get(u.userId());
            BigDecimal sum = BigDecimal.ZERO;
            if (rewards != null && rewards.getAsJsonObject().has("uncollected")) {
                for (JsonElement e : rewards.getAsJsonObject().getAsJsonArray("uncollected")) {
                    sum = sum.add(Json.num(e.getAsJsonObject(), "score", BigDecimal.ZERO));
                }
            }
            return sum.toPlainString();
        });
    }

    /** KYC: level 1 (identity), 2 (face or video), 3 (video); each submission waits for review. */
    private void registerKyc(Router r) {
        // getUserIdInfo / getEncryptIdInfo -> RealNameInfos; getUserKycInfo -> KYCRealNameStatus
        r.post("buc/user/info/getUserIdInfo", c -> kyc(c.requireUser()));
        r.get("buc/user/info/getEncryptIdInfo", c -> kyc(c.requireUser()));
        r.post("buc/user/info/getUserKycInfo", c -> kyc(c.requireUser()));
        // getKycLevelInfo -> KycAllInfo {c2cStatus, list: what each level allows}
        r.post("buc/user/info/getKycLevelInfo", c -> {
            c.requireUser();
            List<JsonObject> levels = new ArrayList<>();
            for (int level = 0; level <= 3; level++) {
                levels.add(Json.obj("id", level + 1, "kycSettingType", "KYC_LEVEL_" + level, "name", "KYC." + level,
                        "coin", level > 0 ? 1 : 0, "contract", level > 0 ? 1 : 0, "withdraw", level > 0 ? 1 : 0,
                        "otc", level > 1 ? 1 : 0, "withdrawSingleLimit", 2000L * level, "withdrawDayLimit", 10000L * level,
                        "otcSingleLimit", 5000L * level, "otcDayLimit", 20000L * level));
            }
            return Json.obj("c2cStatus", "1", "list", levels);
        });
        // Level 1: the identity sent (country id, names, card type 0 ID card / 1 passport / 2 other, number,
        // photo URLs); it waits for review
        r.post("buc/user/info/submitKycLevelOneInfoV2", c -> {
            JsonObject national = null;
            for (JsonElement e : c.state.seed.getAsJsonArray("nationals")) {
                if (Json.str(e.getAsJsonObject(), "id", "").equals(c.param("nationalId"))) national = e.getAsJsonObject();
            }
            if (national == null) return Reply.fail("4004", "Unknown country");
            JsonObject k = kyc(c.requireUser());
            String type = c.param("idCardType", "");
            k.addProperty("nationalName", Json.str(national, "nationality", ""));
            k.addProperty("realName", c.param("realName", ""));
            k.addProperty("surName", c.param("surName", ""));
            k.addProperty("idCardNo", c.param("idCardNo", ""));
            k.addProperty("idCardType", type.equals("0") ? "ID_CARD" : type.equals("1") ? "PASSPORT" : "LICENCE");
            k.add("files", Json.obj("front", c.param("filesPath1"), "reverse", c.param("filesPath2"), "hand", c.param("filesPath3")));
            return submitKyc(c, "KYC_LEVEL_1");
        });
        // Level 2: the face channel, the liveness order, the verdict, the review video (an uploaded file's URL)
        r.post("buc/user/faceVerify/getFaceVerifyChannel", c -> {
            UserState u = c.requireUser();
            return Json.obj("faceVerifyChannel", u.settings.getOrDefault("faceVerifyChannel", "YISHA"));
        });
        r.post("buc/user/info/getYishaSignInfo", c -> {
            UserState u = c.requireUser();
            return Json.obj("orderNo", "F" + c.state.nextId(), "openApiSign", UUID.randomUUID().toString(),
                    "openApiNonce", UUID.randomUUID().toString().replace("-", ""), "userId", u.userId());
        });
        r.post("buc/user/info/getFaceId", c -> {
            UserState u = c.requireUser();
            JsonObject k = kyc(u);
            return Json.obj("openApiNonce", UUID.randomUUID().toString().replace("-", ""),
                    "openApiSign", UUID.randomUUID().toString(), "orderNo", "F" + c.state.nextId(), "userId", u.userId(),
                    "faceId", "face-" + c.state.nextId(), "idNo", Json.str(k, "idCardNo", ""),
                    "name", Json.str(k, "realName", ""), "appId", "stand-in", "license", "stand-in");
        });
        r.post("buc/user/info/yishaFaceVerfyInfo", c -> submitKyc(c, "KYC_LEVEL_2"));
        r.post("buc/user/info/submitKycLevelTwoInfo", c -> {
            submitKyc(c, "KYC_LEVEL_2");
            return Reply.ok(null, "submit success");
        });
        // Level 2 by video: the URL of the uploaded review video
        r.post("buc/user/info/submitKycLevelTwoInfoV2", c -> {
            c.requireUser().list("kycVideos").add(Json.obj("url", c.param("fileUrl"), "time", System.currentTimeMillis()));
            return submitKyc(c, "KYC_LEVEL_2");
        });
        // The pre-signed upload of KycOne / KycVideo (NOT_SIGN): a PUT URL on this server, and the PUT itself
        r.get("buc/user/info/authKyc2S3Url", c -> {
            c.requireUser();
            return c.server.httpUrl() + "upload/" + c.state.nextId() + "/" + c.query("fileName");
        });
        r.add("PUT", "upload/{id}/{name}", c -> {
            c.state.list("uploads").add(Json.obj("id", c.var("id"), "name", c.var("name"), "bytes", c.body.length));
            return Reply.bare("");
        });
        // Level 3: the identity the video is about, then the video (a plain multipart file)
        r.post("buc/user/info/getKycThreeInfo", c -> {
            JsonObject k = kyc(c.requireUser());
            return Json.obj("name", Json.str(k, "realName", ""), "idNo", Json.str(k, "idCardNo", ""), "userId", "",
                    "faceId", "", "openApiNonce", "", "openApiSign", "", "orderNo", "", "appId", "", "license", "");
        });
        r.post("buc/user/info/submitKycLevelThreeInfo", c -> {
            Call.Part video = c.parts().get("file");
            c.requireUser().list("kycVideos").add(Json.obj("name", video == null ? null : video.fileName(),
                    "bytes", video == null ? 0 : video.bytes().length, "time", System.currentTimeMillis()));
            return submitKyc(c, "KYC_LEVEL_3");
        });
    }

    /**
     * The user's KYC record (RealNameInfos / KYCRealNameStatus shape): kycLevel is the level in progress
     * ("KYC_LEVEL_1".."KYC_LEVEL_3"), realNameState its state (0 not started, 1 in review, 2 passed).
     */
    public static JsonObject kyc(UserState u) {
        return (JsonObject) u.store.computeIfAbsent("kyc", k -> Json.obj("kycLevel", "KYC_LEVEL_1", "realNameState", 0,
                "realName", null, "surName", null, "idCardNo", null, "idCardType", null, "nationalName", null, "reason", null));
    }

    /** A submission for level: the record waits for review at that level. */
    private static Object submitKyc(Call c, String level) {
        JsonObject k = kyc(c.requireUser());
        k.addProperty("kycLevel", level);
        k.addProperty("realNameState", 1);
        k.add("reason", null);
        return "";
    }

    private static Object flag(Call c, String key, boolean value) {
        c.requireUser().profile.addProperty(key, value);
        return "";
    }

    /** The caller's phone (type MOBILE, with the area code sent) or email becomes account. */
    private static Object bind(Call c, String account) {
        UserState u = c.requireUser();
        boolean mobile = "MOBILE".equals(c.param("type"));
        u.profile.addProperty(mobile ? "mobile" : "email", account);
        u.profile.addProperty(mobile ? "mobileAuth" : "mailAuth", true);
        if (mobile) u.profile.addProperty("areaCode", c.param("areaCode", Json.str(u.profile, "areaCode", "")));
        return "";
    }

    /** The user's letters, copied from the seed on first use. */
    private static List<JsonObject> messages(UserState u, com.mix.app.server.State state) {
        List<JsonObject> list = u.list("messages");
        if (list.isEmpty() && !u.store.containsKey("messagesSeeded")) {
            u.store.put("messagesSeeded", Boolean.TRUE);
            for (JsonElement e : state.seed.getAsJsonArray("messages")) list.add(Json.copy(e.getAsJsonObject()));
        }
        return list;
    }

    /** The captcha picture: the code of the image id, drawn as digits. */
    private static Object captchaImage(Call c) throws IOException {
        String id = c.var("file").replace(".png", "");
        String code = "";
        List<JsonObject> codes = c.state.list("imageCodes");
        for (JsonObject o : codes) if (id.equals(Json.str(o, "imageId", ""))) code = Json.str(o, "code", "");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        // seven-segment digits, so the picture needs no fonts on the machine
        for (int i = 0; i < code.length(); i++) {
            int segments = SEGMENTS[code.charAt(i) - '0'];
            int x = 14 + i * 19;
            int[][] bars = {{x, 6, 12, 3}, {x + 11, 6, 3, 14}, {x + 11, 19, 3, 15}, {x, 31, 12, 3},
                    {x, 19, 3, 15}, {x, 6, 3, 14}, {x, 18, 12, 3}};
            for (int s = 0; s < 7; s++) {
                if ((segments >> s & 1) == 1) g.fillRect(bars[s][0], bars[s][1], bars[s][2], bars[s][3]);
            }
        }
        g.dispose();
        return Reply.png(img);
    }
}
