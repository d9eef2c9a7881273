/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Log in and out: image captcha, verification codes, log-in, the user's basic info, log-out.
 */
package com.mix.app.server.routes;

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
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;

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
        // MineApi.sendVerifyCode(SendVerifyCode) -> String. Its fields come sealed; the code is kept for
        // the caller's session (or for anyone when logged out) and shown in the log, as an SMS would.
        r.post("buc/verifyCode/sendVerifyCode", c -> {
            String code = String.format("%06d", random.nextInt(1_000_000));
            UserState u = c.user();
            c.state.list("verifyCodes").add(Json.obj("code", code, "userId", u == null ? null : u.userId(),
                    "time", System.currentTimeMillis()));
            System.out.println("[stand-in server] verification code " + code);
            return "";
        });
        // MineApi.login(LoginBean) -> LoginVo. The account and the 3DES password come sealed with the
        // real server's RSA key, so this stand-in can't read or check them: it answers with the seed
        // user's token (and opens that session); that token is what later calls carry.
        r.post("buc/user/info/login", c -> {
            UserState u = c.state.seedUser();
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
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
