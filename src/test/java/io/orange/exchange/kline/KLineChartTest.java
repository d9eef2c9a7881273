package io.orange.exchange.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.norvero.KLine;
import com.github.norvero.KLineData;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The K-line of BTC opened from a notification tap, against the stand-in's websocket: history pages,
 * the live bar, periods, main and sub indicators, a line tool, the landscape view.
 */
@RunWith(RobolectricTestRunner.class)
public class KLineChartTest {

    @Before
    public void setUp() {
        StandIn.pointApp();
        KLineRangeExt.INSTANCE.setCurrentRange("15min");
        KLineRangeExt.INSTANCE.setFavoriteRanges(Arrays.asList("timeline", "15min", "60min", "4hour", "1day"));
        KLineIndexExt.INSTANCE.getSelectedCodes().clear();
        KLineIndexExt.INSTANCE.getSelectedCodes().addAll(Arrays.asList("MA", "MACD"));
    }

    @After
    public void close() {
        KLineUi.close();
    }

    /** Clicks the list entry showing this text. */
    private static void clickItem(RecyclerView rv, String text) {
        QuickIndexAdapter adapter = (QuickIndexAdapter) rv.getAdapter();
        int position = 0;
        while (!adapter.getData().get(position).getText().equals(text)) position++;
        int at = position;
        StandIn.waitFor(() -> rv.findViewHolderForAdapterPosition(at) != null, 5000);
        rv.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.text).performClick();
    }

    private static void touch(View v, int action, float x, long down) {
        MotionEvent e = MotionEvent.obtain(down, down + 50, action, x, v.getHeight() / 3f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static List<String> types(KLine k, int group) {
        List<String> out = new java.util.ArrayList<>();
        for (Object i : k.indicators.groups.get(group).indicators) out.add(((com.github.norvero.indicator.Indicator<?>) i).getType());
        return out;
    }

    @Test
    public void chartShowsStandInBarsAndFollowsTheUser() {
        KLineActivity a = KLineUi.openFromPush("BTC");
        KLine k = a.findViewById(R.id.kLineChartView);
        // the first history page (100 bars of 15 min), the ticker header and the depth rows
        StandIn.waitFor(() -> k.getData().size() >= 100, 30000);
        List<KLineData> bars = k.getData();
        assertEquals(15 * 60_000L, bars.get(1).time() - bars.get(0).time());
        StandIn.waitFor(() -> ((TextView) a.findViewById(R.id.tvPriceUSDT)).length() > 0, 10000);
        LinearLayout buy = a.findViewById(R.id.llContainerBuy);
        StandIn.waitFor(() -> buy.getChildCount() > 0
                && !"--".contentEquals(((TextView) buy.getChildAt(0).findViewById(R.id.tvPrice)).getText()), 10000);
        assertEquals(Arrays.asList("CANDLE", "MA"), types(k, 0));

        // the live bar: the last bar moves with the pushed price
        double close = bars.get(bars.size() - 1).close();
        StandIn.waitFor(() -> k.getData().get(k.getData().size() - 1).close() != close, 10000);

        // dragging to the oldest bar loads the page before it
        long first = bars.get(0).time();
        long down = SystemClock.uptimeMillis();
        touch(k, MotionEvent.ACTION_DOWN, 5, down);
        for (int x = 25; x < 2 * k.getWidth(); x += 20) touch(k, MotionEvent.ACTION_MOVE, x, down);
        touch(k, MotionEvent.ACTION_UP, 2 * k.getWidth(), down);
        StandIn.waitFor(() -> k.getData().size() >= 200, 15000);
        assertEquals(first - 100 * 15 * 60_000L, k.getData().get(0).time());

        // another period
        a.getTabItems()[2].performClick();
        StandIn.waitFor(() -> k.getData().size() >= 2 && k.getData().get(1).time() - k.getData().get(0).time() == 3_600_000L, 15000);
        assertEquals("60min", KLineRangeExt.INSTANCE.getCurrentRange());

        // main EMA in place of MA (one main at a time), sub KDJ in place of MACD
        clickItem(a.findViewById(R.id.rvIdxMain), "EMA");
        clickItem(a.findViewById(R.id.rvIdx), "KDJ");
        assertEquals(Arrays.asList("CANDLE", "EMA"), types(k, 0));
        assertEquals(Arrays.asList("VOL"), types(k, 1));
        assertEquals(Arrays.asList("KDJ"), types(k, 2));
        assertEquals(3, k.indicators.groups.size());
        String saved = a.getSharedPreferences("tmp.sp", 0).getString("kIndexSel", "");
        assertTrue(saved, saved.contains("EMA") && saved.contains("KDJ") && !saved.contains("MACD"));

        // a segment: pick the tool, tap the chart
        clickItem(a.findViewById(R.id.rvLineTools), "Segment");
        down = SystemClock.uptimeMillis();
        touch(k, MotionEvent.ACTION_DOWN, k.getWidth() / 2f, down);
        touch(k, MotionEvent.ACTION_UP, k.getWidth() / 2f, down);
        assertEquals(1, k.lineTools.getTools().size());
        assertFalse(k.lineTools.getTools().get(0).getState() == -1);

        // landscape: the same coin and period in KLineLandActivity
        a.findViewById(R.id.ivLandscape).performClick();
        KLineLandActivity land = KLineUi.launch(KLineLandActivity.class, KLineUi.started(KLineLandActivity.class)).get();
        KLine landChart = land.findViewById(R.id.kLineChartView);
        StandIn.waitFor(() -> landChart.getData().size() >= 100, 30000);
        assertEquals(3_600_000L, landChart.getData().get(1).time() - landChart.getData().get(0).time());
    }
}
