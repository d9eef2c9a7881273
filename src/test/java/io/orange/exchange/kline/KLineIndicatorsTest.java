package io.orange.exchange.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.norvero.IndicatorGroup;
import com.github.norvero.KLine;
import com.github.norvero.KModel;
import com.github.norvero.indicator.*;
import com.github.norvero.indicator.params.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each indicator's values at the last of six bars, as its header text shows them, against the formulas
 * worked by hand. Bars (open, high, low, close, volume):
 * 10 12 9 11 100 | 11 13 10 12 120 | 12 12.5 9.5 11 90 | 11 14 11 13 150 | 13 15 12 14 130 | 14 14.5 11.5 13 110
 */
@RunWith(RobolectricTestRunner.class)
public class KLineIndicatorsTest {
    private static final double[][] BARS = {
            {10, 12, 9, 11, 100}, {11, 13, 10, 12, 120}, {12, 12.5, 9.5, 11, 90},
            {11, 14, 11, 13, 150}, {13, 15, 12, 14, 130}, {14, 14.5, 11.5, 13, 110}};
    private KModel model;
    private IndicatorGroup group;

    @Before
    public void setUp() {
        model = new KModel(RuntimeEnvironment.getApplication());
        for (int i = 0; i < BARS.length; i++) {
            double[] b = BARS[i];
            model.data.add(new KData(60_000L * i, b[0], b[1], b[2], b[3], b[4]));
        }
        model.index = BARS.length - 1;
        group = new IndicatorGroup(model, 1f);
        group.mRectF.set(0, 0, 100_000, 1000);
    }

    private static KIndexModel params(String code, String values) {
        return new KIndexModel(code, values, "1,1,1,1,1,1", "#FF111111,#FF222222,#FF333333,#FF444444,#FF555555,#FF666666", "111111", "");
    }

    /** The header text the indicator draws for the selected (last) bar. */
    private String shown(Function<IndicatorGroup, Indicator<?>> make) {
        return shown(make, true);
    }

    private String shown(Function<IndicatorGroup, Indicator<?>> make, boolean rebuild) {
        Indicator<?> indicator = make.apply(group);
        if (rebuild) indicator.onDataChange();
        StringBuilder text = new StringBuilder();
        Canvas canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String s, float x, float y, Paint paint) {
                text.append(s);
            }
        };
        indicator.onDrawText(canvas, 0, 0);
        return text.toString().replaceAll("\\s+", " ");
    }

    private static void assertShows(String shown, String... parts) {
        for (String part : parts) assertTrue(shown + " should show " + part, shown.contains(part));
    }

    @Test
    public void movingAveragesAndBands() {
        // MA3 = (13+14+13)/3
        assertShows(shown(g -> new MAIndicator(g, new MAParam(IndicatorParamsKt.toParamMode(params("MA", "3"))))), "MA3:13.33");
        // EMA3 seeded with (11+12+11)/3 = 11.333, then e = c/2 + e/2: 12.167, 13.083, 13.042
        assertShows(shown(g -> new EMAIndicator(g, new EMAParam(IndicatorParamsKt.toParamMode(params("EMA", "3"))))), "EMA3:13.04");
        // BOLL(3,2): mid 13.333, population sd sqrt(2/9) = 0.4714, bands mid +- 0.9428
        assertShows(shown(g -> new BOLLIndicator(g, new BOLLParam(params("BOLL", "3,2")))),
                "BOLL(3, 2)", "MID:13.33", "UP:14.28", "LOW:12.39");
        // VOL MA3 = (150+130+110)/3
        assertShows(shown(g -> new VOLIndicator(g, new VOLParam(IndicatorParamsKt.toParamMode(params("VOL", "3"))))),
                "VOL(3):110.00", "MA3:130.00");
        // BIAS_n = (13 - MA_n)/MA_n*100 with MA2 13.5, MA3 13.333, MA4 12.75
        assertShows(shown(g -> new BIASIndicator(g, new BIASParam(params("BIAS", "2,3,4")))),
                "BIAS1:-3.704", "BIAS2:-2.500", "BIAS3:1.961");
    }

    @Test
    public void oscillators() {
        // MACD(3,5,2): EMAs seeded with the first close; DIF 0.33578, DEA 0.36428, MACD 2*(DIF-DEA)
        assertShows(shown(g -> new MACDIndicator(g, new MACDParam(params("MACD", "3,5,2")))),
                "DIF:0.336", "DEA:0.364", "MACD:-0.0570");
        // KDJ(3,2,2): RSV over 3 bars, K = K/2 + RSV/2, D = D/2 + K/2, J = 3K - 2D, from K = D = RSV0
        assertShows(shown(g -> new KDJIndicator(g, new KDJParam(params("KDJ", "3,2,2")))),
                "K:62.729", "D:66.939", "J:54.309");
        // RSI3 (Wilder): A = 1, B = 1/3 at bar 3; then A 1, B 2/9; A 2/3, B 13/27 -> 100*A/(A+B) = 1800/31
        assertShows(shown(g -> new RSIIndicator(g, new RSIParam(IndicatorParamsKt.toParamMode(params("RSI", "3"))))), "RSI3:58.06");
        // WR3 = -(15-13)/(15-11)*100
        assertShows(shown(g -> new WRIndicator(g, new WRParam(params("WR", "3")))), "WR1:-50.000");
        // CCI3: TP 12.667, 13.667, 13 -> MA 13.111, mean deviation 0.3704 -> (13-13.111)/0.3704/0.015
        assertShows(shown(g -> new CCIIndicator(g, new CCIParam(params("CCI", "3")))), "CCI:-20.000");
        // PSY(3,2): 2 rises in the last 3 bars -> 66.667; MA of the last two PSY values 66.667
        assertShows(shown(g -> new PSYIndicator(g, new PSYParam(params("PSY", "3,2")))), "PSY:66.667", "MAPSY:66.667");
        // ROC(2,2): (13-13)/13*100 = 0; MAROC = (ROC4 27.273 + 0)/2
        assertShows(shown(g -> new ROCIndicator(g, new ROCParam(params("ROC", "2,2")))), "ROC:0.000", "MAROC:13.636");
    }

    @Test
    public void trendAndVolume() {
        // OBV from 100: +120 -90 +150 +130 -110 = 300; MAOBV3 = (280+410+300)/3
        assertShows(shown(g -> new OBVIndicator(g, new OBVParam(params("OBV", "3")))), "OBV:300.000", "MAOBV:330.000");
        // ATR3: true ranges 3, 3, 3 in the last three bars
        assertShows(shown(g -> new ATRIndicator(g, new ATRParam(params("ATR", "3")))), "ATR:3.00");
        // DMI(2,2): +DM 0 and -DM 0.5 in bar 5, +DM 1 in bar 4; TR 3 each -> PDI 1/6, MDI 0.5/6;
        // DX 100 and 33.3 -> ADX 66.667; ADXR = (66.667 + ADX3 41.667)/2
        assertShows(shown(g -> new DMIIndicator(g, new DMIParam(params("DMI", "2,2")))),
                "PDI:16.667", "MDI:8.333", "ADX:66.667", "ADXR:54.167");
        // TRIX(2,2): triple EMA (weight 2/3) from the first close, % change 2.702; MA of the last two 4.748
        assertShows(shown(g -> new TRIXIndicator(g, new TRIXParam(params("TRIX", "2,2")))), "TRIX:2.702", "MATRIX:4.748");
        // VR(3,2): the up, down and flat sums hold bars 3..5 (bar 0 has no previous close):
        // up 280, down 110, flat 0 -> 280/110*100; MAVR = (311.111 + 254.545)/2
        assertShows(shown(g -> new VRIndicator(g, new VRParam(params("VR", "3,2")))), "VR:254.545", "MAVR:282.828");
        // SAR(2,2,20): rising from min low 9; 9.08, 9.2168 (af .04), 9.5038 (af .06), 9.8336
        assertShows(shown(g -> new SARIndicator(g, new SARParam(params("SAR", "2,2,20")))), "SAR(2,2,20):9.83");
        // Candle (with the change text KLine turns on by default): change (13-14)/14, amplitude (14.5-11.5)/11.5
        model.showChangeText = true;
        assertShows(shown(g -> new CandleIndicator(g, new CandleParam())), "-7.14%", "26.09%");
    }

    @Test
    public void headersWithNoBarSelected() {
        // Bars given to the app's chart before it is laid out select no bar (index -1): drawn then,
        // the indicators the app builds (timeline, then candles) and ROC show no value and throw nothing.
        List<String> codes = KLineIndexExt.INSTANCE.getSelectedCodes();
        List<String> kept = new ArrayList<>(codes);
        codes.addAll(Arrays.asList("MA", "EMA", "BOLL", "MACD", "KDJ", "WR"));
        for (String range : new String[]{"timeline", "15min"}) {
            KLineRangeExt.INSTANCE.setCurrentRange(range);
            KLine k = new KLine(RuntimeEnvironment.getApplication(), null);
            k.getData().addAll(model.data);
            KLineIndexExt.INSTANCE.applyIndicators(k);
            k.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        }
        codes.clear();
        codes.addAll(kept);
        model.index = -1;
        assertEquals("", shown(g -> new ROCIndicator(g, new ROCParam(params("ROC", "2,2")))));
    }

    @Test
    public void cciOfANewLiveBar() {
        // the sixth bar arrives live after the first five: CCI3 as for all six bars at once
        double[] b = BARS[5];
        model.data.remove(5);
        Indicator<?> cci = new CCIIndicator(group, new CCIParam(params("CCI", "3")));
        model.data.add(new KData(60_000L * 5, b[0], b[1], b[2], b[3], b[4]));
        cci.onDataFooterChange(1);
        assertShows(shown(g -> cci, false), "CCI:-20.000");
    }
}
