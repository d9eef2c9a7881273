/*
 * Checks the home dashboard against the StandIn server: asset total, hot list, market trends and
 * the More Features button. It also covers the new-coin tab's countdowns as projects open and
 * close, positions showing after a login plus a pull to refresh, and DashTextView's dashed
 * underline. Tests that add projects or positions to the shared server state remove them in
 * finally blocks so later tests see the seed data.
 */
package io.orange.exchange.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mix.app.server.Market;
import com.mix.app.server.UserState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.main.HomeFragmentNew;
import io.orange.exchange.mvp.ui.main.MoreFeaturesActivity;
import io.orange.exchange.utils.DashTextView;
import io.orange.exchange.utils.RxCacheUtil;

import java.math.BigDecimal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The home dashboard of a logged-in user, filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @After
    public void close() {
        Screens.close();
    }


    @Test
    public void homeShowsAssetsHotListAndTrendsAndOpensMoreFeatures() throws Exception {
        MainActivity main = Screens.main(true);
        View home = Screens.fragment(main, HomeFragmentNew.class).requireView();
        RecyclerView hot = home.findViewById(R.id.rvCoinPrice);
        // Three rows, one per seeded market; Screens.rows joins each row's texts with " | ".
        StandIn.waitFor(() -> Screens.rows(hot).size() == 3, 20_000);
        assertTrue(Screens.rows(hot).get(0).startsWith("BTC")); // the server's sortParam order
        RecyclerView trends = home.findViewById(R.id.rlvMarketTrendsList);
        StandIn.waitFor(() -> !Screens.rows(trends).isEmpty(), 20_000);
        TextView total = home.findViewById(R.id.tvTotalAmount);
        // The total must parse as a number above zero, which shows the seeded assets were loaded.
        StandIn.waitFor(() -> Double.parseDouble(total.getText().toString()) > 0, 20_000);
        // Logged in, so the no-login panel stays hidden.
        assertFalse(home.findViewById(R.id.clNoLoginView).isShown());

        Screens.click(home.findViewById(R.id.btnMoreFeatures));
        assertTrue(Screens.follow(main) instanceof MoreFeaturesActivity);
    }

    @Test
    public void newCoinsTabCountsDownAndDropsProjectsAsTheirSubscriptionEnds() throws Exception {
        // This first launch only waits for the seeded projects to load. It is then closed, so the
        // second launch fetches the list with the two added projects.
        MainActivity first = Screens.main(true);
        RecyclerView loaded = Screens.fragment(first, HomeFragmentNew.class).requireView().findViewById(R.id.rvComingSoonList);
        StandIn.waitFor(() -> loaded.getAdapter().getItemCount() > 0, 20_000); // the stand-in's projects are in place
        Screens.close();
        // The live list the server returns, edited in place below under the state's lock.
        List<JsonObject> projects = StandIn.server().state().list("launchpad");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        // Five seconds from now: TICKA closes and TICKB opens at this moment, so both countdowns
        // start at most at 00:00:05, matching the 00:00:0\d patterns below.
        String end = format.format(new Date(System.currentTimeMillis() + 5000));
        // 86 400 000 ms is 24 hours, so once TICKB opens its countdown reads 23:59:xx.
        String dayLater = format.format(new Date(System.currentTimeMillis() + 86_400_000L));
        // Deep copies keep every other field of a real project, and the seeded project stays
        // unchanged.
        JsonObject open = projects.get(0).deepCopy(), upcoming = projects.get(0).deepCopy();
        open.addProperty("codeNum", "NC9001");
        open.addProperty("symbol", "TICKA");
        open.addProperty("state", "IN_PROGRESS");
        open.addProperty("endTime", end);
        upcoming.addProperty("codeNum", "NC9002");
        upcoming.addProperty("symbol", "TICKB");
        upcoming.addProperty("state", "WAIT");
        upcoming.addProperty("startTime", end); // opens as the other one ends
        upcoming.addProperty("endTime", dayLater);
        synchronized (StandIn.server().state()) {
            // Indexes 0 and 1 put the new projects ahead of the seeded ones.
            projects.add(0, open);
            projects.add(1, upcoming);
        }
        try {
            View home = Screens.fragment(Screens.main(true), HomeFragmentNew.class).requireView();
            Screens.click(home.findViewById(R.id.tvNewCoin));
            RecyclerView list = home.findViewById(R.id.rvComingSoonList);
            assertTrue(list.isShown());
            StandIn.waitFor(() -> Screens.rows(list).size() >= 2 && Screens.rows(list).get(1).startsWith("TICKB"), 20_000);
            assertTrue(Screens.rows(list).get(0).matches("TICKA \\| 00:00:0\\d \\| .+")); // counting down
            assertTrue(Screens.rows(list).get(1).matches("TICKB \\| 00:00:0\\d \\| .+")); // counting down to its start
            // then the open one leaves the list, and the upcoming one opens, counting down to its end
            String apply = home.getContext().getString(R.string.new_coin_go_apply);
            // TICKA ends about five seconds in, well within the wait. TICKB then leads the list
            // with the go-apply label.
            StandIn.waitFor(() -> Screens.rows(list).stream().noneMatch(r -> r.startsWith("TICKA"))
                    && Screens.rows(list).get(0).matches("TICKB \\| 23:59:\\d\\d \\| " + apply), 20_000);
            assertFalse(Screens.rows(list).isEmpty());
        } finally {
            synchronized (StandIn.server().state()) {
                projects.remove(open);
                projects.remove(upcoming);
            }
        }
    }

    @Test
    public void homePositionsAppearAfterLoggingIn() throws Exception {
        // Screens.main(false) stores an empty token, so the home opens logged out.
        View home = Screens.fragment(Screens.main(false), HomeFragmentNew.class).requireView();
        StandIn.waitFor(() -> home.findViewById(R.id.clNoLoginView).isShown(), 20_000);
        assertFalse(home.findViewById(R.id.llPositionContainer).isShown());
        UserState user = StandIn.server().state().seedUser();
        JsonObject position = openLong(user);
        try {
            // The token and session are set after the screen is up, so only a reload can show the
            // position.
            RxCacheUtil.Companion.getInstance().setToken(Screens.SEED_TOKEN); // logged in now
            StandIn.server().state().openSession(user);
            // the user pulls the home to reload it
            SmartRefreshLayout pull = home.findViewById(R.id.refreshLayout);
            RecyclerView rows = home.findViewById(R.id.rvPosition);
            StandIn.waitFor(() -> {
                // autoRefresh is retried on each check because a call made while a pull is still
                // running does nothing.
                pull.autoRefresh(); // refused while a pull still runs
                return rows.getAdapter().getItemCount() == 1;
            }, 20_000);
            assertTrue(home.findViewById(R.id.llPositionContainer).isShown());
        } finally {
            synchronized (StandIn.server().state()) {
                // Removed again so later tests see this user without the position.
                user.positions("contract").remove(position);
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the underline is read back from the bitmap
    public void dashTextViewMadeInCodeDrawsADashedUnderline() {
        // Built in code with the activity as context, not inflated from a layout.
        DashTextView dash = new DashTextView(Screens.main(true));
        dash.setText("BTC/USDT");
        // Both specs are UNSPECIFIED with size 0, so the view takes its natural width and height.
        dash.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        dash.layout(0, 0, dash.getMeasuredWidth(), dash.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(dash.getWidth(), dash.getHeight(), Bitmap.Config.ARGB_8888);
        dash.draw(new Canvas(bitmap));
        int gray = dash.getContext().getColor(R.color.gray), dashes = 0, gaps = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // The second row from the bottom is sampled, where the test expects the underline;
            // each pixel counts as dash if it equals R.color.gray exactly, else as gap.
            if (bitmap.getPixel(x, bitmap.getHeight() - 2) == gray) dashes++;
            else gaps++;
        }
        // Needing both counts above zero rules out no underline and a solid one.
        assertTrue("the bottom row holds " + dashes + " dash pixels and " + gaps + " gaps", dashes > 0 && gaps > 0);
    }

    /** A perpetual BTC long of the user, opened at half the current price: the only position the home lists. */
    private static JsonObject openLong(UserState user) {
        Market btc = StandIn.server().state().market("BTC");
        JsonObject position = new JsonObject();
        position.addProperty("orderNo", "HP9001");
        position.addProperty("symbol", "BTC");
        position.addProperty("cfdCurrency", "BTC");
        position.addProperty("baseSymbol", "USDT");
        position.addProperty("cfdApplyType", "RISE");
        position.addProperty("type", 0);
        position.addProperty("amount", "1");
        position.addProperty("leveraged", "1");
        // Dividing a BigDecimal by 2 always ends, so the exact quotient comes out: a price of
        // 60000 gives 30000.
        position.addProperty("positionPrice", btc.price.divide(BigDecimal.valueOf(2)).toPlainString());
        position.addProperty("depositAmount", btc.price.divide(BigDecimal.valueOf(2)).toPlainString());
        synchronized (StandIn.server().state()) {
            // Clearing all three position kinds makes this long the only position in any of them.
            for (String kind : List.of("contract", "cfdfollow", "fixedCont")) user.positions(kind).clear(); // left by earlier tests
            user.positions("contract").add(position);
        }
        return position;
    }
}
