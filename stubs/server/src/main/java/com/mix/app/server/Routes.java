/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * One class per area of the app registers its endpoints; add a class for a new area to ALL.
 * Each area keeps to its own class, so parts can add endpoints without touching shared code.
 */
package com.mix.app.server;

import com.mix.app.server.routes.AccountRoutes;
import com.mix.app.server.routes.AssetsRoutes;
import com.mix.app.server.routes.ContractRoutes;
import com.mix.app.server.routes.FollowRoutes;
import com.mix.app.server.routes.MarketRoutes;
import com.mix.app.server.routes.NewCoinRoutes;
import com.mix.app.server.routes.OtcRoutes;
import com.mix.app.server.routes.RewardsRoutes;
import com.mix.app.server.routes.SpotRoutes;
import com.mix.app.server.routes.StartRoutes;
import java.util.List;
import java.util.function.Supplier;

public interface Routes {

    /** Adds this area's endpoints to the table. */
    void register(Router router);

    List<Supplier<Routes>> ALL = List.of(
            StartRoutes::new,
            MarketRoutes::new,
            AccountRoutes::new,
            ContractRoutes::new,
            SpotRoutes::new,
            AssetsRoutes::new,
            FollowRoutes::new,
            OtcRoutes::new,
            NewCoinRoutes::new,
            RewardsRoutes::new);
}
