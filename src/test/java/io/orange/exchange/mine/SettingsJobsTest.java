/*
 * Robolectric tests of the settings jobs in the Mine area: language, night theme, trading
 * preferences, service line, version check, theme screen, messages, customer service and policy
 * page. Most tests open a screen from the hub, act on it and then check a stored preference, the
 * next started activity or the server's state. An @After step closes what each test opened. The
 * service-line test needs an HTTPS host reached by name. @BeforeClass therefore builds a
 * self-signed key store and makes it the JVM trust store, and lineHostProxy serves from that key
 * store behind a CONNECT proxy. Because it reads the file, lineHostProxy works only after the
 * class setup has run.
 */
package io.orange.exchange.mine;

import static io.orange.exchange.mine.Mine.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.main.Screens;
import io.orange.exchange.mvp.ui.main.HomeFragmentNew;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.main.MyActivity;
import io.orange.exchange.mvp.ui.mine.AboutActivity;
import io.orange.exchange.mvp.ui.mine.LanguageActivity;
import io.orange.exchange.mvp.ui.mine.MessageDetailActivity;
import io.orange.exchange.mvp.ui.mine.MessageInfoActivity;
import io.orange.exchange.mvp.ui.mine.SelectedServiceLineActivity;
import io.orange.exchange.mvp.ui.mine.SettingActivity;
import io.orange.exchange.mvp.ui.mine.SystemNoticeDetailActivity;
import io.orange.exchange.mvp.ui.mine.ThemeModeActivity;
import io.orange.exchange.utils.LanguageEnum;
import io.orange.exchange.utils.LanguageUtils;
import io.orange.exchange.utils.VersionCheckUtil;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Language, theme, trading preferences, service line, about, messages, customer service, web pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Clicks a view inside the most recently shown dialog, such as the confirm button of the
     * theme, style and colour pickers, then idles so the click's follow-up work has run before the
     * caller checks; a dialog must already have been shown.
     */
    private static void chooseInLastDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        idle();
    }

    @After
    public void close() {
        // Closing every screen after each test keeps one test's activities and pending reloads out
        // of the next.
        Screens.close();
    }

    /** The line list's host serves it over TLS: a certificate made for it here, which the app's client is told to trust. */
    private static File lineHostKeys;

    @BeforeClass
    public static void trustTheLineHost() throws Exception {
        // createTempFile only reserves a unique name; the empty file is deleted so keytool creates
        // the key store itself instead of reading an empty file as one.
        lineHostKeys = File.createTempFile("line-host", ".p12");
        lineHostKeys.delete();
        // keytool from the running JDK makes an RSA key pair with a self-signed certificate for
        // oss.line.example, also set as a DNS subject alternative name so host-name checks pass,
        // valid for two days.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", lineHostKeys.getPath(),
                "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "line", "-keyalg", "RSA", "-dname", "CN=oss.line.example",
                "-ext", "SAN=dns:oss.line.example", "-validity", "2").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        // The same file is the trust store, so clients using the JVM's default trust settings
        // accept the certificate the line host presents.
        System.setProperty("javax.net.ssl.trustStore", lineHostKeys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @AfterClass
    public static void forgetTheLineHost() {
        // Clearing the properties and deleting the file undo the class setup, so later test
        // classes are not pointed at a deleted key store.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
        lineHostKeys.delete();
    }

    /** An HTTPS host for the line list that hands each request on to the stand-in, behind a proxy that tunnels CONNECT to it. */
    private static int lineHostProxy() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(lineHostKeys)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are given, so the server asks clients for no certificate, and the null
        // trust managers and random source take the defaults.
        tls.init(kmf.getKeyManagers(), null, null);
        // Port 0 takes any free port, read back later through getAddress, and backlog 0 takes the
        // system default.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", exchange -> {
            byte[] body;
            // Each HTTPS request is fetched again over plain HTTP from the test server. The
            // leading slash is dropped because httpUrl ends in one, as the app.apk URL built later
            // in this class shows. Only the path is passed on, so a query string is lost.
            try (InputStream in = new URL(server().httpUrl() + exchange.getRequestURI().getPath().substring(1)).openStream()) {
                body = in.readAllBytes();
            }
            // Every reply is a 200 whose length is set up front from the fetched body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        https.start();
        // The proxy listens on loopback at any free port, and the test's ProxySelector sends
        // .example hosts to that port.
        ServerSocket proxy = new ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress());
        // One thread accepts connections one after another and hands each to two pipe threads; any
        // IOException, from accept or from a request that ends early, returns from the loop and so
        // stops the proxy.
        Thread tunnel = new Thread(() -> {
            while (true) {
                try {
                    Socket app = proxy.accept();
                    InputStream fromApp = app.getInputStream();
                    // ends counts how much of CR LF CR LF was just read: an even count wants CR,
                    // an odd one LF, and any other byte resets it, so a request line, one header
                    // and a blank line walk 1, 2, 0, …, 1, 2, 3, 4 and stop. The CONNECT target is
                    // never parsed: every tunnel goes to the local HTTPS server.
                    for (int ends = 0; ends < 4; ) { // the CONNECT request's headers end in CR LF CR LF
                        int c = fromApp.read();
                        if (c < 0) throw new IOException("the proxy request ended early");
                        ends = c == (ends % 2 == 0 ? '\r' : '\n') ? ends + 1 : 0;
                    }
                    Socket host = new Socket("127.0.0.1", https.getAddress().getPort());
                    // The client starts its TLS handshake only after this reply, so it has to be
                    // written before any piping.
                    app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                    // Two pipes copy the tunnel both ways at once, picking up fromApp right after
                    // the headers just consumed.
                    pipe(fromApp, host.getOutputStream());
                    pipe(host.getInputStream(), app.getOutputStream());
                } catch (IOException e) {
                    return;
                }
            }
        });
        tunnel.setDaemon(true);
        tunnel.start();
        return proxy.getLocalPort();
    }

    /**
     * Copies in to out on a daemon thread until in ends or fails, then closes both; closing a
     * socket's stream closes the socket, which makes the opposite pipe fail and close too.
     */
    private static void pipe(InputStream in, OutputStream out) {
        Thread t = new Thread(() -> {
            try (in; out) {
                in.transferTo(out);
            } catch (IOException ignored) {
            }
        });
        t.setDaemon(true);
        t.start();
    }

    @Test
    public void switchesTheLanguage() {
        logIn();
        LanguageActivity languages = tap(hub(), R.id.llLanguage);
        RecyclerView list = languages.findViewById(R.id.rlList);
        row(list, 2).performClick(); // 繁體中文
        // Picking a language restarts the app at MainActivity instead of refreshing the current
        // screen.
        Intent restart = shadowOf(languages).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        try {
            SettingActivity settings = tap(hub(), R.id.rlSetting);
            // The next settings screen shows its title in Traditional Chinese, and the choice is
            // kept as language zh and country TW.
            assertEquals("偏好設置", text(settings, R.id.toolbar_title));
            assertEquals("zh", io.orange.exchange.utils.SpUtil.INSTANCE.getString("locale_language"));
            assertEquals("TW", io.orange.exchange.utils.SpUtil.INSTANCE.getString("locale_country"));
        } finally {
            // English is restored even when an assertion fails, so later tests find the strings
            // they compare with.
            LanguageUtils.INSTANCE.applyLanguage(RuntimeEnvironment.getApplication(), LanguageEnum.ENGLISH, null);
        }
    }

    @Test
    public void switchesToTheNightTheme() {
        SettingActivity settings = tap(hub(), R.id.rlSetting);
        // The theme row opens a confirm dialog; its right-hand button stores night mode, finishes
        // this screen and restarts MainActivity.
        click(settings, R.id.llVersion1);
        chooseInLastDialog(R.id.tvRightText);
        assertTrue(SmartSpUtil.isNightTheme());
        assertTrue(settings.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        SmartSpUtil.saveNightTheme(false);
    }

    @Test
    public void setsTheTradingPreferences() {
        SettingActivity settings = tap(hub(), R.id.rlSetting);
        // The switch is compared with its value before the tap, so the test holds whichever way
        // the preference was left.
        boolean confirm = SmartSpUtil.getIsNeedConfirmOrder();
        click(settings, R.id.iv_switch);
        assertEquals(!confirm, SmartSpUtil.getIsNeedConfirmOrder());
        click(settings, R.id.tvtradstyle);
        chooseInLastDialog(R.id.tvRightText);
        assertTrue(SmartSpUtil.getBullishBearishSameScreen());
        assertEquals(str(R.string.str_ls_same), text(settings, R.id.tvtradstyle));
        click(settings, R.id.tvVersionCode111);
        chooseInLastDialog(R.id.tvRightText);
        assertFalse(SmartSpUtil.getKlineColorGreenUp());
        assertEquals(str(R.string.redup), text(settings, R.id.tvVersionCode111));
    }

    @Test
    public void picksTheServiceLineFromTheLineList() throws Exception {
        // The expected line is the test server's HTTP address, which the list fetched from the
        // HTTPS host must contain.
        String line = server().httpUrl();
        int proxyPort = lineHostProxy();
        ProxySelector before = ProxySelector.getDefault();
        // the line list is a file on a fixed HTTPS host: the stand-in answers for it
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return uri.getHost().endsWith(".example")
                        ? List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", proxyPort)))
                        : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            // Position 3 is stored before the screen opens, so the test can check that loading the
            // list leaves it alone.
            SmartSpUtil.saveHttpServiceLinePosition(3);
            SelectedServiceLineActivity lines = tap(hub(), R.id.llLineChange);
            RecyclerView list = lines.findViewById(R.id.mRecyclerView);
            // The list loads in the background; the test waits until the stored list holds the
            // server's line and the adapter shows its one entry.
            await(() -> SmartSpUtil.getAllServiceLineData() != null && SmartSpUtil.getAllServiceLineData().contains(line)
                    && list.getAdapter().getItemCount() == 1);
            // the chosen line is still in the list: it stays chosen
            assertEquals(3, SmartSpUtil.getHttpServiceLinePosition());
            row(list, 0).performClick();
            assertTrue(lines.isFinishing());
            // Tapping row 0 stores position 1, one above the row index, with the line's HTTP
            // address, and hands the socket address back as the activity result.
            assertEquals(1, SmartSpUtil.getHttpServiceLinePosition());
            assertEquals(line, SmartSpUtil.getHttpServiceLine());
            assertEquals(server().wsUrl(), shadowOf(lines).getResultIntent().getStringExtra(SelectedServiceLineActivity.Companion.getServiceLineKey()));
        } finally {
            // The earlier proxy selector is put back even if the test fails, so later network
            // calls go direct again.
            ProxySelector.setDefault(before);
        }
    }

    @Test
    public void checksTheVersionFromAbout() {
        AboutActivity about = tap(hub(), R.id.llVersion);
        click(about, R.id.llCheckVersion);
        await(() -> str(R.string.current_is_newest_version).equals(toast()));
        synchronized (server().state()) {
            // Raising newVersion to 27 with a download url under the test server makes the second
            // check find an update and show the upgrade popup.
            server().state().seed.getAsJsonObject("appVersion").addProperty("newVersion", 27);
            server().state().seed.getAsJsonObject("appVersion").addProperty("url", server().httpUrl() + "app.apk");
        }
        VersionCheckUtil util = VersionCheckUtil.Companion.getSharedInstance();
        try {
            pause();
            click(about, R.id.llCheckVersion);
            await(util::isPopupShowing);
            // the first tap on "update now" starts the download
            grantAll();
            // The popup is read from the checker's upgradePopup field to reach its upgrade button.
            TextView upgrade = ((razerdp.basepopup.BasePopupWindow) ReflectionHelpers.getField(util, "upgradePopup"))
                    .getContentView().findViewById(R.id.btnUpgrade);
            assertEquals(str(R.string.update_now), upgrade.getText().toString());
            upgrade.performClick();
            await(() -> str(R.string.downloading).equals(toast()));
            assertEquals(str(R.string.cancel_update), upgrade.getText().toString());
            boolean downloads = false;
            // Every queued service start is drained, and the test passes if any of them is
            // UpdateServiceEx, so other services started meanwhile do not matter.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                downloads |= io.orange.exchange.customview.UpdateServiceEx.class.getName().equals(i.getComponent().getClassName());
            }
            assertTrue(downloads);
        } finally {
            ((razerdp.basepopup.BasePopupWindow) ReflectionHelpers.getField(util, "upgradePopup")).dismiss();
            // The popup is dismissed and the seed set to version 26 with an empty url whatever the
            // outcome, so neither carries into later tests.
            synchronized (server().state()) {
                server().state().seed.getAsJsonObject("appVersion").addProperty("newVersion", 26);
                server().state().seed.getAsJsonObject("appVersion").addProperty("url", "");
            }
        }
    }

    @Test
    public void switchesTheThemeOnTheThemeScreen() {
        // the theme screen is opened by an activity popup that links to it (MainActivity.reportClickAndOpen)
        com.google.gson.JsonArray activities = server().state().seed.getAsJsonArray("activities");
        // The added entry links to the theme screen through its htmlUrl; finally removes the last
        // element, so it relies on nothing else being appended meanwhile.
        synchronized (server().state()) {
            activities.add(com.mix.app.server.Json.obj("id", "78", "activityName", "Themes", "imageUrl", "",
                    "disableHours", 1, "disableTime", 3600, "htmlUrl", "cahngetheme"));
        }
        ReflectionHelpers.setField(VersionCheckUtil.Companion.getSharedInstance(), "upgradePopup", null);
        try {
            MainActivity main = Screens.main(false);
            await(() -> main.findViewById(R.id.iv_active) != null);
            Screens.click(main.findViewById(R.id.iv_active));
            ThemeModeActivity theme = started(ThemeModeActivity.class);
            assertEquals(str(R.string.topic_mode), text(theme, R.id.toolbar_title));
            click(theme, R.id.llnight);
            assertTrue(SmartSpUtil.isNightTheme());
            assertTrue(theme.isFinishing());
        } finally {
            synchronized (server().state()) {
                activities.remove(activities.size() - 1);
            }
            SmartSpUtil.saveNightTheme(false);
        }
    }

    @Test
    public void readsAMessage() {
        logIn();
        MainActivity main = Screens.main(true);
        HomeFragmentNew home = Screens.fragment(main, HomeFragmentNew.class);
        // a notice in the home marquee (NoticesCallback hands the help-centre articles over)
        home.onNoticesLoaded(List.of(new com.google.gson.Gson().fromJson("{'title':'Notice A','content':'Body'}",
                io.orange.exchange.mvp.entity.response.Articles.class)));
        // The notice is built by Gson from single-quoted JSON, which its lenient reading accepts,
        // and idling lets the marquee show it before the click.
        idle();
        Screens.click(home.requireView().findViewById(R.id.marqueeBorn));
        SystemNoticeDetailActivity notice = started(SystemNoticeDetailActivity.class);
        assertEquals("Notice A", text(notice, R.id.tvTitle));
        // The notice icon opens the message list, and the test waits until at least two of the
        // server's messages are shown.
        Screens.click(home.requireView().findViewById(R.id.ivNotice));
        MessageInfoActivity messages = started(MessageInfoActivity.class);
        RecyclerView list = messages.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() >= 2);
        View row = row(list, 0);
        // The first message starts unread; opening it shows its detail and marks it READ in the
        // server's state.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rlunread).getVisibility());
        row.findViewById(R.id.llbottoms).performClick();
        await(() -> shadowOf(messages).peekNextStartedActivity() != null);
        MessageDetailActivity detail = next(messages);
        assertTrue(((TextView) detail.findViewById(R.id.tvTitle)).getText().toString().contains("Security reminder"));
        assertEquals("READ", state(u -> u.list("messages").get(0).get("status").getAsString()));
    }

    @Test
    public void opensCustomerService() {
        logIn();
        MyActivity hub = hub();
        click(hub, R.id.rl_kefu);
        // the loading dialog shows first, then the chat stand-in's dialog
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && str(R.string.online_service).equals(String.valueOf(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
    }

    @Test
    public void opensAPolicyPageFromAbout() {
        AboutActivity about = tap(hub(), R.id.llVersion);
        io.orange.exchange.mvp.ui.web.H5Act page = tap(about, R.id.llPrivacyPolicyAndStatement);
        // The WebView sits somewhere inside the container, so the test searches and waits for one
        // before checking that it loaded the protocol URL WebViewUtils gives for the about screen.
        await(() -> web(page.findViewById(R.id.container)) != null);
        assertEquals(io.orange.exchange.router.WebViewUtils.INSTANCE.getProtocolUrl(about),
                shadowOf(web(page.findViewById(R.id.container))).getLastLoadedUrl());
    }

    /**
     * Depth-first search from v that returns the first WebView found, v itself included, or null
     * when the tree holds none.
     */
    private static android.webkit.WebView web(View v) {
        if (v instanceof android.webkit.WebView w) return w;
        if (v instanceof android.view.ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = web(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
