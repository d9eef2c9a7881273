/*
 * Drives a logged-in MainActivity against the StandIn server to add and remove favourites. It
 * empties the seed user's favourites so the market tab's perpetual favourites page lists
 * recommendations, then adds all three with the footer button. It then opens the editor and
 * deletes one, checking both the server's user.collects and the rows the lists show.
 */
package io.orange.exchange.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mix.app.server.UserState;

import io.orange.exchange.R;
import io.orange.exchange.StandIn;
import io.orange.exchange.module.main.FragmentAdapter;
import io.orange.exchange.module.main.MainActivity;
import io.orange.exchange.mvp.adapter.RecommendCoinAdapter;
import io.orange.exchange.mvp.ui.main.market.EditCollectActivity;
import io.orange.exchange.mvp.ui.main.market.MarketCollectFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites added from the market tab's recommendations, removed in EditCollectActivity. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Screens.close destroys every activity the test launched, newest first, then idles the main
     * looper, so no screen outlives this test.
     */
    @After
    public void close() {
        Screens.close();
    }


    @Test
    public void recommendedCoinsAreAddedThenRemovedInTheEditor() throws Exception {
        MainActivity main = Screens.main(true);
        UserState user = StandIn.server().state().user(Screens.SEED_TOKEN);
        // The shared server state is changed only under its own monitor, as every test in this
        // package does.
        synchronized (StandIn.server().state()) { // recommendations show only while the user has no favourites
            user.collects.clear();
        }
        Screens.click(main.findViewById(R.id.rbMarket));
        View collect = Screens.fragment(main, MarketCollectFragment.class).requireView();
        ViewPager pager = collect.findViewById(R.id.viewPager);
        // Page 0 of the favourites pager; its view exists because Screens.click idles the main
        // looper after the tab click.
        View page = ((FragmentAdapter) pager.getAdapter()).getItem(0).requireView(); // perpetual favourites
        RecyclerView list = page.findViewById(R.id.rvCoinPrice);
        // Screens.rows counts only item view types 0..0xFF, so the three rows are the recommended
        // coins without the header or footer.
        StandIn.waitFor(() -> list.getAdapter() instanceof RecommendCoinAdapter && Screens.rows(list).size() == 3, 20_000);

        list.scrollToPosition(3); // down to the footer's add button
        // The footer's button only exists once the scroll has laid it out, so the test waits for
        // it.
        StandIn.waitFor(() -> list.findViewById(R.id.btnAdd) != null, 15_000);
        Screens.click(list.findViewById(R.id.btnAdd)); // the three recommended coins come pre-selected
        StandIn.waitFor(() -> user.collects.size() == 3, 20_000);
        Screens.click(main.findViewById(R.id.rbHome)); // back on the market tab, the favourites reload
        Screens.click(main.findViewById(R.id.rbMarket));
        View edit = collect.findViewById(R.id.ivEditCollect);
        StandIn.waitFor(edit::isShown, 20_000);

        Screens.click(edit);
        // Screens.follow launches the activity MainActivity started last, or returns null if none
        // was started, which also fails the instanceof check.
        Activity editor = Screens.follow(main);
        assertTrue(editor instanceof EditCollectActivity);
        RecyclerView items = editor.findViewById(R.id.rlvList);
        StandIn.waitFor(() -> Screens.rows(items).size() == 3, 20_000);
        // Ticks the first row's status mark, selecting that coin for tvDelete.
        Screens.click(items.getChildAt(0).findViewById(R.id.ivStatus));
        Screens.click(editor.findViewById(R.id.tvDelete));
        StandIn.waitFor(() -> user.collects.size() == 2, 20_000);
        StandIn.waitFor(() -> Screens.rows(items).size() == 2, 20_000); // the editor reloads the list
    }
}
