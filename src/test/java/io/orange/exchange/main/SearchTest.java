/*
 * Robolectric tests of the search screen reached from the market tab. Each test first lets
 * MarketTest.perpetualPage load the market lists on a main screen from Screens.main. It then
 * drives SearchActivity and reads the next started Intent to check which K-line screen, symbol and
 * account type a tapped result opens. The lists fill asynchronously, so the waits go through
 * StandIn.waitFor with a 20-second limit.
 */
package io.orange.exchange.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.kline.KLineActivity;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.ui.main.MarketFragment;
import io.orange.exchange.mvp.ui.search.SearchActivity;
import io.orange.exchange.mvp.ui.search.SearchMarketAllFragment;
import io.orange.exchange.mvp.ui.search.SearchMarketListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Search from the market tab, filter by the typed text, open the K-line of a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void close() {
        Screens.close();
    }


    @Test
    public void typedTextFiltersAllMarketsAndAResultOpensItsKLine() throws Exception {
        MainActivity main = Screens.main(false);
        MarketTest.perpetualPage(main); // the market lists have loaded the coins search shows
        Screens.click(Screens.fragment(main, MarketFragment.class).requireView().findViewById(R.id.ivSearch));
        // Screens.follow opens the activity that the search icon's click started from main, so the
        // test holds the live SearchActivity and not just its Intent.
        SearchActivity search = (SearchActivity) Screens.follow(main);
        RecyclerView all = Screens.fragment(search, SearchMarketAllFragment.class).requireView().findViewById(R.id.rvCoinPrice);
        // The unfiltered list must reach its full count first; otherwise the filter step below
        // could pass on a list that had not loaded yet.
        StandIn.waitFor(() -> Screens.rows(all).size() == 6, 20_000); // perpetual and spot

        ((EditText) search.findViewById(R.id.etInput)).setText("ET");
        // Typing into etInput narrows the same RecyclerView from six rows to the two matching
        // "ET". Row 0 is the one whose tap must carry symbol ETH.
        StandIn.waitFor(() -> Screens.rows(all).size() == 2, 20_000);
        Screens.click(all.getChildAt(0));
        Intent kline = shadowOf(search).getNextStartedActivity();
        assertEquals(KLineActivity.class.getName(), kline.getComponent().getClassName());
        assertEquals("ETH", kline.getStringExtra(KLineActivity.EXTRA_SYMBOL));
        // The default of -1 makes a missing extra fail this check. An all-markets result here
        // carries 0, while the spot page in the next test yields 6.
        assertEquals(0, kline.getIntExtra(KLineActivity.EXTRA_ACCOUNT_TYPE, -1));
    }

    /** The search screen, recreated by the system (rotation, process restore), keeps its spot page: a result there opens the spot K-line. */
    @Test
    public void recreatedSearchKeepsItsSpotPage() throws Exception {
        MarketTest.perpetualPage(Screens.main(false)); // the market lists have loaded the coins search shows
        // setup() drives create, start and resume. recreate() then destroys and rebuilds the
        // activity as the system would, restoring its fragments from saved state.
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        search.recreate();
        ((ViewPager) search.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Several SearchMarketListFragment instances can sit in the fragment manager, so only the
        // resumed one, the page on screen, is taken. get() throws if none is resumed.
        Fragment spot = search.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchMarketListFragment && f.isResumed()).findFirst().get();
        RecyclerView list = spot.requireView().findViewById(R.id.rvCoinPrice);
        StandIn.waitFor(() -> !Screens.rows(list).isEmpty(), 20_000);
        Screens.click(list.getChildAt(0));
        // After the rebuild, a spot result must still carry account type 6.
        assertEquals(6, shadowOf(search.get()).getNextStartedActivity().getIntExtra(KLineActivity.EXTRA_ACCOUNT_TYPE, -1));
        // This controller was built outside Screens, so it is torn down here and not by
        // Screens.close.
        search.pause().stop().destroy();
    }
}
