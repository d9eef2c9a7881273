/*
 * Checks that the K-line settings screens, each reached as a ComposeActivity route, change the
 * live chart and persist in the tmp.sp preferences. It also checks that the settings sheet's
 * Compose recomposer shuts down when the sheet closes. setUp rewrites the shared range, indicator
 * and vibration singletons before each test, because those objects keep their state from one test
 * to the next. startedScreen first checks the route of the ComposeActivity intent the app last
 * started, then builds that screen, so each settings step can run only after the click that starts
 * it.
 */
package io.orange.exchange.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.platform.WindowRecomposer_androidKt;

import com.github.norvero.KLine;
import com.github.norvero.indicator.MAIndicator;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.router.ComposeActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * From the K-line screen's settings button, the Compose screens (index list, index settings, chart
 * settings, cycle settings) change what the chart shows and keep it in "tmp.sp".
 */
@RunWith(RobolectricTestRunner.class)
public class KLineSettingsTest {

    @Before
    public void setUp() {
        StandIn.pointApp();
        KLineRangeExt.INSTANCE.setCurrentRange("15min");
        KLineRangeExt.INSTANCE.setFavoriteRanges(Arrays.asList("timeline", "15min", "60min", "4hour", "1day"));
        KLineIndexExt.INSTANCE.getSelectedCodes().clear();
        // MA and MACD are the starting selection, so the chart's main group holds the candle plus
        // MA.
        KLineIndexExt.INSTANCE.getSelectedCodes().addAll(Arrays.asList("MA", "MACD"));
        // Clears any saved MA settings so MA starts at its shipped periods 5, 10, 30, as the last
        // test shows.
        KLineIndexExt.INSTANCE.resetIndicator("MA");
        // Vibration starts off because the first test expects that switching it on stores true.
        KlineSettingsExt.INSTANCE.setVibration(false);
    }

    @After
    public void close() {
        KLineUi.close();
    }

    /** The ComposeActivity the app started last, built and shown. */
    private static Activity startedScreen(String route) {
        Intent intent = KLineUi.started(ComposeActivity.class);
        // Fails the test if the last ComposeActivity intent was for a different route, before
        // building the screen from that same intent.
        assertEquals(route, intent.getStringExtra("route"));
        return KLineUi.launch(ComposeActivity.class, intent).get();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void settingsScreensChangeTheChart() {
        ActivityController<KLineActivity> controller = KLineUi.controllerFromPush("BTC");
        KLineActivity kline = controller.get();
        KLine chart = kline.findViewById(R.id.kLineChartView);
        StandIn.waitFor(() -> chart.getData().size() >= 100, 30000);

        // settings button -> bottom sheet -> Indicators -> MA -> first period 5 becomes 20, saved
        kline.findViewById(R.id.iv_setting).performClick();
        KLineUi.click(KLineUi.node(root(kline), "Indicators"));
        Activity list = startedScreen("kline/index_list");
        KLineUi.click(KLineUi.node(root(list), "MA"));
        Activity settings = startedScreen("kline/index_settings?code=MA");
        // The lookup's result is unused; it checks that the MA settings screen shows MA before
        // anything is typed.
        KLineUi.node(root(settings), "MA");
        // Types 20 into the first input, the first MA period; the saved value below is 20,10,30,
        // so only that entry changes from 5,10,30.
        KLineUi.type(root(settings), 0, "20");
        KLineUi.click(KLineUi.node(root(settings), "Save"));
        assertTrue(settings.isFinishing());
        SharedPreferences sp = kline.getSharedPreferences("tmp.sp", 0);
        assertTrue(sp.getString("kIndex-MA", ""), sp.getString("kIndex-MA", "").contains("\"value\":\"20,10,30\""));

        // back on the chart, MA draws with the new period
        controller.pause().resume();
        // Pausing and resuming the chart activity lets it pick up the saved MA settings. The wait
        // then reads the main group's second indicator, after the candle, as an MAIndicator whose
        // first period must be 20.
        StandIn.waitFor(() -> chart.getMainGroup() != null && chart.getMainGroup().indicators.size() > 1
                && ((MAIndicator) chart.getMainGroup().indicators.get(1)).mParam.mParams.get(0).getValue() == 20, 15000);

        // more settings: vibration on
        Intent more = new Intent(kline, ComposeActivity.class).putExtra("route", "kline/settings");
        // Opens the chart-settings route directly with its own intent rather than through the
        // sheet.
        Activity chartSettings = KLineUi.launch(ComposeActivity.class, more).get();
        KLineUi.click(KLineUi.node(root(chartSettings), "Vibrate on new candle"));
        // Waits up to 5 s for the preference to be written, then requires the in-memory setting to
        // agree.
        StandIn.waitFor(() -> sp.getBoolean("isVibration", false), 5000);
        assertTrue(KlineSettingsExt.INSTANCE.getVibration());

        // time periods: 1D out, 1W in (five at most), saved, and the chart's tabs follow
        KLineUi.click(KLineUi.node(root(chartSettings), "Time periods"));
        Activity cycles = startedScreen("kline/cycle_settings");
        KLineUi.click(KLineUi.node(root(cycles), "1D"));
        KLineUi.click(KLineUi.node(root(cycles), "1W"));
        KLineUi.click(KLineUi.node(root(cycles), "Save"));
        // Removing 1D and adding 1W keeps five entries, with 1week appended last; the same order
        // is stored comma-joined under kRangeS.
        assertEquals(Arrays.asList("timeline", "15min", "60min", "4hour", "1week"), KLineRangeExt.INSTANCE.getFavoriteRanges());
        assertEquals("timeline,15min,60min,4hour,1week", sp.getString("kRangeS", ""));
        assertTrue(cycles.isFinishing());
        controller.pause().resume();
        // After another pause and resume, the fifth tab (index 4) must read 1W.
        assertEquals("1W", kline.getTabItems()[4].getText());
    }

    @Test
    public void theSettingsSheetStopsItsRecomposerWhenClosed() {
        KLineActivity kline = KLineUi.openFromPush("BTC");
        kline.findViewById(R.id.iv_setting).performClick();
        // Starting from the Indicators node's root, the parent view is the sheet's ComposeView,
        // and its composition context is cast to Recomposer.
        View sheet = (View) ((ViewRootForTest) KLineUi.node(root(kline), "Indicators").getRoot()).getView().getParent(); // its ComposeView
        Recomposer recomposer = (Recomposer) WindowRecomposer_androidKt.getCompositionContext(sheet);
        KLineUi.click(KLineUi.node(root(kline), "Indicators")); // opens the list and closes the sheet
        // The test passes once the recomposer's state reaches ShutDown within 5 s of the click
        // that closed the sheet.
        StandIn.waitFor(() -> recomposer.getCurrentState().getValue() == Recomposer.State.ShutDown, 5000);
    }

    @Test
    public void indexSettingsResetToTheShippedValues() {
        com.github.norvero.KIndicatorModel model = KLineIndexExt.INSTANCE.buildIndicatorModel("MA");
        // 1500 is past the top of the range below, so getValue returns 999 and the save stores
        // 999,10,30.
        model.getParams().get(0).setValueEx("1500");
        // entries are clamped to 0..999, blank or non-numeric text is 0
        assertEquals(Integer.valueOf(999), model.getParams().get(0).getValue());
        KLineIndexExt.INSTANCE.saveIndicatorModel(model);
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("tmp.sp", 0);
        assertTrue(sp.getString("kIndex-MA", "").contains("\"value\":\"999,10,30\""));
        // Reset removes the saved entry, so it reads as empty, and a model built afterwards has
        // the shipped periods 5, 10, 30 again.
        KLineIndexExt.INSTANCE.resetIndicator("MA");
        assertEquals("", sp.getString("kIndex-MA", ""));
        assertEquals(Arrays.asList(5, 10, 30), KLineIndexExt.INSTANCE.buildIndicatorModel("MA").getParams().stream()
                .map(p -> p.getValue()).collect(java.util.stream.Collectors.toList()));
    }
}
