/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of follow orders (copy trading): traders, followers, follow settings, records.
 */
package com.mix.app.server.routes;

import com.mix.app.server.Router;
import com.mix.app.server.Routes;

public final class FollowRoutes implements Routes {

    @Override
    public void register(Router r) {
        // r.get("path/as/in/the/interface", c -> data) / r.post(...): see StartRoutes, MarketRoutes.
    }
}
